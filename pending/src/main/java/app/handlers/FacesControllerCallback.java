package app.handlers;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.remove.screen.enhance.FacesController;

import androidx.media3.common.Player;
import app.faces.FaceModel;
import app.faces.FaceView;
import androidx.media3.common.util.ListenerSet;

public final class FacesControllerCallback implements ListenerSet.Event, OnModelClickListener {
    public final Object target;
    /**
     * invoke needs target to be an AudioManager, and onClick needs a FacesController, so one
     * instance can serve only one of the two roles.
     */
    public FacesControllerCallback(Object playerRef) {
        this.target = playerRef;
    }

    @Override
    public final void invoke(Object obj) {
        AudioManager state = (AudioManager) this.target;
        ((Player.Listener) obj).onPlayerStateChanged(state.playWhenReady, state.playbackState);
    }

    @Override
    public final void onClick(EpoxyModel model, Object obj, View view, int i) {
        FacesController.onItemClick((FacesController) this.target, (FaceModel) model, (FaceView.Holder) obj, view, i);
    }
}
