/*
 * Drives the home screen: it decides which one-off content to surface (an onboarding popup or the
 * tutorial) through a state flow, preloads ads through AdsService according to remote config, and
 * reads pro status from DataStore. It also passes native ads from a LiveEvent into an Rx subject
 * and loads the plan discount. The screen starts this with initialize() and has to register
 * subscriptions as a lifecycle observer before any ad reaches events. Content stays blocked until
 * dismissContent resets the state to Hidden.
 */
package app.home

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.billing.subscription.ImageStore
import app.billing.subscription.RemoteConfigRepository
import apiclient.ApiService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import com.hadilq.liveevent.LiveEvent
import app.remove.ext.dataStore
import util.orFalse
import java.io.File
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.repository.SubscriptionRepository

internal class HomeViewModel(
    subscriptionRepository: SubscriptionRepository,
    bitmapHandler: ImageStore,
    private var context: Context,
    private var call: ApiService
) : BaseViewModel(bitmapHandler, subscriptionRepository, context, call) {


    override var bitmapHandler: ImageStore = bitmapHandler

    override var subscriptionRepository: SubscriptionRepository = subscriptionRepository
    /**
     * Each posted ad is delivered once per observer; a null value is allowed here but is dropped
     * before it reaches events.
     */
    var bannerQueue = LiveEvent<com.google.android.gms.ads.nativead.NativeAd?>()
    /**
     * Starts at Hidden, which is the only state in which checkAndShowNextContent picks new
     * content.
     */
    private val contentState = MutableStateFlow<ContentType>(ContentType.Hidden)
    /**
     * A cold flow, so each collector reads DataStore itself and sees every later preferences
     * update.
     */
    val isProUser = ProUserFlow(context.dataStore.data)

    /**
     * Kept in memory only, so it resets with the ViewModel; the persisted counter below caps the
     * popup across launches.
     */
    private var onboardingShown = false

    class ProUserFlow(
        private val source: Flow<Preferences>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(object : FlowCollector<Preferences> {
                override suspend fun emit(value: Preferences) {
                    // A missing key reads as false; a value is emitted for every preferences
                    // change, even when it equals the last one.
                    val isPro = value.get(booleanPreferencesKey("PRO_USER")).orFalse()
                    collector.emit(isPro)
                }
            })
        }
    }

    interface ContentType {
        object Tutorial : ContentType
        object Onboarding : ContentType
        object Rewarded : ContentType
        object Popup : ContentType
        object Dismissed : ContentType
        object Hidden : ContentType
    }


    fun checkAndShowNextContent() {
        viewModelScope.launch {
            // Any state other than Hidden, including Dismissed, means content is on screen, so the
            // check skips rather than replace it.
            if (contentState.value != ContentType.Hidden) {
                return@launch
            }

            val config = RemoteConfigRepository.instance

            val shouldShowOnboarding =
                config.getFetchConfig().shouldShowOnboardingPopup.orFalse() &&
                        !onboardingShown

            // The popup is shown at most twice and only when background removal is available
            val shouldShowPopup = shouldShowOnboarding && IxveLioApplication.instance.getSharedPreferences(
                "snap_edit",
                Context.MODE_PRIVATE
            ).getLong("SHOW_REMOVE_BG_HOME_ONBOARD_POPUP_COUNT", 0) < 2 && config.services.services.contains("remove_background")


            // Example: with a stored count of 1 the popup shows and 2 is written, so on the next
            // launch 2 < 2 fails and the tutorial branch is checked instead.
            if (shouldShowPopup) {
                contentState.emit(ContentType.Popup)
                // apply() writes asynchronously; the new count is the value read back plus one.
                IxveLioApplication.instance.getSharedPreferences(
                    "snap_edit",
                    Context.MODE_PRIVATE
                ).edit()
                    .putLong(
                        "SHOW_REMOVE_BG_HOME_ONBOARD_POPUP_COUNT",
                        IxveLioApplication.instance.getSharedPreferences(
                            "snap_edit",
                            Context.MODE_PRIVATE
                        ).getLong(
                            "SHOW_REMOVE_BG_HOME_ONBOARD_POPUP_COUNT",
                            0
                        ) + 1
                    ).apply()
                onboardingShown = true
            } else if (!IxveLioApplication.instance.getSharedPreferences(
                    "snap_edit",
                    Context.MODE_PRIVATE
                ).getBoolean(
                    "HAD_SHOW_HOME_TUTORIAL",
                    false
                )
            ) {
                contentState.emit(ContentType.Tutorial)
            } else {
                // The state is already Hidden here, and StateFlow does not re-notify an equal
                // value, so collectors see no change.
                contentState.emit(ContentType.Hidden)
            }
        }
    }

    fun showAdsOnHome() {

        val appConfig = RemoteConfigRepository.instance
        // All ad preloading is skipped when AdMob is disabled in remote config.
        if (appConfig.isAdMobEnabled) {
            AdsService.loadNativeAd(AdsService.AdsPosition.CONFIRM_EXIT, null)
            if (appConfig.getNativeAdsConfig()?.homeBannerEnabled.orFalse()) {
                // A cached home ad is posted at once; otherwise one is loaded and posted from the
                // load callback.
                val nativeAdHome = AdsService.nativeAdHome
                if (nativeAdHome != null) {
                    bannerQueue.postValue(nativeAdHome)
                } else {
                    AdsService.loadNativeAd(AdsService.AdsPosition.HOME) { nativeAd -> bannerQueue.postValue(nativeAd) }
                }
            }
            if (AdsService.interstitialOnRemove == null) {
                AdsService.loadInterstitialAd(AdsService.AdsPosition.ON_REMOVE, null)
            }

            // The rewarded ad takes priority; the interstitial for background removal is loaded
            // only when rewards are off.
            if (appConfig.removeBgConfig.shouldShowRewardAdsWhenRemovingBg) {
                AdsService.loadRewardedAd(AdsService.AdsPosition.REMOVE_BG, null)
            } else if (appConfig.interstitialAdsConfig?.showAdsRemoveBgEnabled.orFalse()) {
                AdsService.loadInterstitialAd(AdsService.AdsPosition.REMOVE_BG, null)
            }

            val enhancingType = appConfig.getEnhanceImageConfig().enhancingAdType
            // A null type, or one without "inter" in any case, loads a rewarded ad; for example
            // "Interstitial" takes the interstitial path.
            if (!enhancingType?.contains("inter", true).orFalse()) {
                AdsService.loadRewardedAd(AdsService.AdsPosition.ENHANCING, null)
            } else {
                showEnhancingInterstitial()
            }
        }
    }

    /**
     * Only top-level entries starting with "temp_" are removed, and deleteRecursively also removes
     * such folders with their contents.
     */
    fun deleteTempFiles() {
        // This does nothing if the folder is missing or unreadable, because listFiles() then
        // returns null.
        File(bitmapHandler.getImagesFolder()).listFiles()
            ?.filter { it.name.startsWith("temp_") }?.forEach {
                it.deleteRecursively()
            }
    }

    /**
     * Resets to Hidden whatever type is passed, which lets the next checkAndShowNextContent pick
     * new content.
     */
    fun dismissContent(contentType: ContentType) {
        viewModelScope.launch {
            contentState.emit(ContentType.Hidden)
        }
    }

    fun showEnhancingInterstitial() {
        // Each ad is loaded only when it is not already cached, and nothing loads while
        // interstitials are disabled.
        if (RemoteConfigRepository.instance.interstitialAdsConfig?.enable.orFalse()) {
            if (AdsService.interstitialEnhancing == null) {
                AdsService.loadInterstitialAd(AdsService.AdsPosition.ENHANCING, null)
            }

            if (AdsService.defaultInterstitialAd == null) {
                AdsService.loadInterstitialAd(AdsService.AdsPosition.ON_SAVE, null)
            }
        }
    }

    // Home's native ads as an Rx stream: each ad that reaches bannerQueue is passed on to the
    // subscribers of events while the observing screen is alive.
    private val homeEvents = PublishSubject.create<com.google.android.gms.ads.nativead.NativeAd>()
    @JvmField
    val events: Observable<com.google.android.gms.ads.nativead.NativeAd> = homeEvents

    /**
     * Lifecycle observer that the home screen registers: from its creation on, the ads posted to
     * bannerQueue go out through events; the LiveData observation ends with the screen.
     */
    @JvmField
    val subscriptions: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        // Observation is tied to the owner and stops when it is destroyed; each registration adds
        // its own observer, so each ad is sent once per registration.
        override fun onCreate(owner: LifecycleOwner) {
            bannerQueue.observe(owner) { nativeAd ->
                if (nativeAd != null) {
                    homeEvents.onNext(nativeAd)
                }
            }
        }
    }

    // Highest discount among the premium plans, in percent: 0 until the plans are known.
    val discountState = MutableStateFlow(0)

    // The home content state (tutorial, popups) for the screen to react to.
    val contentEvents: StateFlow<ContentType>
        get() = contentState

    /**
     * Starts the home screen's work: picks the first content to show and loads the discount.
     */
    fun initialize() {
        // Both coroutines are launched independently, so the content choice and the discount load
        // finish in no fixed order.
        checkAndShowNextContent()
        viewModelScope.launch {
            // The repository call runs on the IO dispatcher, and the result is assigned back on
            // viewModelScope's dispatcher.
            discountState.value = withContext(Dispatchers.IO) { subscriptionRepository.getDiscountPercent() }
        }
    }
}
