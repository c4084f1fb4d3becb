/*
 * Dispatches clicks for three unrelated targets from one listener class, picking the behavior by
 * the action code fixed at construction and casting the untyped target to the type that branch
 * expects. Code 0 branches on the index a c_2.g_2 holder reports, and code 1 runs the optional
 * save callback of a SaveFinishDialogFragment. Any other code runs the redo flow on
 * RemoveObjectActivity. That flow sends an extra analytics event in one-touch mode. It then either
 * restores an undone brush stroke on the drawing view, when the view model's redo stack is empty,
 * or sends a redo event and launches the view model's redo coroutine.
 */
package app.ui.actions;

import android.os.Bundle;
import android.view.View;

import androidx.media3.ui.c_2;

import com.google.firebase.analytics.FirebaseAnalytics;

import coroutines.Dispatchers;

import app.editor.callbacks.RedoLambda;
import app.editor.callbacks.RemoveObjectViewModel;

import common.DrawingViewBinding;
import coroutines.CoroutineBuilders;
import androidx.lifecycle.ViewModelKt;

import ixvelio.app.remove.customview.BottomToolsView;
import ixvelio.app.remove.customview.SnapDrawingView;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import tracking.AnalyticsHolder;
import app.ui.SaveFinishDialogFragment;
import databinding.ActivityBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.google.firebase.FirebaseApp;
import kotlin.jvm.internal.Intrinsics;

/**
 * An action code paired with a target of the wrong type fails with ClassCastException only when
 * the view is clicked, not at construction.
 */
public final class EditorActionClickListener implements View.OnClickListener {

    /**
     * 0 and 1 select their own branches; every other value, negatives included, reaches the redo
     * branch.
     */
    public final int action;

    /**
     * Must be non-null and of the type the action code expects, because onClick casts it without
     * checking.
     */
    public final Object target;

    public EditorActionClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                var holder = (c_2.g_2) target;
                // A result of 0 passes J0 to this$0.f, 1 passes O0, and any other value dismisses
                // K0 instead.
                int selectedIndex = holder.f();
                if (selectedIndex == 0) {
                    holder.this$0.f(holder.this$0.J0);
                } else if (selectedIndex == 1) {
                    holder.this$0.f(holder.this$0.O0);
                } else {
                    holder.this$0.K0.dismiss();
                }
                break;
            case 1:
                var dialog = (SaveFinishDialogFragment) target;
                int i1 = SaveFinishDialogFragment.INIT_MARKER;
                // Throws NullPointerException for a null target before the callback is looked up.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                var callback = dialog.getOnSaveClick();
                // The save callback is optional; with none set, the click has no effect and the
                // dialog stays open.
                if (callback != null) {
                    callback.invoke();
                }
                break;
            default:
                onRedoClick((RemoveObjectActivity) target);
                break;
        }
    }

    /**
     * Requires the activity's binding to be initialized; each binding read throws
     * UninitializedPropertyAccessException while it is still null.
     */
    private static void onRedoClick(RemoveObjectActivity activity) {
        int marker = RemoveObjectActivity.INIT_MARKER;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ActivityBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only the one-touch tool gets this extra event; the redo handling below runs for every
        // tool.
        if (binding.bottomTools.selectedTool == BottomToolsView.ToolMode.ONE_TOUCH) {
            Bundle bundle = new Bundle();
            // Lazily creates the shared FirebaseAnalytics instance; the second null check inside
            // the lock keeps two threads that both saw null from each creating one.
            if (AnalyticsHolder.analytics == null) {
                synchronized (AnalyticsHolder.lock) {
                    if (AnalyticsHolder.analytics == null) {
                        FirebaseApp firebaseApp = FirebaseApp.getInstance();
                        firebaseApp.getApplicationContext();
                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                    }
                }
            }
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
            Intrinsics.checkNotNull(firebaseAnalytics);
            firebaseAnalytics.a.d(null, "EDITOR_1TOUCH_CLICK_REDO", bundle, false, true, null);
        }
        // With an empty view-model redo stack, redo falls back to brush strokes, and only while
        // the drawing layout is in drawing mode; otherwise the click does nothing more.
        if (activity.getViewModel().getRedoStack().isEmpty()) {
            ActivityBinding activityBinding3 = activity.binding;
            if (activityBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (activityBinding3.drawingLayout.isDrawingMode()) {
                ActivityBinding activityBinding4 = activity.binding;
                if (activityBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DrawingViewBinding drawingBinding = activityBinding4.drawingLayout.binding;
                if (drawingBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SnapDrawingView snapDrawingView = (SnapDrawingView) drawingBinding.drawingView;
                // Moves the top undone stroke back: pop from redoActions, add to brushActions,
                // then invalidate so the view redraws with it; nothing happens when redoActions is
                // empty.
                if (true ^ snapDrawingView.redoActions.isEmpty()) {
                    snapDrawingView.brushActions.add(snapDrawingView.redoActions.pop());
                    snapDrawingView.invalidate();
                    // The optional onBrushChange listener is notified after the redraw request, so
                    // anything it reads already sees the restored stroke.
                    Function0<Unit> onActionStateChanged = snapDrawingView.onBrushChange;
                    if (onActionStateChanged != null) {
                        onActionStateChanged.invoke();
                    }
                }
            }
        } else {
            RemoveObjectViewModel viewModel = activity.getViewModel();
            String str = viewModel.getSessionId();
            String str2 = viewModel.getImageId();
            Bundle param = new Bundle();
            // Null session or image ids are sent as empty strings, so both keys are always
            // present.
            param.putString("session_id", str == null ? "" : str);
            param.putString("image_id", str2 == null ? "" : str2);
            if (AnalyticsHolder.analytics == null) {
                synchronized (AnalyticsHolder.lock) {
                    if (AnalyticsHolder.analytics == null) {
                        FirebaseApp firebaseApp = FirebaseApp.getInstance();
                        firebaseApp.getApplicationContext();
                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                    }
                }
            }
            FirebaseAnalytics firebaseAnalytics2 = AnalyticsHolder.analytics;
            Intrinsics.checkNotNull(firebaseAnalytics2);
            firebaseAnalytics2.a.d(null, "EDITOR_CLICK_REDO", param, false, true, null);
            // The coroutine is launched only if the stack is still non-empty after the event call;
            // it runs RedoLambda in the view model's scope, which is cancelled when the view model
            // is cleared.
            if (!viewModel.getRedoStack().isEmpty()) {
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.c, 0,
                        new RedoLambda(viewModel, null), 2, null);
            }
        }
    }
}
