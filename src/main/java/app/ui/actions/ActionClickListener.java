/*
 * Routes a click to one of six handlers chosen by `kind`, casting `target` to the type that
 * handler needs. Kind 0 forwards the click to `SliderLayout`. Kind 1 logs a watch-ads event and
 * runs the download-limit fragment's hooks. Kind 2 switches a view model tab, kind 3 opens the
 * premium plan screen, and kind 4 logs a restore event and starts a restore coroutine. Every other
 * kind resets the background-removal editor. Kinds 1, 4 and the default branch share one lazily
 * created `FirebaseAnalytics` instance in `AnalyticsHolder`, guarded by `AnalyticsHolder.lock`.
 */
package app.ui.actions;

import tracking.AnalyticsHolder;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.FirebaseApp;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import app.ui.DownloadLimitDialogFragment;
import editorbinding.EditorBinding;
import premium.plan.PremiumViewModel;
import premium.plan.RestorePurchaseAction;
import app.remove.removebg.RemoveBackgroundViewModel;
import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.customview.BrushImageView;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class ActionClickListener implements View.OnClickListener {
    // Selects which click handler runs.
    public final int kind;
    /**
     * Object the handler acts on; each case casts it without checking, so its runtime type must
     * match `kind` or the click throws `ClassCastException`.
     */
    public final Object target;

    public ActionClickListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only 0 to 4 have their own cases; any other value, such as 7, falls to the default
        // branch and treats `target` as the editor fragment.
        switch (this.kind) {
            case 0:
                SliderLayout.handleClick((SliderLayout) this.target, view);
                return;
            case 1:
                DownloadLimitDialogFragment fragment = (DownloadLimitDialogFragment) this.target;
                int defaultZero = DownloadLimitDialogFragment.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Bundle bundle = new Bundle();
                // Lazily creates the shared analytics instance.
                if (AnalyticsHolder.analytics == null) {
                    // Double-checked locking: the outer null test skips the lock once the instance
                    // exists, and the inner test stops two racing threads from both creating it.
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                Intrinsics.checkNotNull(analytics);
                // The event is logged with an empty bundle before any fragment code runs, so it is
                // recorded even if the fragment's handlers throw.
                analytics.a.d(null, "POPUP_LIMIT_DOWNLOAD_CLICK_WATCH_ADS", bundle, false, true, null);
                fragment.onWatchAdsClicked();
                kotlin.jvm.functions.Function0<kotlin.Unit> action = fragment.onSubscribeCallback;
                // The subscribe callback is optional; when it is null the click only logs and
                // calls `onWatchAdsClicked`.
                if (action != null) {
                    action.invoke();
                    return;
                }
                return;
            case 2:
                QuaroVikActivity animeActivity = (QuaroVikActivity) this.target;
                int defaultValue = QuaroVikActivity.DEFAULT_VALUE;
                z.e_2.g(animeActivity, "this$0");
                // Selects tab index 3 on the activity's view model.
                animeActivity.getViewModel().setTab(3);
                return;
            case 3:
                HomeActivity homeActivity = (HomeActivity) this.target;
                int noFlags = HomeActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                Intent intent = new Intent(homeActivity, PremiumPlanActivity.class);
                // The "source" extra tells the premium screen which entry point opened it, here
                // the home pro icon.
                intent.putExtra("source", "home_pro_icon");
                homeActivity.startActivity(intent);
                return;
            case 4:
                PremiumPlanActivity premiumActivity = (PremiumPlanActivity) this.target;
                int defaultValue2 = PremiumPlanActivity.DEFAULT_VALUE;
                z.e_2.g(premiumActivity, "this$0");
                Bundle bundle2 = new Bundle();
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics2 = AnalyticsHolder.analytics;
                z.e_2.c(analytics2);
                analytics2.a.d(null, "PREMIUM_PLAN_CLICK_RESTORE_PURCHASE", bundle2, false, true, null);
                PremiumViewModel premiumViewModel = premiumActivity.getViewModel();
                // Throws `NullPointerException` before the coroutine starts if the activity has no
                // view model.
                Objects.requireNonNull(premiumViewModel);
                // Restores purchases in a coroutine on the view model's scope.
                k7.g_2.l(androidx.lifecycle.ViewModelKt.getViewModelScope(premiumViewModel), null, 0, new RestorePurchaseAction(premiumViewModel, null), 3, null);
                return;
            default:
                RemoveBackgroundMainEditorFragment editorFragment = (RemoveBackgroundMainEditorFragment) this.target;
                int defaultIndex = RemoveBackgroundMainEditorFragment.DEFAULT_INDEX;
                z.e_2.g(editorFragment, "this$0");
                EditorBinding editorBinding = editorFragment.getBinding();
                z.e_2.c(editorBinding);
                final BrushImageView brushView = editorBinding.vSnapPad;
                // Clearing both the undo and redo stacks means the reset itself cannot be undone;
                // `invalidate` then redraws the brush view.
                brushView.getHistory().getHistoryAction().getUndoStack().clear();
                brushView.getHistory().getHistoryAction().getRedoStack().clear();
                brushView.invalidate();
                BrushImageView.OnBrushChangeListener selectionListener = brushView.getBrushChangeListener();
                if (selectionListener != null) {
                    // The listener is told about the change with the now-empty stacks.
                    selectionListener.onBrushChanged(brushView.getHistory().getHistoryAction().getUndoStack(), brushView.getHistory().getHistoryAction().getRedoStack());
                }
                final RemoveBackgroundViewModel toolViewModel = editorFragment.getToolViewModel();
                // Both paths come from the current state value; the bitmaps are reloaded only when
                // both are non-null, while history clearing and logging happen either way.
                final String imagePath = toolViewModel.getState().getValue().originalBitmapFilePath;
                final String maskPath = toolViewModel.getState().getValue().originalMaskBitmapFilePath;
                if (imagePath != null && maskPath != null) {
                    toolViewModel.updateEditingBitmaps(imagePath, maskPath, null, true);
                }
                Bundle bundle3 = new Bundle();
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics3 = AnalyticsHolder.analytics;
                z.e_2.c(analytics3);
                // Logged after the reset, whether or not the bitmaps were reloaded.
                analytics3.a.d(null, "REMOVEBG_RESULT_CLICK_RESET", bundle3, false, true, null);
                return;
        }
    }
}
