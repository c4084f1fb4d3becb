package app.photo;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;

import app.databinding.EditBackgroundBinding;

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
        EditBackgroundBinding editBackgroundBinding = owner.binding;
        ((EditBackgroundView) editBackgroundBinding.editBackgroundView)
                .setTransparentBackgroundVisible(true);
        EditBackgroundBinding editBackgroundBinding2 = owner.binding;
        ((ImageButton) editBackgroundBinding2.compareButton).setPressed(true);
        Bundle bundle = new Bundle();
        nd.a_2.a(ab.kl1.z_3).a.d(null, "REMOVEBG_EDITBG_CLICK_COMPARE", bundle, false, true, null);
        break;
      }
      // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL; handling cancel too keeps the preview
      // from staying on when the gesture is taken away.
      case 1:
      case 3:
        EditBackgroundBinding editBackgroundBinding3 = owner.binding;
        ((EditBackgroundView) editBackgroundBinding3.editBackgroundView)
                .setTransparentBackgroundVisible(false);
        EditBackgroundBinding editBackgroundBinding4 = owner.binding;
        ((ImageButton) editBackgroundBinding4.compareButton).setPressed(false);
        break;
    }
    // Always consuming the event is what lets this listener receive the later up or cancel.
    return true;
  }
}
