/*
 * Maps a click to one of four actions by kind. Kind 0 dismisses SelectEnhanceModeDialog, 1 records
 * the share popup's close event for ShareDialog, and 2 starts processAnime on the QuaroVikActivity
 * view model. Any other value records the enhance event on HomeActivity and opens tool 2 through
 * openToolWithPermission. host must match the type its kind expects, since each branch casts it
 * unchecked.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

import runtime.Intrinsics;

import tracking.AnalyticsHolder;

import com.google.firebase.FirebaseApp;

public final class MenuClickListener implements View.OnClickListener {
	public final int kind;
	public final Object host;

	public MenuClickListener(Object host, int kind) {
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		// The default branch sits between the cases but still catches every value other than 0, 1
		// and 2.
		switch (kind) {
			case 0: {
				com.google.android.material.bottomsheet.BottomSheetDialogFragment _this = (SelectEnhanceModeDialog) this.host;
				int i = SelectEnhanceModeDialog.COMPANION;
				Intrinsics.g(_this, "this$0");
				_this.dismiss();
				return;
			}
			case 2: {
				QuaroVikActivity this$0 = (QuaroVikActivity) this.host;
				int i = QuaroVikActivity.DEFAULT_VALUE;
				Intrinsics.g(this$0, "this$0");
				this$0.getViewModel().processAnime();
				return;
			}
			default: {
				HomeActivity _this = (HomeActivity) this.host;
				int i = HomeActivity.NO_FLAGS;
				Intrinsics.g(_this, "this$0");
				Bundle bundle = new Bundle();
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
				Intrinsics.c(firebaseAnalytics);
				// The event is recorded before openToolWithPermission is called, so the click is
				// counted whatever that call then does.
				firebaseAnalytics.a.d(null, "HOMEPAGE_CLICK_BUTTON_ENHANCE", bundle, false, true, null);
				_this.openToolWithPermission(2);
				return;
			}
			case 1: {
				ShareDialog _this = (ShareDialog) this.host;
				int i = ShareDialog.REQUEST_CODE;
				Intrinsics.g(_this, "this$0");
				Bundle bundle = new Bundle();
				String name = "POPUP_SHARE_APP_CLICK_CLOSE";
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
				Intrinsics.c(firebaseAnalytics);
				// Case 1 only records the event. It neither dismisses the dialog nor runs
				// onCloseListener.
				firebaseAnalytics.a.d(null, name, bundle, false, true, null);
				return;
			}
		}
	}
}
