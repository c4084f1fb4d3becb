/*
 * Revert confirmation handler. It logs the popup revert click with the session id, then launches
 * the view model's revert as a coroutine in its viewModelScope on the IO dispatcher. The work
 * therefore runs off the main thread and is cancelled with the view model.
 */
package app.editor.callbacks;

import com.google.firebase.ktx.Firebase;

import android.os.Bundle;

import androidx.lifecycle.ViewModelKt;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

/**
 * Logs the revert confirmation and launches the revert in the view model scope.
 */
public final class RevertCallback extends Lambda implements Function0 {
    public final RemoveObjectActivity activity;

    public RevertCallback(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        String sessionId = this.activity.getSessionId();
        new Bundle();
        Bundle bundle = new Bundle();
        // A null session id becomes an empty string in the logged event.
        if (sessionId == null) {
            sessionId = "";
        }
        bundle.putString("session_id", sessionId);
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("POPUP_REVERT_CLICK_REVERT", bundle);
        RemoveObjectViewModel viewModel = this.activity.getViewModel();
        Objects.requireNonNull(viewModel);
        // launch returns at once, so invoke finishes before the revert itself completes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RevertLambda(viewModel, null));
        return Unit.INSTANCE;
    }
}
