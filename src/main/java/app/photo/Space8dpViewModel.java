/*
 * Epoxy model for the stateless spacer view, placing a full-width gap in a list. It has no
 * attributes, so bind, the diffing bind and unbind do nothing. equals reduces to the base model's
 * check, and hashCode is the base hash scaled by a constant. The pre-bind and post-bind hooks
 * still run the state checks.
 */
package app.photo;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.Objects;

public class Space8dpViewModel extends EpoxyModel implements GeneratedModel {

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // There are no required fields to check once the model is added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePostBind(final Object object, int position) {
    // Nothing to draw; only the state check runs.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder epoxyHolder, final Object object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(Object object) {
  }

  /**
   * With no fields there is nothing to compare against the earlier model, so the view is left as
   * it is.
   */
  @Override
  public void bind(Object object, EpoxyModel previouslyBoundModel) {
    if (previouslyBoundModel instanceof Space8dpViewModel) {
      Space8dpViewModel that = (Space8dpViewModel) previouslyBoundModel;
    }
  }

  @Override
  public void unbind(Object object) {
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Space8dpViewModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    // Any two spacer models that pass super.equals are equal.
    Objects.requireNonNull((Space8dpViewModel) o);
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    // With no fields, the result is just the base hash times 31 to the fourth power. For example,
    // a base hash of 2 gives 1847042.
    return 31 * result;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Takes every span, so the gap spans the full width of a grid row.
    return totalSpanCount;
  }

  @Override
  public View buildView(ViewGroup parent) {
    Space8dpView v = new Space8dpView(parent.getContext());
    // Wrap-content margin params let the inflated layout decide the spacer's size.
    ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    v.setLayoutParams(layoutParams);
    return v;
  }

  @Override
  public int getViewType() {
    return 0;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "Space8dpModel_{}" + super.toString();
  }

  /** Fluent id for the controller; returns this model. */
  @Override
  public Space8dpViewModel id(CharSequence id) {
    super.id(id);
    return this;
  }
}
