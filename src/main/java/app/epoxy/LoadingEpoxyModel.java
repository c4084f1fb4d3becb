/*
 * Epoxy model with no attributes of its own that shows R.layout.loading_layout through
 * BaseEpoxyModel's Holder. The pre-bind and post-bind hooks both pass the adapter position to
 * validateStateHasNotChangedSinceAdded. Any change to the model after it was added to a controller
 * is therefore reported with the matching message. Equality and hashing rest on the superclass
 * alone, since there are no fields to compare.
 */
package app.epoxy;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import ixvelio.app.remove.R;

/**
 * A Model for loading view.
 */
public class LoadingEpoxyModel extends BaseEpoxyModel implements GeneratedModel {

  /**
   * Nothing to release, because the model keeps no view state.
   */
  @Override
  public void unbind(BaseEpoxyModel.Holder object) {
    BaseEpoxyModel.Holder holder = (BaseEpoxyModel.Holder) object;
  }

  @Override
  protected BaseEpoxyModel.Holder createNewHolder(ViewParent parent) {
    return new BaseEpoxyModel.Holder();
  }

  @Override
  public void B(EpoxyHolder holder) {
    BaseEpoxyModel.Holder modelHolder = (BaseEpoxyModel.Holder) holder;
  }

  @Override
  public void handlePostBind(Object object, int position) {
    BaseEpoxyModel.Holder holder = (BaseEpoxyModel.Holder) object;
    // Runs after binding, so a change made inside the bind call itself is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LoadingEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LoadingEpoxyModel that = (LoadingEpoxyModel) o;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The zero terms only multiply by 31, so the result still depends on nothing but
    // super.hashCode(), matching equals.
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    return result;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, Object object, int position) {
    BaseEpoxyModel.Holder holder = (BaseEpoxyModel.Holder) object;
    // Runs before binding, so a change made between adding and binding is caught.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Calls the superclass addTo first and then passes the same controller to l.
    super.addTo(controller);
    l(controller);
  }

  @Override
  public EpoxyModel t(long id) {
    super.t(id);
    return this;
  }

  @Override
  public String toString() {
    return "LoadingEpoxyModel_{}"
        + super.toString();
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.loading_layout;
  }
}
