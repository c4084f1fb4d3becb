/*
 * RxJava consumer holding the home activity; each accepted ad is shown only while the activity can
 * still display it.
 */
package handlers;

import com.google.android.gms.ads.nativead.NativeAd;

import common.ViewFadeAnimator;

import io.reactivex.rxjava3.functions.Consumer;

import ixvelio.app.remove.screen.home.HomeActivity;

/**
 * Receives the native ads of the home view model's events: the ad is bound before its view fades
 * in and the automatic banner fades out, so the slot never appears empty.
 */
public final class DialogButton implements Consumer<NativeAd> {
    public final HomeActivity activity;

    public DialogButton(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(NativeAd nativeAd) {
        // A late ad, arriving once the binding has been cleared or while the activity is
        // finishing, is dropped without touching any view.
        if (activity.binding == null || activity.isFinishing()) {
            return;
        }
        activity.binding.nativeAdView.bindAd(nativeAd);
        ViewFadeAnimator.fadeIn(activity.binding.nativeAdView);
        ViewFadeAnimator.fadeOut(activity.binding.imgBanner.rootLayout);
    }
}
