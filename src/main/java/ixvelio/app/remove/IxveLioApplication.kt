/*
 * Sets up the app process on startup: it plants logging trees, initializes Firebase and
 * remote-config defaults, starts Koin, then uses install times and stored preferences to choose
 * between fetching the install referrer and launching token registration. The companion holds the
 * process-wide instance, assigned first in onCreate, which registerToken reads throughout.
 * registerToken stores the referrer in the "snap_edit" preferences and, unless a success flag is
 * already set, posts device details on an IO coroutine, recording success so later calls return
 * early. Injected fields resolve lazily through Koin, so they must not be read before startKoin
 * runs.
 */
package ixvelio.app.remove

import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.provider.Settings
import apiclient.ApiService
import apiclient.safeApiCall
import com.android.installreferrer.api.InstallReferrerClient
import com.facebook.stetho.Stetho
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.di2.AppModuleHolder
import app.di2.AppModules
import app.di2.NetworkModule
import app.di2.NetworkModuleHolder
import app.di2.ViewModelModule
import util.orFalse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogTree
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import app.startup.GetAndSaveReferrerLambda
import app.startup.TokenRegistrationCoroutine
import ixvelio.app.remove.network.model.CustomResult
import ixvelio.app.remove.repository.AdsService
import timber.log.Timber
import token.TokenStorage
import app.remove.ui.MemoryLogTree
import app.remove.ui.Preferences
import java.util.Locale

class IxveLioApplication : Application() {
    companion object {
        private const val BUILD_ENV = "PROD"

        // global reference to the { IxveLioApplication } singleton
        @JvmStatic
        lateinit var instance: IxveLioApplication
    }

    /**
     * Assigned only inside the two referrer branches of onCreate, so reading it on any other path
     * throws UninitializedPropertyAccessException.
     */
    lateinit var referrerClient: InstallReferrerClient

    private val appInitializer: TokenStorage by inject()

    val deviceApi: ApiService by inject()

    /**
     * The referrer is written before the registration check, so even a skipped registration
     * overwrites the stored value, and a null referral removes the key.
     */
    fun registerToken(referral: String? = "") {
        instance
            .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            .edit()
            .putString("REFERRER", referral)
            .apply()

        val sendToken = instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
            .getBoolean("REGISTERED_DEVICE_TOKEN", false)

        // The flag is set only after a Success result, so a failed call leaves it false and the
        // next call tries again.
        if (sendToken) return
        CoroutineScope(Dispatchers.IO).launch {
            // A saved COUNTRY_CODE takes precedence; otherwise the default locale's country is
            // sent, for example "DE" for a German locale.
            val country: String = instance
                .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .getString("COUNTRY_CODE", null)
                ?: Locale.getDefault().country
            val result = safeApiCall {
                // appInstalledViaPlayStore is true only when the installer package equals
                // com.android.vending; a null installer name becomes false through orFalse.
                deviceApi.registerDevice(
                    /* deviceId = */ Settings.Secure.getString(
                        contentResolver,
                        Settings.Secure.ANDROID_ID
                    ),
                    /* token = */ "",
                    /* appId = */ "99702",
                    /* profileId = */ "ads",
                    /* androidVersion = */ Build.VERSION.RELEASE,
                    /* versionName = */ "3.7.0",
                    /* model = */ Build.MODEL,
                    /* countryIso = */ country,
                    /* referrer = */ referral,
                    /* appInstalledViaPlayStore = */ packageManager
                        .getInstallerPackageName(applicationContext.packageName)
                        ?.equals("com.android.vending")
                        .orFalse()
                )
            }
            // Only a CustomResult.Success counts as registered; any other result leaves the
            // preferences unchanged.
            if (result is CustomResult.Success) {
                instance
                    .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .edit()
                    .putBoolean("REGISTERED_DEVICE_TOKEN", true)
                    .apply()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before anything else so that registerToken and code started later in onCreate
        // can reach the instance.
        instance = this

        if (BUILD_ENV != "PROD") {
            Timber.plant(Timber.DebugTree())
            Timber.plant(MemoryLogTree.instance)
        }

        Timber.plant(AppLogTree())

        if (BUILD_ENV != "PROD") {
            Stetho.initializeWithDefaults(this)
        }

        FirebaseApp.initializeApp(this)
        // With BUILD_ENV "PROD" this yields "PRODUCTION" for the ENV user property; an
        // unrecognized value gives null and no property is set.
        val env: String? = when (BUILD_ENV) {
            "STAG" -> { "STAGING" }
            "PROD" -> { "PRODUCTION" }
            else -> { null }
        }
        if (env != null) {
            Firebase.analytics.setUserProperty("ENV", env)
        }

        FirebaseRemoteConfig.getInstance()
            .setDefaultsAsync(R.xml.remote_config_defaults)

        AdsService.init(this@IxveLioApplication)

        // Koin starts after AdsService.init and before appInitializer.initialize, because the
        // injected TokenStorage is resolved from these modules on first access.
        startKoin {
            androidContext(this@IxveLioApplication)
            modules(
                listOf(
                    ViewModelModule.module,
                    AppModuleHolder.module,
                    NetworkModule.module,
                    AppModules.appModule,
                    NetworkModuleHolder.networkModule
                )
            )
        }

        appInitializer.initialize()

        // Equal firstInstallTime and lastUpdateTime indicate an install that has never been
        // updated; differing times indicate an update.
        val packageInfo: PackageInfo =
            packageManager.getPackageInfo("ixvelio.app.remove", 0)

        // Fetch the install referrer when none has been stored yet
        if (Preferences.isReturningUser() ||
            packageInfo.firstInstallTime != packageInfo.lastUpdateTime) {
            val referrer = Preferences.getString(Preferences.preferences, "REFERRER")
            // Nothing is fetched when a REFERRER value is already stored.
            if (referrer == null) {
                referrerClient = InstallReferrerClient
                    .newBuilder(this)
                    .build()
                CoroutineScope(Dispatchers.IO).launch(
                    block = GetAndSaveReferrerLambda(this, null) as suspend CoroutineScope.() -> Unit
                )
            }
        }

        // Under PROD this condition is the exact complement of the earlier one: for example, a
        // non-returning user with equal install and update times skips the first branch and lands
        // here, getting a new referrer client and the token-registration coroutine.
        if (!Preferences.isReturningUser()
            && BUILD_ENV == "PROD"
            && packageInfo.firstInstallTime == packageInfo.lastUpdateTime) {
            referrerClient = InstallReferrerClient
                .newBuilder(this)
                .build()
            CoroutineScope(Dispatchers.IO).launch(
                block = TokenRegistrationCoroutine(this, null)
            )
        }

    }
}
