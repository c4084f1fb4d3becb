/*
 * Layout listener that reveals the BottomSheetToolsView sheet with its slide animation when the
 * view's layout first changes.
 */
package app.remove.click;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import ixvelio.app.remove.customview.BottomSheetToolsView;

import kotlin.jvm.internal.Intrinsics;

public final class ToolsLayoutListener implements View.OnLayoutChangeListener {
    public ToolsLayoutListener(BottomSheetToolsView toolsView) {
        this.toolsView = toolsView;
    }

    // Shows the sheet once, after its first layout pass
    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Removing itself before animating means later layout changes, including ones during the
        // animation, do not start it again.
        view.removeOnLayoutChangeListener(this);
        SlideAnimator animator = this.toolsView.sheet;
        DecelerateInterpolator interpolator = SlideAnimator.INTERPOLATOR;

        animator.animateVisibility(true, null);
    }

    public final BottomSheetToolsView toolsView;
}
