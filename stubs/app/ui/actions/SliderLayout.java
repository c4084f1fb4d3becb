// Stand-in for androidx.media3.ui.PlayerControlViewLayoutManager (package-private in the real
// library) under the name app.ui.actions.SliderLayout: handleClick(layout, v) is the layout
// manager's overflow-button click handler (onOverflowButtonClick), which the real class binds to
// its overflow show and hide buttons.
package app.ui.actions;

import android.view.View;

public abstract class SliderLayout {

    /** The overflow show/hide button click (onOverflowButtonClick in the real class). */
    protected abstract void onOverflowButtonClick(View clicked);

    public static void handleClick(SliderLayout layout, View clicked) {
        layout.onOverflowButtonClick(clicked);
    }
}
