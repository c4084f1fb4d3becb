/*
 * Holds the splash loading flags and runs the app-open ad flow that LoadDataCoroutine awaits.
 * loadAndShowOpenAds returns early when AdMob or app-open ads are switched off. Otherwise it takes
 * either an interstitial path or an app-open-ad path, and each ad step suspends on an AdsService
 * callback.
 */
package app.remove.splash

import android.app.Activity
import android.content.Context
import androidx.lifecycle.viewModelScope
import ads.AdsPlacement
import app.base.BaseViewModel
import app.billing.subscription.ImageStore
import app.billing.subscription.RemoteConfigRepository
import apiclient.ApiService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.repository.SubscriptionRepository
import util.isTrue
import kotlin.coroutines.resume

class SplashScreenViewModel(
    bitmapHandler: ImageStore,
    subscriptionRepository: SubscriptionRepository,
    val context: Context,
    call: ApiService
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {

    /**
     * isLoading starts true and isLoaded starts false, and LoadDataCoroutine flips both only after
     * the ad flow returns.
     */
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(true)
    val isLoaded: MutableStateFlow<Boolean> = MutableStateFlow<Boolean>(false)


    suspend fun loadAndShowOpenAds(activity: Activity) {
        if (!RemoteConfigRepository.instance.isAdMobEnabled) {
            return
        }

        if (!RemoteConfigRepository.instance.appOpenAdsConfig?.enable.isTrue()) {
            return
        }

        if (!RemoteConfigRepository.instance.appOpenAdsConfig?.shouldShowInterAds.isTrue()) {
            // When interstitials are off, this only waits up to 10 s for the app-open ad to load.
            // A timeout gives null, and the show step below still runs.
            withTimeoutOrNull(10 * 1000, OpenAdsPause(this))
        } else {
            // OpenAdsDelay loads the app-open ad in viewModelScope without being awaited, while
            // the interstitial load on the next line is awaited for at most 10 s.
            viewModelScope.launch(block = OpenAdsDelay(this))
            withTimeoutOrNull(10 * 1000, OpenAdsShow(this))
            val isFirstLaunch = IxveLioApplication.instance
                .getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("first_launch", true)
            val shouldShowOnStart = if (isFirstLaunch) {
                RemoteConfigRepository.instance.appOpenAdsConfig
                            ?.showOnStartUpFirstLaunchEnabled.isTrue()
            } else {
                RemoteConfigRepository.instance.appOpenAdsConfig
                            ?.showOnStartUpEnabled.isTrue()
            }
            if (shouldShowOnStart) {
                // This path returns here and never reaches the app-open ad show step below.
                suspendCancellableCoroutine<Unit> { c ->
                    AdsService.showInterstitialAd(activity, AdsService.AdsPosition.APP_OPEN) { c.resume(Unit) }
                }
            }
            return
        }
        // For example, with first_launch true and showOnStartUpFirstLaunchEnabled true, the ad is
        // shown with placement APP_OPEN_ADS_FIRST_LAUNCH. On later launches with
        // showOnStartUpEnabled true, the placement passed is null, and a false flag resumes at
        // once through cb.
        suspendCancellableCoroutine<Unit> { c ->
            val cb = { c.resume(Unit) }
            if (IxveLioApplication.instance
                    .getSharedPreferences("snap_edit", Context.MODE_PRIVATE).getBoolean("first_launch", true)
            ) {
                if (RemoteConfigRepository.instance.appOpenAdsConfig
                            ?.showOnStartUpFirstLaunchEnabled.isTrue()
                ) {
                    AdsService.showAppOpenAd(AdsPlacement("APP_OPEN_ADS_FIRST_LAUNCH"), cb)
                } else {
                    cb()
                }
            } else {
                if (RemoteConfigRepository.instance.appOpenAdsConfig
                            ?.showOnStartUpEnabled.isTrue()
                ) {
                    AdsService.showAppOpenAd(null, cb)
                } else {
                    cb()
                }
            }
        }
    }

    suspend fun awaitAdsLoaded() {
        suspendCancellableCoroutine<Unit> { c ->
            AdsService.loadAppOpenAd { c.resume(Unit) }
        }
    }
}
