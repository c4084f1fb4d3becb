/*
 * Dispatches clicks by the kind number given at construction and casts the owner to the type that
 * kind needs. Kind 0 dismisses the error popup, 1 records a tier choice and notifies a download
 * fragment, 2 sets a result screen's tab, 3 asks the object remover to show its result, and any
 * other kind records a home button tap and opens a tool. A mismatched owner and kind fails with
 * ClassCastException on click.
 */
package app.ui;

import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import kotlin.Pair;
import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class PopupClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public PopupClickListener(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                DialogFragment dialog = (ErrorPopupDialog) this.owner;
                int companion = ErrorPopupDialog.COMPANION;
                dialog.dismiss();
                return;
            }
            case 1: {
                SimpleDownloadImageFragment fragment = (SimpleDownloadImageFragment) this.owner;
                int defaultIndex = SimpleDownloadImageFragment.DEFAULT_INDEX;

                String serviceMode = fragment.getServiceMode();
                new Bundle();
                // The event bundle carries an empty session_id plus the tier and service_mode
                // pairs. bundleOf builds a second bundle, and putAll merges it into this one.
                Bundle bundle = new Bundle();
                bundle.putString("session_id", "");
                Pair<String, String>[] pairs = new Pair[2];
                pairs[0] = new Pair<>("tier", "standard");
                pairs[1] = new Pair<>("service_mode", serviceMode);
                bundle.putAll(BundleKt.bundleOf(pairs));
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).a.d(null, "POPUP_SELECT_TIER_TAP", bundle, false, true, null);

                // The listener is optional, and the fragment is dismissed below whether or not one
                // is set.
                SimpleDownloadImageFragment.DownloadImageListener downloadImageListener = fragment.listener;
                if (downloadImageListener != null) {
                    downloadImageListener.onProSelected();
                }

                fragment.dismiss();
                return;
            }
            case 2: {
                QuaroVikActivity activity = (QuaroVikActivity) this.owner;
                int defaultValue = QuaroVikActivity.DEFAULT_VALUE;

                activity.getViewModel().setTab(1);
                return;
            }
            case 3: {
                RemoveObjectActivity activity = (RemoveObjectActivity) this.owner;
                int requestCode = RemoveObjectActivity.REQUEST_CODE;

                activity.showResult(null);
                return;
            }
            default: {
                HomeActivity activity = (HomeActivity) this.owner;
                int noFlags = HomeActivity.NO_FLAGS;

                Bundle bundle = new Bundle();
                // The event is sent before openToolWithPermission runs, so the tap is recorded
                // whatever that call then does.
                AnalyticsKt.getAnalytics(Firebase.INSTANCE).a.d(null, "HOMEPAGE_CLICK_BUTTON_REMOVE", bundle, false, true, null);
                activity.openToolWithPermission(1);
                return;
            }
        }
    }
}
