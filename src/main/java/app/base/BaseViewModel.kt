/*
 * Turns an image picked from the gallery into resized temporary files for each editing feature,
 * and keeps the user's subscription state current for every screen view model that extends this
 * class. Each handleImageFor* call starts an IO coroutine, sends ProcessingPickImage, writes files
 * through bitmapHandler and then sends either that feature's done event or ProcessPickFailed.
 * checkSubscriptionStatus joins purchases with billing plans and passes them to
 * onSubscriptionStatus. That call reaches saveSubscriptionDetail, which stores the pro flag, an
 * analytics property and shared preferences. It also schedules a new check for when the intro
 * period ends. Events go out through channels, so each event reaches exactly one collector.
 */
package app.base

import android.content.Context
import android.net.Uri
import androidx.core.content.edit
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiclient.ApiService
import app.billing.subscription.ImageStore
import app.event.ErrorEvent
import app.billing.subscription.RemoteConfigRepository
import app.model.BillingPlan
import app.remove.ext.dataStore
import app.remove.ui.SetProUserCoroutine
import app.remove.ui.checkProUser
import com.android.billingclient.api.Purchase
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import event.ProcessingEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.joda.time.Period
import premium.isPremium
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.SubscriptionRepository
import state.ErrorDetail
import state.ErrorSource
import state.ImageState
import state.ResultEvent
import timber.log.Timber
import util.orFalse
import java.io.File
import java.util.Calendar
import java.util.Date
import kotlin.math.max
import kotlin.math.min

/**
 * Subclasses pass in the image store, subscription repository and API client; only bitmapHandler
 * and subscriptionRepository are used in this class.
 */
open class BaseViewModel(
    open val bitmapHandler: ImageStore,
    open val subscriptionRepository: SubscriptionRepository,
    private val context: Context,
    protected val apiCall: ApiService
) : ViewModel() {
    /**
     * A default Channel is a rendezvous channel, so send suspends until a collector receives the
     * event, and receiveAsFlow hands each event to a single collector.
     */
    protected val _processingEvents = Channel<ProcessingEvent>()
    val processingEventsFlow = _processingEvents.receiveAsFlow()

    // The processing state that BaseStateObserverJob maps to the screen's onState* callbacks; the
    // subclasses' own uiState is their screen state.
    val processingState = MutableStateFlow(processing.ProcessingEvent.IDLE)
    /**
     * Starts as Idle; showLoadingMessage replaces it with Loading carrying a string resource.
     */
    protected val _imageState = MutableStateFlow<ImageState>(ImageState.Idle)
    val imageStateFlow = _imageState.asStateFlow()

    /**
     * Error results from emitError arrive here, so a screen must collect this flow or emitError
     * stays suspended.
     */
    protected val _resultEvents = Channel<ResultEvent>()
    val resultEventsFlow = _resultEvents.receiveAsFlow()
    protected val _errorEvents = Channel<ErrorEvent>()
    val errorEventsFlow = _errorEvents.receiveAsFlow()
    protected val _adsEvents = Channel<AdsEvent>()
    val ads = _adsEvents.receiveAsFlow()

    /**
     * Holds 0 until checkDiscount finishes.
     */
    private val _discountPercent = MutableStateFlow(0)

    /**
     * The repository is read on IO and the value is published back on the scope's main dispatcher;
     * a later call simply overwrites the earlier value.
     */
    fun checkDiscount() {
        viewModelScope.launch {
            val discountPercent = withContext(Dispatchers.IO) { subscriptionRepository.getDiscountPercent() }
            _discountPercent.update { discountPercent }
        }
    }
    fun checkSubscriptionStatus() {
        // Pairs each purchased item with its matching billing plan
        viewModelScope.launch {
            // Emits again whenever either purchases or plans changes, and keeps only purchased
            // items. Each item is matched by its first product id, so a purchase with products
            // ["pro_month"] gets the plan whose productId is "pro_month", or null when no plan has
            // that id.
            combine(
                subscriptionRepository.purchases,
                subscriptionRepository.plans
            ) { purchases, plans ->
                purchases.filter { purchase -> purchase.purchaseState == Purchase.PurchaseState.PURCHASED }
                    .map { purchase -> purchase to plans.find { plan -> plan.productId == purchase.products.firstOrNull() } }
            }.collectLatest(::onSubscriptionStatus)
        }
        // Runs on every status check, including the delayed check that saveSubscriptionDetail
        // schedules.
        checkDiscount()
    }



    /**
     * Maps the code to a source: 1500 gives SERVER_OUTAGE, 1600 gives NETWORK, and any other
     * value, such as 404, gives API. The event carries no message, only the detail.
     */
    protected suspend inline fun emitError(errorCode: Int, errorDetail: ErrorDetail) {
        val errorSourceType = when (errorCode) {
            1500 -> ErrorSource.SERVER_OUTAGE
            1600 -> ErrorSource.NETWORK
            else -> ErrorSource.API
        }
        _resultEvents.send(ResultEvent.Error(errorSourceType, null, errorDetail))
    }

    /** emitError for helpers outside the class (extension functions of the screens' view models). */
    suspend fun reportError(errorCode: Int, errorDetail: ErrorDetail) {
        emitError(errorCode, errorDetail)
    }

    /**
     * Shows the blocking loading popup with the given message line.
     */
    protected suspend fun showLoadingMessage(@androidx.annotation.StringRes messageResId: Int) {
        _imageState.emit(ImageState.Loading(messageResId))
    }

    fun handleImageForAnime(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            _processingEvents.send(ProcessingEvent.ProcessingPickImage)
            try {
                val presets = RemoteConfigRepository.instance
                Timber.tag("LogService").d("Processing gallery bitmap with presets ${presets.configValues} started")

                // The limit comes from the anime config. A maxDimension of 0 or less falls back to
                // 1280, and 2048 is used as it is. The returned value only reports success.
                val bitmap = bitmapHandler.saveScaledJpeg(
                    uri,
                    presets.getAnimeTransformConfig().maxDimension.toInt()
                        .takeIf { it > 0 } ?: 1280,
                    bitmapHandler.getTempImageFile()
                )
                // A false result is only logged, and the done event below is still sent. Only an
                // exception leads to ProcessPickFailed.
                if (!bitmap) {
                    Timber.e(Throwable("Cannot init process bitmap for Anime with uri: ${uri.path}"))
                }
                _processingEvents.send(ProcessingEvent.ProcessPickAnimeDone)
            } catch (e: Exception) {
                _processingEvents.send(ProcessingEvent.ProcessPickFailed)
            }
        }
    }

    fun handleImageForEnhance(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            _processingEvents.send(ProcessingEvent.ProcessingPickImage)
            try {
                val presets = RemoteConfigRepository.instance.getEnhanceImageConfig()
                // Pro users get the premium sizes. A missing value falls back to 1200 for the
                // upload size and 3000 for the maximum.
                val inputImageSize =
                    (if (runBlocking { checkProUser() }) presets.premiumUploadImageSize else presets.standardUploadImageSize)
                        ?: 1200
                val maxSupportedImageSize =
                    (if (runBlocking { checkProUser() }) presets.premiumMaxSupportedImageSize else presets.standardMaxSupportedImageSize)
                        ?: 3000
                // An unreadable size throws here, which the catch turns into ProcessPickFailed.
                val imageSize = bitmapHandler.getImageSize(uri) ?: throw IllegalStateException("Cannot read image size for uri: ${uri.path}")
                val maxSide = max(imageSize.first, imageSize.second)
                // For example, with an upload size of 1200 and a maximum of 3000: a 1600×900 image
                // targets 1200, an 800×600 image targets 800, and a 4000×3000 image targets 3000,
                // because the side exceeds the maximum.
                val targetSize = if (maxSide <= maxSupportedImageSize) min(
                    maxSide,
                    inputImageSize
                ) else maxSupportedImageSize

                val bitmap = bitmapHandler.compressUriToFile(
                    uri,
                    targetSize,
                    bitmapHandler.getTempImageFile()
                )
                if (!bitmap) {
                    Timber.e(Throwable("Cannot init process bitmap for enhance with uri: ${uri.path}"))
                }
                _processingEvents.send(ProcessingEvent.ProcessPickEnhanceDone)
            } catch (e: Exception) {
                Timber.tag("LogService").e(e, "Unable to pick photo")
                _processingEvents.send(ProcessingEvent.ProcessPickFailed)
            }
        }
    }

    fun handleImageForRemoveBackground(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            _processingEvents.send(ProcessingEvent.ProcessingPickImage)
            try {
                val presets = RemoteConfigRepository.instance.removeBgConfig
                val dimension =
                    if (runBlocking { checkProUser() }) presets.premiumDimension else presets.freeDimension
                // The result is ignored here, so only an exception from compression or config
                // access sends ProcessPickFailed.
                bitmapHandler.compressUriToFile(
                    uri,
                    dimension,
                    bitmapHandler.getTempImageFile()
                )
                _processingEvents.send(ProcessingEvent.ProcessPickRemoveBackgroundDone)
            } catch (e: Exception) {
                _processingEvents.send(ProcessingEvent.ProcessPickFailed)
            }
        }
    }

    fun handleImageForRemoveObject(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            _processingEvents.send(ProcessingEvent.ProcessingPickImage)
            try {
                val presets = RemoteConfigRepository.instance

                Timber.tag("LogService").d("Processing gallery bitmap with presets ${presets.configValues} started")
                // Large copy first, then the working copy at the standard dimension
                val removeObjectConfig = presets.removeObjectConfig
                // When local saving is enabled, the limit passed is Int.MAX_VALUE; otherwise it is
                // proDimension, or 3000 when that is null.
                val largerSide =
                    if (removeObjectConfig.saveImageLocalEnable) Int.MAX_VALUE else (removeObjectConfig.proDimension
                        ?: 3000)

                // The large copy is written before the working copy, so if either write throws, no
                // done event is sent.
                bitmapHandler.compressUriToFile(
                    uri,
                    largerSide,
                    File(bitmapHandler.getLargeTempImagePath())
                )
                val smallerBitmap = bitmapHandler.compressUriToFile(
                    uri,
                    presets.getStandardDimension(),
                    bitmapHandler.getTempImageFile()
                )
                if (!smallerBitmap) {
                    Timber.e(Throwable("Cannot init process bitmap for remove object with uri: ${uri.path}"))
                }
                _processingEvents.send(ProcessingEvent.ProcessPickObjectRemovalDone)
            } catch (e: Exception) {
                _processingEvents.send(ProcessingEvent.ProcessPickFailed)
            }
        }
    }

    fun handleImageForRestyle(uri: Uri) {
        viewModelScope.launch(Dispatchers.IO) {
            _processingEvents.send(ProcessingEvent.ProcessingPickImage)
            try {
                val presets = RemoteConfigRepository.instance

                Timber.tag("LogService").d("Processing gallery bitmap with presets ${presets.configValues} started")
                // A null restyleConfig or a null dimension falls back to the standard dimension
                // below.
                val dimension =
                    if (runBlocking { checkProUser() }) presets.restyleConfig?.premiumDimension else presets.restyleConfig?.freeDimension

                val bitmap = bitmapHandler.compressUriToFile(
                    uri,
                    dimension ?: presets.getStandardDimension(),
                    bitmapHandler.getTempImageFile()
                )

                if (!bitmap) {
                    Timber.e(Throwable("Cannot init process bitmap for restyle with uri: ${uri.path}"))
                }
                _processingEvents.send(ProcessingEvent.ProcessPickRestyleDone)
            } catch (e: Exception) {
                _processingEvents.send(ProcessingEvent.ProcessPickFailed)
            }
        }
    }

    /**
     * Sent on IO so the call never blocks the caller while the send waits for a collector.
     */
    fun handlePickImageCancelled() {
        viewModelScope.launch(Dispatchers.IO) {
            _processingEvents.send(ProcessingEvent.ProcessPickCancelled)
        }
    }

    /**
     * Only the first matched purchase counts. An empty list becomes null, which
     * saveSubscriptionDetail treats as a non-pro user.
     */
    protected open fun onSubscriptionStatus(purchaseToBillingPlans: List<Pair<Purchase, BillingPlan?>>) {
        val purchaseToPlan = purchaseToBillingPlans.firstOrNull()
        saveSubscriptionDetail(purchaseToPlan)
    }

    private fun saveSubscriptionDetail(purchaseToPlan: Pair<Purchase, BillingPlan?>?) {
        // This coroutine runs apart from the shared-preference writes below, which do not wait for
        // the DataStore edit.
        viewModelScope.launch {
            val isProUser = purchaseToPlan != null
            IxveLioApplication.instance.dataStore.edit(SetProUserCoroutine(isProUser, null) as suspend (MutablePreferences) -> Unit)
            // Update user properties
            val isPremiumUser = isPremium().toString()
            Firebase.analytics.setUserProperty("is_premium", isPremiumUser)
            
            val planStatus = purchaseToPlan != null
            Timber.tag("LogService").d("Premium Plan status activated? :$planStatus")
        }

        // True only when a plan was matched and it is an in-app product; no purchase or no plan
        // gives false.
        val isLifetime = purchaseToPlan?.second?.isInAppProduct.orFalse()

        val prefs = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        prefs.edit { putBoolean("IS_LIFETIME", isLifetime) }

        // Without a matched plan this stores an empty type.
        val subscriptionType = purchaseToPlan?.second?.title ?: ""
        prefs.edit { putString("SUBSCRIPTION_TYPE", subscriptionType) }

        // The package and first product id fill the two placeholders; with no purchase, both are
        // empty strings.
        val packageName = purchaseToPlan?.first?.packageName ?: ""
        val sku = purchaseToPlan?.first?.products?.firstOrNull().orEmpty()
        val subscriptionUrl =
            "https://play.google.com/store/account/subscriptions?sku=%s&package=%s".format(
                sku, packageName
            )
        prefs.edit { putString("SUBSCRIPTION_MANAGEMENT_URL", subscriptionUrl) }

        val purchaseTime = purchaseToPlan?.first?.purchaseTime
        val introPeriod = purchaseToPlan?.second?.introPeriod
        // The expiry is worked out only when both the purchase time and the plan's intro period
        // are present; otherwise any previously stored expiry is left untouched.
        purchaseTime?.let { time ->
            introPeriod?.let { period ->

                val date = Date(time)
                // The period is read as an ISO-8601 duration, and an unparsable one falls back to
                // seven days.
                val duration = try {
                    Period.parse(period)
                } catch (e: Exception) {
                    Timber.tag("LogService").e(e, "Unable to parse duration $period")
                    Period.days(7)
                }
                // The period's fields are added to the purchase time one at a time. A purchase on
                // 31 January with "P1M" ends on the last day of February, and with "P3D" it ends
                // on 3 February.
                val calendar = Calendar.getInstance()
                calendar.time = date
                calendar.add(Calendar.YEAR, duration.years)
                calendar.add(Calendar.MONTH, duration.months)
                calendar.add(Calendar.DAY_OF_MONTH, duration.days)
                calendar.add(
                    Calendar.HOUR, duration.hours
                )
                calendar.add(
                    Calendar.MINUTE, duration.minutes
                )
                val expiredAt = calendar.timeInMillis
                prefs.edit { putLong("SUBSCRIPTION_EXPIRED_AT", expiredAt) }

                // A positive delta means the intro period has not yet ended.
                val delta = calendar.timeInMillis - System.currentTimeMillis()
                if (delta > 0) {
                    // The wait is tied to the view model scope, so it is cancelled if the view
                    // model is cleared before the expiry time arrives.
                    viewModelScope.launch {
                        launch {
                            delay(delta)
                            // Starts a fresh purchases-and-plans collection and reloads the
                            // discount once the computed expiry time is reached.
                            checkSubscriptionStatus()
                        }
                    }
                }
            }
        }
    }
    /** The current discount percent (0 when none), filled by checkDiscount. */
    val discountPercent: kotlinx.coroutines.flow.StateFlow<Int> get() = _discountPercent.asStateFlow()
}
