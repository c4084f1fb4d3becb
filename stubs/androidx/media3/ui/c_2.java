// Stand-in for androidx.media3.ui.PlayerControlView under its R8 name c_2 (its members are private
// in the real library): p0 = player, I0 = settings adapter (e = the sub-texts shown per row),
// K0 = settings popup, b_2 = a track-selection adapter that knows its control view, and a(view, v)
// = the control view's shared click handler.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

public abstract class c_2 extends FrameLayout {
    public androidx.media3.common.Player p0;
    public h_2 I0;
    public PopupWindow K0;

    public c_2(Context context) {
        super(context);
    }

    /** Handles a click on one of the control view's buttons. */
    protected abstract void onControlClick(View clicked);

    public static void a(c_2 controlView, View clicked) {
        controlView.onControlClick(clicked);
    }

    public static class b_2 {
        public c_2 this$0$;
    }

    /** The text-track selection adapter's "none" row holder, which knows its control view. */
    public static class j_2 {
        public c_2 this$0$;
    }

    public static class h_2 {
        public String[] e;
    }
}
