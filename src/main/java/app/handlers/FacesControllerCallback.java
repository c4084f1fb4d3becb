package app.handlers;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import ixvelio.app.remove.screen.enhance.FacesController;

import androidx.media3.common.Player;
import faces.AdditionalFaceEpoxyModel;
import faces.AdditionalFaceEpoxyModel_;
import androidx.media3.common.util.ListenerSet;

public final class FacesControllerCallback implements ListenerSet.Event, OnModelClickListener {
    public final Object target;
    /**
     * invoke needs target to be a PlaybackInfo, and onClick needs a FacesController, so one
     * instance can serve only one of the two roles.
     */
    public FacesControllerCallback(Object playerRef) {
        this.target = playerRef;
    }

    @Override
    public final void invoke(Object obj) {
        PlaybackInfo state = (PlaybackInfo) this.target;
        ((Player.Listener) obj).onPlayerStateChanged(state.playWhenReady, state.playbackState);
    }

    @Override
    public final void onClick(EpoxyModel model, Object obj, View view, int i) {
        FacesController.onFaceModelClick((FacesController) this.target, (AdditionalFaceEpoxyModel_) model, (AdditionalFaceEpoxyModel.Holder) obj, view, i);
    }
}
