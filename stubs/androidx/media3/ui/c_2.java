// Stand-in for androidx.media3.ui.PlayerControlView under its R8 name c_2 (its members are private
// in the real library): p0 = player, I0 = settings adapter (e = the sub-texts shown per row),
// K0 = settings popup, b_2 = a track-selection adapter that knows its control view, and a(view, v)
// = the control view's shared click handler. For the settings rows: J0 and O0 = the playback-speed
// and audio-track sub-menus, settingsView = the popup's list, f(adapter) = displaySettingsWindow and
// g_2 = SettingViewHolder.
package androidx.media3.ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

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

    /** settingsWindowMargin: the gap kept between the settings popup and the control view's edges. */
    public int M0;

    /**
     * updateSettingsWindowSize: fits the popup to its content, at most the control view's size less
     * the margin on both sides.
     */
    public void s() {
        View content = K0.getContentView();
        // PlayerControlView measures its settings list directly and has no such early return for a
        // missing content view.
        if (content == null) {
            return;
        }
        content.measure(0, 0);
        K0.setWidth(Math.min(content.getMeasuredWidth(), getWidth() - M0 * 2));
        K0.setHeight(Math.min(content.getMeasuredHeight(), getHeight() - M0 * 2));
    }

    /** setPlaybackSpeed: applies the speed to the player when it takes speed changes. */
    public static void b(c_2 controlView, float speed) {
        androidx.media3.common.Player player = controlView.p0;
        if (player == null || !player.isCommandAvailable(androidx.media3.common.Player.COMMAND_SET_SPEED_AND_PITCH)) {
            return;
        }
        player.setPlaybackParameters(player.getPlaybackParameters().withSpeed(speed));
    }

    /** PlaybackSpeedAdapter: e = the offered speeds, f = the selected row, this$0 its control view. */
    public static class e_2 {
        public c_2 this$0;
        public float[] e;
        public int f;
    }

    /** TrackInformation: a = the tracks group, b = the track's index in it, c = its name. */
    public static class k_2 {
        public androidx.media3.common.Tracks.Group a;
        public int b;
        public String c;
    }

    /** TrackSelectionAdapter: r = onTrackSelection(name), this$0 its control view. */
    public abstract static class l_2 {
        public c_2 this$0;

        public abstract void r(String trackName);
    }

    /** playbackSpeedAdapter and audioTrackSelectionAdapter: the settings popup's sub-menus. */
    public RecyclerView.Adapter<?> J0;
    public RecyclerView.Adapter<?> O0;
    /** settingsView: the list the settings popup shows. */
    public RecyclerView settingsView;

    /**
     * displaySettingsWindow: shows the given menu in the settings popup, fitted to its content and
     * dropped down at the control view's bottom right corner, the margin M0 inside it.
     */
    public void f(RecyclerView.Adapter<?> adapter) {
        settingsView.setAdapter(adapter);
        s();
        // PlayerControlView clears its hide-bars flag around this dismiss, so closing the old
        // popup does not reset the controls' hide timer; this stub keeps no such flag.
        K0.dismiss();
        K0.showAsDropDown(this, getWidth() - K0.getWidth() - M0, -K0.getHeight() - M0);
    }

    /** SettingViewHolder: a row of the settings menu; f() is its position, this$0 its control view. */
    public abstract static class g_2 extends RecyclerView.ViewHolder {
        public c_2 this$0;

        public g_2(View itemView) {
            super(itemView);
        }

        public int f() {
            return getBindingAdapterPosition();
        }
    }
}
