/*
 * Routes a click to one of three actions picked by kind. Kind 0 closes SelectEnhanceModeDialog
 * and, when its activity is an ImagePickerActivity, launches PremiumPlanActivity through that
 * activity's result launcher. Kind 1 shares the app from ShareDialog and marks sharing as done in
 * preferences. Any other value asks HomeActivity for tool permission and records the add-photo
 * event. host is cast to the type for its kind without a check.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;

import runtime.Intrinsics;

import tracking.AnalyticsHolder;

import com.google.firebase.FirebaseApp;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DialogClickListener implements View.OnClickListener {
	public final int kind;
	public final Object host;

	public DialogClickListener(Object host, int kind) {
		this.kind = kind;
		this.host = host;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
				SelectEnhanceModeDialog _this = (SelectEnhanceModeDialog) this.host;
				int i = SelectEnhanceModeDialog.COMPANION;
				Intrinsics.g(_this, "this$0");
				_this.dismiss();
				androidx.fragment.app.FragmentActivity hostActivity = _this.getActivity();
				// Any other host activity, or none, means the click only dismisses the dialog.
				boolean isImagePicker = hostActivity instanceof ImagePickerActivity;
				androidx.fragment.app.FragmentActivity candidate = hostActivity;
				if (!isImagePicker) {
					candidate = null;
				}
				ImagePickerActivity imagePickerActivity = (ImagePickerActivity) candidate;
				if (imagePickerActivity != null) {
					// The premium screen is started through the activity's launcher rather than
					// through this dialog, which has just been dismissed.
					androidx.activity.result.ActivityResultLauncher<Intent> launcher = imagePickerActivity.getResultLauncher();
					Intent intent = new Intent(imagePickerActivity, PremiumPlanActivity.class);
					// The source extra tells the premium screen it was opened from quality
					// selection.
					intent.putExtra("source", "select_enhance_quality");
					launcher.launch(intent);
				}
				return;
			}
			case 1: {
				ShareDialog _this = (ShareDialog) this.host;
				int i = ShareDialog.REQUEST_CODE;
				Intrinsics.g(_this, "this$0");
				Intent intent = new Intent();
				intent.setAction("android.intent.action.SEND");
				// The share text is the popup_sharing_message string, formatted with a link
				// argument.
				intent.putExtra("android.intent.extra.TEXT", _this.getString(R.string.popup_sharing_message, "https://photoapp.example/link"));
				intent.setType("text/plain");
				// createChooser is given a null title and lets the user pick the target app.
				_this.startActivity(Intent.createChooser(intent, null));
				Bundle bundle = new Bundle();
				String name = "POPUP_SHARE_APP_CLICK_SHARE";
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
				firebaseAnalytics.a.d(null, name, bundle, false, true, null);
				// onCloseListener, when set, runs after the event is recorded and before the
				// preference write and dismiss().
				Function0<Unit> action = _this.onCloseListener;
				if (action != null) {
					action.invoke();
				}
				// The application instance must already exist. A null instance ends in throw null,
				// a NullPointerException.
				Context context = IxveLioApplication.instance;
				if (context == null) {
					Intrinsics.o("instance");
					throw null;
				}
				// Sets submitted_sharing to true in the snap_edit preferences. apply() writes in
				// the background, so the click does not wait on disk.
				context.getSharedPreferences("snap_edit", 0).edit().putBoolean("submitted_sharing", true).apply();
				_this.dismiss();
				return;
			}
			default: {
				HomeActivity _this = (HomeActivity) this.host;
				int i = HomeActivity.NO_FLAGS;
				Intrinsics.g(_this, "this$0");
				// The permission request is started before the add-photo event is recorded.
				_this.requestToolsPermission();
				Bundle bundle = new Bundle();
				String name = "HOMEPAGE_CLICK_ADD_PHOTO";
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
				firebaseAnalytics.a.d(null, name, bundle, false, true, null);
				return;
			}
		}
	}
}
