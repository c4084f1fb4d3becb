/*
 * Zero-argument Kotlin lambda that shows a CustomSnackbar on the fragment's activity with the
 * toast_not_watch_ads message and the ic_warning icon. It logs an analytics event when the
 * snackbar is shown, when its action fires and when it is closed.
 */
package app.removebg.editor;

import app.remove.click.CustomSnackbar;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class WatchAdsToastAction extends kotlin.jvm.internal.Lambda implements bj.a_2 {
   public final RemoveBackgroundMainEditorFragment fragment;

   public WatchAdsToastAction(RemoveBackgroundMainEditorFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object c() {
      CustomSnackbar.CustomSnackbarBuilder builder = new CustomSnackbar.CustomSnackbarBuilder();
      builder.setType(2);
      String message = this.fragment.getString(R.string.toast_not_watch_ads);
      z.e_2.f(message, "getString(R.string.toast_not_watch_ads)");
      builder.message = message;
      builder.icon = R.drawable.ic_warning;
      // Each callback logs its own event name. onAction records the AUTO_DISMISS event and onClose
      // records the TAP_CLOSE event.
      builder.onShow = new analytics.LogEventCallback("TOAST_WATCH_ENTIRED_AD_LAUNCH", null, 2);
      builder.onAction = new analytics.LogEventCallback("TOAST_WATCH_ENTIRED_AD_AUTO_DISMISS", null, 2);
      builder.onClose = new analytics.LogEventCallback("TOAST_WATCH_ENTIRED_AD_TAP_CLOSE", null, 2);
      CustomSnackbar snackbar = builder.build();
      // requireActivity throws IllegalStateException if the fragment is detached when this lambda
      // runs.
      snackbar.show(this.fragment.requireActivity(), null);
      return kotlin.Unit.INSTANCE;
   }
}
