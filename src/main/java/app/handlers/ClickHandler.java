/*
 * Adapts one captured target to many callback interfaces, each method casting the target to what
 * it needs and kind choosing a branch only in the two multi-path callbacks. The callbacks wrap a
 * response in a completed task, delegate time and value lookups, filter messages by a time window,
 * register handlers under a lock, send a picked image to background removal, and handle Epoxy
 * clicks. A home-screen click opens a tool, closes the selector and logs a lazily created
 * FirebaseAnalytics event, while a save-dialog click passes the service key to the file-name
 * callback.
 */
package app.handlers;

import app.base.BaseActivity;
import app.bottomsheet.BottomSheetItemModel;
import app.bottomsheet.ServiceBadgeModel;
import databinding.HomeBinding;
import app.ui.SaveFinishDialogFragment;
import app.handlers.n1_2;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import tracking.AnalyticsHolder;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class ClickHandler implements n1.l_2.a_2, d2.e_2.d_2, k9.b_2.a_2, sd.b_2, mh.d_2, com.google.android.gms.tasks.SuccessContinuation, androidx.activity.result.ActivityResultCallback, com.airbnb.epoxy.OnModelClickListener {
    
    /**
     * In onClick, 7 selects the save dialog and every other value the home selector;
     * onActivityResult uses one path for any value.
     */
    public final int kind;
    public final Object target;

    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final com.google.android.gms.tasks.Task then(Object obj) {
        com.google.firebase.remoteconfig.internal.a_2.a_3 response = (com.google.firebase.remoteconfig.internal.a_2.a_3) this.target;
        // Ignores the incoming value and returns an already-completed task holding the captured
        // response.
        return com.google.android.gms.tasks.Tasks.forResult(response);
    }

    @Override
    public final long c(long j) {
        return ((d2.v_2) this.target).f(j);
    }

    @Override
    public final Object m() {
        return ((j9.d_2) this.target).s();
    }

    @Override
    public final boolean i(Object obj) {
        we.m0_2 display = (we.m0_2) this.target;
        jg.c_2 message = (jg.c_2) obj;
        // When display.k.b is true every message passes without a time check.
        if (display.k.b) {
            return true;
        }
        long start;
        long end;
        // J() equal to 1 reads the window from M() and 2 from H(); any other value rejects the
        // message.
        if (u.h_2.c(message.J(), 1)) {
            start = message.M().I();
            end = message.M().F();
        } else if (u.h_2.c(message.J(), 2)) {
            start = message.H().I();
            end = message.H().F();
        } else {
            return false;
        }
        long now = display.d.now();
        // Both bounds are exclusive: with start 100 and end 200, now at 100 or 200 gives false and
        // 150 gives true.
        return now > start && now < end;
    }

    @Override
    public final void e(sd.a_2 handler) {
        // Holding the target's monitor keeps the instanceof test, the add and the e() call
        // together against other callers locking the same object.
        synchronized (((pd.a_2) this.target)) {
            // While c is an sd.c_2 the handler is also kept in d, and c.e receives it either way.
            if (((pd.a_2) this.target).c instanceof sd.c_2) {
                ((pd.a_2) this.target).d.add(handler);
            }
            ((pd.a_2) this.target).c.e(handler);
        }
    }


    @Override
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            default:
                BaseActivity baseActivity = (BaseActivity) this.target;
                androidx.activity.result.ActivityResult result = (androidx.activity.result.ActivityResult) obj;
                // Only RESULT_OK with a data URI reaches handleImageForRemoveBackground; an OK
                // result without data does nothing, unlike a cancel.
                if (result.getResultCode() == -1) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            baseActivity.getViewModel().handleImageForRemoveBackground(data);
                            break;
                        }
                    }
                    break;
                } else {
                    baseActivity.getViewModel().handlePickImageCancelled();
                }
        }
    }

    @Override
    public final void b(Object o) {
        ((l1.q0_2.d_2) o).Q(((n1_2) this.target).e);
    }

    @Override
    public final void onClick(com.airbnb.epoxy.EpoxyModel model, Object itemHolder, View itemView, int position) {
        switch (this.kind) {
            default:
                HomeActivity homeActivity = (HomeActivity) this.target;
                BottomSheetItemModel bottomSheetItemModel = (BottomSheetItemModel) model;
                // The tool opens and the selector closes before the analytics event is built.
                homeActivity.openToolByKey(bottomSheetItemModel.getService().service);
                HomeBinding homeBinding = homeActivity.binding;
                homeBinding.serviceSelector.close();
                String str = bottomSheetItemModel.getService().service;
                Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("service_name", str));
                FirebaseAnalytics myAnalytics = AnalyticsHolder.analytics;
                // Double-checked lazy creation: the unlocked read skips the lock once set, and the
                // second read under AnalyticsHolder.lock stops two threads from both creating the
                // instance.
                if (myAnalytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        myAnalytics = AnalyticsHolder.analytics;
                        if (myAnalytics == null) {
                            com.google.firebase.FirebaseApp firebaseApp = com.google.firebase.FirebaseApp.getInstance();
                            firebaseApp.getApplicationContext();
                            myAnalytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                            AnalyticsHolder.analytics = myAnalytics;
                        }
                    }
                }
                // Logs SELECTOR_CLICK_SERVICE with service_name set to the clicked service key.
                myAnalytics.a.d(null, "SELECTOR_CLICK_SERVICE", bundle, false, true, null);
                break;
            case 7:
                SaveFinishDialogFragment saveFinishDialogFragment = (SaveFinishDialogFragment) this.target;
                ServiceBadgeModel serviceBadgeModel = (ServiceBadgeModel) model;
                String str2 = serviceBadgeModel.getService().service;
                kotlin.jvm.functions.Function1<String, kotlin.Unit> callback = saveFinishDialogFragment.getOnFileNameSelected();
                // With no file-name callback set, the click is ignored.
                if (callback != null) {
                    callback.invoke(str2);
                    break;
                } else {
                    break;
                }
        }
    }
}
