/*
 * Zero-argument Kotlin lambda that asks the snap pad view for its edited bitmap and hands it to a
 * BitmapApplyLambda, which saves it to the gallery. SaveAdLambda passes this lambda to AdsService
 * for the ON_SAVE interstitial.
 */
package app.removebg.editor;

import editorbinding.EditorBinding;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class ObserveBitmapLambda extends kotlin.jvm.internal.Lambda implements bj.a_2 {
   public final RemoveBackgroundMainEditorFragment fragment;

   public ObserveBitmapLambda(RemoveBackgroundMainEditorFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final Object c() {
      EditorBinding binding = this.fragment.getBinding();
      z.e_2.c(binding);
      binding.vSnapPad.getEditedBitmap(new BitmapApplyLambda(this.fragment));
      return kotlin.Unit.INSTANCE;
   }
}
