/*
 * Binds one style cell's layout. inflate() creates it, and bind() finds the name text, the premium
 * card and the thumbnail, so the item view can fill them without repeated lookups.
 */
package xl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import ixvelio.app.remove.R;

/**
 * View binding of anime_effect_item_view: thumbnail, name and premium badge of one style.
 */
public final class AnimeEffectItemViewBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final TextView name;
    @NonNull public final CardView premium;
    @NonNull public final ShapeableImageView thumbnail;

    public AnimeEffectItemViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView name, @NonNull CardView premium, @NonNull ShapeableImageView thumbnail) {
        this.rootView = rootView;
        this.name = name;
        this.premium = premium;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimeEffectItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached cell; the caller must add getRoot() to a parent itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimeEffectItemViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the XML layout_width and layout_height become params of that
        // parent's type. The view is added only when attachToParent is true, and parent must then
        // be non-null.
        View root = inflater.inflate(R.layout.anime_effect_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimeEffectItemViewBinding bind(@NonNull View rootView) {
        // Lookups run in order, so the error names the first missing id: name, then premium, then
        // thumbnail.
        TextView name = ViewBindings.findChildViewById(rootView, R.id.name);
        if (name == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.name)));
        }
        CardView premium = ViewBindings.findChildViewById(rootView, R.id.premium);
        if (premium == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.premium)));
        }
        ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, R.id.thumbnail);
        if (thumbnail == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.thumbnail)));
        }
        // Assumes the layout root is a ConstraintLayout; calling bind() on another view type
        // throws ClassCastException.
        return new AnimeEffectItemViewBinding((ConstraintLayout) rootView, name, premium, thumbnail);
    }
}
