/*
 * Forwards each slider value change to the edit-background view model as applyAdjustment(value,
 * false).
 */
package app.photo;


import com.google.android.material.slider.Slider;

import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;

public final class EditBackgroundSliderListener implements Slider.OnChangeListener {
  public final EditBackgroundFragment fragment;

  public EditBackgroundSliderListener(EditBackgroundFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onValueChange(
      Slider source, float value, boolean isFromUser
  ) {
    Slider slider = (Slider) source;
    EditBackgroundFragment owner = this.fragment;
    int i = EditBackgroundFragment.DEFAULT_INDEX;
    // isFromUser is not consulted, so changes made by code also reach the view model.
    owner.getViewModel().applyAdjustment(value, false);
  }
}
