/*
 * Routes a view click to one of several screens, chosen by the kind number fixed at construction.
 * Kind 0 dismisses an exit dialog, 1 runs a common dialog's optional primary button, 2 switches a
 * result screen's tab, and any other value opens the terms and policy page from the premium
 * screen. The owner must be of the type its kind expects, or the cast in onClick throws
 * ClassCastException on the first click.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

import java.util.Objects;

import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import timber.log.Timber;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    /**
     * Both fields are final, so one instance serves a single owner and action for its whole life.
     */
    public ActivityClickListener(Object obj, int kind) {
        this.kind = kind;
        this.owner = obj;
    }

    @Override
        public final void onClick(View view) {
            switch (this.kind) {
                case 0: {
                    DialogFragment dialog = (ExitAppDialogFragment) this.owner;
                    int companion = ExitAppDialogFragment.COMPANION;
                    dialog.dismiss();
                    return;
                }
                case 1: {
                    CommonDialogFragment fragment = (CommonDialogFragment) this.owner;
                    int companion = CommonDialogFragment.COMPANION;
                    // The primary button listener is optional and receives the fragment's
                    // dialog.
                    DialogButton listener = fragment.primaryListener;
                    if (listener != null) {
                        listener.onClick(fragment.getDialog());
                    }
                    return;
                }
                case 2: {
                    QuaroVikActivity activity = (QuaroVikActivity) this.owner;
                    int defaultValue = QuaroVikActivity.DEFAULT_VALUE;
                    activity.getViewModel().setTab(4);
                    return;
                }
                default: {
                    Activity activity = (PremiumPlanActivity) this.owner;
                    int requestCode = PremiumPlanActivity.REQUEST_CODE;

                    Bundle bundle = new Bundle();
                    // The event name and an empty bundle go to the Firebase analytics instance
                    // before the page is opened, so the click is recorded even if no app can open
                    // the page.
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).a.d(null, "PREMIUM_PLAN_CLICK_TERMS_AND_POLICY", bundle, false, true, null);
                    // The standard view action lets the system pick a browser or other handler for
                    // the URL stored in the string resource.
                    Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(activity.getString(R.string.terms_and_policy_url)));
                    try {
                        activity.startActivity(intent);
                    } catch (Exception e) {
                        Objects.requireNonNull(Timber.Forest);
                        Timber.Tree[] trees = Timber.forest().toArray(new Timber.Tree[0]);
                        for (Timber.Tree tree : trees) {
                            tree.log(6, e);
                        }
                    }
                    return;
                }
            }
        }
}
