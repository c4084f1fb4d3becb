/*
 * Routes a click to one of three targets chosen by an integer type fixed at construction. Type 0
 * logs a close event for the download-limit sheet and dismisses it. Type 1 switches the anime
 * result screen to tab 1. Any other value triggers the editor's back handling. The target must be
 * the class its type expects, or the cast throws ClassCastException.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import tracking.AnalyticsHolder;
import com.google.firebase.FirebaseApp;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class SheetActionListener implements View.OnClickListener {
    /**
     * Branch selector: 0 download-limit sheet, 1 anime result screen, and any other value the
     * background-removal editor.
     */
    public final int type;

    /**
     * Stored as Object so one listener class serves unrelated targets; each branch casts it.
     */
    public final Object target;

    public SheetActionListener(Object obj, int type) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int index = this.type;
        if (index == 0) {
            DownloadLimitDialogFragment downloadLimitDialogFragment = (DownloadLimitDialogFragment) this.target;
            int defaultZero = DownloadLimitDialogFragment.DEFAULT_ZERO;
            Intrinsics.checkNotNullParameter(downloadLimitDialogFragment, "this$0");
            Bundle bundle = new Bundle();
            // Create the shared analytics instance on first use
            if (AnalyticsHolder.analytics == null) {
                synchronized (AnalyticsHolder.lock) {
                    // Checked again under the lock so only one instance is ever assigned.
                    if (AnalyticsHolder.analytics == null) {
                        FirebaseApp firebaseApp = FirebaseApp.getInstance();
                        firebaseApp.getApplicationContext();
                        AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                    }
                }
            }
            FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
            Intrinsics.checkNotNull(firebaseAnalytics);
            // The close event is logged before the sheet is dismissed.
            firebaseAnalytics.a.d(null, "POPUP_LIMIT_DOWNLOAD_CLICK_CLOSE", bundle, false, true, null);
            downloadLimitDialogFragment.dismiss();
        } else if (index != 1) {
            RemoveBackgroundMainEditorFragment removeBackgroundMainEditorFragment = (RemoveBackgroundMainEditorFragment) this.target;
            int defaultIndex = RemoveBackgroundMainEditorFragment.DEFAULT_INDEX;
            Intrinsics.checkNotNullParameter(removeBackgroundMainEditorFragment, "this$0");
            removeBackgroundMainEditorFragment.onBackClicked();
        } else {
            QuaroVikActivity quaroVikActivity = (QuaroVikActivity) this.target;
            int defaultValue = QuaroVikActivity.DEFAULT_VALUE;
            Intrinsics.checkNotNullParameter(quaroVikActivity, "this$0");
            // Asks the view model to switch to tab 1.
            quaroVikActivity.getViewModel().setTab(1);
        }
    }
}
