/*
 * Gives the main editor fragment typed access to its toolbar buttons, brush controls, minimap and
 * the BrushImageView. inflate always inflates detached and then attaches by hand. Both inflate and
 * bind end in the same lookup, so every instance has been checked for all fifteen child views.
 * rootView is private and reached only through getRoot.
 */
package editorbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.removebg.customview.BrushImageView;

/**
 * View binding of fragment_remove_background_main_editor: the brush pad (vSnapPad), its toolbar
 * and the brush controls.
 */
public final class EditorBinding implements ViewBinding {
    /**
     * getRoot returns this typed as ConstraintLayout, narrower than the View that ViewBinding
     * declares.
     */
    @NonNull private final ConstraintLayout rootView;
    @NonNull public final ImageButton back;
    @NonNull public final Button editBackground;
    @NonNull public final ImageButton btnCrop;
    @NonNull public final ImageButton btnRefresh;
    @NonNull public final ImageButton preview;
    @NonNull public final ImageButton undo;
    @NonNull public final ImageButton redo;
    @NonNull public final Button save;
    @NonNull public final Button btnRetry;
    @NonNull public final View blockView;
    @NonNull public final View brushSize;
    @NonNull public final Slider slider;
    @NonNull public final TabLayout tabLayout;
    @NonNull public final ImageView minimap;
    @NonNull public final BrushImageView vSnapPad;

    private EditorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton back,
            @NonNull Button editBackground, @NonNull ImageButton btnCrop, @NonNull ImageButton btnRefresh,
            @NonNull ImageButton preview, @NonNull ImageButton undo, @NonNull ImageButton redo,
            @NonNull Button save, @NonNull Button btnRetry, @NonNull View blockView, @NonNull View brushSize,
            @NonNull Slider slider, @NonNull TabLayout tabLayout, @NonNull ImageView minimap,
            @NonNull BrushImageView vSnapPad) {
        this.rootView = rootView;
        this.back = back;
        this.editBackground = editBackground;
        this.btnCrop = btnCrop;
        this.btnRefresh = btnRefresh;
        this.preview = preview;
        this.undo = undo;
        this.redo = redo;
        this.save = save;
        this.btnRetry = btnRetry;
        this.blockView = blockView;
        this.brushSize = brushSize;
        this.slider = slider;
        this.tabLayout = tabLayout;
        this.minimap = minimap;
        this.vSnapPad = vSnapPad;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from the
        // parent without adding the view yet.
        View root = inflater.inflate(R.layout.fragment_remove_background_main_editor, parent, false);
        // The view is added only when the caller asked for it and gave a parent. attachToParent
        // true with a null parent just returns the detached binding.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditorBinding bind(@NonNull View rootView) {
        // Lookups run in argument order, so the first missing id throws. The root itself must be a
        // ConstraintLayout or the cast fails.
        return new EditorBinding((ConstraintLayout) rootView,
                find(rootView, R.id.back), find(rootView, R.id.editBackground), find(rootView, R.id.btnCrop),
                find(rootView, R.id.btnRefresh), find(rootView, R.id.preview), find(rootView, R.id.undo),
                find(rootView, R.id.redo), find(rootView, R.id.save), find(rootView, R.id.btnRetry),
                find(rootView, R.id.blockView), find(rootView, R.id.brushSize), find(rootView, R.id.slider),
                find(rootView, R.id.tabLayout), find(rootView, R.id.minimap), find(rootView, R.id.vSnapPad));
    }

    /**
     * The returned view takes the type T that the call site expects, so a view of another class
     * under an id throws ClassCastException in bind.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // The message carries the resource name from getResourceName, not just the number, so
            // a layout change that drops a view is easy to trace.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
