/*
 * One-argument Kotlin lambda that closes the dialog it receives, then forwards the error event's
 * detail to the fragment's handleAction, matching what ErrorClickListener does on a click.
 */
package app.removebg.editor;

import android.app.Dialog;

import state.ErrorDetail;
import state.ResultEvent;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class ErrorDialogDismissLambda extends kotlin.jvm.internal.Lambda implements bj.l_2 {
   public final ResultEvent errorState;
   public final RemoveBackgroundMainEditorFragment fragment;

   public ErrorDialogDismissLambda(RemoveBackgroundMainEditorFragment fragment, ResultEvent errorState) {
      super(1);
      this.fragment = fragment;
      this.errorState = errorState;
   }

   @Override
   public final Object b(Object value) {
      Dialog dialog = (Dialog)value;
      // A null dialog only skips dismiss; handleAction still runs afterwards.
      if (dialog != null) {
         dialog.dismiss();
      }

      RemoveBackgroundMainEditorFragment fragment = this.fragment;
      // errorState must be a ResultEvent.Error, or this cast throws ClassCastException after the
      // dialog has already been dismissed.
      ErrorDetail action = ((ResultEvent.Error)this.errorState).detail;
      int defaultIndex = RemoveBackgroundMainEditorFragment.DEFAULT_INDEX;
      fragment.handleAction(action);
      return kotlin.Unit.INSTANCE;
   }
}
