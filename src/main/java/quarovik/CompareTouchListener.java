/*
 * Touch handler for a hold-to-compare control that serves one of two screens, chosen by kind. With
 * kind 0 the target is an AnimeImageResultFragment, which shows a temporary image while pressed
 * and the selected result's image on release. Any other kind treats the target as a
 * RemoveObjectActivity, which logs an analytics event on press and shows the original image in its
 * editor view until release. Both paths act only on press, release and cancel.
 */
package quarovik;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import tracking.AnalyticsHolder;

import databinding.ActivityBinding;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.firebase.FirebaseApp;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.anime.result.AnimeImageResultFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CompareTouchListener implements View.OnTouchListener {
    public final int kind;
    public final Object target;

    /**
     * kind must match the target's type; a mismatch fails with ClassCastException at the cast in
     * onTouch.
     */
    public CompareTouchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        String str = "";
        switch (this.kind) {
            case 0:
                AnimeImageResultFragment eventWriter = (AnimeImageResultFragment) this.target;
                int writerInit = AnimeImageResultFragment.classInitTrigger;
                Intrinsics.checkNotNullParameter(eventWriter, "this$0");
                // Masked actions 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL; a move
                // or any other action changes nothing.
                int actionMasked = motionEvent.getActionMasked();
                if (actionMasked != 0) {
                    // Cancel is handled like release so the view never stays on the temporary
                    // image when the gesture is interrupted.
                    if (actionMasked == 1 || actionMasked == 3) {
                        ResultItem animeMediaResult = eventWriter.getViewModel().getState().getValue().getSelected();
                        // With no selected item or a null path, an empty string is shown.
                        String imagePath = animeMediaResult != null ? animeMediaResult.getPath() : null;
                        if (imagePath != null) {
                            str = imagePath;
                        }
                        eventWriter.showImage(str);
                    }
                } else {
                    eventWriter.showImage(eventWriter.getViewModel().getState().getValue().getTempImagePath());
                }
                // Returning true consumes the down event, which Android requires before it keeps
                // delivering the same gesture's up and cancel events to this listener.
                return true;
            default:
                RemoveObjectActivity removeObjectActivity = (RemoveObjectActivity) this.target;
                int activityInit = RemoveObjectActivity.classInitTrigger;
                Intrinsics.checkNotNullParameter(removeObjectActivity, "this$0");
                int maskedAction = motionEvent.getActionMasked();
                if (maskedAction != 0) {
                    if (maskedAction == 1 || maskedAction == 3) {
                        ActivityBinding activityBinding = removeObjectActivity.binding;
                        // binding is a late-initialized property, so reading it before it is set
                        // throws UninitializedPropertyAccessException.
                        if (activityBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        activityBinding.editorView.setOriginalVisible(false);
                        ActivityBinding currentBinding = removeObjectActivity.binding;
                        if (currentBinding != null) {
                            currentBinding.compareButton.setPressed(false);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                } else {
                    String sessionId = removeObjectActivity.getSessionId();
                    String imageId = removeObjectActivity.getImageId();
                    new Bundle();
                    Bundle bundle = new Bundle();
                    // Missing ids are logged as empty strings rather than left out of the bundle.
                    if (sessionId == null) {
                        sessionId = "";
                    }
                    bundle.putString("session_id", sessionId);
                    if (imageId != null) {
                        str = imageId;
                    }
                    bundle.putString("image_id", str);
                    // Lazily create the shared analytics instance.
                    if (AnalyticsHolder.analytics == null) {
                        // The second null test under the lock stops two threads from both creating
                        // the instance after each passed the first test.
                        synchronized (AnalyticsHolder.lock) {
                            if (AnalyticsHolder.analytics == null) {
                                FirebaseApp firebaseApp = FirebaseApp.getInstance();
                                firebaseApp.getName();
                                AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                            }
                        }
                    }
                    FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                    Intrinsics.checkNotNull(analytics);
                    // Passes the event name and the bundle on through the shared instance before
                    // the view changes.
                    analytics.a.d(null, "EDITOR_CLICK_COMPARE", bundle, false, true, null);
                    ActivityBinding activityBinding = removeObjectActivity.binding;
                    if (activityBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // The original stays visible and the button stays pressed until an up or
                    // cancel event reverses both.
                    activityBinding.editorView.setOriginalVisible(true);
                    ActivityBinding currentBinding = removeObjectActivity.binding;
                    if (currentBinding != null) {
                        currentBinding.compareButton.setPressed(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return true;
        }
    }
}
