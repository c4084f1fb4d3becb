/*
 * Shows the original image over the edited result while the touched view is held down, and hides
 * it again on release or cancel. Each press also marks the preview view as pressed and logs a
 * REMOVEBG_RESULT_CLICK_COMPARE analytics event with an empty Bundle.
 */
package app.removebg.editor;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import editorbinding.EditorBinding;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class CompareTouchListener implements View.OnTouchListener {
   public final RemoveBackgroundMainEditorFragment fragment;

   public CompareTouchListener(RemoveBackgroundMainEditorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      RemoveBackgroundMainEditorFragment fragment = this.fragment;
      int action = RemoveBackgroundMainEditorFragment.DEFAULT_INDEX;
      z.e_2.g(fragment, "this$0");
      // Masking with 255 (MotionEvent.ACTION_MASK) drops the pointer index. The remaining action
      // is 0 for ACTION_DOWN, 1 for ACTION_UP and 3 for ACTION_CANCEL.
      action = event.getAction() & 255;
      if (action != 0) {
         // Moves and any other actions change nothing. Treating cancel like up keeps the original
         // image from staying visible when the gesture is taken away from this view.
         if (action != 1 && action != 3) {
            return true;
         }

         EditorBinding binding = fragment.getBinding();
         z.e_2.c(binding);
         binding.vSnapPad.binding.originalImage.setVisibility(View.GONE);
         binding = fragment.getBinding();
         z.e_2.c(binding);
         binding.preview.setPressed(false);
      } else {
         EditorBinding binding = fragment.getBinding();
         z.e_2.c(binding);
         binding.vSnapPad.binding.originalImage.setVisibility(View.VISIBLE);
         binding = fragment.getBinding();
         z.e_2.c(binding);
         binding.preview.setPressed(true);
         Bundle params = new Bundle();
         AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("REMOVEBG_RESULT_CLICK_COMPARE", params);
      }

      // Returning true, above all for ACTION_DOWN, makes Android deliver the rest of the gesture
      // to this listener, and the up and cancel branch depends on that.
      return true;
   }
}
