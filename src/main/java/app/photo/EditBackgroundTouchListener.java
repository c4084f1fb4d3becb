/*
 * Press-and-hold compare control. While a finger is down on the view, the snap pad shows its
 * transparent background and the preview is marked pressed; lifting the finger or a cancelled
 * gesture restores both.
 */
package app.photo;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;

public final class EditBackgroundTouchListener implements View.OnTouchListener {
  public final EditBackgroundFragment fragment;

  public EditBackgroundTouchListener(EditBackgroundFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    EditBackgroundFragment owner = this.fragment;
    // Masking drops the pointer-index bits so the action can be compared with the plain constants;
    // other actions, such as moves, match no case and change nothing.
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      // Down also logs the compare-click analytics event once per press.
      case MotionEvent.ACTION_DOWN: {
        owner.getBinding().vSnapPad
                .setTransparentBackgroundVisible(true);
        owner.getBinding().preview.setPressed(true);
        Bundle bundle = new Bundle();
        com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_CLICK_COMPARE", bundle);
        break;
      }
      // Handling cancel too keeps the preview from staying on when the gesture is taken away.
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        owner.getBinding().vSnapPad
                .setTransparentBackgroundVisible(false);
        owner.getBinding().preview.setPressed(false);
        break;
    }
    // Returning true for every event, including down, keeps the later up or cancel coming to this
    // listener.
    return true;
  }
}
