/*
 * Fluent setters write the parent model's fields and return the same instance for chaining. addTo
 * records the model's state as it joins a controller, and the two bind hooks compare against that
 * record, so a change made after adding is reported with the hook's message and the adapter
 * position. equals and hashCode cover the same fields and decide whether Epoxy's diff treats a
 * rebuilt model as changed.
 */
package faces;

import android.graphics.Bitmap;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import java.util.Objects;

/**
 * Epoxy model of AdditionalFaceEpoxyModel with its fluent setters; the click listener receives
 * this model, its holder, the clicked view and the adapter position.
 */
public class AdditionalFaceEpoxyModel_ extends AdditionalFaceEpoxyModel implements GeneratedModel<AdditionalFaceEpoxyModel.Holder> {

  /**
   * super.addTo adds the model; addWithDebugValidation then keeps its state at that moment for the
   * checks in handlePreBind and handlePostBind.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, AdditionalFaceEpoxyModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The post-bind check catches changes made by the bind code itself; with the pre-bind check, a
   * model must stay fixed from addTo through the end of its bind.
   */
  @Override
  public void handlePostBind(AdditionalFaceEpoxyModel.Holder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Every new view gets a fresh, empty holder; the parent argument plays no part in it.
   */
  @Override
  protected AdditionalFaceEpoxyModel.Holder createNewHolder(android.view.ViewParent parent) {
    return new AdditionalFaceEpoxyModel.Holder();
  }

  public AdditionalFaceEpoxyModel_ faceId(int faceId) {
    // Every setter calls onMutation before writing, so Epoxy can flag a change to a model that a
    // controller already holds.
    onMutation();
    this.faceId = faceId;
    return this;
  }

  public AdditionalFaceEpoxyModel_ bitmap(Bitmap bitmap) {
    onMutation();
    this.bitmap = bitmap;
    return this;
  }

  public AdditionalFaceEpoxyModel_ originalImage(String originalImage) {
    onMutation();
    this.originalImage = originalImage;
    return this;
  }

  public AdditionalFaceEpoxyModel_ subtitle(String subtitle) {
    onMutation();
    this.subtitle = subtitle;
    return this;
  }

  public AdditionalFaceEpoxyModel_ selected(boolean selected) {
    onMutation();
    this.selected = selected;
    return this;
  }

  public AdditionalFaceEpoxyModel_ selectable(boolean selectable) {
    onMutation();
    this.selectable = selectable;
    return this;
  }

  public AdditionalFaceEpoxyModel_ clickListener(OnModelClickListener<AdditionalFaceEpoxyModel_, AdditionalFaceEpoxyModel.Holder> listener) {
    onMutation();
    // Null clears the listener; any other is wrapped so that at click time it is handed the model
    // and holder bound to the clicked view rather than ones captured here.
    this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
    return this;
  }

  /**
   * The id overloads only narrow the return type so they can sit in a setter chain.
   */
  @Override
  public AdditionalFaceEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AdditionalFaceEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public AdditionalFaceEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AdditionalFaceEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AdditionalFaceEpoxyModel_ that = (AdditionalFaceEpoxyModel_) o;
    // Listeners count only by presence, so a rebuilt lambda does not make the model unequal.
    return faceId == that.faceId
        && Objects.equals(bitmap, that.bitmap)
        && Objects.equals(originalImage, that.originalImage)
        && Objects.equals(subtitle, that.subtitle)
        && selected == that.selected
        && selectable == that.selectable
        && (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields equals compares, so equal models hash alike; booleans and listener
    // presence each add 1 or 0 at their step.
    int result = super.hashCode();
    result = 31 * result + faceId;
    result = 31 * result + (bitmap != null ? bitmap.hashCode() : 0);
    result = 31 * result + (originalImage != null ? originalImage.hashCode() : 0);
    result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
    result = 31 * result + (selected ? 1 : 0);
    result = 31 * result + (selectable ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The bitmap is left out of the text.
    return "AdditionalFaceEpoxyModel_{faceId=" + faceId + ", originalImage=" + originalImage
        + ", subtitle=" + subtitle + ", selected=" + selected + ", selectable=" + selectable + "}"
        + super.toString();
  }
}
