/*
 * A frame that inflates the category item layout into itself and keeps the name TextView in a
 * binding. Its setters only store values in fields; nothing here applies them to the TextView,
 * which CategoryItemViewModel.handlePostBind does after a bind.
 */
package anime.effects.ui;

import ab.CategoryItemViewBinding;
import androidx.viewbinding.ViewBindings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ixvelio.app.remove.R;

import z.Intrinsics;

public final class CategoryItemView extends FrameLayout {
    
    public final CategoryItemViewBinding binding;
    public String categoryName;
    public boolean itemSelected;
    public boolean itemEnabled;
    /**
     * Stored as given; the model hands it to the TextView only when the item is also enabled.
     */
    public View.OnClickListener clickListener;


    public CategoryItemView(Context context) {
        super(context, null);
        Intrinsics.g(context, "context");
        LayoutInflater.from(context).inflate(R.layout.category_item_view, this);
        TextView textView = (TextView) ViewBindings.findChildViewById(this, R.id.name);
        // A layout without a view of this ID fails at construction, with the ID's resource name in
        // the message.
        if (textView == null) {
            String resourceName = getResources().getResourceName(R.id.name);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        this.binding = new CategoryItemViewBinding(this, textView);
    }

    public final String getCategoryName() {
        // Reading this before setCategoryName has run does not return a value; the null branch
        // ends by throwing.
        String categoryName = this.categoryName;
        if (categoryName != null) {
            return categoryName;
        } else {
            Intrinsics.o("categoryName");
            throw null;
        }
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final void setCategoryName(String str) {
        Intrinsics.g(str, "<set-?>");
        this.categoryName = str;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }

    public final void setItemEnabled(boolean z) {
        this.itemEnabled = z;
    }

    public final void setItemSelected(boolean z) {
        this.itemSelected = z;
    }
}
