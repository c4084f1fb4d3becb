/*
 * Confirmation dialog shown before leaving the app, with close, cancel and exit buttons and an
 * optional native ad. onCreate logs a launch event through the shared analytics instance.
 * onCreateView returns a lazily built binding's root on a rounded background. onStart sizes the
 * window, and onViewCreated wires the buttons and shows a preloaded native ad only when one exists
 * and AdMob is enabled. The exit button's listener dismisses the dialog and then runs
 * dismissCallback.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.ads.nativead.NativeAd;
import tracking.AnalyticsHolder;
import app.billing.subscription.RemoteConfigRepository;
import app.bindings.ExitAppDialogBinding;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.google.firebase.FirebaseApp;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import app.remove.click.ScreenClickListener;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.NativeAdView;
import ixvelio.app.remove.repository.AdsService;

public final class ExitAppDialogFragment extends DialogFragment {
    public static final int DEFAULT_ZERO = 0;
    public static final int COMPANION = 0;
    /**
     * Inflated on the first getBinding call. id tracks the child being looked up so the exception
     * names the first one missing.
     */
    public final Lazy binding$delegate = LazyKt.lazy(() -> {
        View view = getLayoutInflater().inflate(R.layout.dialog_exit_app, null, false);
        int id = R.id.btnCancel;
        LinearLayout btnCancel = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnCancel);
        if (btnCancel != null) {
            id = R.id.btnClose;
            ImageButton btnClose = (ImageButton) ViewBindings.findChildViewById(view, R.id.btnClose);
            if (btnClose != null) {
                id = R.id.btnExit;
                LinearLayout btnExit = (LinearLayout) ViewBindings.findChildViewById(view, R.id.btnExit);
                if (btnExit != null) {
                    id = R.id.native_ad;
                    NativeAdView nativeAdView = (NativeAdView) ViewBindings.findChildViewById(view, R.id.native_ad);
                    if (nativeAdView != null) {
                        id = R.id.title;
                        TextView title = ViewBindings.findChildViewById(view, R.id.title);
                        if (title != null) {
                            id = R.id.tvCancel;
                            TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tvCancel);
                            if (tvCancel != null) {
                                id = R.id.tvConfirm;
                                TextView tvConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.tvConfirm);
                                if (tvConfirm != null) {
                                    return new ExitAppDialogBinding((ConstraintLayout) view, btnCancel, btnClose, btnExit, nativeAdView, title, tvCancel, tvConfirm);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    });
    /**
     * Invoked by the exit button's listener after it dismisses the dialog.
     */
    public Function0<Unit> dismissCallback;

    public final ExitAppDialogBinding getBinding() {
        return (ExitAppDialogBinding) this.binding$delegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle bundle2 = new Bundle();
        // Create the shared analytics instance on first use
        if (AnalyticsHolder.analytics == null) {
            Object lock = AnalyticsHolder.lock;
            synchronized (lock) {
                // Checked again inside the lock so concurrent first callers create only one
                // instance.
                if (AnalyticsHolder.analytics == null) {
                    FirebaseApp firebaseApp = FirebaseApp.getInstance();
                    firebaseApp.getApplicationContext();
                    AnalyticsHolder.analytics = FirebaseAnalytics.getInstance(firebaseApp.getApplicationContext());
                }
            }
        }
        FirebaseAnalytics firebaseAnalytics = AnalyticsHolder.analytics;
        Intrinsics.checkNotNull(firebaseAnalytics);
        // Logs the event name POPUP_RATE_APP_LAUNCH with an empty bundle.
        firebaseAnalytics.a.d(null, "POPUP_RATE_APP_LAUNCH", bundle2, false, true, null);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The background applies only if the dialog window exists when the view is
                // created.
                window.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet);
            }
        }
        ConstraintLayout constraintLayout = getBinding().root;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
        return constraintLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Screen width minus margin_2 on each side. For example, 1080 px with a 32 px margin gives
        // 1016 px. Height -2 is WRAP_CONTENT.
        int width = getResources().getDisplayMetrics().widthPixels - (getResources().getDimensionPixelSize(R.dimen.margin_2) * 2);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Applied in onStart, when the dialog window is available. It is applied again on
                // every start.
                window.setLayout(width, -2);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        getBinding().btnClose.setOnClickListener(new ScreenClickListener(this, 1));
        // ActionClickListener4 type 0 dismisses this dialog and then invokes dismissCallback.
        getBinding().btnExit.setOnClickListener(new ActionClickListener4(this, 0));
        getBinding().btnCancel.setOnClickListener(new ActivityClickListener(this, 0));
        Objects.requireNonNull(AdsService.INSTANCE);
        // Without a preloaded exit ad, or with AdMob disabled, the ad view is removed from the
        // layout and the early return skips binding.
        if (AdsService.nativeAdExit == null || !RemoteConfigRepository.instance.isAdMobEnabled()) {
            NativeAdView nativeAdView = getBinding().nativeAd;
            Intrinsics.checkNotNullExpressionValue(nativeAdView, "binding.nativeAd");
            nativeAdView.setVisibility(8);
            return;
        }
        try {
            NativeAdView nativeAdView2 = getBinding().nativeAd;
            Intrinsics.checkNotNullExpressionValue(nativeAdView2, "binding.nativeAd");
            // Made visible before binding, so it stays visible even if bindAd throws.
            nativeAdView2.setVisibility(0);
            NativeAdView nativeAdView3 = getBinding().nativeAd;
            NativeAd nativeAd = AdsService.nativeAdExit;
            Intrinsics.checkNotNull(nativeAd);
            nativeAdView3.bindAd(nativeAd);
        } catch (Throwable th) {
            // The failure is wrapped and the result discarded, so any error from binding the ad
            // does not reach the caller.
            ResultKt.createFailure(th);
        }
    }
}
