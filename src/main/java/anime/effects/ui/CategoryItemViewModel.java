/*
 * Describes one category chip for an Epoxy list: a model carries a required name, selected and
 * enabled flags, and an optional click listener. The bind methods copy these into
 * CategoryItemView's fields, and handlePostBind, which runs after either bind, pushes the stored
 * values onto the name TextView. addTo rejects a model whose name was never set, and
 * categoryName() refuses null, so a model that reaches binding has a name to show. equals and
 * hashCode, which decide when Epoxy rebinds, compare the listener only by presence.
 */
package anime.effects.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import java.util.BitSet;

public class CategoryItemViewModel extends EpoxyModel<CategoryItemView> implements GeneratedModel<CategoryItemView>, CategoryItemViewModelBuilder {
    /**
     * Bit 0 marks that categoryName() succeeded; addTo throws while it is clear.
     */
    public final BitSet assignedAttributes = new BitSet(4);
    public String categoryName;
    public boolean itemSelected = false;
    public boolean itemEnabled = false;
    public View.OnClickListener clickListener = null;

    @Override
    public void handlePreBind(EpoxyViewHolder holder, CategoryItemView categoryItemView, int position) {
        // Epoxy checks that the model's hash still equals the one recorded when it was added, so
        // any setter call after adding fails here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    // Adds this model to the controller and checks that the category name was set.
    @Override
    public void addTo(EpoxyController modelCollector) {
        super.addTo(modelCollector);
        addWithDebugValidation(modelCollector);
        // Because categoryName() throws on null, a set bit 0 also means the stored name is
        // non-null.
        if (!this.assignedAttributes.get(0)) {
            throw new IllegalStateException("A value is required for setCategoryName");
        }
    }

    // Binds all attributes to the view.
    @Override
    public void bind(CategoryItemView categoryItemView) {
        // Only the view's fields change here; the TextView picks up these values in
        // handlePostBind.
        categoryItemView.setClickListener(clickListener);
        categoryItemView.setItemEnabled(itemEnabled);
        categoryItemView.setItemSelected(itemSelected);
        categoryItemView.setCategoryName(categoryName);
    }

    @Override
    public void handlePostBind(CategoryItemView categoryItemView, int index) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
        TextView textView = (TextView) categoryItemView.binding.name;
        // getCategoryName would throw if the name were unset, which addTo's check and the non-null
        // setter rule out for a model that reached binding.
        textView.setText(categoryItemView.getCategoryName());
        textView.setSelected(categoryItemView.itemSelected);
        textView.setEnabled(categoryItemView.itemEnabled);
        // A listener is attached only when one exists and the item is enabled; for example, a
        // disabled item that has a listener gets null, so its listener is not called on tap.
        textView.setOnClickListener(categoryItemView.clickListener != null && Boolean.valueOf(categoryItemView.itemEnabled).booleanValue() ? categoryItemView.clickListener : null);
    }

    @Override
    public void bind(CategoryItemView categoryItemView, EpoxyModel boundModel) {
        // With no previous model of this class, every value is set, the same as in the
        // single-argument bind.
        if (!(boundModel instanceof CategoryItemViewModel)) {
            categoryItemView.setClickListener(this.clickListener);
            categoryItemView.setItemEnabled(this.itemEnabled);
            categoryItemView.setItemSelected(this.itemSelected);
            categoryItemView.setCategoryName(this.categoryName);
            return;
        }
        CategoryItemViewModel that = (CategoryItemViewModel) boundModel;
        // A swap from one non-null listener to another is not seen as a change, so the view keeps
        // its earlier listener.
        if ((this.clickListener == null) != (that.clickListener == null)) {
            categoryItemView.setClickListener(this.clickListener);
        }
        if (this.itemEnabled != that.itemEnabled) {
            categoryItemView.setItemEnabled(this.itemEnabled);
        }
        if (this.itemSelected != that.itemSelected) {
            categoryItemView.setItemSelected(this.itemSelected);
        }
        // Null-aware string comparison; a model that passed addTo always carries a non-null name.
        if (this.categoryName != null ? !this.categoryName.equals(that.categoryName) : that.categoryName != null) {
            categoryItemView.setCategoryName(this.categoryName);
        }
    }

    // Clears the click listener when the view is unbound.
    @Override
    public void unbind(CategoryItemView categoryItemView) {
        // Only the stored field is cleared; the TextView keeps the listener handlePostBind last
        // gave it until the next bind sets it again.
        categoryItemView.setClickListener(null);
    }

    @Override
    public EpoxyModel<CategoryItemView> id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CategoryItemViewModelBuilder title(CharSequence title) {
        // The title only feeds Epoxy's id and is not kept.
        id(title);
        return this;
    }

    /**
     * Set any custom attributes needed by your {@link CategoryItemView}, or extend this
     * class and set your own defaults.
     */
    @Override
    public CategoryItemViewModelBuilder clickListener(View.OnClickListener clickListener) {
        // onMutation runs before each assignment, so a change to a model already added to a
        // controller is rejected before it takes effect.
        this.onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Set any custom attributes needed by your {@link CategoryItemView}, or extend this
     * class and set your own defaults.
     */
    @Override
    public CategoryItemViewModelBuilder itemSelected(boolean itemSelected) {
        this.onMutation();
        this.itemSelected = itemSelected;
        return this;
    }

    /**
     * Set any custom attributes needed by your {@link CategoryItemView}, or extend this
     * class and set your own defaults.
     */
    @Override
    public CategoryItemViewModelBuilder itemEnabled(boolean itemEnabled) {
        this.onMutation();
        this.itemEnabled = itemEnabled;
        return this;
    }

    /**
     * Set any custom attributes needed by your {@link CategoryItemView}, or extend this
     * class and set your own defaults.
     */
    @Override
    public CategoryItemViewModelBuilder categoryName(String categoryName) {
        if (categoryName == null) {
            throw new IllegalArgumentException("categoryName cannot be null");
        }
        assignedAttributes.set(0);
        this.onMutation();
        this.categoryName = categoryName;
        return this;
    }

    @Override
    public String toString() {
        return "CategoryItemViewModel_{"
                + "categoryName_String=" + categoryName
                + ", itemSelected_Boolean=" + itemSelected
                + ", itemEnabled_Boolean=" + itemEnabled
                + ", clickListener_OnClickListener=" + clickListener
                + "}"
                + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CategoryItemViewModel)) return false;
        if (!super.equals(o)) return false;

        CategoryItemViewModel that = (CategoryItemViewModel) o;

        if (categoryName != null ? !categoryName.equals(that.categoryName) : that.categoryName != null) return false;
        if (itemSelected != that.itemSelected) return false;
        if (itemEnabled != that.itemEnabled) return false;
        // Different non-null listeners count as equal, so replacing a listener alone does not
        // trigger a rebind.
        return (clickListener == null) == (that.clickListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (categoryName != null ? categoryName.hashCode() : 0);
        result = 31 * result + (itemSelected ? 1 : 0);
        result = 31 * result + (itemEnabled ? 1 : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public View buildView(ViewGroup group) {
        FrameLayout layout = new CategoryItemView(group.getContext());
        // Each chip is as wide as its text and fills the parent's height.
        layout.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return layout;
    }

    // The view is built in code, so there is no layout resource.
    @Override
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    // Span size: the item always takes the full span count.
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    // View type.
    @Override
    public int getViewType() {
        return 0;
    }
}
