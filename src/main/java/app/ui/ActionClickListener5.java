/*
 * Routes a click to one of four behaviours fixed by the action code given at construction, casting
 * the stored owner to the type that branch needs. Two branches log a Firebase Analytics event
 * through the shared FirebaseAnalytics instance in AnalyticsHolder, which is created on first use
 * under AnalyticsHolder.lock. The others dismiss a dialog, go back, open the premium plan screen,
 * or ask the editor for its edited bitmap. Because action and owner are final, each instance runs
 * the same branch on every click.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import tracking.AnalyticsHolder;
import kotlin.jvm.internal.Intrinsics;
import editorbinding.EditorBinding;
import com.google.firebase.FirebaseApp;
import app.removebg.editor.RemoveBackgroundCropListener;

import com.google.firebase.analytics.FirebaseAnalytics;

import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

/**
 * Click listener whose action code chooses the owner type: 0 is PermissionDialogFragment, 1 is
 * QuaroVikActivity, 2 is HomeActivity, any other value is RemoveBackgroundMainEditorFragment. A
 * mismatched owner throws ClassCastException.
 */
public final class ActionClickListener5 implements View.OnClickListener {
    /**
     * Selects the onClick branch and never changes after construction.
     */
    public final int action;
    public final Object owner;
    
    public ActionClickListener5(Object owner, int action) {
        super();
        this.action = action;
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View view) {
        // Each branch casts owner as its first step, so a wrong owner type fails before any event
        // is logged or any screen changes.
        switch (this.action) {
            case 0: {
                PermissionDialogFragment dialog = (PermissionDialogFragment) this.owner;
                int DEFAULT_CODE = PermissionDialogFragment.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                
                Bundle bundle = new Bundle();
                // Double-checked creation: the outer test avoids taking the lock once the instance
                // exists, and the inner test stops a second thread from creating another one after
                // waiting on the lock.
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp app = FirebaseApp.getInstance();
                            app.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                Intrinsics.checkNotNull(analytics);
                // The cancel event is logged before the dismiss, so it is recorded even though the
                // dialog is going away.
                analytics.a.d(null, "POPUP_PERMISSION_CLICK_CANCEL", bundle, false, true, null);
                dialog.dismiss();
                break;
            }
            case 1: {
                QuaroVikActivity activity = (QuaroVikActivity) owner;

                int defaultValue = QuaroVikActivity.DEFAULT_VALUE;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.onBackPressed();
                break;
            }
            case 2: {
                HomeActivity activity = (HomeActivity) owner;
                int noFlags = HomeActivity.NO_FLAGS;

                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Explicit intent built from the activity context, so the premium screen opens on
                // top of the home screen.
                Intent intent = new Intent(activity, PremiumPlanActivity.class);
                intent.putExtra("source", "home_banner");
                activity.startActivity(intent);
                break;
            }
            default: {
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) owner;

                    int defaultIndex = RemoveBackgroundMainEditorFragment.DEFAULT_INDEX;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EditorBinding binding = fragment.getBinding();
                // Fails with a NullPointerException if the fragment has no binding at click time,
                // so nothing is requested or logged in that case.
                Intrinsics.checkNotNull(binding);
                // The edited bitmap goes to a RemoveBackgroundCropListener bound to this fragment;
                // the crop event below is logged once this call returns, not from inside that
                // listener.
                binding.vSnapPad.getEditedBitmap(new RemoveBackgroundCropListener(fragment));

                Bundle bundle = new Bundle();
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp app = FirebaseApp.getInstance();
                            app.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(app.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                Intrinsics.checkNotNull(analytics);
                analytics.a.d(null, "REMOVEBG_RESULT_CLICK_CROP", bundle, false, true, null);
                break;
            }
        }
    }
}
