/*
 * Epoxy model that creates an AddPhotoItemViewLarge in code, stretched to the parent's width, and
 * carries one click listener to it. onClick sets the listener before adding, bind copies it into
 * the view's field, handlePostBind installs that field as the click handler, and unbind clears the
 * field. Equality and hashing consider only whether a listener is present, so replacing one
 * non-null listener with another is not seen as a change.
 */
package app.photo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AddPhotoItemViewLargeModel_ extends com.airbnb.epoxy.EpoxyModel<AddPhotoItemViewLarge> implements com.airbnb.epoxy.GeneratedModel<AddPhotoItemViewLarge> {
  public View.OnClickListener clickListener = null;

  @Override
  public int getViewType() {
    // Overriding this keeps Epoxy from asking getDefaultLayout for a view type, which throws for
    // this model.
    return 0;
  }

  @Override
  public View buildView(ViewGroup parent) {
    FrameLayout v = new AddPhotoItemViewLarge(parent.getContext());
    // MATCH_PARENT width makes this card span its parent, unlike the add items whose models use
    // WRAP_CONTENT.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Captures the model's state when it is added, so the validate calls in the bind hooks can
    // detect later changes.
    addWithDebugValidation(modelCollector);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePreBind(final com.airbnb.epoxy.EpoxyViewHolder holder, final AddPhotoItemViewLarge object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePostBind(final AddPhotoItemViewLarge object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Uses the field that bind has just written, so the view's click handler matches this model's
    // listener.
    object.setOnClickListener(object.clickListener);
  }

  @Override
  public void unbind(AddPhotoItemViewLarge object) {
    object.setClickListener(null);
  }

  @Override
  public void bind(AddPhotoItemViewLarge object) {
    object.setClickListener(clickListener);
  }

  @Override
  public void bind(final AddPhotoItemViewLarge object, com.airbnb.epoxy.EpoxyModel<?> previouslyBoundModel) {
    if (!(previouslyBoundModel instanceof AddPhotoItemViewLargeModel_)) {
      bind(object);
      return;
    }
    AddPhotoItemViewLargeModel_ that = (AddPhotoItemViewLargeModel_) previouslyBoundModel;
    // The listener is reassigned only when one model has a listener and the other has none.
    if ((clickListener == null) != (that.clickListener == null)) {
      object.setClickListener(clickListener);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AddPhotoItemViewLargeModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddPhotoItemViewLargeModel_ that = (AddPhotoItemViewLargeModel_) o;
    return (clickListener == null) == (that.clickListener == null);
  }

  @Override
  public int hashCode() {
    // Four always-empty listener slots add nothing but their factor of 31.
    int result = super.hashCode() * 31 * 31 * 31 * 31;
    // Example: with a super hash h, the result is 31 × (h × 923521), plus 1 if a listener is set;
    // int overflow wraps.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AddPhotoItemViewLargeModel_{"
        + "clickListener_OnClickListener=" + clickListener
        + "}" 
        + super.toString();
  }

  /**
   * Specifying an id value is optional, but it may be required for certain use cases.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel<AddPhotoItemViewLarge> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans the full row of a grid; with 4 total spans it returns 4.
    return totalSpanCount;
  }

  /** Fluent id for the controller; returns this model. */
  @Override
  public AddPhotoItemViewLargeModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  /** The tap listener of the add item. */
  public AddPhotoItemViewLargeModel_ onClick(View.OnClickListener listener) {
    // onMutation must come before the write, so Epoxy can reject changes to a model already added
    // to the controller.
    onMutation();
    this.clickListener = listener;
    return this;
  }
}
