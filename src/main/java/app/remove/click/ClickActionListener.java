/*
 * Gives one click listener class five different behaviours, chosen by the kind number passed to
 * the constructor. The target must be the object type that its kind expects, or the cast in
 * onClick throws ClassCastException. Kinds 0 to 4 handle a rotating button, a rating dialog, a
 * bottom sheet, the home activity and the crop fragment. Any other kind runs the restyle save
 * flow. Most branches create the shared FirebaseAnalytics instance lazily under
 * AnalyticsHolder.lock, then pass an event name and a bundle to it.
 */
package app.remove.click;

import androidx.core.os.BundleKt;
import androidx.lifecycle.ViewModelKt;
import appcore.AppInstance;
import coroutines.CoroutineBuilders;
import tracking.AnalyticsHolder;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import nortabex.NortaBexSheet;
import app.crop.CropViewModel;
import databinding.FragmentCropBinding;
import app.ui.RatingDialogFragment;
import app.ui.SimpleDownloadImageFragment;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import premium.PremiumChecks;

import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.removebg.crop.CropImageFragment;
import ixvelio.app.remove.screen.restyle.RestyleActivity;

public final class ClickActionListener implements View.OnClickListener {
   /**
    * 0 is the rotation button, 1 the rating dialog, 2 the sheet, 3 the home activity, 4 the crop
    * fragment, and any other value the restyle activity.
    */
   public final int kind;
   /**
    * The object the chosen branch acts on; only the cast in onClick checks that its type matches
    * kind.
    */
   public final Object target;

   public ClickActionListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0: {
            RotationFloatingActionButton button = (RotationFloatingActionButton) this.target;
            int defaultStyle = RotationFloatingActionButton.DEFAULT_STYLE;
            Intrinsics.checkNotNullParameter(button, "this$0");
            // While isRotated is true the click is ignored completely, and the user listener is
            // not called either.
            if (!button.isRotated) {
               // State 1 turns the button +45 and moves to state 2; any other state turns it -45
               // and moves to state 1.
               if (button.rotationState == 1) {
                  button.rotationState = 2;
                  button.rotate(45.0F);
               } else {
                  button.rotationState = 1;
                  button.rotate(-45.0F);
               }

               // The forwarded listener gets the button itself as the clicked view, after the
               // rotation has started.
               View.OnClickListener listener = button.userClickListener;
               if (listener != null) {
                  listener.onClick(button);
               }
            }
            return;
         }
         case 1: {
            androidx.fragment.app.DialogFragment dialog = (RatingDialogFragment) this.target;
            RatingDialogFragment.Companion companion = RatingDialogFragment.Companion;
            Intrinsics.checkNotNullParameter(dialog, "this$0");
            Bundle bundle = new Bundle();
            // Double-checked creation: the outer test skips the lock once the instance exists, and
            // the inner test stops a second thread that waited on the lock from creating it again.
            if (AnalyticsHolder.analytics == null) {
               synchronized (AnalyticsHolder.lock) {
                  if (AnalyticsHolder.analytics == null) {
                     AppInstance app = AppInstance.getDefault();
                     app.ensureActive();
                     AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.context);
                  }
               }
            }

            FirebaseAnalytics analytics = AnalyticsHolder.analytics;
            Intrinsics.checkNotNull(analytics);
            // The close event name and an empty bundle are passed on first, and the dialog is
            // dismissed after that.
            analytics.a.d(null, "POPUP_RATE_APP_CLICK_CLOSE", bundle, false, true, null);
            dialog.dismiss();
            return;
         }
         case 2: {
            com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet = (NortaBexSheet) this.target;
            int defaultFlag = NortaBexSheet.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(sheet, "this$0");
            // Here the sheet is dismissed before the event is sent, the reverse of the order in
            // kind 1.
            sheet.dismiss();
            Bundle bundle = new Bundle();
            if (AnalyticsHolder.analytics == null) {
               synchronized (AnalyticsHolder.lock) {
                  if (AnalyticsHolder.analytics == null) {
                     AppInstance app = AppInstance.getDefault();
                     app.ensureActive();
                     AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.context);
                  }
               }
            }

            FirebaseAnalytics analytics = AnalyticsHolder.analytics;
            Intrinsics.checkNotNull(analytics);
            analytics.a.d(null, "ANIME_QUALITY_SELECTOR_CLICK_BACK", bundle, false, true, null);
            return;
         }
         case 3: {
            HomeActivity activity = (HomeActivity) this.target;
            int noFlags = HomeActivity.NO_FLAGS;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            activity.openToolWithPermission(5);
            return;
         }
         case 4: {
            CropImageFragment fragment = (CropImageFragment) this.target;
            int firstId = CropImageFragment.FIRST_ID;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            // The binding must exist, which is only while the fragment has its view; if it is
            // null, checkNotNull throws NullPointerException.
            FragmentCropBinding binding = fragment.getBinding();
            Intrinsics.checkNotNull(binding);
            // The crop rectangle is read at click time and given to the view model before the done
            // event is sent.
            Rect cropRect = binding.cropImageView.getCropRect();
            CropViewModel viewModel = fragment.getViewModel();
            viewModel.onApply(cropRect);
            Bundle bundle = new Bundle();
            if (AnalyticsHolder.analytics == null) {
               synchronized (AnalyticsHolder.lock) {
                  if (AnalyticsHolder.analytics == null) {
                     AppInstance app = AppInstance.getDefault();
                     app.ensureActive();
                     AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.context);
                  }
               }
            }

            FirebaseAnalytics analytics = AnalyticsHolder.analytics;
            Intrinsics.checkNotNull(analytics);
            analytics.a.d(null, "REMOVEBG_RESULT_CROP_CLICK_DONE", bundle, false, true, null);
            return;
         }
         default: {
            RestyleActivity activity = (RestyleActivity) this.target;
            int noFlags = RestyleActivity.NO_FLAGS;
            Intrinsics.checkNotNullParameter(activity, "this$0");
            // If the reward ad is loaded, it is shown and the method returns without sending the
            // event or saving. If it is not loaded, onRewardAdUnavailable runs and the save flow
            // goes on below.
            if (activity.shouldShowAd()) {
               if (AdsService.INSTANCE.isMaxFreeRewardAdLoaded()) {
                  activity.showRewardAd();
                  return;
               }

               activity.onRewardAdUnavailable();
            }

            // The selected style goes into the event bundle under "style_id"; a null style id
            // makes checkNotNullParameter throw.
            String styleId = activity.getViewModel().getUiState().getValue().getSelectedStyle();
            Intrinsics.checkNotNullParameter(styleId, "styleId");
            Bundle bundle = new Bundle();
            bundle.putAll(BundleKt.bundleOf(new Pair<>("style_id", styleId)));
            if (AnalyticsHolder.analytics == null) {
               synchronized (AnalyticsHolder.lock) {
                  if (AnalyticsHolder.analytics == null) {
                     AppInstance app = AppInstance.getDefault();
                     app.ensureActive();
                     AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.context);
                  }
               }
            }

            FirebaseAnalytics analytics = AnalyticsHolder.analytics;
            Intrinsics.checkNotNull(analytics);
            analytics.a.d(null, "EDITOR_RESTYLE_CLICK_SAVE", bundle, false, true, null);
            // saves directly when the blocking check allows it, otherwise offers the download dialog
            if ((Boolean) CoroutineBuilders.runBlocking(null, new PremiumChecks.CheckPremiumSuspend(null), 1, null)) {
               activity.getViewModel().saveImage();
            } else {
               SimpleDownloadImageFragment.newInstance("restyle").show(activity.getSupportFragmentManager(), "DownloadEnhanceImageFragment");
            }
            return;
         }
      }
   }
}
