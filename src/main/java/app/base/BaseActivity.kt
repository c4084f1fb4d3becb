/*
 * Base activity for the editing screens: it shows and tracks dialogs, listens to view model flows
 * and routes the user between tools. On create it starts two observer jobs and collects loading
 * and pick-processing flows while STARTED. It then reads remote version config and either shows an
 * update dialog or calls onInitialized after a short delay. The saved-image popup is the hub for
 * what happens after a save: its callbacks log analytics, set shouldShowPopup, pass the
 * unwatermarked image to the view model or relaunch a picker, and finish the screen.
 * shouldShowPopup is the shared flag that the finishTo* methods and the share prompt read.
 */
package app.base

import android.app.Dialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.billing.subscription.RemoteConfigRepository
import app.model.SaveImageResult
import app.ui.CommonDialogFragment
import app.ui.ConfirmDialogFragment
import app.ui.DialogButton
import app.ui.DownloadLimitDialogFragment
import app.ui.ErrorPopupDialog
import app.ui.LoadingDialogFragment
import app.ui.SaveFinishDialogFragment
import app.ui.ShareDialog
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import common.SharePromptState
import premium.FeatureGate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.data.VersionConfig
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity
import ixvelio.app.remove.screen.anime.result.QuaroVikActivity
import ixvelio.app.remove.screen.editor.RemoveObjectActivity
import ixvelio.app.remove.screen.enhance.NoOpAction
import ixvelio.app.remove.screen.enhance.EnhanceImageActivity
import ixvelio.app.remove.screen.home.HomeActivity
import ixvelio.app.remove.screen.picker.ImagePickerActivity
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import event.ProcessingEvent
import state.AppState
import state.ErrorDetail
import state.ErrorSource
import state.ImageState
import timber.log.Timber
import utils.FileUriUtils

open class BaseActivity : AppCompatActivity() {
    /**
     * Resolved lazily through Koin on first access. Subclasses may override it with their own view
     * model, and every flow collected below then comes from that override.
     */
    open val viewModel: BaseViewModel by viewModel()
    /**
     * Holds only the latest loading dialog. hideLoading dismisses it but leaves it in the dialogs
     * list, where dismissDialogs dismisses it again later.
     */
    private var loadingDialog: DialogFragment? = null
    private var savedImagePopup: SaveFinishDialogFragment? = null
    /**
     * Written by both showRetrySheet and showNoticeSheet, so it refers to whichever sheet was
     * shown last.
     */
    private var progressSheet: ErrorPopupDialog? = null
    private var confirmDialog: ConfirmDialogFragment? = null

    /**
     * dismissDialogs dismisses every dialog added here and then empties the list. The error,
     * reward-ad and version dialogs are never added, so dismissDialogs does not close them.
     * showConfirmDialog and showSavedImagePopup add without dismissing first, so the list can hold
     * several open dialogs.
     */
    private val dialogs = mutableListOf<DialogFragment?>()
    /**
     * Launchers are registered while the activity is being constructed, as the Activity Result API
     * requires before STARTED. Only this launcher reacts to its result: any result other than
     * RESULT_OK logs which flow it came from and finishes this activity.
     */
    private val removeObjectPicker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_OK) {
                if (isSampleImage) {
                    Timber.d("CLICK_SAMPLE_IMAGE_REMOVE_OBJECT_PICKER_FINISH")
                } else {
                    Timber.d("CLICK_REMOVE_OBJECT_PICKER_FINISH")
                }
                finish()
            }
        }

    /**
     * The result of this launcher and of the three below is ignored.
     */
    private val enhanceImagePicker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private val restylePicker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private val genericPicker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private val removeBackgroundPicker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    /**
     * Set in onCreate from ARG_IS_SAMPLE_IMAGE. It exempts the screen from the free-download limit
     * and is passed on to the next tool by openService.
     */
    protected var isSampleImage: Boolean = false

    /**
     * Reset to false when the saved-image popup opens and set to true once the user picks a tool
     * or a new image there. The finishTo* methods act only while it is true, and the share prompt
     * appears only while it is false.
     */
    var shouldShowPopup = false

    /**
     * Returns early when the reward ad is already loaded. Otherwise it requests a load only once
     * the free limit is reached, so users under the limit never trigger an ad load.
     */
    fun maybeShowRewardAd() {
        if (AdsService.isMaxFreeRewardAdLoaded()) {
            return
        }
        val isReachFreeLimit = isFreeLimitReached()
        if (isReachFreeLimit) {
            AdsService.loadRewardedAd(AdsService.AdsPosition.MAX_FREE_REWARD_ADS)
        }
    }

    fun dismissDialogs() {
        dialogs.forEach {
            it?.dismiss()
        }
        dialogs.clear()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }


    /**
     * repeatOnLifecycle cancels both collectors when the screen stops and restarts them on start.
     * The two child launches let the flows collect side by side, since each collect suspends for
     * good. Idle hides the loading dialog, Error reopens it titled with the error text, and other
     * states are ignored.
     */
    open fun observeLoadingState() {
        lifecycleScope.launch(Dispatchers.Main) {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.imageStateFlow.collect { state ->
                        if (state == ImageState.Idle) {
                            hideLoading()
                        } else if (state is ImageState.Error) {
                            showLoadingDialog(getString(state.messageRes))
                        }
                    }
                }
                // The view model reports how a picked image was prepared; each result goes to its
                // onPickupImage* hook.
                launch {
                    viewModel.processingEventsFlow.collect { event ->
                        when (event) {
                            ProcessingEvent.ProcessPickAnimeDone -> onPickupImageAnimeDone()
                            ProcessingEvent.ProcessPickObjectRemovalDone -> onPickupImageRemoveObjectDone()
                            ProcessingEvent.ProcessPickEnhanceDone -> onPickupImageEnhanceDone()
                            ProcessingEvent.ProcessPickRemoveBackgroundDone -> onPickupImageRemoveBackgroundDone()
                            ProcessingEvent.ProcessPickRestyleDone -> onPickupImageRestyleDone()
                            ProcessingEvent.ProcessPickFailed -> onPickupImageFailed()
                            else -> Unit
                        }
                    }
                }
            }
        }
    }

    /**
     * The finishTo* methods act only after a tool was chosen in the saved-image popup, and only
     * when this screen is not already that tool. onServiceSelected then either opens the tool or
     * returns it as the result, and the screen closes.
     */
    open fun finishToAnime() {
        if (shouldShowPopup && this !is QuaroVikActivity) {
            onServiceSelected("anime")
            finish()
        }
    }

    open fun finishToRemoveObject() {
        if (shouldShowPopup && this !is RemoveObjectActivity) {
            // Only the remove-object path closes the tracked dialogs before it leaves.
            dismissDialogs()
            onServiceSelected("remove_object")
            finish()
        }
    }

    open fun finishToEnhanceImage() {
        if (shouldShowPopup && this !is EnhanceImageActivity) {
            onServiceSelected("enhance_image")
            finish()
        }
    }

    open fun finishToRemoveBackground() {
        if (shouldShowPopup && this !is RemoveBackgroundActivity) {
            onServiceSelected("remove_background")
            finish()
        }
    }

    open fun finishToRestyle() {
        if (shouldShowPopup && this !is RestyleActivity) {
            onServiceSelected("restyle")
            finish()
        }
    }

    /**
     * Returns RESULT_OK with extra_close set to true, so the screen that started this one can tell
     * a close from a tool switch, which uses EXTRA_NEW_SERVICE.
     */
    fun setCloseResult() {
        val intent = Intent().apply {
            putExtra("extra_close", true)
        }
        setResult(RESULT_OK, intent)
    }

    /**
     * When ARG_PICKER_IS_CLOSED is true, no picker is waiting for a result, so this screen starts
     * the next tool itself. For example, a RestyleActivity opened by openService calls
     * onServiceSelected("anime") and starts EffectSelectionActivity directly. Otherwise the
     * service name goes back as the result, and the caller of this method does the finishing.
     */
    fun onServiceSelected(service: String) {
        val isPickerClosed = intent.getBooleanExtra("ARG_PICKER_IS_CLOSED", false)
        if (isPickerClosed) {
            openService(service)
            finish()
        } else {
            val resultIntent = Intent().apply {
                putExtra("EXTRA_NEW_SERVICE", service)
            }
            setResult(RESULT_OK, resultIntent)
        }
    }

    fun showRetrySheet() {
        // Showing a fragment dialog after the state is saved throws IllegalStateException, so this
        // returns while the screen is below STARTED.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
            return

        dismissDialogs()

        // This sheet and the one in showNoticeSheet differ only in the errorType they set.
        progressSheet =
            ErrorPopupDialog().apply {
                errorType = 2
            }.also { dialog ->
                dialog.show(supportFragmentManager, "")
            }

        dialogs.add(progressSheet)
    }

    /**
     * Does not dismiss the tracked dialogs first, so it can stack over an open dialog. The title
     * defaults to empty, the cancel label to the localized cancel string and the OK label to "OK".
     */
    fun showConfirmDialog(
        title: String = "",
        content: String?,
        cancelText: String = getString(R.string.common_cancel),
        okText: String = "OK",
        onConfirm: (() -> Unit)?,
        onCancel: (() -> Unit)? = null
    ) {
        confirmDialog = ConfirmDialogFragment().apply {
            this.title = title
            this.content = content
            this.cancelText = cancelText
            this.confirmText = okText
            this.onConfirm = onConfirm
            this.onCancel = onCancel
        }.also { dialog ->
            dialog.show(supportFragmentManager, "")
        }

        dialogs.add(confirmDialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each observer job runs in its own coroutine on lifecycleScope and is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            BaseStateObserverJob.observe(this@BaseActivity)
        }

        lifecycleScope.launch(Dispatchers.Main) {
            BaseLifecycleObserverJob.observe(this@BaseActivity)
        }

        observeLoadingState()
        // The == true comparison turns a null intent into false.
        isSampleImage = intent?.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false) == true

        // A forced update shows a blocking dialog and skips onInitialized. An optional update
        // shows its dialog only on HomeActivity. Every other case, including a non-home screen
        // with isNewUpdate true, calls onInitialized after 200 ms.
        val remoteConfigRepo = RemoteConfigRepository
        val versionConfig = remoteConfigRepo.getVersionConfig()
        if (versionConfig != null) {
            if (remoteConfigRepo.getVersionConfig()?.isForceUpdate == true) {
                showVersionDialog(versionConfig, force = true)
            } else {
                val newUpdate = remoteConfigRepo.getVersionConfig()?.isNewUpdate ?: false
                if (newUpdate && this is HomeActivity) {
                    showVersionDialog(versionConfig, force = false)
                } else {
                    // The delayed call is cancelled if the activity is destroyed within the 200
                    // ms.
                    lifecycle.coroutineScope.launch(Dispatchers.Main) {
                        delay(200)
                        onInitialized()
                    }
                }
            }
        } else {
            lifecycle.coroutineScope.launch(Dispatchers.Main) {
                delay(200)
                onInitialized()
            }
        }

        // Runs on every branch above, after isSampleImage is set, because isFreeLimitReached reads
        // that flag.
        maybeShowRewardAd()
    }

    /**
     * Called from the watch-ads callback of the reward-ad dialog. The default does nothing.
     */
    open fun onRetry() {

    }

    /** Retries the step of an error dialog's primary button; screens override it. */
    open fun handleResult(detail: ErrorDetail) {}

    /** Runs after the optional update dialog is dismissed and the app-open flag is cleared. */
    open fun onAppOpenAdReset() {}

    /**
     * Empty defaults for subclasses; nothing in this class calls them.
     */
    open fun onStateIdle() {}
    open fun onStateProcessing() {}
    open fun onStateSuccess() {}
    open fun onStateFailed() {}
    open fun onStateSaved() {}
    open fun onStateCanceled() {}
    open fun onStateRetry() {}

    /**
     * Called by the processingEventsFlow collector in observeLoadingState, one hook for each
     * ProcessingEvent.
     */
    open fun onPickupImageAnimeDone() {}
    open fun onPickupImageRemoveObjectDone() {}
    open fun onPickupImageEnhanceDone() {}
    open fun onPickupImageRemoveBackgroundDone() {}
    open fun onPickupImageRestyleDone() {}
    open fun onPickupImageFailed() {}

    fun showNoticeSheet() {
        // Same STARTED guard and dialog reset as showRetrySheet; only errorType differs.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
            return

        dismissDialogs()

        progressSheet =
            ErrorPopupDialog().apply {
                errorType = 1
            }.also { dialog ->
                dialog.show(supportFragmentManager, "")
            }

        dialogs.add(progressSheet)
    }

    /**
     * Maps each ErrorSource to a title, body, icon and button labels; a non-null message replaces
     * the default body. The first three when blocks list every source with no else branch, so
     * adding a source forces an update here. The dialog is not cancelable and is not tracked in
     * dialogs.
     */
    open fun showErrorDialog(errorType: ErrorSource, message: String?, onPrimary: ((Dialog?) -> Unit)?) {
        val titleRes = when (errorType) {
            ErrorSource.NETWORK -> R.string.popup_error_no_connection_title
            ErrorSource.API -> R.string.popup_error_unknown_title
            ErrorSource.SERVER_OUTAGE -> R.string.popup_error_timeout_title
        }
        val body = when (errorType) {
            ErrorSource.NETWORK -> message ?: getString(R.string.popup_error_no_connection_body)
            ErrorSource.API -> message ?: getString(R.string.popup_error_unknown_body)
            ErrorSource.SERVER_OUTAGE -> message ?: getString(R.string.popup_error_timeout_body)
        }
        val iconRes = when (errorType) {
            ErrorSource.NETWORK -> R.drawable.ic_connection_lost
            ErrorSource.API -> R.drawable.ic_connectivity_error
            ErrorSource.SERVER_OUTAGE -> R.drawable.ic_server_outage
        }
        // NETWORK and API get Retry with OK as the second button. SERVER_OUTAGE gets a single OK,
        // and its second label is R.string.empty.
        val primaryButton = when (errorType) {
            ErrorSource.NETWORK, ErrorSource.API -> R.string.common_retry
            else -> R.string.common_ok
        }
        val secondaryButton = when (errorType) {
            ErrorSource.NETWORK, ErrorSource.API -> R.string.common_ok
            else -> R.string.empty
        }
        val title = getString(titleRes)
        CommonDialogFragment().apply {
            this.title = title
            this.message = body
            primaryListener = object : DialogButton {
                override fun onClick(dialog: Dialog?) {
                    // For SERVER_OUTAGE the primary button finishes the whole activity. For
                    // NETWORK and API it calls onPrimary; when onPrimary is null, the button does
                    // nothing and the dialog stays open.
                    if (errorType != ErrorSource.API && errorType != ErrorSource.NETWORK) {
                        if (errorType == ErrorSource.SERVER_OUTAGE) {
                            this@BaseActivity.finish()
                        } else {
                            dialog?.dismiss()
                        }
                    } else {
                        onPrimary?.invoke(dialog)
                    }
                }

                override fun getButtonText(): String {
                    return this@BaseActivity.getString(primaryButton)
                }
            }
            secondaryListener = object : DialogButton {
                override fun onClick(dialog: Dialog?) {
                    // The secondary button only closes the dialog.
                    dialog?.dismiss()
                }

                override fun getButtonText(): String {
                    return this@BaseActivity.getString(secondaryButton)
                }
            }
            isCancelable = false
            this.iconRes = iconRes
            gravity = Gravity.CENTER
            dismissCallback = null
        }.show(supportFragmentManager, null)
    }

    /**
     * Each tool picker gets its FEATURE name and SHOULD_SEND_RESULT false, and is launched through
     * its own launcher, so only a remove-object result is acted on.
     */
    fun launchEnhanceImagePicker() {
        val intent = Intent(this, ImagePickerActivity::class.java).apply {
            putExtra(
                "FEATURE",
                "enhance_image"
            )
            putExtra("SHOULD_SEND_RESULT", false)
        }
        enhanceImagePicker.launch(intent)
    }

    fun launchRemoveObjectPicker() {
        val intent = Intent(this, ImagePickerActivity::class.java).apply {
            putExtra(
                "FEATURE",
                "remove_object"
            )
            putExtra("SHOULD_SEND_RESULT", false)
        }
        removeObjectPicker.launch(intent)
    }

    fun launchRemoveBackgroundPicker() {
        val intent = Intent(this, ImagePickerActivity::class.java).apply {
            putExtra(
                "FEATURE",
                "remove_background"
            )
            putExtra("SHOULD_SEND_RESULT", false)
        }
        removeBackgroundPicker.launch(intent)
    }

    fun launchRestylePicker() {
        val intent = Intent(this, ImagePickerActivity::class.java).apply {
            putExtra(
                "FEATURE",
                "restyle"
            )
            putExtra("SHOULD_SEND_RESULT", false)
        }
        restylePicker.launch(intent)
    }

    /** Opens the image picker for [feature] (none: the picker asks for nothing in particular). */
    @JvmOverloads
    fun openImagePicker(feature: String? = null) {
        // Started without a result launcher, so nothing comes back. A null feature is still put
        // into the intent as the FEATURE extra.
        startActivity(Intent(this, ImagePickerActivity::class.java).putExtra("FEATURE", feature))
    }

    /** Closes the dialogs this screen tracks before it opens another screen. */
    fun prepareForNavigation() = dismissDialogs()

    // Screen hooks: Home opens the tools and the gallery through these; the tutorial's sample
    // image reports its dismissal.
    open fun onSampleDismissed() {}
    open fun openRemoveObject() {}
    open fun openEnhanceImage() {}
    open fun openGallery() {}

    /**
     * Called 200 ms after onCreate unless a version dialog was shown.
     */
    open fun onInitialized() {

    }

    /**
     * Empty default; nothing in this class calls it.
     */
    open fun onReady() {

    }

    /**
     * Only this entry point checks the lifecycle. showLoadingFragment shows the dialog without
     * checking it.
     */
    fun showLoadingDialog(withTitle: String = "") {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
            return
        showLoadingFragment(withTitle)
    }

    open fun onAppStateChanged(state: AppState) {

    }

    /**
     * Closes all tracked dialogs first, so the loading dialog becomes the only tracked one. The
     * title reaches the fragment through the dialog_title argument and may be null.
     */
    fun showLoadingFragment(title: String?) {
        dismissDialogs()
        loadingDialog = LoadingDialogFragment().apply {
            arguments = Bundle().apply {
                putString("dialog_title", title)
            }
        }.also {
            it.show(supportFragmentManager, "LoadingDialogFragment")
        }

        dialogs.add(loadingDialog)
    }

    /**
     * The subscribe callback shows the rewarded ad for the free-download position with the earned
     * and not-watched toasts. The watch-ads callback calls onRetry. The dialog is not tracked in
     * dialogs.
     */
    fun showRewardAdDialog() {
        DownloadLimitDialogFragment().apply {
            onSubscribeCallback = {
                AdsService.showRewardedAd(
                    this@BaseActivity,
                    AdsService.AdsPosition.MAX_FREE_REWARD_ADS,
                    EarnedFreeDownloadToast(this@BaseActivity),
                    NotWatchedAdsToast(this@BaseActivity),
                    NoOpAction.INSTANCE as () -> Unit,
                    false
                )
            }
            onWatchAdsCallback = {
                onRetry()
            }
        }.show(supportFragmentManager, null)
    }

    /**
     * For example, 3 saved images with a remote maximum of 3 reaches the limit, unless FeatureGate
     * is enabled or this is a sample image. With no remote maximum the limit is Int.MAX_VALUE, so
     * it is never reached.
     */
    fun isFreeLimitReached(): Boolean {
        val savedImageCount = IxveLioApplication.instance.getSharedPreferences("snap_edit", MODE_PRIVATE)
            .getInt("SAVED_IMAGE_COUNT", 0)
        val maxFreeDownloadCount =
            RemoteConfigRepository.getFetchConfig().maxFreeDownloadCount
                ?: Int.MAX_VALUE
        return savedImageCount >= maxFreeDownloadCount
                && !FeatureGate.isEnabled()
                && !isSampleImage
    }

    fun showSavedImagePopup(
        info: SaveImageResult?,
        sessionId: String? = null,
        imageId: String? = null
    ) {
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED))
            return

        // Temporary files are cleared before the popup opens.
        FileUriUtils.clearTempFiles(this)

        val eventSave = Bundle()
        // Missing ids are logged as empty strings, so the event always carries both keys.
        eventSave.putString("session_id", sessionId ?: "")
        eventSave.putString("image_id", imageId ?: "")
        Firebase.analytics.logEvent(
            "POPUP_SAVED_IMAGE_LAUNCH",
            eventSave
        )

        // Reset before the popup so the finishTo* methods and the share prompt start from "nothing
        // chosen".
        shouldShowPopup = false

        SaveFinishDialogFragment().apply {
            resultUri = info?.savedUri
            val savedUri = info?.savedUri
            // inJustDecodeBounds reads only the image header, so only outWidth and outHeight are
            // filled in and no bitmap is allocated. If the stream cannot be opened the size is
            // null; any exception is logged and also gives null.
            resultSize = if (savedUri != null) {
                try {
                    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
                    IxveLioApplication.instance.contentResolver.openInputStream(savedUri)?.use { input ->
                        BitmapFactory.decodeStream(input, null, options)
                        Pair(options.outWidth, options.outHeight)
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                    null
                }
            } else {
                null
            }
            // Tags the result by screen type; any screen not listed, RestyleActivity included, is
            // tagged restyle.
            imageName = when (this@BaseActivity) {
                is RemoveObjectActivity -> {
                    "remove_object"
                }

                is EnhanceImageActivity -> {
                    "enhance_image"
                }

                is QuaroVikActivity -> {
                    "anime"
                }

                is RemoveBackgroundActivity -> {
                    "remove_background"
                }

                else -> {
                    "restyle"
                }
            }
        }.also {
            savedImagePopup = it
            it.show(supportFragmentManager, "")
        }

        // Acts only when there is an unwatermarked uri; it then sets shouldShowPopup and passes
        // that uri to the view model. The view model's processing event later reaches the matching
        // onPickupImage* hook. Only remove_object and enhance_image log an analytics event; an
        // unknown tool name still sets the flag but starts nothing.
        savedImagePopup?.onFileNameSelected = { tool: String ->
            val currentUri = info?.nonWatermarkUri
            if (currentUri != null) {
                shouldShowPopup = true
                when (tool) {
                    "remove_object" -> {
                        val event = Bundle()
                        Firebase.analytics.logEvent(
                            "POPUP_SAVED_IMAGE_CLICK_REMOVE_OBJECT",
                            event
                        )
                        viewModel.handleImageForRemoveObject(uri = currentUri)
                    }

                    "enhance_image" -> {
                        val event = Bundle()
                        Firebase.analytics.logEvent(
                            "POPUP_SAVED_IMAGE_CLICK_ENHANCE_IMAGE",
                            event
                        )
                        viewModel.handleImageForEnhance(uri = currentUri)
                    }

                    "anime" -> viewModel.handleImageForAnime(
                        uri = currentUri
                    )

                    "remove_background" -> viewModel.handleImageForRemoveBackground(
                        uri = currentUri
                    )

                    "restyle" -> viewModel.handleImageForRestyle(uri = currentUri)
                }
            }
        }
        // QuaroVikActivity and any other unmatched activity fall through to the restyle picker.
        // The picker is launched before this activity sets the close result and finishes.
        savedImagePopup?.onHomeClick = {
            val event = Bundle()
            event.putString("session_id", sessionId ?: "")
            event.putString("image_id", imageId ?: "")
            Firebase.analytics.logEvent(
                "POPUP_SAVED_IMAGE_CLICK_NEW_IMAGE",
                event
            )
            shouldShowPopup = true
            when (this@BaseActivity) {
                is RemoveObjectActivity -> launchRemoveObjectPicker()
                is EnhanceImageActivity -> launchEnhanceImagePicker()
                is RemoveBackgroundActivity -> launchRemoveBackgroundPicker()
                else -> launchRestylePicker()
            }
            setCloseResult()
            finish()
        }

        // Despite its name, this callback shares the saved image through an ACTION_SEND chooser
        // and logs the share event. It does nothing when there is no saved uri.
        savedImagePopup?.onCloseClick = {
            val event = Bundle()
            event.putString("session_id", sessionId ?: "")
            event.putString("image_id", imageId ?: "")
            Firebase.analytics.logEvent(
                "POPUP_SAVED_IMAGE_CLICK_SHARE",
                event
            )
            info?.savedUri?.let {
                Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_STREAM, it)
                    type = "image/*"
                    startActivity(Intent.createChooser(this, null))
                }
            }
        }

        // Logs the go-home event, returns the close result and finishes the screen.
        savedImagePopup?.onSaveClick = {
            val event = Bundle()
            event.putString("session_id", sessionId ?: "")
            event.putString("image_id", imageId ?: "")
            Firebase.analytics.logEvent(
                "POPUP_SAVED_IMAGE_CLICK_GO_HOME",
                event
            )
            setCloseResult()
            finish()
        }

        // Always logs the close event. The share prompt appears only when the user left the popup
        // without choosing a tool or a new image, sharing was never submitted in preferences, and
        // SharePromptState.shown is still false. Setting shown afterwards stops it from appearing
        // again.
        savedImagePopup?.onDismissCallback = {
            val event = Bundle()
            event.putString("session_id", sessionId ?: "")
            event.putString("image_id", imageId ?: "")
            Firebase.analytics.logEvent(
                "POPUP_SAVED_IMAGE_CLICK_CLOSE",
                event
            )

            if (!shouldShowPopup) {
                if (!IxveLioApplication.instance.getSharedPreferences("snap_edit", MODE_PRIVATE)
                        .getBoolean("submitted_sharing", false) && !SharePromptState.shown
                ) {
                    ShareDialog().apply {
                        // submitted_sharing is written only when the share dialog reports closing,
                        // and that turns the prompt off from then on.
                        onCloseListener = {
                            val pref = IxveLioApplication.instance.getSharedPreferences(
                                "snap_edit",
                                MODE_PRIVATE
                            )
                            pref.edit { putBoolean("submitted_sharing", true) }
                        }
                    }.also {
                        it.show(supportFragmentManager, "")
                    }
                    SharePromptState.shown = true
                }
            }
        }
        // Added after all callbacks are attached, so dismissDialogs can close it like the others.
        dialogs.add(savedImagePopup)
    }

    /**
     * Every tool except anime receives the sample flag and ARG_PICKER_IS_CLOSED true, so that
     * screen's onServiceSelected opens the next tool itself. Anime opens EffectSelectionActivity
     * with extra_is_photo_selected instead. An unknown service name starts nothing.
     */
    fun openService(service: String) {
        when (service) {
            "remove_object" -> {
                val intent = Intent(this, RemoveObjectActivity::class.java).apply {
                    putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                    putExtra("ARG_PICKER_IS_CLOSED", true)
                }
                startActivity(intent)
            }

            "anime" -> {
                val intent = Intent(this, EffectSelectionActivity::class.java).apply {
                    putExtra("extra_is_photo_selected", true)
                }
                startActivity(intent)
            }

            "enhance_image" -> {
                val intent = Intent(this, EnhanceImageActivity::class.java).apply {
                    putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                    putExtra("ARG_PICKER_IS_CLOSED", true)
                }
                startActivity(intent)
            }

            "remove_background" -> {
                val intent = Intent(this, RemoveBackgroundActivity::class.java).apply {
                    putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                    putExtra("ARG_PICKER_IS_CLOSED", true)
                }
                startActivity(intent)
            }

            "restyle" -> {
                val intent = Intent(this, RestyleActivity::class.java).apply {
                    putExtra("ARG_IS_SAMPLE_IMAGE", isSampleImage)
                    putExtra("ARG_PICKER_IS_CLOSED", true)
                }
                startActivity(intent)
            }
        }
    }

    private fun showVersionDialog(versionConfig: VersionConfig, force: Boolean) {
        // Both branches set AdsService.appOpenLoading before the dialog shows. A title or message
        // from remote config replaces the string resources.
        if (force) {
            val title: String = versionConfig.title ?: getString(R.string.popup_force_update_title)
            val message: CharSequence =
                versionConfig.message ?: getString(R.string.popup_force_update_body)
            val url = versionConfig.url
            AdsService.appOpenLoading = true

            // The forced dialog is not cancelable, has only the open-url button and no dismiss
            // callback, so it has no way to close without leaving the app.
            CommonDialogFragment().apply {
                this.title = title
                this.message = message
                primaryListener = OpenUrlDialogButton(this@BaseActivity, url)
                secondaryListener = null
                isCancelable = false
                iconRes = null
                gravity = Gravity.START
                dismissCallback = null
            }.show(supportFragmentManager, null)
        } else {
            AdsService.appOpenLoading = true

            val title: String =
                versionConfig.title ?: getString(R.string.popup_update_available_title)
            // The default body is HTML with the latest app version filled in; the version is an
            // empty string when remote config has none.
            val message: CharSequence = versionConfig.message ?: HtmlCompat.fromHtml(
                getString(
                    R.string.popup_update_available_body,
                    RemoteConfigRepository.getFetchConfig().latestAppVersion ?: ""
                ),
                HtmlCompat.FROM_HTML_MODE_COMPACT
            )
            val url = versionConfig.url

            // The optional dialog is cancelable and has update and cancel buttons. Its
            // ResetAdsAndRefresh dismiss callback runs whichever way the dialog closes.
            CommonDialogFragment().apply {
                this.title = title
                this.message = message
                primaryListener = UpdateAvailableButton(this@BaseActivity, url)
                secondaryListener = CancelDialogButton(this@BaseActivity)
                isCancelable = true
                iconRes = null
                gravity = Gravity.START
                dismissCallback = ResetAdsAndRefresh(this@BaseActivity)
            }.show(supportFragmentManager, null)
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
