/*
 * Binds the tutorial overlay's layout to typed fields. inflate() creates the layout, optionally
 * adding it to a parent. bind() looks up eight required children by id in a fixed order and throws
 * for the first one that is absent. Each field keeps the type the layout declares, so effectItem
 * is an AnimeEffectItemView whose own methods are available without a cast.
 */
package xl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.effects.AnimeEffectItemView;

/**
 * View binding of effect_tutorial, the spotlight overlay of the anime style picker.
 */
public final class EffectTutorialBinding implements ViewBinding {
    @NonNull public final ConstraintLayout rootView;
    @NonNull public final ImageView arrow;
    @NonNull public final Button btnTutorialAction;
    /**
     * categories, header and dummySecondSelectionItem are plain Views, so without a cast only the
     * View API, such as position and size, is available.
     */
    @NonNull public final View categories;
    @NonNull public final View dummySecondSelectionItem;
    @NonNull public final AnimeEffectItemView effectItem;
    @NonNull public final View header;
    @NonNull public final FrameLayout itemView;
    @NonNull public final TextView message;

    /**
     * Nine views, each set once. The constructor checks nothing, so a caller that bypasses bind()
     * must pass a complete, non-null set.
     */
    public EffectTutorialBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow, @NonNull Button btnTutorialAction, @NonNull View categories, @NonNull View dummySecondSelectionItem, @NonNull AnimeEffectItemView effectItem, @NonNull View header, @NonNull FrameLayout itemView, @NonNull TextView message) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.btnTutorialAction = btnTutorialAction;
        this.categories = categories;
        this.dummySecondSelectionItem = dummySecondSelectionItem;
        this.effectItem = effectItem;
        this.header = header;
        this.itemView = itemView;
        this.message = message;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EffectTutorialBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached overlay; the caller attaches getRoot() where it should appear.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EffectTutorialBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent only gives the root matching layout params. The view is added only when
        // attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.effect_tutorial, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EffectTutorialBinding bind(@NonNull View rootView) {
        // The order of the lookups decides which id a missing-view error reports; arrow is checked
        // first.
        ImageView arrow = ViewBindings.findChildViewById(rootView, R.id.arrow);
        if (arrow == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.arrow)));
        }
        Button btnTutorialAction = ViewBindings.findChildViewById(rootView, R.id.btnTutorialAction);
        if (btnTutorialAction == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.btnTutorialAction)));
        }
        View categories = ViewBindings.findChildViewById(rootView, R.id.categories);
        if (categories == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.categories)));
        }
        // The resource name uses underscores (dummy_second_selection_item) while the field is
        // camelCase. When renaming, search by the id.
        View dummySecondSelectionItem = ViewBindings.findChildViewById(rootView, R.id.dummy_second_selection_item);
        if (dummySecondSelectionItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.dummy_second_selection_item)));
        }
        // If the layout declares a different class under this id, the assignment throws
        // ClassCastException here instead of returning null.
        AnimeEffectItemView effectItem = ViewBindings.findChildViewById(rootView, R.id.effect_item);
        if (effectItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.effect_item)));
        }
        View header = ViewBindings.findChildViewById(rootView, R.id.header);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.header)));
        }
        FrameLayout itemView = ViewBindings.findChildViewById(rootView, R.id.item_view);
        if (itemView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.item_view)));
        }
        TextView message = ViewBindings.findChildViewById(rootView, R.id.message);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.message)));
        }
        // The root must be the layout's ConstraintLayout; the cast fails for any other view.
        return new EffectTutorialBinding((ConstraintLayout) rootView, arrow, btnTutorialAction, categories, dummySecondSelectionItem, effectItem, header, itemView, message);
    }
}
