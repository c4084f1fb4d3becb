/*
 * Routes click events to one of five screens or dialogs, based on an integer type fixed at
 * construction. Type 0 closes the exit dialog and runs its callback. Type 1 forwards to a common
 * dialog's secondary button. Type 2 saves the anime result, with or without an ad first. Type 3
 * opens a tool from the home screen, type 4 goes back from the premium screen, and any other value
 * performs a redo in the background-removal editor and logs an analytics event. The target is cast
 * to the class its type expects, so a mismatched pair throws ClassCastException on click.
 */
package app.ui;

import android.os.Bundle;
import kotlin.jvm.functions.Function0;
import android.view.View;

import tracking.AnalyticsHolder;
import app.anime.RewardClosedAction;
import app.anime.RewardEarnedAction;
import app.anime.RewardFailedAction;
import app.anime.SaveAfterAdAction;
import app.billing.subscription.RemoteConfigRepository;
import editorbinding.EditorBinding;
import kotlin.Unit;
import app.functions.Action;
import com.google.firebase.FirebaseApp;
import app.removebg.editor.BrushHistory;
import app.removebg.editor.RemoveBackgroundEditorViewModel;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.customview.BrushImageView;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/**
 * One instance serves one target and type pair. The clicked view is ignored and only the stored
 * pair decides what happens.
 */
public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Branch selector: 0 exit dialog, 1 common dialog, 2 anime result, 3 home, 4 premium, and any
     * other value the editor's redo.
     */
    public final int type;

    /**
     * Held as Object so one listener class can serve unrelated screens; each branch casts it to
     * its own class.
     */
    public final Object target;

    public ActionClickListener4(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int index = this.type;
        if (index != 0) {
            if (index == 1) {
                CommonDialogFragment commonDialogFragment = (CommonDialogFragment) this.target;
                int defaultZero = CommonDialogFragment.DEFAULT_ZERO;
                // Fails fast with a NullPointerException naming this$0 if the listener was built
                // with a null target.
                Intrinsics.checkNotNullParameter(commonDialogFragment, "this$0");
                DialogButton dialogButton = commonDialogFragment.secondaryListener;
                // The secondary button descriptor is optional; without it the click does nothing.
                // The fragment's current dialog is passed to it.
                if (dialogButton != null) {
                    dialogButton.onClick(commonDialogFragment.getDialog());
                }
            } else if (index == 2) {
                QuaroVikActivity quaroVikActivity = (QuaroVikActivity) this.target;
                int defaultValue = QuaroVikActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(quaroVikActivity, "this$0");
                RemoteConfigRepository remoteConfigRepository = RemoteConfigRepository.instance;
                // Chooses one of three paths: AdMob disabled saves straight away, a rewarded-ad
                // config shows a rewarded ad with earned, failed and closed actions, and otherwise
                // an interstitial is shown and saving runs as its follow-up action.
                if (!remoteConfigRepository.isAdMobEnabled()) {
                    quaroVikActivity.getViewModel().onSaveClicked();
                } else if (remoteConfigRepository.getAnimeTransformConfig().isRewardAd()) {
                    AdsService.showRewardedAd$default(AdsService.INSTANCE, quaroVikActivity, AdsService.AdsPosition.ON_SAVE, new RewardEarnedAction(quaroVikActivity), new RewardFailedAction(quaroVikActivity), new RewardClosedAction(quaroVikActivity), false, 32);
                } else {
                    AdsService.INSTANCE.showInterstitialAd(quaroVikActivity, AdsService.AdsPosition.ON_SAVE, new SaveAfterAdAction(quaroVikActivity));
                }
            } else if (index == 4) {
                PremiumPlanActivity premiumPlanActivity = (PremiumPlanActivity) this.target;
                int defaultValue = PremiumPlanActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(premiumPlanActivity, "this$0");
                premiumPlanActivity.onBackPressed();
            } else if (index != 3) {
                RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = (RemoveBackgroundMainEditorFragment) this.target;
                int defaultIndex = RemoveBackgroundMainEditorFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(removeBackgroundMainEditorFragment, "this$0");
                EditorBinding editorBinding = removeBackgroundMainEditorFragment.getBinding();
                Intrinsics.checkNotNull(editorBinding);
                BrushHistory.Params historyParams = null;
                // Redo has two sources. When the brush view's own redo stack is empty, the view
                // model's brush history is used; otherwise the view's stack is used.
                if (editorBinding.vSnapPad.getHistory().getHistoryAction().getRedoStack().isEmpty()) {
                    RemoveBackgroundEditorViewModel viewModel = removeBackgroundMainEditorFragment.getEditorViewModel();
                    BrushHistory brushHistory = viewModel.getBrushHistory();
                    // The snapshot of the current state is taken before popping so it can go onto
                    // the undo stack, letting a later undo return to this state.
                    BrushHistory.Params createSnapshot = viewModel.createSnapshot(false);
                    Objects.requireNonNull(brushHistory);
                    // When the view model's redo stack is also empty, historyParams stays null,
                    // nothing is pushed and nothing is restored.
                    if (!brushHistory.redoStack.isEmpty()) {
                        historyParams = brushHistory.redoStack.pop();
                        brushHistory.undoStack.add(createSnapshot);
                    }
                    if (historyParams != null) {
                        removeBackgroundMainEditorFragment.restoreHistoryState(historyParams);
                    }
                } else {
                    EditorBinding currentBinding = removeBackgroundMainEditorFragment.getBinding();
                    Intrinsics.checkNotNull(currentBinding);
                    BrushImageView brushImageView = currentBinding.vSnapPad;
                    if (!brushImageView.getHistory().getHistoryAction().getRedoStack().isEmpty()) {
                        // Moves the top redo entry onto the view's undo stack, redraws the view,
                        // then tells any brush listener about both stacks so it can refresh undo
                        // and redo state.
                        brushImageView.getHistory().getHistoryAction().getUndoStack().add(brushImageView.getHistory().getHistoryAction().getRedoStack().pop());
                        brushImageView.invalidate();
                        BrushImageView.OnBrushChangeListener selectionListener = brushImageView.getBrushChangeListener();
                        if (selectionListener != null) {
                            selectionListener.onBrushChanged(brushImageView.getHistory().getHistoryAction().getUndoStack(), brushImageView.getHistory().getHistoryAction().getRedoStack());
                        }
                    }
                }
                // The event is logged after either path, even when neither stack held anything to
                // redo.
                Bundle bundle = new Bundle();
                // Create the shared analytics instance on first use
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        // Checked again inside the lock so that two threads passing the outer
                        // check don't both create the instance.
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
                Intrinsics.checkNotNull(firebaseAnalytics);
                // Logs REMOVEBG_RESULT_CLICK_REDO with an empty bundle.
                firebaseAnalytics.a.d(null, "REMOVEBG_RESULT_CLICK_REDO", bundle, false, true, null);
            } else {
                HomeActivity homeActivity = (HomeActivity) this.target;
                int noFlags = HomeActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(homeActivity, "this$0");
                // Delegates to openToolWithPermission with the value 4.
                homeActivity.openToolWithPermission(4);
            }
        } else {
            ExitAppDialogFragment exitAppDialogFragment = (ExitAppDialogFragment) this.target;
            int defaultZero = ExitAppDialogFragment.DEFAULT_ZERO;
            Intrinsics.checkNotNullParameter(exitAppDialogFragment, "this$0");
            // Closes the dialog first, then runs the caller's callback if one was set.
            exitAppDialogFragment.dismiss();
            Function0<Unit> action = exitAppDialogFragment.dismissCallback;
            if (action != null) {
                action.invoke();
            }
        }
    }
}
