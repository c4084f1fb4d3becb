/*
 * Same body as BitmapApplyLambda: a one-argument Kotlin lambda that hands a non-null Bitmap to the
 * editor view model's saveBitmapToGallery and then returns Unit.
 */
package app.removebg.editor;

import android.graphics.Bitmap;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class BitmapSetLambda extends kotlin.jvm.internal.Lambda implements bj.l_2 {
   public final RemoveBackgroundMainEditorFragment fragment;

   public BitmapSetLambda(RemoveBackgroundMainEditorFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object b(Object value) {
      Bitmap bitmap = (Bitmap)value;
      // A null argument saves nothing, but Unit is still returned, so the caller sees an ordinary
      // completion either way.
      if (bitmap != null) {
         RemoveBackgroundMainEditorFragment fragment = this.fragment;
         int defaultIndex = RemoveBackgroundMainEditorFragment.DEFAULT_INDEX;
         fragment.getEditorViewModel().saveBitmapToGallery(bitmap);
      }

      return kotlin.Unit.INSTANCE;
   }
}
