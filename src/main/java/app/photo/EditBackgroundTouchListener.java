package app.photo;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import databinding.FragmentEditBackgroundBinding;

import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;

/**
 * Holds the compare button: while the pointer is down the edit view shows the transparent
 * background and the button looks pressed.
 */
public final class EditBackgroundTouchListener implements View.OnTouchListener {
  public final EditBackgroundFragment fragment;

  public EditBackgroundTouchListener(EditBackgroundFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    EditBackgroundFragment owner = this.fragment;
    int i = EditBackgroundFragment.DEFAULT_INDEX;
    switch (event.getAction() & MotionEvent.ACTION_MASK) {
      // Action 0 is ACTION_DOWN; it also logs the compare-click analytics event once per press.
      case 0: {
        FragmentEditBackgroundBinding editBackgroundBinding = owner.getBinding();
        ((EditBackgroundView) editBackgroundBinding.vSnapPad)
                .setTransparentBackgroundVisible(true);
        FragmentEditBackgroundBinding editBackgroundBinding2 = owner.getBinding();
        ((ImageButton) editBackgroundBinding2.preview).setPressed(true);
        Bundle bundle = new Bundle();
        com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE).logEvent("REMOVEBG_EDITBG_CLICK_COMPARE", bundle);
        break;
      }
      // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL; handling cancel too keeps the preview
      // from staying on when the gesture is taken away.
      case 1:
      case 3:
        FragmentEditBackgroundBinding editBackgroundBinding3 = owner.getBinding();
        ((EditBackgroundView) editBackgroundBinding3.vSnapPad)
                .setTransparentBackgroundVisible(false);
        FragmentEditBackgroundBinding editBackgroundBinding4 = owner.getBinding();
        ((ImageButton) editBackgroundBinding4.preview).setPressed(false);
        break;
    }
    // Always consuming the event is what lets this listener receive the later up or cancel.
    return true;
  }
}
