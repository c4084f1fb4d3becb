// Stand-in for androidx.media3.ui.PlayerControlViewLayoutManager (package-private in the real
// library) under the name app.ui.actions.SliderLayout: handleClick(layout, v) is the layout
// manager's overflow-button click handler (onOverflowButtonClick), which the real class binds to
// its overflow show and hide buttons.
// Also the members its copied animator listeners and runnables reach: slideAnimator,
// showAnimator and hideAnimator (the real overflow/show/hide animators), applyProgress
// (animateOverflow: stores the animated fraction), setState (setUxState: stores the state),
// fadeView/fadeContainer/fadeLabel (the views the fade animator sets the alpha of), and
// scheduleHide/hideRunnable (postDelayedRunnable and the runnable the hide step queues).
// For the width-change pass (onLayoutWidthChanged): root (the control view), primaryRow and
// overflowRow (basicControls and extraControls), moreButton (overflowShowButton), anchorView
// (timeView), overflowMenu (extraControlsScrollView), expandAnimator and collapseAnimator
// (overflowShowAnimator and overflowHideAnimator), and measureWidth/measureHeight
// (getWidthWithMargins/getHeightWithMargins: 0 for a missing view).
// For the size-change pass (onLayoutChange): container and footerContainer (centerControls and
// bottomBar), collapsed (isMinimalMode), and updateLayoutForSizeChange with minimalControls (the
// views shown only in the minimal layout).
package app.ui.actions;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public abstract class SliderLayout {

    public final ValueAnimator slideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public final Animator showAnimator = new AnimatorSet();
    public final Animator hideAnimator = new AnimatorSet();
    public View fadeView;
    public View fadeContainer;
    public View fadeLabel;
    public Runnable hideRunnable = () -> { };
    public float progress;
    public int state;

    /** The overflow show/hide button click (onOverflowButtonClick in the real class). */
    protected abstract void onOverflowButtonClick(View clicked);

    public static void handleClick(SliderLayout layout, View clicked) {
        layout.onOverflowButtonClick(clicked);
    }

    /** animateOverflow: records the animated fraction. */
    public void applyProgress(float value) {
        // The real animateOverflow also moves and fades the overflow views by this fraction, but
        // this stub only stores the value in progress.
        this.progress = value;
    }

    /** setUxState: records the new state. */
    public void setState(int value) {
        // The real setUxState also hides or shows the control view and signals a visibility change
        // when the state changes, but this stub only stores the value.
        this.state = value;
    }

    /** postDelayedRunnable: runs the runnable on the main looper after the delay (-1: never). */
    public void scheduleHide(Runnable runnable, long delayMs) {
        if (delayMs != -1) {
            // The real class posts on the control view itself, while this stub posts on a new
            // main-looper handler, so the view's removeCallbacks cannot cancel it.
            new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMs);
        }
    }

    public View root;
    public ViewGroup primaryRow;
    public ViewGroup overflowRow;
    public View moreButton;
    public View anchorView;
    public ViewGroup overflowMenu;
    public final Animator expandAnimator = new AnimatorSet();
    public final Animator collapseAnimator = new AnimatorSet();

    /** The view's width plus its horizontal margins; 0 without a view. */
    public static int measureWidth(View view) {
        if (view == null) {
            return 0;
        }
        int width = view.getWidth();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            width += margins.leftMargin + margins.rightMargin;
        }
        return width;
    }

    /** The view's height plus its vertical margins; 0 without a view. */
    public static int measureHeight(View view) {
        if (view == null) {
            return 0;
        }
        int height = view.getHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            height += margins.topMargin + margins.bottomMargin;
        }
        return height;
    }

    public View container;
    public View footerContainer;
    public View minimalControls;
    public boolean collapsed;

    /** updateLayoutForSizeChange: the minimal controls show in the minimal layout only. */
    public void updateLayoutForSizeChange() {
        if (minimalControls != null) {
            minimalControls.setVisibility(collapsed ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
