/*
 * Saves a bitmap handed to this one-argument Kotlin lambda to the gallery through the fragment's
 * editor view model. ObserveBitmapLambda passes it as the callback of the snap pad's edited-bitmap
 * request, so that request's result ends here.
 */
package app.removebg.editor;

import android.graphics.Bitmap;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class BitmapApplyLambda extends kotlin.jvm.internal.Lambda implements bj.l_2 {
   public final RemoveBackgroundMainEditorFragment fragment;

   public BitmapApplyLambda(RemoveBackgroundMainEditorFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object b(Object value) {
      // The cast throws ClassCastException for a non-Bitmap argument, while a null bitmap skips
      // the save and still returns Unit.
      Bitmap bitmap = (Bitmap)value;
      if (bitmap != null) {
         RemoveBackgroundMainEditorFragment fragment = this.fragment;
         int defaultIndex = RemoveBackgroundMainEditorFragment.DEFAULT_INDEX;
         fragment.getEditorViewModel().saveBitmapToGallery(bitmap);
      }

      return kotlin.Unit.INSTANCE;
   }
}
