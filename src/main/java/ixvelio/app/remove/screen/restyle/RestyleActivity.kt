/*
 * Wires the Restyle screen to RestyleViewModel. onCreate reads the sample flag, inflates the
 * binding, attaches the shared click and touch listeners, and starts ObserveUiStateLambda before
 * asking the view model for its initial data. A save passes through the free-limit check and a
 * rewarded or interstitial ad before reaching viewModel.saveImage; countSave and showResult come
 * after a finished save. As a DownloadImageListener, it answers the download popup's free, pro and
 * retry choices, and handleResult maps results back to a new restyle or to closing the screen.
 */
package ixvelio.app.remove.screen.restyle

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.billing.subscription.RemoteConfigRepository
import app.databinding.RestyleBinding
import app.model.SaveImageResult
import app.remove.click.ClickActionListener
import app.ui.ActionClickListener2
import app.ui.SimpleDownloadImageFragment
import app.ui.restyle.ObserveUiStateLambda
import app.ui.restyle.RestyleViewModel
import app.ui.restyle.SnapPadTouchListener
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.ErrorDetail

/**
 * The Restyle screen: the picked image is shown on the pad, the server's styles are listed below
 * it, tapping a style restyles the image (cached per style), pressing Compare shows the original
 * while held, and Save stores the result in the gallery (within the free limit, or after a
 * rewarded ad).
 */
class RestyleActivity : BaseActivity(), SimpleDownloadImageFragment.DownloadImageListener {

    companion object {
        // Read by the shared click handlers before they act on this screen; they only mark it.
        const val DEFAULT_FLAGS: Int = 0
        const val NO_FLAGS: Int = 0
    }

    override val viewModel: RestyleViewModel by viewModel()

    lateinit var binding: RestyleBinding

    /** Set once a saved result has been counted, so it is counted only once. */
    var resultShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read before any view exists; without the extra it stays false.
        isSampleImage = intent.getBooleanExtra("ARG_IS_SAMPLE_IMAGE", false)
        binding = RestyleBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Styles scroll in one horizontal row.
        binding.effects.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.ibBack.setOnClickListener(ActionClickListener2(this, 4))
        binding.applyButton.setOnClickListener(ClickActionListener(this, 5))
        binding.btnCompare.setOnTouchListener(SnapPadTouchListener(this))

        // lifecycleScope starts on Dispatchers.Main.immediate, so the observer begins before
        // loadInitialData below. It is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            ObserveUiStateLambda(this@RestyleActivity).invoke()
        }
        viewModel.loadInitialData()
    }

    fun showLoading(message: String) {
        showLoadingDialog(message)
    }

    /** Counts this result once toward the rating popup shown when the screen closes. */
    fun countSave() {
        resultShown = true
        // shouldShowPopup belongs to BaseActivity; resultShown is this screen's own record that
        // the count happened.
        shouldShowPopup = true
    }

    fun showResult(result: SaveImageResult?) {
        showSavedImagePopup(result)
    }

    /** A save needs an ad once the free saves are used up. */
    fun shouldShowAd(): Boolean = isFreeLimitReached()

    /** The rewarded ad unlocks the save; closing it early saves nothing. */
    fun showRewardAd() {
        // onRewardAdUnavailable loads this same position for a later attempt.
        AdsService.showRewardedAd(
            this,
            AdsService.AdsPosition.MAX_FREE_REWARD_ADS,
            { viewModel.saveImage() },
            {},
            { viewModel.saveImage() }
        )
    }

    /** No ad was ready: the save goes on, and the next ad is loaded for the following save. */
    fun onRewardAdUnavailable() {
        AdsService.loadRewardedAd(AdsService.AdsPosition.MAX_FREE_REWARD_ADS)
    }

    /**
     * "Standard quality" in the download popup Save opens for free users: the ad that
     * RESTYLE_IMAGE_CONFIG's saving_ad_type names (an interstitial unless it says reward), then the
     * save.
     */
    override fun onFreeSelected() {
        // When the config or saving_ad_type is missing, the nullable equals returns false, so the
        // interstitial is the default. Only "reward", in any letter case, picks the rewarded ad.
        if (RemoteConfigRepository.instance.restyleConfig?.savingAdType.equals("reward", ignoreCase = true)) {
            AdsService.showRewardedAd(
                this,
                AdsService.AdsPosition.ON_SAVE,
                { viewModel.saveImage() },
                {},
                { viewModel.saveImage() }
            )
        } else {
            // The save runs in the interstitial's callback, after the ad.
            AdsService.showInterstitialAd(this, AdsService.AdsPosition.ON_SAVE) { viewModel.saveImage() }
        }
    }

    /** "Best quality (Pro)" in the download popup: the premium plans. */
    override fun onProSelected() {
        // The source string is what PremiumPlanActivity logs as its launch source.
        startActivity(PremiumPlanActivity.createIntent(this, "select_restyle_download_popup"))
    }

    override fun onRetry() {
        viewModel.saveImage()
    }

    override fun handleResult(detail: ErrorDetail) {
        // A Restyle result runs the named style again, and Dismiss closes the screen; any other
        // detail does nothing here.
        when (detail) {
            is RestyleViewModel.UiEvent.Restyle -> viewModel.restyle(detail.styleName)
            is RestyleViewModel.UiEvent.Dismiss -> finish()
        }
    }
}
