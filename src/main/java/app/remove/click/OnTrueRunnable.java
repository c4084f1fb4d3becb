/*
 * Runs its callback with true, and does nothing if the callback is null; SlideAnimator uses it as
 * the end action of a slide-in.
 */
package app.remove.click;

import kotlin.jvm.functions.Function1;

public final class OnTrueRunnable implements Runnable {
   public final Function1 callback;

   @Override
   public final void run() {
      Function1 callback = this.callback;
      if (callback != null) {
         callback.invoke(Boolean.TRUE);
      }

   }

   public OnTrueRunnable(Function1 callback) {
      this.callback = callback;
   }
}
