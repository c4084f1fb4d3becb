/*
 * Serves app settings stored as JSON strings in Firebase Remote Config. Each key is parsed with
 * Gson into a typed config, falling back to a built-in default or null when the key is absent or
 * unparseable. fetch pulls and activates fresh values, then pushes ad-related and dynamic user
 * properties to Firebase Analytics. Ad configs are returned only while isAdMobEnabled holds, which
 * depends on a remote version key and the premium state. premiumPlans and services are lazy, so
 * they keep whatever config was active when first read.
 */
package app.billing.subscription

import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import util.orFalse
import kotlinx.coroutines.tasks.await
import app.model.AnimeConfig
import app.model.AvailableServices
import premium.FeatureGate
import ixvelio.app.remove.data.AppOpenAdsConfig
import ixvelio.app.remove.data.AvailableTiersConfig
import ixvelio.app.remove.data.EnhanceImageConfig
import ixvelio.app.remove.data.FetchConfig
import ixvelio.app.remove.data.InterstitialAdsConfig
import ixvelio.app.remove.data.NativeAdsConfig
import ixvelio.app.remove.data.PremiumPlan
import ixvelio.app.remove.data.RemoveBgConfig
import ixvelio.app.remove.data.RemoveObjectConfig
import ixvelio.app.remove.data.RestyleConfig
import ixvelio.app.remove.data.ServicesConfig
import ixvelio.app.remove.data.UserPropertyConfig
import ixvelio.app.remove.data.VersionConfig
import timber.log.Timber
import utils.isServiceSupported
import utils.parseVersion
import utils.toSnapService
import java.util.concurrent.TimeUnit

object RemoteConfigRepository {

    // Callers in Java and Kotlin reach the repository as RemoteConfigRepository.instance.
    @JvmField
    val instance = this

    private val gson = Gson()
    /**
     * Read once when the object is initialized, not on each access.
     */
    val configValues = Firebase.remoteConfig.all

    /**
     * Swallows every parse exception and returns null, leaving the fallback to the caller.
     */
    fun <T> readConfig(value: String, clazz: Class<T>): T? {
        return try {
            gson.fromJson(value, clazz)
        } catch (e: Exception) {
            null
        }
    }

    suspend fun fetch() {
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(getFetchConfig().fetchIntervalInHours ?: 0L))
                .build()
            // Awaited first so that the new minimum interval governs the fetch below.
            remoteConfig.setConfigSettingsAsync(configSettings).await()
            remoteConfig.fetchAndActivate().await()

            // Runs after activation so the analytics properties reflect the freshly fetched
            // values.
            syncAnalyticsProperties()
        } catch (e: Exception) {
            // Errors are logged twice, plainly and under the LogService tag, and are not rethrown,
            // so the app continues with whatever values were active before.
            Timber.e(e)
            val message = "Something went wrong when setting up firebase, reason ${e.message}"
            Timber.tag("LogService").e(null as Throwable?, message)
        }
    }

    fun getVersionConfig(): VersionConfig? {
        return Firebase.remoteConfig
            .getString("VERSION_CONFIG")
            .let { readConfig(it, VersionConfig::class.java) }
    }

    fun getFetchConfig(): FetchConfig {
        return Firebase.remoteConfig
            .getString("CONFIG")
            .let { readConfig(it, FetchConfig::class.java) }
            ?: FetchConfig.defaultConfig
    }

    /**
     * Null whenever ads are disabled, regardless of what APP_OPEN_ADS holds; the interstitial and
     * native getters follow the same rule.
     */
    val appOpenAdsConfig: AppOpenAdsConfig? get() {
        return if (isAdMobEnabled) {
            Firebase.remoteConfig
                .getString("APP_OPEN_ADS")
                .let { readConfig(it, AppOpenAdsConfig::class.java) }
        } else null
    }

    val interstitialAdsConfig: InterstitialAdsConfig? get() {
        return if (isAdMobEnabled) {
            Firebase.remoteConfig
                .getString("INTERSTITIAL_ADS")
                .let { readConfig(it, InterstitialAdsConfig::class.java) }
        } else null
    }

    val restyleConfig: RestyleConfig? get() {
        return Firebase.remoteConfig
            .getString("RESTYLE_IMAGE_CONFIG")
            .let { readConfig(it, RestyleConfig::class.java) }
    }

    fun getNativeAdsConfig(): NativeAdsConfig? {
        return if (isAdMobEnabled) {
            Firebase.remoteConfig
                .getString("NATIVE_ADS")
                .let { readConfig(it, NativeAdsConfig::class.java) }
        } else null
    }

    val removeObjectConfig: RemoveObjectConfig get() {
        return Firebase.remoteConfig
            .getString("REMOVE_OBJECT_CONFIG")
            .let { readConfig(it, RemoveObjectConfig::class.java) }
            ?: RemoveObjectConfig.default
    }

    fun getEnhanceImageConfig(): EnhanceImageConfig {
        return Firebase.remoteConfig
            .getString("ENHANCE_IMAGE_CONFIG")
            .let { readConfig(it, EnhanceImageConfig::class.java) }
            ?: EnhanceImageConfig.defaultConfig
    }

    fun getAnimeTransformConfig(): AnimeConfig {
        return Firebase.remoteConfig
            .getString("ANIME_TRANSFORM_CONFIG")
            .let { readConfig(it, AnimeConfig::class.java) }
            ?: AnimeConfig(
                1280L,
                listOf("super", "simple"),
                false,
                "inter"
            )
    }

    /**
     * Falls back to 1200 when the remove-object config leaves standardDimension null.
     */
    fun getStandardDimension(): Int = removeObjectConfig.standardDimension ?: 1200

    /**
     * Whether the remove-object editor composes saved images locally instead of on the server.
     */
    fun getSaveImageLocalEnable(): Boolean = removeObjectConfig.saveImageLocalEnable

    val removeBgConfig: RemoveBgConfig get() {
        return Firebase.remoteConfig
            .getString("REMOVE_BACKGROUND_CONFIG")
            .let { readConfig(it, RemoveBgConfig::class.java) }
            ?: RemoveBgConfig(
                Int.MAX_VALUE,
                Int.MAX_VALUE,
                "inter",
                "inter"
            )
    }

    fun getAvailableTiersConfig(): AvailableTiersConfig {
        return Firebase.remoteConfig
            .getString("AVAILABLE_TIERS")
            .let { readConfig(it, AvailableTiersConfig::class.java) }
            ?: AvailableTiersConfig.defaultConfig
    }

    /**
     * Computed on first access only; a later fetch does not refresh it.
     */
    val premiumPlans: List<PremiumPlan>? by lazy { getPremiumPlansInternal() }

    private fun getPremiumPlansInternal(): List<PremiumPlan>? {
        return Firebase.remoteConfig
            .getString("PREMIUM_PLANS")
            .let {
                try {
                    // A TypeToken carries the List element type, which a plain Class argument
                    // cannot.
                    Gson().fromJson<List<PremiumPlan>>(it, object : TypeToken<List<PremiumPlan>>() {}.type)
                } catch (e: Exception) {
                    null
                }
            }
    }

    val services: AvailableServices by lazy { getServicesInternal() }

    private fun getServicesInternal(): AvailableServices {
        val config = try {
            // A missing config or a null availableServices list throws here and is replaced by
            // ServicesConfig.default.
            requireNotNull(
                Firebase.remoteConfig
                    .getString("SERVICES_CONFIG")
                    .let { readConfig(it, ServicesConfig::class.java) }
            ).also {
                checkNotNull(it.availableServices)
            }
        } catch (e: Exception) {
            ServicesConfig.default
        }

        val services = config.availableServices
        // Unlike the three lists below, this one is only filtered for support and is not mapped
        // through toSnapService.
        val analyticsEvents = services.filter { isServiceSupported(it) }

        // Each home list keeps only entries that are also in availableServices and are supported.
        // For example, available [A, B, C] and banner [B, D] give [toSnapService(B)].
        val topBannerServices = config.homeTopBannerServices
            .filter { config.availableServices.contains(it) }
            .filter { isServiceSupported(it) }
            .map { toSnapService(it) }

        val selectorServices = config.homeSelectorServices
            .filter { config.availableServices.contains(it) }
            .filter { isServiceSupported(it) }
            .map { toSnapService(it) }

        val successScreenServices = config.savedSuccessPopupServices
            .filter { config.availableServices.contains(it) }
            .filter { isServiceSupported(it) }
            .map { toSnapService(it) }

        return AvailableServices(
            analyticsEvents,
            topBannerServices,
            selectorServices,
            successScreenServices
        )
    }

    /**
     * True only when VERSION_ENABLE_ADMOB parses at or above 3.7.0 and the user is not premium, so
     * premium users never get ad configs.
     */
    val isAdMobEnabled: Boolean get() {
        return parseVersion("3.7.0") <= parseVersion(
            Firebase.remoteConfig.getString("VERSION_ENABLE_ADMOB")
        ) && !FeatureGate.isPremium()
    }

    fun syncAnalyticsProperties() {
        // Each ad flag is sent as the string true or false; orFalse turns a missing config or
        // disabled ads into false.
        Firebase.analytics.setUserProperty(
            "ads_enabled",
            isAdMobEnabled.toString()
        )

        Firebase.analytics.setUserProperty(
            "native_ads_enabled",
            (getNativeAdsConfig()?.enable).orFalse().toString()
        )

        Firebase.analytics.setUserProperty(
            "app_open_ads_enabled",
            (appOpenAdsConfig?.enable).orFalse().toString()
        )

        Firebase.analytics.setUserProperty(
            "interstitial_ads_enabled",
            (interstitialAdsConfig?.enable).orFalse().toString()
        )

        // Each key listed in this config names another remote key, whose value is copied to a user
        // property of the same name; empty values are skipped.
        Firebase.remoteConfig
            .getString("DYNAMIC_USER_PROPERTY_KEYS_CONFIG")
            .let { readConfig(it, UserPropertyConfig::class.java) }
            ?.keys
            ?.forEach { key ->
                val value = Firebase.remoteConfig.getString(key)
                if (value.isNotEmpty()) {
                    Firebase.analytics.setUserProperty(key, value)
                }
            }
    }
}
