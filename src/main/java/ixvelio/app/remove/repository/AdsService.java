/*
 * Holds every ad the app shows in static slots and decides when to load, show or skip native,
 * interstitial, rewarded and app open ads. Loaders pick an ad unit id string resource, mostly by
 * AdsPosition, and hand the request to a per-kind callback object that stores the finished ad in
 * the matching static slot. Each show method reads that slot, attaches a FullScreenContentCallback
 * that clears or refills it and flips the showing flags, and reports back through the caller's
 * callbacks. Remote config enable flags are read on every call; when a kind is switched off or its
 * slot is empty, the caller's callback usually runs at once instead. init must run first: it
 * stores the Application used to resolve unit ids, and registers the singleton for activity
 * callbacks that track currentActivity and for process onStart, which may show an app open ad when
 * the app comes back to the foreground.
 */
package ixvelio.app.remove.repository;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.annotation.Keep;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.appopen.AppOpenAd;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.Date;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import listener.AdCloseCallback;

import timber.log.Timber;

import com.google.android.gms.ads.nativead.NativeAd;

import nativelistener.NativeAdLoadedListener;

import com.google.android.gms.common.internal.Preconditions;

import com.google.android.gms.ads.rewarded.RewardedAd;

import rewardlistener.RewardEarnedListener;

import services.NativeAdListener;
import app.billing.subscription.RemoteConfigRepository;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.data.AppOpenAdsConfig;
import ixvelio.app.remove.data.InterstitialAdsConfig;
import ixvelio.app.remove.data.NativeAdsConfig;
import ixvelio.app.remove.screen.home.ExitAppActivity;
import ixvelio.app.remove.screen.premium.PremiumPlanActivity;
import ixvelio.app.remove.screen.splash.SplashScreenActivity;

import util.BooleanUtils;

/**
 * A singleton only so it can be registered as a lifecycle observer and activity callback; nearly
 * all state and methods are static, so the $default bridges reach them through the instance.
 */
public final class AdsService implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Raised by RewardedAdCallback while a rewarded ad is on screen; showAppOpenAd skips while it
     * is true.
     */
    public static boolean rewardAdShowing;

    /**
     * Raised by InterstitialShowCallback when an interstitial appears and lowered after dismissal;
     * app open ads are skipped meanwhile.
     */
    public static boolean interstitialShowing;

    /**
     * Compared by shouldShowInterstitialAfterRemove against the remote afterRemoveTimes plus one;
     * this class only reads it.
     */
    public static int afterRemoveCount;

    /**
     * True from the moment an app open ad appears until it is dismissed, so onStart does not stack
     * a second one.
     */
    public static boolean appOpenShowing;

    /**
     * Set by a screen just before it opens another app's activity (the camera); nothing in this
     * class reads it.
     */
    public static boolean isLaunchingExternalActivity;

    public static final AdsService INSTANCE = new AdsService();

    public static NativeAd nativeAdHome;

    public static NativeAd nativeAdExit;

    public static NativeAd nativeAdAnime;

    public static NativeAd nativeAdSave;

    public static NativeAd extraNativeHome;
    /**
     * Shared by all native loads: each loadNativeAd call overwrites it just before starting its
     * request, so only the latest caller's callback is held.
     */
    public static Function1<? super NativeAd, Unit> nativeAdCallback;

    /**
     * Rewarded slots: RewardedLoadCallback fills the slot for its position and RewardedAdCallback
     * empties it once the ad appears, so a non-null slot is a ready, unshown ad; positions without
     * their own slot share defaultRewardedAd.
     */
    public static RewardedAd defaultRewardedAd;

    public static RewardedAd removeBgRewardedAd;

    public static RewardedAd enhancingRewardedAd;

    public static RewardedAd maxFreeRewardedAd;

    public static RewardedAd animeRewardedAd;

    /**
     * Cleared by showRewardedAd before each show and read by RewardedAdCallback on dismissal to
     * choose between the viewed and canceled callbacks.
     */
    public static boolean rewardEarned;

    /**
     * Interstitial slots written by InterstitialLoadCallback; the six positions ON_REMOVE,
     * ENHANCING, RESTYLING, ANIME, REMOVE_BG and APP_OPEN own one, and every other position shares
     * defaultInterstitialAd.
     */
    public static InterstitialAd defaultInterstitialAd;

    public static InterstitialAd interstitialOnRemove;

    public static InterstitialAd interstitialEnhancing;

    public static InterstitialAd interstitialRestyling;

    public static InterstitialAd interstitialAnime;

    public static InterstitialAd interstitialRemoveBg;

    public static InterstitialAd interstitialAppOpen;

    /**
     * Ready app open ad or null; AppOpenShowCallback empties it as soon as it is shown, and a
     * failed load or show empties it too.
     */
    public static AppOpenAd appOpenAd;

    /**
     * Epoch millis when appOpenAd was loaded, used for its four-hour age limit.
     */
    public static long appOpenLoadTime;

    /**
     * While true, showAppOpenAd skips and only runs its callback.
     */
    public static boolean appOpenLoading;

    /**
     * Activity an app open ad is shown on; kept by the activity callbacks below and null after a
     * non-splash activity is destroyed until the next start or resume.
     */
    public static Activity currentActivity;

    /**
     * Set by init; each loader throws Kotlin's uninitialized-property exception while it is still
     * null.
     */
    public static Application application;

    private AdsService() {
    }

    /**
     * Called once from Application.onCreate: keeps the application for the unit ids, follows its
     * activities for currentActivity and the process lifecycle for onStart.
     */
    public static void init(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        AdsService.application = application;
        application.registerActivityLifecycleCallbacks(INSTANCE);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(INSTANCE);
    }

    /**
     * Requests one native ad with muted-start video and landscape media. Unless the remote native
     * enable flag passes BooleanUtils.isTrue, the callback gets null at once and nothing loads.
     * HOME uses the home unit id and every other position the save unit id; the second switch
     * picks the location label given to NativeAdListener, e.g. CONFIRM_EXIT gives "exit_popup" and
     * IMAGE_PICKER falls to "on_click_save".
     */
    public static void loadNativeAd(AdsPosition position, Function1<? super NativeAd, Unit> nativeCallback) {
        Intrinsics.checkNotNullParameter(position, "position");
        NativeAdsConfig nativeAdsConfig = RemoteConfigRepository.INSTANCE.getNativeAdsConfig();

        if (!BooleanUtils.isTrue(nativeAdsConfig != null ? nativeAdsConfig.getEnable() : null)) {
            if (nativeCallback != null) {
                nativeCallback.invoke(null);
            }
            return;
        }
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();
        videoOptionsBuilder.setStartMuted(true);
        VideoOptions videoOptions = videoOptionsBuilder.build();
        int messageRes;
        switch (position) {
            case HOME:
                messageRes = R.string.admob_native_ads_home;
                break;
            default:
                messageRes = R.string.admob_native_ads_save;
                break;
        }
        String str;
        switch (position) {
            case HOME:
                str = "home_screen";
                break;
            case CONFIRM_EXIT:
                str = "exit_popup";
                break;
            case ANIME_STYLE:
                str = "anime_style";
                break;
            default:
                str = "on_click_save";
                break;
        }
        // Before init the field is null and this throws, so the throw null after it is not
        // reached.
        Application application = AdsService.application;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("application");
            throw null;
        }
        String adUnitId = application.getString(messageRes);
        AdLoader.Builder builderClient = new AdLoader.Builder(application, adUnitId);
        NativeAdLoadedListener nativeAdLoadedListener = new NativeAdLoadedListener(position);
        builderClient.forNativeAd(nativeAdLoadedListener);
        NativeAdListener adListener = new NativeAdListener(str);
        builderClient.withAdListener(adListener);
        builderClient.withNativeAdOptions(new NativeAdOptions.Builder().setVideoOptions(videoOptions)
                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE).build());
        AdLoader adLoader = builderClient.build();
        // Stored before loadAd starts, so it is in place before any load result arrives.
        nativeAdCallback = nativeCallback;
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    // Kotlin callers leave out the callback: the same as passing null.
    public static void loadNativeAd(AdsPosition position) {
        loadNativeAd(position, null);
    }

    /**
     * Reads the app open enable flag fresh from remote config on each call, boxing it so a missing
     * config can be passed as null instead.
     */
    public static boolean isAppOpenAdEnabled() {
        AppOpenAdsConfig appOpenAdsConfig = RemoteConfigRepository.INSTANCE.getAppOpenAdsConfig();
        return BooleanUtils.isTrue(appOpenAdsConfig != null ? Boolean.valueOf(appOpenAdsConfig.getEnable()) : null);
    }

    /**
     * Starts an asynchronous portrait app open load, or, with app open ads switched off, only runs
     * appOpenAdShowed. The callback goes to AppOpenLoadCallback, which runs it after either a load
     * or a failure; the Preconditions checks throw when the unit id is null or the call is off the
     * main thread.
     */
    public static void loadAppOpenAd(Function0<Unit> appOpenAdShowed) {
        boolean isAppOpenAdEnabled = isAppOpenAdEnabled();

        if (!isAppOpenAdEnabled) {
            if (appOpenAdShowed != null) {
                appOpenAdShowed.invoke();
            }
            return;
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = requestBuilder.build();
        Application application = AdsService.application;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("application");
            throw null;
        }
        String adUnitId = application.getString(R.string.admob_app_open);
        AppOpenLoadCallback loadCallback = new AppOpenLoadCallback(appOpenAdShowed);
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
        AppOpenAd.load(application, adUnitId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    /**
     * True only while a max-free rewarded ad is loaded and not yet shown, since RewardedAdCallback
     * clears this slot when the ad appears.
     */
    public static boolean isMaxFreeRewardAdLoaded() {
        return maxFreeRewardedAd != null;
    }

    public static boolean isInterstitialEnabled() {
        InterstitialAdsConfig interstitialAdsConfig = RemoteConfigRepository.INSTANCE.getInterstitialAdsConfig();

        return BooleanUtils.isTrue(interstitialAdsConfig != null ? interstitialAdsConfig.getEnable() : null);
    }

    /**
     * Starts loading an interstitial that InterstitialLoadCallback stores in the slot for this
     * position. With interstitials switched off, every position but APP_OPEN only runs
     * onAdsLoaded, so the app open interstitial still loads.
     */
    public static void loadInterstitialAd(AdsPosition position, Function0<Unit> onAdsLoaded) {
        Intrinsics.checkNotNullParameter(position, "position");
        boolean isInterstitialEnabled = isInterstitialEnabled();

        if (!isInterstitialEnabled && position != AdsPosition.APP_OPEN) {
            if (onAdsLoaded != null) {
                onAdsLoaded.invoke();
            }
            return;
        }

        // Unit ids: ENHANCING, ON_REMOVE and APP_OPEN have their own; ANIME, REMOVE_BG and
        // RESTYLING keep this restyle id; all other positions use the save id.
        int interId = R.string.admob_interstitial_restyle;
        switch (position) {
            case ENHANCING:
                interId = R.string.admob_interstitial_enhance;
                break;
            case ANIME:
            case REMOVE_BG:
            case RESTYLING:
                break;
            case ON_REMOVE:
                interId = R.string.admob_interstitial_remove;
                break;
            case APP_OPEN:
                interId = R.string.admob_interstitial_app_open;
                break;
            default:
                interId = R.string.admob_interstitial_save;
                break;
        }

        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        AdRequest request = requestBuilder.build();
        Application application = AdsService.application;
        if (application == null) {
            Intrinsics.throwUninitializedPropertyAccessException("application");
            throw null;
        }
        InterstitialAd.load(application, application.getString(interId),
                request, new InterstitialLoadCallback(onAdsLoaded, position));
    }

    /**
     * Shows the ready interstitial for the position, or runs onAdsClosed at once when
     * interstitials are switched off (APP_OPEN included) or the slot is empty. onAdsClosed is
     * invoked without a null check, so it must be given. Once shown, InterstitialShowCallback runs
     * onAdsClosed after dismissal or a failed show.
     */
    public static void showInterstitialAd(Activity activity,
                                         AdsPosition position,
                                         Function0<Unit> onAdsClosed) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(position, "position");
        boolean isInterstitialEnabled = isInterstitialEnabled();

        if (!isInterstitialEnabled) {
            onAdsClosed.invoke();
            return;
        }
        InterstitialAd interstitialAd;
        switch (position) {
            case ENHANCING:
                interstitialAd = interstitialEnhancing;
                break;
            case ANIME:
                interstitialAd = interstitialAnime;
                break;
            case REMOVE_BG:
                interstitialAd = interstitialRemoveBg;
                break;
            case ON_REMOVE:
                interstitialAd = interstitialOnRemove;
                break;
            case RESTYLING:
                interstitialAd = interstitialRestyling;
                break;
            case APP_OPEN:
                interstitialAd = interstitialAppOpen;
                break;
            default:
                interstitialAd = defaultInterstitialAd;
                break;
        }
        String message = "show interstitial on " + position.name();
        Intrinsics.checkNotNullParameter(message, "message");

        // Timber's tag applies only to the next log call, so it is set right before d.
        Timber.Forest log = Timber.Forest;
        log.tag("LogService");
        log.d(message);
        // An empty slot refills the ON_REMOVE and shared default slots when they are empty,
        // whatever position was asked for, then returns control; ON_SAVE loads into the default
        // slot.
        if (interstitialAd == null) {
            if (interstitialOnRemove == null) {
                loadInterstitialAd(AdsPosition.ON_REMOVE, null);
            }
            if (defaultInterstitialAd == null) {
                loadInterstitialAd(AdsPosition.ON_SAVE, null);
            }
            onAdsClosed.invoke();
            return;
        }
        // Analytics location label: ON_SAVE gives "on_click_save", every other position
        // "after_remove".
        String location = position == AdsPosition.ON_SAVE ? "on_click_save" : "after_remove";
        interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(onAdsClosed, location, position));
        interstitialAd.show(activity);
    }

    /**
     * Shows the ready rewarded ad for the position; on dismissal RewardedAdCallback calls
     * onRewardAdViewed if a reward was earned and onRewardAdCanceled otherwise. There is no remote
     * enable check here, unlike interstitials. preloadReward makes RewardedAdCallback load the
     * next ad for the same position once this one appears.
     */
    public static void showRewardedAd(Activity activity,
                                     AdsPosition position,
                                     Function0<Unit> onRewardAdViewed,
                                     Function0<Unit> onRewardAdCanceled,
                                     Function0<Unit> onAdsUnavailable,
                                     boolean preloadReward) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(position, "position");
        Intrinsics.checkNotNullParameter(onRewardAdViewed, "onRewardAdViewed");
        Intrinsics.checkNotNullParameter(onRewardAdCanceled, "onRewardAdCanceled");
        Intrinsics.checkNotNullParameter(onAdsUnavailable, "onAdsUnavailable");
        RewardedAd ad;
        switch (position) {
            case ENHANCING:
                ad = enhancingRewardedAd;
                break;
            case ANIME:
                ad = animeRewardedAd;
                break;
            case MAX_FREE_REWARD_ADS:
                ad = maxFreeRewardedAd;
                break;
            case REMOVE_BG:
                ad = removeBgRewardedAd;
                break;
            default:
                ad = defaultRewardedAd;
                break;
        }
        // With no ad ready the caller hears at once, and a load starts with a no-op callback so a
        // later attempt may find one.
        if (ad == null) {
            onAdsUnavailable.invoke();

            AdsService.INSTANCE.loadRewardedAd(position, DefaultRewardAdCallback.INSTANCE);
            return;
        }
        // Reset before showing so a reward from an earlier ad cannot mark this one viewed.
        rewardEarned = false;
        ad.show(activity, RewardEarnedListener.INSTANCE);
        ad.setFullScreenContentCallback(
                new RewardedAdCallback(position, preloadReward, onRewardAdViewed, onRewardAdCanceled));
    }

    // preloadReward defaults to true when bit 0x20 of the mask is set
    public static void showRewardedAd$default(AdsService service, Activity activity, AdsPosition position,
            Function0 onRewardAdViewed, Function0 onRewardAdCanceled, Function0 onAdsUnavailable,
            boolean preloadReward, int mask) {
        // The call is static, so service only names the class. Example: mask 0x20 with
        // preloadReward false passes true; mask 0 passes false unchanged; other mask bits are
        // ignored.
        service.showRewardedAd(activity, position, onRewardAdViewed, onRewardAdCanceled, onAdsUnavailable,
                (mask & 0x20) != 0 ? true : preloadReward);
    }

    // Kotlin callers leave out preloadReward, which defaults to true as in the bridge above.
    public static void showRewardedAd(Activity activity, AdsPosition position, Function0<Unit> onRewardAdViewed,
            Function0<Unit> onRewardAdCanceled, Function0<Unit> onAdsUnavailable) {
        showRewardedAd(activity, position, onRewardAdViewed, onRewardAdCanceled, onAdsUnavailable, true);
    }

    /**
     * Loads a rewarded ad for the position only when its slot is empty; if an ad is already
     * waiting nothing happens and onAdsLoaded is not called. ENHANCING uses the enhance unit id,
     * ANIME the restyle id, and every other position, MAX_FREE_REWARD_ADS and REMOVE_BG included,
     * the remove-object id, while RewardedLoadCallback still stores the result in the position's
     * own slot.
     */
    public static void loadRewardedAd(AdsPosition position,
                                     Function1<? super RewardedAd, Unit> onAdsLoaded) {
        Intrinsics.checkNotNullParameter(position, "position");
        int rewardId;
        switch (position) {
            case ENHANCING:
                rewardId = R.string.admob_enhance_rewarded_ads;
                break;
            case ANIME:
                rewardId = R.string.admob_restyle_rewarded_ads;
                break;
            default:
                rewardId = R.string.admob_remove_object_rewarded_ads;
                break;
        }
        RewardedAd rewardedAd;
        switch (position) {
            case ENHANCING:
                rewardedAd = enhancingRewardedAd;
                break;
            case ANIME:
                rewardedAd = animeRewardedAd;
                break;
            case MAX_FREE_REWARD_ADS:
                rewardedAd = maxFreeRewardedAd;
                break;
            case REMOVE_BG:
                rewardedAd = removeBgRewardedAd;
                break;
            default:
                rewardedAd = defaultRewardedAd;
                break;
        }
        if (rewardedAd == null) {
            AdRequest.Builder requestBuilder = new AdRequest.Builder();
            AdRequest request = requestBuilder.build();
            Application application = AdsService.application;
            if (application == null) {
                Intrinsics.throwUninitializedPropertyAccessException("application");
                throw null;
            }
            String adUnitId = application.getString(rewardId);
            RewardedLoadCallback loadCallback = new RewardedLoadCallback(position, onAdsLoaded);
            Preconditions.checkNotNull(adUnitId, "AdUnitId cannot be null.");
            // Throws unless running on the main thread.
            Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
            RewardedAd.load(application, adUnitId, request, loadCallback);
        }
    }

    public static void loadRewardedAd$default(AdsService service, AdsPosition position, Function1 onAdsLoaded,
            int mask) {
        // Drops both onAdsLoaded and the mask, so it always loads with no callback.
        service.loadRewardedAd(position, null);
    }

    // Kotlin callers leave out onAdsLoaded; like the bridge above, that loads with no callback.
    public static void loadRewardedAd(AdsPosition position) {
        loadRewardedAd(position, null);
    }

    /**
     * Runs when the whole process comes to the foreground through ProcessLifecycleOwner, not once
     * per activity. It stops when there is no current activity or it is the splash, premium or
     * exit screen; otherwise it picks the first-launch or the regular resume flag from remote
     * config and, if that is set, tries showAppOpenAd with no callbacks (mask 3).
     */
    @Override
    public void onStart(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Timber.Forest log = Timber.Forest;
        Object[] args = new Object[1];
        Activity activity = currentActivity;
        args[0] = activity != null ? activity.getLocalClassName() : null;
        log.d("Activity: onStart with %s", args);
        Activity current = currentActivity;
        if (current == null) {
            return;
        }
        if (current instanceof SplashScreenActivity) {
            return;
        }

        if (current instanceof PremiumPlanActivity) {
            return;
        }
        if (current instanceof ExitAppActivity) {
            return;
        }

        Context context = IxveLioApplication.instance;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }

        // Private-mode (0) "snap_edit" preferences; first_launch reads true until something stores
        // false, and while true the showOnResumeFirstLaunchEnabled flag is used instead of
        // showOnResumeEnabled.
        boolean firstLaunch = context.getSharedPreferences("snap_edit", 0).getBoolean("first_launch", true);

        if (firstLaunch) {
            AppOpenAdsConfig config = RemoteConfigRepository.INSTANCE.getAppOpenAdsConfig();
            if (BooleanUtils.isTrue(config != null ? Boolean.valueOf(config.getShowOnResumeFirstLaunchEnabled()) : null)) {
                showAppOpenAd$default(this, null, null, 3);
            }
        } else {
            AppOpenAdsConfig config = RemoteConfigRepository.INSTANCE.getAppOpenAdsConfig();
            if (BooleanUtils.isTrue(config != null ? Boolean.valueOf(config.getShowOnResumeEnabled()) : null)) {
                showAppOpenAd$default(this, null, null, 3);
            }
        }
    }

    /**
     * True only at the exact count afterRemoveTimes + 1 with interstitials switched on: with
     * afterRemoveTimes 2, count 3 gives true while 0 to 2 and 4 or more give false.
     */
    public static boolean shouldShowInterstitialAfterRemove() {
        int count = afterRemoveCount;
        RemoteConfigRepository repository = RemoteConfigRepository.INSTANCE;
        InterstitialAdsConfig config = repository.getInterstitialAdsConfig();
        Integer afterRemoveTimes;
        int limit;
        if (config != null && (afterRemoveTimes = config.getAfterRemoveTimes()) != null) {
            limit = afterRemoveTimes;
        } else {
            // With no config or value, limit + 1 wraps to Integer.MIN_VALUE, so the result is
            // false unless the count equals that.
            limit = Integer.MAX_VALUE;
        }
        if (count == limit + 1) {
            InterstitialAdsConfig enabledConfig = repository.getInterstitialAdsConfig();
            if (BooleanUtils.isTrue(enabledConfig != null ? enabledConfig.getEnable() : null)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the loaded app open ad on currentActivity, or runs callback at once when app open ads
     * are switched off, another full-screen ad is up, a load flag is set, no ad is ready, no
     * activity is current or the ad is stale. After a show, AppOpenShowCallback runs callback on
     * dismissal or a failed show, and onShown's onAdOpened when the ad appears.
     */
    public static void showAppOpenAd(AdCloseCallback onShown, Function0<Unit> callback) {
        // The load is asynchronous, so appOpenAd is still null just below and this call skips,
        // leaving the new ad for a later call.
        if (isAppOpenAdEnabled() && appOpenAd == null) {
            loadAppOpenAd(null);
        }
        boolean isAppOpenEnabled = isAppOpenAdEnabled();

        if (!isAppOpenEnabled || appOpenShowing || appOpenLoading || interstitialShowing || appOpenAd == null
                || rewardAdShowing) {

            if (callback != null) {
                callback.invoke();
            }
            return;
        }
        Activity activity = currentActivity;
        AppOpenAd ad = appOpenAd;
        if (ad != null && activity != null) {
            // a loaded app open ad is only shown within four hours of loading
            boolean expired = (new Date().getTime() - appOpenLoadTime) > 14400000L;

            // Example: loaded at 10,000 ms and checked at 14,410,001 ms gives an age of 14,400,001
            // ms, above 14,400,000, so a new load starts and this call only runs callback.
            if (expired) {
                loadAppOpenAd(null);
                if (callback != null) {
                    callback.invoke();
                }
                return;
            }
            ad.setFullScreenContentCallback(new AppOpenShowCallback(callback, onShown));
            ad.show(activity);
        } else {
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    public static void showAppOpenAd$default(AdsService service, AdCloseCallback onShown, Function0 callback,
            int mask) {
        // onShown is always dropped, and bit 2 of the mask drops callback too, so onStart's mask 3
        // shows with neither.
        service.showAppOpenAd(null, (mask & 2) != 0 ? null : callback);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        // The splash screen is not recorded on resume; any other resumed activity becomes current.
        if (activity instanceof SplashScreenActivity) {
            return;
        }
        currentActivity = activity;
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Unlike resume, start records every activity, the splash included; onStart then skips
        // while the splash is current.
        currentActivity = activity;
        Timber.Forest.d("Activity: onActivityStarted %s", activity.getLocalClassName());
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (activity instanceof SplashScreenActivity) {
            return;
        }
        // Clears currentActivity whichever activity is current, until the next start or resume
        // sets it again.
        currentActivity = null;
    }

    @Override
    public final void onActivityCreated(Activity activity,
                                        Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity,
                                                  Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Keep
    public enum AdsPosition {
        HOME,
        ON_REMOVE,
        ON_SAVE,
        IMAGE_PICKER,
        ENHANCING,
        RESTYLING,
        MAX_FREE_REWARD_ADS,
        APP_OPEN,
        CONFIRM_EXIT,
        ANIME,
        ANIME_STYLE,
        REMOVE_BG;
    }
}
