/*
 * Click handler that passes the ErrorDetail of a stored error event to the fragment's
 * handleAction, so tapping the view runs whatever handling handleAction picks for that detail.
 */
package app.removebg.editor;

import android.view.View;

import state.ResultEvent;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class ErrorClickListener implements View.OnClickListener {
   public final RemoveBackgroundMainEditorFragment fragment;
   public final ResultEvent errorState;

   public ErrorClickListener(RemoveBackgroundMainEditorFragment fragment, ResultEvent errorState) {
      this.fragment = fragment;
      this.errorState = errorState;
   }

   @Override
   public final void onClick(View view) {
      RemoveBackgroundMainEditorFragment fragment = this.fragment;
      ResultEvent errorState = this.errorState;
      int defaultIndex = RemoveBackgroundMainEditorFragment.DEFAULT_INDEX;
      z.e_2.g(fragment, "this$0");
      z.e_2.g(errorState, "$errorState");
      // The cast assumes errorState is a ResultEvent.Error. Any other ResultEvent throws
      // ClassCastException at click time, not at construction.
      fragment.handleAction(((ResultEvent.Error)errorState).detail);
   }
}
