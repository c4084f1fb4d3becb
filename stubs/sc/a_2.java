// Stand-in for com.google.android.material.slider.Slider.OnChangeListener (a BaseOnChangeListener)
// under its R8 name sc.a_2: a(Object, float, boolean) is onValueChange under its R8 name, and the
// real method hands on to it.
package sc;

import com.google.android.material.slider.Slider;

public interface a_2 extends Slider.OnChangeListener {
    // BaseOnChangeListener.onValueChange(S, float, boolean)
    void a(Object slider, float value, boolean fromUser);

    @Override
    default void onValueChange(Slider slider, float value, boolean fromUser) {
        a(slider, value, fromUser);
    }
}
