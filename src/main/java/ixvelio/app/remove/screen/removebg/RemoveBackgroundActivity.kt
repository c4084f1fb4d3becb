/*
 * Gives the fragments of the remove-background flow one host with helpers for ads, loading, error,
 * confirm, save and toast popups, most of them thin wrappers around BaseActivity dialogs. The view
 * model is created in onCreate and read through isBusy. The two public flags limit the save count
 * and the save interstitial to once per screen instance. A caller asks showAdsIfAvailable before
 * saving, because its result says whether to hold the save back.
 */
package ixvelio.app.remove.screen.removebg

import android.os.Bundle
import android.widget.Toast
import app.base.BaseActivity
import app.model.SaveImageResult
import app.remove.removebg.RemoveBackgroundViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.AdsService
import org.koin.androidx.viewmodel.ext.android.viewModel
import premium.FeatureGate
import state.ErrorSource

/**
 * The Remove Background screen. It hosts the remove_background_nav graph (main editor, crop, edit
 * background) and is the activity scope of the shared RemoveBackgroundViewModel, which uploads the
 * picked image and holds the cut-out.
 */
class RemoveBackgroundActivity : BaseActivity() {

    override val viewModel: RemoveBackgroundViewModel by viewModel()

    /** Set once this screen has counted a save in SAVED_IMAGE_COUNT, so it is not counted twice. */
    var isSaveCounted = false

    /** Set once the save interstitial has been shown on this screen. */
    var isAlreadyInInterAd = false

    /**
     * The last toast shown. showToast cancels it first, so a new toast replaces the old one
     * instead of queuing behind it.
     */
    private var toast: Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_remove_background)
        // Creating the view model here starts the upload before the first fragment asks for it.
        viewModel
    }

    /** True while the cut-out is being fetched or a crop/reset is loading. */
    fun isBusy(): Boolean = viewModel.state.value.progressLoading != null

    /**
     * Shows the save interstitial once to a free user when interstitials are on. Returns true when
     * the ad took over (the caller does not save now), false when the caller goes on.
     */
    fun showAdsIfAvailable(): Boolean {
        // Any one of these skips the ad: it was already shown here, FeatureGate is enabled, the
        // image is a sample, or interstitials are off in AdsService.
        if (isAlreadyInInterAd || FeatureGate.isEnabled() || isSampleImage || !AdsService.isInterstitialEnabled()) {
            return false
        }
        // The flag is set before the ad is shown, so a later save on this screen never shows it
        // again, whether or not the ad appears.
        isAlreadyInInterAd = true
        AdsService.showInterstitialAd(this, AdsService.AdsPosition.ON_SAVE) {}
        return true
    }

    /** Shows the blocking loading popup; a progress or message id of null shows no extra text. */
    fun showLoading(progressOrMessage: Int?) {
        // A value outside 1 to 100 is taken as a string resource id. For 0 or an unknown id,
        // getString throws, and runCatching turns that into an empty title.
        val title = when {
            progressOrMessage == null -> ""
            // Values 1 to 100 are read as a percentage: 45 gives the loading text followed by "
            // 45%".
            progressOrMessage in 1..100 -> getString(R.string.loading) + " $progressOrMessage%"
            else -> runCatching { getString(progressOrMessage) }.getOrDefault("")
        }
        showLoadingDialog(title)
    }

    fun showLoading(message: String?) {
        showLoadingDialog(message ?: "")
    }

    /** An error popup whose primary button runs onRetry (for network and API errors). */
    fun showErrorPopup(source: ErrorSource, message: String?, onRetry: () -> Unit) {
        // The dialog is closed before onRetry runs, so the retry starts with this popup gone.
        showErrorDialog(source, message) { dialog ->
            dialog?.dismiss()
            onRetry()
        }
    }

    fun showConfirmPopup(message: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
        showConfirmDialog(content = message, okText = getString(R.string.common_ok), onConfirm = onConfirm, onCancel = onCancel)
    }

    /** The saved-image popup with the saved image's size and share/next-tool actions. */
    fun showSaveImagePopup(result: SaveImageResult?) {
        showSavedImagePopup(result)
    }

    fun showSaveImageDialog(result: SaveImageResult?) {
        showSaveImagePopup(result)
    }

    fun showToast(message: String, type: Int) {
        toast?.cancel()
        // TOAST_LOADING messages use the short duration; every other type uses the long one.
        val duration = if (type == TOAST_LOADING) Toast.LENGTH_SHORT else Toast.LENGTH_LONG
        toast = Toast.makeText(this, message, duration).also { it.show() }
    }

    companion object {
        const val TOAST_LOADING = 1
        const val RESULT_APPLY = 100
        const val KEY_RESULT_CODE = "KEY_RESULT_CODE"
    }
}
