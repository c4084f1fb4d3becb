/*
 * One-argument Kotlin lambda that takes a bitmap and, when it is non-null, hands the editor view
 * model's viewModelScope and a new ProcessBitmapCoroutine for that view model and bitmap to
 * k7.g_2.l, then returns Unit.
 */
package app.removebg.editor;

import android.graphics.Bitmap;

import java.util.Objects;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class ProcessBitmapLambda extends kotlin.jvm.internal.Lambda implements bj.l_2 {
   public final RemoveBackgroundMainEditorFragment fragment;

   public ProcessBitmapLambda(RemoveBackgroundMainEditorFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public final Object b(Object value) {
      Bitmap bitmap = (Bitmap)value;
      if (bitmap != null) {
         RemoveBackgroundMainEditorFragment fragment = this.fragment;
         int defaultIndex = RemoveBackgroundMainEditorFragment.DEFAULT_INDEX;
         RemoveBackgroundEditorViewModel viewModel = fragment.getEditorViewModel();
         // requireNonNull throws NullPointerException at once if getEditorViewModel returned null,
         // before the scope is fetched.
         Objects.requireNonNull(viewModel);
         // The scope given is the view model's viewModelScope, which androidx cancels when the
         // view model is cleared, not when the fragment's view goes away.
         k7.g_2.l(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new ProcessBitmapCoroutine(viewModel, bitmap, null), 3, null);
      }

      return kotlin.Unit.INSTANCE;
   }
}
