/*
 * Runs one of three tasks chosen by mode, with target cast to the type that task expects. Mode 0
 * re-lays out a SliderLayout whose items are split between a primary row and an overflow row: it
 * pulls every overflow item back, measures the row, then pushes leading items into the overflow
 * row until the rest fits, or starts collapsing a visible overflow menu when everything fits. Mode
 * 1 works on a FirebaseMessaging target, and any other mode clears a button's rotated flag.
 */
package app.ui.actions;

import android.view.View;
import android.view.ViewGroup;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.customview.RotationFloatingActionButton;

public final class ActionRunnable implements Runnable {
    public final int mode;
    public final Object target;

    public ActionRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                SliderLayout layout = (SliderLayout) this.target;
                if (layout.primaryRow == null || layout.overflowRow == null) break;
                int containerWidth = layout.root.getWidth() - layout.root.getPaddingLeft() - layout.root.getPaddingRight();
                // Move everything from the overflow row back before measuring again
                while (layout.overflowRow.getChildCount() > 1) {
                    // The last child of each row is never moved, since count minus 2 starts just
                    // before it and the loop stops at one child; inserting at index 0 keeps order,
                    // e.g. overflow [a, b, c, X] puts a, b, c back in front of the primary row.
                    int index = layout.overflowRow.getChildCount() - 2;
                    View moved = layout.overflowRow.getChildAt(index);
                    layout.overflowRow.removeViewAt(index);
                    layout.primaryRow.addView(moved, 0);
                }
                // The more button stays hidden unless the row turns out too wide.
                if (layout.moreButton != null) layout.moreButton.setVisibility(View.GONE);
                int totalWidth = SliderLayout.measureWidth(layout.anchorView);
                // The primary row's last child is left out of the total, just as it is kept out of
                // the moves.
                int primaryChildren = layout.primaryRow.getChildCount() - 1;
                for (int i = 0; i < primaryChildren; i++) {
                    totalWidth += SliderLayout.measureWidth(layout.primaryRow.getChildAt(i));
                }
                if (totalWidth > containerWidth) {
                    if (layout.moreButton != null) {
                        layout.moreButton.setVisibility(View.VISIBLE);
                        totalWidth += SliderLayout.measureWidth(layout.moreButton);
                    }
                    ArrayList<View> toMove = new ArrayList<>();
                    // Leading items move one at a time until the total fits; e.g. width 300,
                    // anchor 50 and three items of 100 give 350, a 40 wide more button makes 390,
                    // and removing the first item gives 290, so only it moves.
                    for (int i = 0; i < primaryChildren; i++) {
                        View view = layout.primaryRow.getChildAt(i);
                        totalWidth -= SliderLayout.measureWidth(view);
                        toMove.add(view);
                        if (totalWidth <= containerWidth) break;
                    }
                    if (!toMove.isEmpty()) {
                        layout.primaryRow.removeViews(0, toMove.size());
                        for (int i = 0; i < toMove.size(); i++) {
                            // Each item is inserted before the overflow row's last child, so moved
                            // items keep their order.
                            int insertIndex = layout.overflowRow.getChildCount() - 1;
                            layout.overflowRow.addView(toMove.get(i), insertIndex);
                        }
                    }
                } else {
                    ViewGroup menu = layout.overflowMenu;
                    // The expand animation is cancelled so it cannot run against the collapse,
                    // which starts only if it is not already running.
                    if (menu != null && menu.getVisibility() == View.VISIBLE && !layout.collapseAnimator.isStarted()) {
                        layout.expandAnimator.cancel();
                        layout.collapseAnimator.start();
                    }
                }
                break;
            case 1:
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                if (messaging.g.b()) {
                    messaging.g();
                }
                break;
            default:
                RotationFloatingActionButton button = (RotationFloatingActionButton) this.target;
                int defaultStyle = RotationFloatingActionButton.DEFAULT_STYLE;
                Intrinsics.checkNotNullParameter(button, "this$0");
                button.isRotated = false;
                break;

        }
    }
}
