/*
 * Routes clicks for eight targets through one listener, picking the branch by the action code and
 * casting the target to the type that branch expects. Code 0 clears the player's overrides for
 * track type 1 and updates a settings entry. Codes 1, 3, 4 and 6 each send a named analytics event
 * and then run a callback, go back, close a tutorial or pop navigation. Code 2 runs a dialog's
 * primary callback. Code 5 hides the image picker's album, and any other code opens the premium
 * plan screen from settings. Each event branch lazily creates the shared FirebaseAnalytics
 * instance in AnalyticsHolder before using it.
 */
package app.ui.actions;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.media3.ui.c_2;
import androidx.navigation.fragment.NavHostFragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import media.MediaConstants;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment;
import ixvelio.app.remove.screen.setting.SettingActivity;

import tracking.AnalyticsHolder;
import app.ui.SaveFinishDialogFragment;
import app.ui.SessionTierSheetFragment;
import androidx.core.os.BundleKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.google.firebase.FirebaseApp;
import kotlin.jvm.internal.Intrinsics;

/**
 * An action code paired with a target of the wrong type fails with ClassCastException only on
 * click.
 */
public final class NavigationClickListener implements View.OnClickListener {

    /**
     * 0 to 6 select specific branches; every other value, negatives included, opens the premium
     * plan screen.
     */
    public final int action;

    public final Object target;

    public NavigationClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                var adapter = (c_2.b_2) target;
                // Acts only when p0 holds a Player; with p0 null, nothing changes and K0 is not
                // dismissed.
                if (adapter.this$0$.p0 != null) {
                    Player player = adapter.this$0$.p0;
                    TrackSelectionParameters params = player.getTrackSelectionParameters();
                    int marker = MediaConstants.INIT_MARKER;
                    // New parameters are built from the current ones: every override for track
                    // type 1 is cleared and that type is re-enabled, while other track types keep
                    // their settings.
                    player.setTrackSelectionParameters(
                            params.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
                    c_2 controls = adapter.this$0$;
                    c_2.h_2 settingsAdapter = controls.I0;
                    String button = controls.getResources().getString(R.string.exo_track_selection_auto);
                    // Writes index 1 of settingsAdapter.e, so that array needs at least two
                    // entries or this throws ArrayIndexOutOfBoundsException.
                    settingsAdapter.e[1] = button;
                    adapter.this$0$.K0.dismiss();
                }
                break;
            case 1:
                var dialog = (SessionTierSheetFragment) target;
                int i1 = SessionTierSheetFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                final String sessionId = dialog.getSessionId();
                Bundle bundle = new Bundle();
                // A null session id is sent as an empty string.
                bundle.putString("session_id", sessionId != null ? sessionId : "");
                // bundleOf builds the fixed tier and service_mode pairs, and putAll merges them
                // next to session_id, so every tap reports tier standard for remove_object.
                bundle.putAll(BundleKt.bundleOf(new Pair<>("tier", "standard"),
                        new Pair<>("service_mode", "remove_object")));
                // The same double-checked creation as in the other branches: only the first caller
                // that finds the holder empty while holding the lock creates the instance.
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
                firebaseAnalytics.a.d(null, "POPUP_SELECT_TIER_TAP", bundle, false, true, null);
                // The callback runs before dismiss; with no callback set, the sheet still closes.
                Function0<Unit> onTierClick = dialog.getOnStandardSelected();
                if (onTierClick != null) {
                    onTierClick.invoke();
                }
                dialog.dismiss();
                break;
            case 2:
                var dialog2 = (SaveFinishDialogFragment) target;
                int i2 = SaveFinishDialogFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(dialog2, "this$0");
                // Optional primary callback; this branch never dismisses the dialog itself.
                var callback = dialog2.getOnPrimaryClick();
                if (callback != null) {
                    callback.invoke();
                }
                break;
            case 3:
                var editorActivity = (RemoveObjectActivity) target;
                int i3 = RemoveObjectActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(editorActivity, "this$0");
                final String editorSessionId = editorActivity.getSessionId();
                Bundle backParams = new Bundle();
                // A null editor session id is sent as an empty string.
                backParams.putString("session_id", editorSessionId != null ? editorSessionId : "");
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics4 = AnalyticsHolder.analytics;
                Intrinsics.checkNotNull(firebaseAnalytics4);
                firebaseAnalytics4.a.d(null, "EDITOR_CLICK_BACK", backParams, false, true, null);
                // The back event is sent before onBackPressed, so it goes out even if going back
                // finishes the activity.
                editorActivity.onBackPressed();
                break;
            case 4:
                var activity = (EnhanceImageActivity) target;
                int value = EnhanceImageActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Bundle selectParams = new Bundle();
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
                firebaseAnalytics2.a.d(null, "TUTORIAL_VIEW_SELECT_MODEL_CLICK_BUTTON", selectParams, false, true, null);
                activity.dismissTutorial();
                break;
            case 5:
                var activity2 = (ImagePickerActivity) target;
                int value2 = ImagePickerActivity.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // Only hides the album; no analytics event is sent here.
                activity2.setAlbumVisible(false);
                break;
            case 6:
                var fragment = (EditBackgroundFragment) target;
                int value3 = EditBackgroundFragment.INIT_MARKER;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The back stack is popped first; the event that follows uses only the static
                // holder and FirebaseApp, not the fragment.
                NavHostFragment.findNavController(fragment).popBackStack();
                Bundle backgroundParams = new Bundle();
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics firebaseAnalytics3 = AnalyticsHolder.analytics;
                Intrinsics.checkNotNull(firebaseAnalytics3);
                firebaseAnalytics3.a.d(null, "REMOVEBG_EDITBG_CLICK_BACK", backgroundParams, false, true, null);
                break;
            default:
                var activity3 = (SettingActivity) target;
                int value4 = SettingActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                Intent intent = new Intent(activity3, PremiumPlanActivity.class);
                // The source extra tells the premium screen the banner in settings opened it.
                intent.putExtra("source", "setting_premium_banner");
                activity3.startActivity(intent);
                break;
        }
    }
}
