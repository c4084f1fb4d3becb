/*
 * Dispatches a click to one of eight behaviors chosen by mode, with target cast to the object that
 * behavior acts on. Most branches are short: forwarding to SliderLayout, hiding a
 * BottomSheetToolsView, dismissing a popup, switching a result screen's tab, or opening
 * PremiumPlanActivity or a stored subscription management link. Two branches also send events
 * through the analytics instance in AnalyticsHolder, created on first use under its lock. The save
 * branch first lets the host activity try showAdsIfAvailable, then either shows a download dialog
 * and requests a native ad or asks the editor view for the edited bitmap.
 */
package app.ui.actions;

import ixvelio.app.remove.customview.BottomSheetToolsView;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.core.os.BundleKt;
import view.attrs.Intrinsics;
import app.billing.subscription.RemoteConfigRepository;
import kotlin.Pair;
import kotlin.Unit;
import editorbinding.EditorBinding;
import com.google.firebase.FirebaseApp;
import kotlin.jvm.functions.Function0;
import app.removebg.editor.BitmapUpdateHandler;
import app.removebg.editor.EditorAdsCallback;
import tracking.AnalyticsHolder;
import app.ui.DownloadLimitDialogFragment;
import app.ui.SimpleDownloadImageFragment;
import app.ui.TooltipPresenter;
import utils.FileUriUtils;

import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.repository.AdsService;
import ixvelio.app.remove.screen.anime.result.QuaroVikActivity;
import ixvelio.app.remove.screen.home.HomeActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity;
import ixvelio.app.remove.screen.removebg.editor.RemoveBackgroundMainEditorFragment;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Values 0 to 6 pick the explicit cases; any other value runs the save branch, which expects a
     * RemoveBackgroundMainEditorFragment.
     */
    public final int mode;
    /**
     * Its type must match mode, since each branch casts it and a mismatch throws
     * ClassCastException.
     */
    public final Object target;

    public MultiActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                SliderLayout.handleClick((SliderLayout) target, v);
                break;
            case 1:
                BottomSheetToolsView view = (BottomSheetToolsView) target;
                int defaultFlag = BottomSheetToolsView.STABILITY;
                Intrinsics.g(view, "this$0");
                view.hide();
                break;
            case 2:
                DownloadLimitDialogFragment dialog = (DownloadLimitDialogFragment) target;
                int defaultZero = DownloadLimitDialogFragment.DEFAULT_ZERO;
                Intrinsics.g(dialog, "this$0");
                Bundle params = new Bundle();
                // Lazily create the shared analytics instance
                if (AnalyticsHolder.analytics == null) {
                    synchronized (AnalyticsHolder.lock) {
                        if (AnalyticsHolder.analytics == null) {
                            FirebaseApp firebaseApp = FirebaseApp.getInstance();
                            firebaseApp.getApplicationContext();
                            AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                        }
                    }
                }
                FirebaseAnalytics analytics = AnalyticsHolder.analytics;
                Intrinsics.c(analytics);
                analytics.a.d(null, "POPUP_LIMIT_DOWNLOAD_CLICK_SUBSCRIBE", params, false, true, null);
                // The subscription screen is opened first, then onWatchAdsCallback runs only if
                // one was set.
                dialog.openSubscription();
                Function0<Unit> callback = dialog.onWatchAdsCallback;
                if (callback != null) {
                    callback.invoke();
                }
                break;
            case 3:
                PopupWindow popupWindow = (PopupWindow) target;
                TooltipPresenter tooltipPresenter = TooltipPresenter.INSTANCE;
                Intrinsics.g(popupWindow, "$popupWindow");
                popupWindow.dismiss();
                break;
            case 4:
                QuaroVikActivity resultActivity = (QuaroVikActivity) target;
                int defaultValue_ = QuaroVikActivity.DEFAULT_VALUE;
                Intrinsics.g(resultActivity, "this$0");
                resultActivity.getViewModel().setTab(2);
                break;
            case 5:
                Activity context = (HomeActivity) target;
                int noFlags = HomeActivity.NO_FLAGS;
                Intrinsics.g(context, "this$0");
                Intent subscriptionIntent = new Intent(context, PremiumPlanActivity.class);
                subscriptionIntent.putExtra("source", "home_pro_icon");
                context.startActivity(subscriptionIntent);
                break;
            case 6:
                Activity subscriptionActivity = (PremiumPlanActivity) target;
                int defaultValue = PremiumPlanActivity.DEFAULT_VALUE;
                Intrinsics.g(subscriptionActivity, "this$0");

                Context appContext = IxveLioApplication.instance;
                // Without an application instance the branch ends here; throw null raises a
                // NullPointerException.
                if (appContext == null) {
                    Intrinsics.o("instance");
                    throw null;
                }

                // Mode 0 in getSharedPreferences is the private mode; the URL is read from the
                // snap_edit file and is null when never stored.
                String url = appContext.getSharedPreferences("snap_edit", 0)
                        .getString("SUBSCRIPTION_MANAGEMENT_URL", null);

                // A missing URL becomes an empty string, so Uri.parse always gets a non-null
                // argument and the view intent is still sent.
                Uri parsedUrl = Uri.parse(url != null ? url : "");
                Intent subscriptionIntent2 = new Intent("android.intent.action.VIEW", parsedUrl);
                subscriptionActivity.startActivity(subscriptionIntent2);
                break;
            default:
                RemoveBackgroundMainEditorFragment fragment = (RemoveBackgroundMainEditorFragment) target;
                int indexDefault = RemoveBackgroundMainEditorFragment.DEFAULT_INDEX;
                Intrinsics.g(fragment, "this$0");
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
                FirebaseAnalytics analytics2 = AnalyticsHolder.analytics;
                Intrinsics.c(analytics2);
                analytics2.a.d(null, "REMOVEBG_RESULT_CLICK_SAVE", bundle, false, true, null);
                androidx.fragment.app.FragmentActivity parentActivity = fragment.getActivity();
                // The instanceof guard makes the activity null when the fragment is detached or
                // hosted by another activity type.
                RemoveBackgroundActivity activity = parentActivity instanceof RemoveBackgroundActivity
                        ? (RemoveBackgroundActivity) parentActivity : null;
                // When FileUriUtils.isTrue accepts the result of showAdsIfAvailable, nothing after
                // the event runs; a null activity passes null to isTrue instead.
                if (!FileUriUtils.isTrue(activity != null ? Boolean.valueOf(activity.showAdsIfAvailable()) : null)) {
                    // With the remote config check on, the download dialog path runs; otherwise
                    // the edited bitmap is requested directly from vSnapPad.
                    if (RemoteConfigRepository.INSTANCE.isAdMobEnabled()) {
                        FragmentManager fragmentManager = fragment.getChildFragmentManager();
                        Intrinsics.f(fragmentManager, "childFragmentManager");
                        EditorAdsCallback adsCallback = new EditorAdsCallback(fragment);
                        SimpleDownloadImageFragment downloadFragment = new SimpleDownloadImageFragment();
                        // The dialog gets remove_background under BUNDLE_SERVICE, and
                        // EditorAdsCallback becomes its listener before it is shown.
                        downloadFragment.setArguments(BundleKt.bundleOf(new Pair<>("BUNDLE_SERVICE", "remove_background")));
                        downloadFragment.listener = adsCallback;
                        downloadFragment.show(fragmentManager, "DownloadEnhanceImageFragment");
                        // The native ad request for the ON_SAVE position is made after the dialog
                        // is shown, passing null as the second argument.
                        AdsService.INSTANCE.loadNativeAd(AdsService.AdsPosition.ON_SAVE, null);
                    } else {
                        EditorBinding binding = fragment.getBinding();
                        Intrinsics.c(binding);
                        // The bitmap is delivered to a BitmapUpdateHandler built around the
                        // fragment.
                        binding.vSnapPad.getEditedBitmap(new BitmapUpdateHandler(fragment));
                    }
                }
                break;
        }
    }
}
