/*
 * Epoxy model that feeds one ColorItemView in a list of color choices. A controller builds it with
 * the fluent setters, which record required fields in a bit set and call onMutation; addTo then
 * rejects a model that lacks its color or color type. Binding runs in two stages: bind copies the
 * model's values into the view's fields, then handlePostBind reads them back to paint the swatch,
 * toggle the selection overlays and attach the click listener. equals and hashCode cover the same
 * values, counting the click listener by presence only, and the bind-time state checks compare
 * them.
 */
package app.photo;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.BitSet;
import java.util.Objects;

import ixvelio.app.remove.R;

public class ColorItemViewModel extends EpoxyModel implements GeneratedModel, ColorItemMarker {

    /**
     * Bit 0 is set by setColor and bit 1 by colorType; addTo checks both.
     */
    public final BitSet requiredFields = new BitSet(4);

    public String color;
    public BackgroundItem.Color colorType;
    public boolean itemSelected = false;
    public View.OnClickListener clickListener = null;

    /**
     * Rejects null, marks the color as supplied and returns the model typed as the marker
     * interface; color(String) wraps this so callers get the concrete type back.
     */
    public ColorItemMarker setColor(String color) {
        if (color == null) {
            throw new IllegalArgumentException("color cannot be null");
        } else {
            requiredFields.set(0);
            onMutation();
            this.color = color;
            return this;
        }
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The required-field checks run after the model is added. A missing value therefore throws
        // from addTo, naming the first absent setter, with color checked before colorType.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!requiredFields.get(0)) {
            throw new IllegalStateException("A value is required for setColor");
        }
        if (!requiredFields.get(1)) {
            throw new IllegalStateException("A value is required for setColorType");
        }
    }

    @Override
    public void handlePostBind(final Object object, int position) {
        ColorItemView view = (ColorItemView) object;
        // Reads the values bind stored on the view, so bind must already have run for this model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
        ShapeableImageView imageView = (ShapeableImageView) view.binding.imageView;
        String colorString = view.getColor();
        int colorValue = 0;
        try {
            colorValue = Color.parseColor(colorString);
        } catch (Exception ignored) {
        }
        // Unparsable or fully transparent colors show the transparent placeholder.
        if (colorValue == 0) {
            imageView.setBackgroundResource(R.drawable.ic_transparent_circle);
        } else {
            imageView.setBackgroundColor(colorValue);
        }

        View selectedBg1 = (View) view.binding.selectedBg1;
        // Both overlays follow the one flag: a selected item shows both, and an unselected one
        // removes both from layout with GONE.
        selectedBg1.setVisibility(view.itemSelected ? View.VISIBLE : View.GONE);
        View selectedBg2 = (View) view.binding.selectedBg2;
        selectedBg2.setVisibility(view.itemSelected ? View.VISIBLE : View.GONE);

        // A null listener clears any click handler left on a recycled view.
        view.setOnClickListener(view.clickListener);
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder epoxyHolder, final Object object,
            final int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void bind(Object object) {
        // Full bind, used when there is no earlier model to diff against; every field is copied,
        // including nulls.
        ColorItemView view = (ColorItemView) object;
        view.setColor(color);
        view.setClickListener(clickListener);
        view.setItemSelected(itemSelected);
        view.setColorType(colorType);
    }

    @Override
    public void bind(Object object, EpoxyModel previouslyBoundModel) {
        ColorItemView view = (ColorItemView) object;
        // If the view last showed a different model type, nothing can be diffed, so every value is
        // pushed as in the full bind.
        if (!(previouslyBoundModel instanceof ColorItemViewModel)) {
            view.setColor(color);
            view.setClickListener(clickListener);
            view.setItemSelected(itemSelected);
            view.setColorType(colorType);
            return;
        }
        ColorItemViewModel that = (ColorItemViewModel) previouslyBoundModel;
        // Each field is pushed only when it changed. For color, a switch between null and non-null
        // or two unequal strings both count as a change.
        if ((color == null) != (that.color == null)
            || (color != null && !color.equals(that.color))) {
            view.setColor(color);
        }
        // The listener counts as changed only when it goes from null to non-null or back, which
        // matches equals and hashCode.
        if ((clickListener == null) != (that.clickListener == null)) {
            view.setClickListener(clickListener);
        }
        if (itemSelected != that.itemSelected) {
            view.setItemSelected(itemSelected);
        }
        if ((colorType == null) != (that.colorType == null)
            || (colorType != null && !colorType.equals(that.colorType))) {
            view.setColorType(colorType);
        }
    }

    /**
     * Drops the listener held in the view's field when the view is unbound from this model.
     */
    @Override
    public void unbind(Object object) {
        ((ColorItemView) object).setClickListener((View.OnClickListener) null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ColorItemViewModel)) {
            return false;
        }
        // The base model's equality is checked first; the field checks below then add color, type,
        // selection and listener presence.
        if (!super.equals(o)) {
            return false;
        }
        ColorItemViewModel that = (ColorItemViewModel) o;
        Objects.requireNonNull(that);
        if (color != null ? !color.equals(that.color) : that.color != null) {
            return false;
        }
        if (colorType != null ? !colorType.equals(that.colorType) : that.colorType != null) {
            return false;
        }
        if (itemSelected != that.itemSelected) {
            return false;
        }
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // These four multiplications add no field. With a base hash h, the value before color is
        // folded in is h * 923521, which is 31 to the fourth power.
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result;
        result = 31 * result + (color != null ? color.hashCode() : 0);
        result = 31 * result + (colorType != null ? colorType.hashCode() : 0);
        result = 31 * result + (itemSelected ? 1 : 0);
        return 31 * result + (clickListener != null ? 1 : 0);
    }

    @Override
    public int getDefaultLayout() {
        // Views come from buildView, so there is no layout resource to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so in a four-span grid the swatch fills the whole row.
        return totalSpanCount;
    }

    @Override
    public View buildView(ViewGroup parent) {
        ColorItemView v = new ColorItemView(parent.getContext());
        // Wrap-content margin params let the card size itself from its inflated content.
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
        return "ColorItemViewModel_{"
                + "color_String=" + color
                + ", colorType_Color=" + colorType
                + ", itemSelected_Boolean=" + itemSelected
                + ", clickListener_OnClickListener=" + clickListener
                + "}"
                + super.toString();
    }

    /** Fluent id for the controller; returns this model. */
    @Override
    public ColorItemViewModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public ColorItemViewModel color(String color) {
        setColor(color);
        return this;
    }

    public ColorItemViewModel colorType(BackgroundItem.Color colorType) {
        // Rejects null, then sets bit 1 so that addTo accepts the model.
        if (colorType == null) {
            throw new IllegalArgumentException("colorType cannot be null");
        }
        requiredFields.set(1);
        onMutation();
        this.colorType = colorType;
        return this;
    }

    public BackgroundItem.Color colorType() {
        return colorType;
    }

    public ColorItemViewModel selected(boolean selected) {
        // Selection is optional: it has no required bit and defaults to false.
        onMutation();
        this.itemSelected = selected;
        return this;
    }

    /** A tap on the item: this model, the item view, the clicked view and the position (-1, unknown). */
    public interface OnItemClickListener {
        void onClick(ColorItemViewModel model, ColorItemView parentView, View clickedView, int position);
    }

    public ColorItemViewModel onClick(OnItemClickListener listener) {
        onMutation();
        final ColorItemViewModel model = this;
        // The wrapper captures this model. When the clicked view is not a ColorItemView, the
        // parent argument is null.
        this.clickListener = listener == null ? null : v -> listener.onClick(
                model, v instanceof ColorItemView ? (ColorItemView) v : null, v, -1);
        return this;
    }
}
