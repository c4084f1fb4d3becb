/*
 * Zero-argument Kotlin lambda that asks AdsService to show the ON_SAVE interstitial ad on the
 * fragment's activity. It hands AdsService an ObserveBitmapLambda, which fetches the edited bitmap
 * and saves it to the gallery.
 */
package app.removebg.editor;

import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class SaveAdLambda extends kotlin.jvm.internal.Lambda implements bj.a_2 {
   public final RemoveBackgroundMainEditorFragment fragment;

   public SaveAdLambda(RemoveBackgroundMainEditorFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object c() {
      AdsService adsService = AdsService.INSTANCE;
      // requireActivity throws IllegalStateException if the fragment is no longer attached when
      // this lambda runs.
      adsService.showInterstitialAd(this.fragment.requireActivity(), AdsService.AdsPosition.ON_SAVE, new ObserveBitmapLambda(this.fragment));
      return kotlin.Unit.INSTANCE;
   }
}
