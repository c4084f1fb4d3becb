/*
 * One-shot layout listener that ignores passes until the target has a non-zero measured size. For
 * example, it skips a 0×0 pass and fires at 320×48.
 */
package app.remove.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class OnFirstLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final Function1<View, Unit> callback;
   public final View target;

   public OnFirstLayoutListener(View target, Function1<View, Unit> callback) {
      this.target = target;
      this.callback = callback;
   }

   @Override
   public void onGlobalLayout() {
      if (this.target.getMeasuredWidth() > 0 && this.target.getMeasuredHeight() > 0) {
         // The listener is removed before the callback runs, so a layout that the callback
         // triggers cannot invoke the callback again.
         this.target.getViewTreeObserver().removeOnGlobalLayoutListener(this);
         this.callback.invoke(this.target);
      }

   }
}
