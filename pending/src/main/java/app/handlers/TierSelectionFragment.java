package app.handlers;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.bundle.Player;
import app.enhance.QualityLevel;
import app.util.Listeners;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TierSelectionFragment implements Listeners.Consumer, ActivityResultCallback {
    public final Object target;
    public TierSelectionFragment(Object obj) {
        this.target = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        // onActivityResult needs target to be a RemoveObjectActivity, while invoke needs a
        // different type, so one instance serves only one of the two roles.
        RemoveObjectActivity activity = (RemoveObjectActivity) this.target;
        ActivityResult result = (ActivityResult) obj;
        int defaultIndex = RemoveObjectActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // -1 is Activity.RESULT_OK; any other result leaves the quality unchanged.
        if (result.getResultCode() == -1) {
            activity.getViewModel().selectQuality(QualityLevel.BEST, true);
        }
    }

    @Override
    public void invoke(Object obj) {
        ((Player.Listener) obj).onPlayerUpdated(((PdfiumFrameDecoderBan.InnerListener) target).this$0.currentState);
    }
}
