/*
 * Slider listener that turns each reported slider value into the fragment's brush cursor size.
 */
package app.removebg.editor;

import com.google.android.material.slider.Slider;

import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class SliderChangeListener implements sc.a_2 {
   public final RemoveBackgroundMainEditorFragment fragment;

   public SliderChangeListener(RemoveBackgroundMainEditorFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void a(Object source, float value, boolean fromUser) {
      Slider slider = (Slider)source;
      RemoveBackgroundMainEditorFragment fragment = this.fragment;
      int defaultIndex = RemoveBackgroundMainEditorFragment.DEFAULT_INDEX;
      z.e_2.g(fragment, "this$0");
      // The float is truncated toward zero, so 12.9 becomes 12. fromUser is not checked, so values
      // set in code resize the cursor too.
      fragment.setBrushCursorSize((int)value);
   }
}
