/*
 * Holds the before/after comparison layout's views, found once under the root. bind is the only
 * way to build one, because the constructor is private. It resolves each id through find and casts
 * the given view to the ConstraintLayout root.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.otaliastudios.zoom.ZoomLayout;

import ixvelio.app.remove.R;

/**
 * View binding of image_slider_layout: the zoom layout with the before and after frames, and the
 * seek bar with its thumb and divider.
 */
public final class SliderBinding {
    public final ConstraintLayout root;
    public final ZoomLayout zoomLayout;
    public final SeekBar seekbar;
    public final Group groupSlider;
    public final View viewThumb;
    public final View seekbarDivider;
    public final FrameLayout flAfter;
    public final FrameLayout flBefore;
    public final ImageView afterImageViewId;
    public final ImageView beforeImageViewId;
    public final ImageView afterPlaceholder;

    private SliderBinding(ConstraintLayout root, ZoomLayout zoomLayout, SeekBar seekbar, Group groupSlider, View viewThumb,
            View seekbarDivider, FrameLayout flAfter, FrameLayout flBefore, ImageView afterImageViewId,
            ImageView beforeImageViewId, ImageView afterPlaceholder) {
        this.root = root;
        this.zoomLayout = zoomLayout;
        this.seekbar = seekbar;
        this.groupSlider = groupSlider;
        this.viewThumb = viewThumb;
        this.seekbarDivider = seekbarDivider;
        this.flAfter = flAfter;
        this.flBefore = flBefore;
        this.afterImageViewId = afterImageViewId;
        this.beforeImageViewId = beforeImageViewId;
        this.afterPlaceholder = afterPlaceholder;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static SliderBinding bind(View view) {
        // Arguments are evaluated left to right, so the first missing id in this list decides
        // which view the exception names. The root cast throws ClassCastException if the view is
        // not a ConstraintLayout.
        return new SliderBinding((ConstraintLayout) view, find(view, R.id.zoomLayout), find(view, R.id.seekbar),
                find(view, R.id.groupSlider), find(view, R.id.viewThumb), find(view, R.id.seekbarDivider),
                find(view, R.id.flAfter), find(view, R.id.flBefore), find(view, R.id.afterImageViewId),
                find(view, R.id.beforeImageViewId), find(view, R.id.afterPlaceholder));
    }

    /**
     * T is inferred from the constructor parameter each call fills, so a view of the wrong class
     * under an id fails with ClassCastException in bind rather than here.
     */
    private static <T extends View> T find(View view, int id) {
        T found = view.findViewById(id);
        if (found == null) {
            // getResourceName turns the numeric id back into its resource name, so the message
            // says which view is missing.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return found;
    }
}
