/*
 * On click, rebuilds the player's track selection with an override on track that keeps only the
 * index item.b, enables again the track type of item.a's group, then calls editor.r with item.c
 * and dismiss on editor.this$0.K0.
 */
package app.ui.actions;

import android.view.View;

import java.util.Objects;

import androidx.media3.common.Player;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;

public final class ApplyEditClickListener implements View.OnClickListener {

    public final androidx.media3.ui.c_2.l_2 editor;

    public final Player player;

    public final TrackGroup track;

    public final androidx.media3.ui.c_2.k_2 item;

    @Override
    public final void onClick(View v) {
        androidx.media3.ui.c_2.l_2 editor = this.editor;
        Player player = this.player;
        TrackGroup track = this.track;
        androidx.media3.ui.c_2.k_2 item = this.item;
        Objects.requireNonNull(editor);
        // setOverrideForType replaces any existing override for the same track type, so only this
        // single-track selection remains for that type.
        player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                .setOverrideForType(new TrackSelectionOverride(track, com.google.common.collect.ImmutableList.of(item.b)))
                .setTrackTypeDisabled(item.a.getMediaTrackGroup().type, false)
                .build());
        editor.r(item.c);
        editor.this$0.K0.dismiss();
    }

    public ApplyEditClickListener(androidx.media3.ui.c_2.l_2 editor, Player player, TrackGroup track, androidx.media3.ui.c_2.k_2 item) {
        this.editor = editor;
        this.player = player;
        this.track = track;
        this.item = item;
    }
}
