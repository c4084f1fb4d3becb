/*
 * Shows the anime result screen. It puts an image or video result fragment in one shared
 * container, wires the save, share, retry and tab controls, and shows interstitial or rewarded ads
 * on launch. Each state the view model emits is rendered by updateUi. One-shot flags such as
 * isSaving, showTooltip and retryAfter are acted on once and then cleared through updateUiState,
 * so the same event is not handled again on the next emission.
 */
package ixvelio.app.remove.screen.anime.result

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import nortabex.RenderQuality
import app.base.BaseActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import state.ErrorDetail
import app.remove.ui.launchAndRepeatOnLifecycleStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.billing.subscription.RemoteConfigRepository
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.databinding.ActivityQuaroVikBinding
import ixvelio.app.remove.repository.AdsService
import app.remove.click.ScreenClickListener
import app.ui.ActionClickListener4
import app.ui.ActionClickListener5
import app.ui.CommonDialogFragment
import app.ui.MenuClickListener
import app.ui.MultiActionClickListener2
import app.ui.PopupClickListener
import app.ui.TooltipPresenter
import quarovik.AnimeVideoResultFragment
import quarovik.CancelDialogButton
import quarovik.OkDialogButton
import quarovik.QuaroVikViewModel
import quarovik.SaveImageSuccessDialogFragment
import quarovik.UiState
import quarovik.WatchAgainDialogButton
import util.ShareUtils

/**
 * Hosts the result fragments and turns UiState emissions into views, dialogs, stored counters and
 * navigation.
 */
class QuaroVikActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener or collector can read it.
     */
    lateinit var binding: ActivityQuaroVikBinding

    override val viewModel: QuaroVikViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityQuaroVikBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.imgBack.setOnClickListener(ActionClickListener5(this, 1))
        // Falls back to an empty title when the anime context has no effect.
        binding.title.text = viewModel.animeRepository.animeContext.effect?.name ?: ""
        binding.refresh.setOnClickListener(MultiActionClickListener2(this, 1))
        // Read once from the current value; later changes to it are not applied here.
        binding.layoutResultModels.isVisible = viewModel.isResultModelsVisible.value
        binding.imageOnly.setOnClickListener(PopupClickListener(this, 2))
        binding.videoEffect.setOnClickListener { viewModel.setTab(0) }
        binding.layoutQuaroVikShare.save.setOnClickListener(ActionClickListener4(this, 2))
        binding.layoutQuaroVikShare.shareFacebook.setOnClickListener { viewModel.shareResult(ShareUtils.DESTINATION_FACEBOOK) }
        binding.layoutQuaroVikShare.shareInstagram.setOnClickListener(ScreenClickListener(this, 3))
        binding.layoutQuaroVikShare.shareMore.setOnClickListener { viewModel.shareResult(ShareUtils.DESTINATION_MORE) }
        binding.layoutQuaroVikShare.shareTitok.setOnClickListener { viewModel.shareResult(ShareUtils.DESTINATION_TIKTOK) }

        // Always requests the image fragment first; the first collected state may then replace it
        // with the video fragment if its tab is not 1.
        showImageResultFragment()
        binding.btnRetry.setOnClickListener(MenuClickListener(this, 2))

        // Collection restarts each time the lifecycle reaches STARTED. collectLatest cancels a
        // pending updateUi call when a newer state arrives.
        launchAndRepeatOnLifecycleStarted {
            viewModel.uiState.collectLatest(::updateUi)
        }
        showAd()

        Firebase.analytics.logEvent("ANIME_EDITOR_LAUNCH", Bundle())
    }

    /**
     * Does nothing if a fragment tagged as the image result already exists. Otherwise it replaces
     * whatever is in media_container, including the video fragment.
     */
    private fun showImageResultFragment() {
        if (
            supportFragmentManager.findFragmentByTag("AnimeImageResultFragment")
            != null
        ) {
            return
        }
        supportFragmentManager.commit {
            replace(
                R.id.media_container,
                AnimeImageResultFragment(),
                "AnimeImageResultFragment"
            )
        }
    }

    /**
     * Returns at once when AdMob is disabled by remote config. Otherwise it preloads the ANIME and
     * ON_SAVE interstitials if either is missing. BEST_LOOK renders get the rewarded flow, and
     * every other quality gets the ANIME interstitial.
     */
    private fun showAd() {
        if (!RemoteConfigRepository.isAdMobEnabled) return
        if (AdsService.interstitialAnime == null) {
            AdsService.loadInterstitialAd(AdsService.AdsPosition.ANIME, null)
        }
        if (AdsService.defaultInterstitialAd == null) {
            AdsService.loadInterstitialAd(AdsService.AdsPosition.ON_SAVE, null)
        }

        if (viewModel.animeRepository.animeContext.renderType == RenderQuality.BEST_LOOK) {
            showRewardedAdPopup()
        } else {
            AdsService.showInterstitialAd(this, AdsService.AdsPosition.ANIME, {})
        }
    }

    /**
     * The second callback shows a non-cancelable dialog saying the ad must be watched, with
     * watch-again and cancel buttons. The third callback falls back to the ANIME interstitial.
     */
    fun showRewardedAdPopup() {
        AdsService.showRewardedAd(
            this,
            AdsService.AdsPosition.ANIME,
            {},
            {
                val dialog = CommonDialogFragment()
                dialog.title = ""
                dialog.message = getString(R.string.popup_error_must_watch_ad)
                dialog.primaryListener = WatchAgainDialogButton(this)
                dialog.secondaryListener = CancelDialogButton(this)
                dialog.isCancelable = false
                dialog.iconRes = R.drawable.img_complete_view_rewarded_ad
                dialog.gravity = Gravity.CENTER
                dialog.dismissCallback = null
                dialog.show(supportFragmentManager, null)
            },
            {
                AdsService.showInterstitialAd(
                    this,
                    AdsService.AdsPosition.ANIME,
                    {}
                )
            }
        )
    }

    /**
     * The block view covers the screen while a popup or processing is active, and the retry button
     * appears only during processing.
     */
    private fun updateUi(ui: UiState) {
        binding.blockView.isVisible = ui.popup != null || ui.isProcessing
        binding.btnRetry.isVisible = ui.isProcessing

        if (ui.popup != null) {
            // The popup's message is a string resource id; inside this branch the popup is
            // non-null, so the empty fallback is never used.
            showLoadingDialog(ui.popup?.let { getString(it.message) } ?: "")
        } else {
            hideLoading()
        }

        // SUCCESS EVENTS
        if (ui.isEnhancing) {
            // Reuses the saved-image success dialog for the enhancing flag, then clears the flag
            // so the dialog is not shown again on the next emission.
            SaveImageSuccessDialogFragment.show(
                supportFragmentManager,
                getString(R.string.popup_saved_image_title)
            )
            viewModel.updateUiState { it.copy(isEnhancing = false) }
        }

        if (ui.isSaving) {
            // The general saved-image count skips sample images, but the anime count below always
            // grows. Each count is read and then written back plus one, so a stored 4 becomes 5.
            // Mode 0 is Context.MODE_PRIVATE.
            if (!isSampleImage) {
                val count = IxveLioApplication.instance
                    .getSharedPreferences("snap_edit", 0)
                    .getInt("SAVED_IMAGE_COUNT", 0) + 1
                IxveLioApplication.instance
                    .getSharedPreferences("snap_edit", 0)
                    .edit().putInt("SAVED_IMAGE_COUNT", count).apply()
            }

            val animeCount = IxveLioApplication.instance
                .getSharedPreferences("snap_edit", 0)
                .getInt("SAVED_ANIME_IMAGE_COUNT", 0) + 1
            IxveLioApplication.instance
                .getSharedPreferences("snap_edit", 0)
                .edit().putInt("SAVED_ANIME_IMAGE_COUNT", animeCount).apply()

            SaveImageSuccessDialogFragment.show(
                supportFragmentManager,
                getString(R.string.popup_saved_video_title)
            )
            // Clearing isSaving stops the counters from being incremented again by a later state
            // that still carries the flag.
            viewModel.updateUiState { it.copy(isSaving = false) }
        }

        // Tab 1 is the image result; any other tab value shows the video result.
        if (ui.tab == 1) {
            showImageResultFragment()
        } else {
            // Each tab's fragment replaces the other's in media_container.
            if (
                supportFragmentManager.findFragmentByTag("AnimeVideoResultFragment")
                == null
            ) {
                supportFragmentManager.commit {
                    replace(
                        R.id.media_container,
                        AnimeVideoResultFragment(),
                        "AnimeVideoResultFragment"
                    )
                }
            }
        }

        // Only the button for the other tab is enabled, so tapping the current tab does nothing.
        binding.imageOnly.isEnabled = ui.tab != 1
        binding.videoEffect.isEnabled = ui.tab == 1

        if (ui.showTooltip) {
            TooltipPresenter.show(
                binding.anchor,
                TooltipPresenter.TooltipType.ANIME_REFRESH,
                Gravity.BOTTOM,
                null
            )
            // Stores that the refresh tooltip was shown, and the state flag is then reset so the
            // tooltip appears once per request.
            IxveLioApplication.instance
                .getSharedPreferences("snap_edit", 0)
                .edit().putBoolean("IS_ANIME_REFRESH_TOOLTIP_SHOWED", true).apply()
            viewModel.updateUiState { it.copy(showTooltip = false) }
        }

        // Dialogs are dismissed before finish so none stays attached to the closing activity.
        if (ui.isAnimeRequested) {
            dismissDialogs()
            finish()
        }

        // retryAfter is in seconds and is split with integer division, so 125 gives "2m5s" and 60
        // gives "1m0s".
        ui.retryAfter?.let { retryAfter ->
            val retryTimeText = "${retryAfter / 60}m${retryAfter % 60}s"
            val builder = SpannableStringBuilder()
            val body = getString(R.string.popup_error_rate_limit_body, retryTimeText)
            builder.append(body)
            // Bold the retry time inside the message
            val start = body.indexOf(retryTimeText)
            // The span range comes from indexOf, so the localized body must contain the formatted
            // time text verbatim.
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                start + retryTimeText.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val message = SpannedString(builder)
            val title = getString(R.string.popup_error_rate_limit_title)

            val dialog = CommonDialogFragment()
            dialog.title = title
            dialog.message = message
            dialog.primaryListener = OkDialogButton(this)
            dialog.secondaryListener = null
            dialog.isCancelable = false
            dialog.iconRes = R.drawable.ic_server_outage
            dialog.gravity = Gravity.CENTER
            dialog.dismissCallback = null
            dialog.show(supportFragmentManager, null)

            // Clearing retryAfter keeps the rate-limit dialog from reopening on the next state.
            viewModel.updateUiState { it.copy(retryAfter = null) }
        }
    }

    /**
     * ErrorEvent reruns processAnime, and CloseEvent asks the view model for the anime video.
     */
    override fun handleResult(event: ErrorDetail) {
        when (event) {
            QuaroVikViewModel.ResultEvent.ErrorEvent -> viewModel.processAnime()

            QuaroVikViewModel.ResultEvent.CloseEvent -> {
                viewModel.getAnimeVideoIfNeeded()
            }
        }
    }

    override fun onBackPressed() {
        val result = viewModel.uiState.value.selected

        // Image result ready without error or video: confirm before leaving
        if (result != null && result.path.isNotEmpty() && result.videoUrl.isEmpty()) {
            showConfirmDialog(
                content = getString(R.string.popup_back_body),
                onConfirm = { finish() },
                onCancel = {}
            )
        } else {
            finish()
        }

        // The back-click event is logged in both branches, right after the dialog is shown or
        // finish is requested.
        val bundle = Bundle()
        Firebase.analytics.logEvent("ANIME_EDITOR_CLICK_BACK", bundle)
    }
    /** Lets shared click listeners show the screen's ad before their action. */
    fun showScreenAd() {
        showAd()
    }

    companion object {
        /** Marker constant read by the shared click listeners before they cast to this screen. */
        const val DEFAULT_VALUE: Int = 0
    }
}
