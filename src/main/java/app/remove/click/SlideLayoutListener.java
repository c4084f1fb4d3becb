/*
 * Does SlideAnimator's first hide once the view has been laid out. On the first layout change it
 * unregisters itself, computes the edge offset from the now measured view, applies it and sets the
 * view to GONE.
 */
package app.remove.click;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SlideLayoutListener implements View.OnLayoutChangeListener {
   public final SlideAnimator slider;

   public SlideLayoutListener(SlideAnimator slider) {
      this.slider = slider;
   }

   @Override
   public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
      Intrinsics.checkNotNullParameter(view, "view");
      // Removing the listener first makes it run once only, so a later layout cannot hide a view
      // that animateVisibility has shown since.
      view.removeOnLayoutChangeListener(this);
      SlideAnimator slider = this.slider;
      SlideAnimator.applyTranslation(slider, slider.view, slider.edge.axis, slider.edge.computeOffset(view));
      this.slider.view.setVisibility(8);
   }
}
