/*
 * Sends activity results, and decoder output-buffer releases, into one method a whose branch is
 * picked by kind. Kind 2 treats the target as an ImagePickerActivity and opens its view model's
 * temporary Uri after a successful result. Every other kind treats the target as an
 * EditBackgroundFragment and reloads its view model. Method b, a listener-set event, ignores kind
 * and reports the target's playback error to a Player.Listener.
 */
package app.handlers;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import androidx.media3.common.Player;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import androidx.media3.decoder.DecoderOutputBuffer;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements n1.l_2.a_2, DecoderOutputBuffer.Owner, ActivityResultCallback {
    public final Object target;
    public final int kind;

    /**
     * Only kind 2 is tested in a; any other value, including 0 or negatives, takes the
     * edit-background branch.
     */
    public ActivityResultHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        a(obj);
    }

    // The decoder output-buffer owner's release callback shares this one body (R8 named both a).
    @Override
    public void releaseOutputBuffer(DecoderOutputBuffer buffer) {
        a(buffer);
    }

    public void a(Object obj) {
        switch (this.kind) {
            case 2:
                ImagePickerActivity imagePickerActivity = (ImagePickerActivity) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                int pickerMarker = ImagePickerActivity.DEFAULT_FLAGS;
                // Throws before the result code is read if the target is null.
                Intrinsics.checkNotNullParameter(imagePickerActivity, "this$0");
                // Only RESULT_OK goes on. Any other value returns without action.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Uri uri = imagePickerActivity.getViewModel().tempUri;
                    // With no temporary Uri in the view model, even a successful result opens
                    // nothing.
                    if (uri != null) {
                        imagePickerActivity.openResult(uri);
                        return;
                    }
                    return;
                }
                return;
            default:
                EditBackgroundFragment editBackgroundFragment = (EditBackgroundFragment) this.target;
                ActivityResult activityResult2 = (ActivityResult) obj;
                int fragmentMarker = EditBackgroundFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(editBackgroundFragment, "this$0");
                // Only RESULT_OK triggers a reload. Other values leave the fragment unchanged.
                if (activityResult2.getResultCode() == Activity.RESULT_OK) {
                    editBackgroundFragment.getViewModel().reload();
                    return;
                }
                return;
        }
    }

    /**
     * Works only when target is a PlaybackInfo; the listener receives its playbackError.
     */
    @Override // ListenerSet.Event
    public void b(Object obj) {
        ((Player.Listener) obj).onPlayerErrorChanged(((PlaybackInfo) this.target).playbackError);
    }
}
