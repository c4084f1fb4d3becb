/*
 * Click listener whose onClick has no visible effect; the single INSTANCE can be shared by any
 * number of views.
 */
package app.remove.click;

import android.view.View;

import ixvelio.app.remove.customview.BottomSheetToolsView;

public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();
    @Override
    public final void onClick(View it) {
        int i = BottomSheetToolsView.STABILITY;
    }
}
