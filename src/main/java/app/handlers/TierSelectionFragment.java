/*
 * Serves two roles over one target. As an activity-result callback it saves the remove-object
 * editor's image at BEST quality after a successful result; as a listener-set event it passes a
 * player's media metadata to a listener.
 */
package app.handlers;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.media3.common.Player;
import app.editor.callbacks.ImageQuality;
import androidx.media3.common.util.ListenerSet;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TierSelectionFragment implements ListenerSet.Event, ActivityResultCallback {
    public final Object target;
    public TierSelectionFragment(Object obj) {
        this.target = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        // The target must be a RemoveObjectActivity here but a component listener in invoke, so
        // one instance fits only one of the two roles.
        RemoveObjectActivity activity = (RemoveObjectActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        int defaultIndex = RemoveObjectActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Any result but RESULT_OK leaves the quality unchanged.
        if (result.getResultCode() == Activity.RESULT_OK) {
            activity.getViewModel().saveImage(ImageQuality.BEST, true);
        }
    }

    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onMediaMetadataChanged(((PlayerImpl.ComponentListener) target).player.mediaMetadata);
    }
}
