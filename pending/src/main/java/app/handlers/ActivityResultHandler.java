package app.handlers;

import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.bundle.Player;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import view.attrs.Intrinsics;

public final class ActivityResultHandler implements n1.Listeners.Consumer, p1.OutputBuffer.Owner, ActivityResultCallback {
    public final Object target;
    public final int kind;

    public ActivityResultHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public void a(Object obj) {
        // kind picks the target type: 2 means an ImagePickerActivity and any other value an
        // EditBackgroundFragment. A mismatched pair fails the cast.
        switch (this.kind) {
            case 2:
                ImagePickerActivity imagePickerActivity = (ImagePickerActivity) this.target;
                ActivityResult activityResult = (ActivityResult) obj;
                int pickerMarker = ImagePickerActivity.INIT_MARKER;
                Intrinsics.g(imagePickerActivity, "this$0");
                // Only a value of -1 (equal to Activity.RESULT_OK) goes on. Any other value
                // returns without action.
                if (activityResult.y == -1) {
                    Uri uri = imagePickerActivity.getViewModel().pendingUri;
                    // With no pending uri in the view model there is nothing to open.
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
                Intrinsics.g(editBackgroundFragment, "this$0");
                // Only -1 triggers a reload. Other values leave the fragment unchanged.
                if (activityResult2.y == -1) {
                    editBackgroundFragment.getViewModel().reload();
                    return;
                }
                return;
        }
    }

    @Override // n1.Listeners.Consumer
    public void b(Object obj) {
        ((Player.Listener) obj).j0(((PlaybackInfo) this.target).f);
    }
}
