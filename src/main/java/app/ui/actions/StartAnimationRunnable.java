/*
 * Starts the owning SliderLayout's slideAnimator whenever run; the owner must be non-null.
 */
package app.ui.actions;

public final class StartAnimationRunnable implements Runnable {
    public final SliderLayout owner;

    public StartAnimationRunnable(SliderLayout target) {
        this.owner = target;
    }

    @Override
    public final void run() {
        owner.slideAnimator.start();
    }
}
