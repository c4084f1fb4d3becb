/*
 * A LinearLayoutManager whose scrolls centre the target item instead of merely bringing it into
 * view. Smooth scrolls reuse one CenterSmoothScroller, which measures the distance between the
 * item's centre and the container's centre. Instant scrolls compute an offset from this manager's
 * width and the item's width.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScrollCenterLayoutManager extends LinearLayoutManager {

    @NotNull
    public final CenterSmoothScroller smoothScroller;

    public static final class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(@NotNull Context context) {
            super(context);
        }

        // Distance that moves the view's centre onto the container's centre.
        @Override
        public int calculateDtToFit(int start, int end, int boxStart, int boxEnd, int preference) {
            // Example: container 0..1000 and view 100..300 give 500 − 200 = 300, so the view moves
            // 300 px toward the centre. The preference argument is ignored.
            int halfBox = (boxEnd - boxStart) / 2;
            return (boxStart + halfBox) - (start + ((end - start) / 2));
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // Only a position whose view is currently laid out can be centred; for any other position
        // the call returns without scrolling.
        View view = findViewByPosition(position);
        if (view == null) {
            return;
        }
        // The offset uses widths, so it centres along the horizontal axis. A 1000 px manager and a
        // 200 px item give an offset of 400.
        scrollToPositionWithOffset(position, (getWidth() / 2) - (view.getWidth() / 2));
    }

    @Override
    public void smoothScrollToPosition(@Nullable RecyclerView recyclerView, @NotNull RecyclerView.State state, int position) {
        CenterSmoothScroller centerSmoothScroller = this.smoothScroller;
        // The same scroller instance is retargeted and restarted on every call.
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }

    public ScrollCenterLayoutManager(@NotNull Context context, int orientation, boolean reverseLayout, int defaultsMask) {
        // Bit 2 of defaultsMask forces orientation 0 (horizontal), and bit 4 forces reverseLayout
        // to false. A mask of 6 sets both, so the passed orientation and reverse flag are ignored.
        super(context, (defaultsMask & 2) != 0 ? 0 : orientation, (defaultsMask & 4) != 0 ? false : reverseLayout);
        this.smoothScroller = new CenterSmoothScroller(context);
    }

    /** A horizontal, not reversed, layout manager. */
    public ScrollCenterLayoutManager(@NotNull Context context) {
        this(context, 0, false, 6);
    }
}
