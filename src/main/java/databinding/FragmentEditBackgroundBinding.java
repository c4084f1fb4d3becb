/*
 * Binds the background editor screen. inflate builds fragment_edit_background and optionally
 * attaches it, bind resolves the eleven children through find, and the private constructor stores
 * them. find throws on the first missing id and names it, so a layout change surfaces at bind time
 * rather than as a null later.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView;

/**
 * View binding of fragment_edit_background: the preview of the cut-out on its background
 * (vSnapPad), the compare button (preview), the category tabs with their items, the
 * opacity/blur slider and the block view that covers the editor while loading.
 */
public final class FragmentEditBackgroundBinding implements ViewBinding {
    /**
     * Private; getRoot is the only access to the root.
     */
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageButton back;
    @NonNull public final Button save;
    @NonNull public final ImageButton undo;
    @NonNull public final ImageButton redo;
    @NonNull public final ImageButton preview;
    @NonNull public final EditBackgroundView vSnapPad;
    @NonNull public final TextView sliderTitle;
    @NonNull public final Slider slider;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final EpoxyRecyclerView rvBackground;
    @NonNull public final View blockView;

    private FragmentEditBackgroundBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back,
            @NonNull Button save, @NonNull ImageButton undo, @NonNull ImageButton redo,
            @NonNull ImageButton preview, @NonNull EditBackgroundView vSnapPad, @NonNull TextView sliderTitle,
            @NonNull Slider slider, @NonNull TabLayout tabLayout, @NonNull EpoxyRecyclerView rvBackground,
            @NonNull View blockView) {
        this.rootView = rootView;
        this.back = back;
        this.save = save;
        this.undo = undo;
        this.redo = redo;
        this.preview = preview;
        this.vSnapPad = vSnapPad;
        this.sliderTitle = sliderTitle;
        this.slider = slider;
        this.tabLayout = tabLayout;
        this.rvBackground = rvBackground;
        this.blockView = blockView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * parent supplies layout params, but attachToRoot is always false. The root is added to parent
     * only when attachToParent is true and parent is non-null.
     */
    @NonNull
    public static FragmentEditBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_background, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The find calls run left to right in constructor order, so with both undo and slider missing
     * the exception names undo. Each call's T is inferred from the constructor parameter it fills.
     */
    @NonNull
    public static FragmentEditBackgroundBinding bind(@NonNull View rootView) {
        return new FragmentEditBackgroundBinding((LinearLayout) rootView,
                find(rootView, R.id.back), find(rootView, R.id.save), find(rootView, R.id.undo),
                find(rootView, R.id.redo), find(rootView, R.id.preview), find(rootView, R.id.vSnapPad),
                find(rootView, R.id.sliderTitle), find(rootView, R.id.slider), find(rootView, R.id.tabLayout),
                find(rootView, R.id.rvBackground), find(rootView, R.id.blockView));
    }

    /**
     * Relies on the generic findViewById, so the type is not checked inside; a view of the wrong
     * class fails with ClassCastException at the call in bind. findViewById also matches root
     * itself.
     */
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // getResourceName turns the id into its package:type/name form, so the message tells
            // which view the layout lacks.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
