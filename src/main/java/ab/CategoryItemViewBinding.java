package ab;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/**
 * View binding of category_item_view (a merge layout): the tab's name label.
 */
public final class CategoryItemViewBinding implements ViewBinding {
    @NonNull public final View rootView;
    @NonNull public final TextView name;

    public CategoryItemViewBinding(@NonNull View rootView, @NonNull TextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CategoryItemViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        inflater.inflate(R.layout.category_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static CategoryItemViewBinding bind(@NonNull View rootView) {
        TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name)));
        }
        return new CategoryItemViewBinding(rootView, name);
    }
}
