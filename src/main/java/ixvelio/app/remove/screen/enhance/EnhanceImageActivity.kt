/*
 * Drives the enhance screen from EnhanceImageViewModel. onCreate wires a face list and the zoom
 * and save buttons, and starts collectors for processing events and face state while STARTED.
 * handleEvent turns each processing event into a loader, ad, popup or reset, and saving goes
 * through the download sheet callbacks, the interstitial and the saved-image count in snap_edit.
 * Premium checks go through FeatureGate, and premiumLauncher re-enhances when the user returns
 * premium. Tutorials are overlays added to the content view one at a time, each shown once.
 */
package ixvelio.app.remove.screen.enhance

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseActivity
import app.remove.enhance.EnhanceImageViewModel
import app.remove.enhance.SetupEventCoroutine
import app.remove.click.ClickHandler
import app.ui.ActionClickListener3
import app.ui.MultiActionClickListener
import app.ui.ViewClickListener
import app.ui.actions.NavigationClickListener
import app.ui.actions.OverlayClickListener
import app.ui.ZoomTutorialClickListener
import app.ui.RatingClickListener
import app.ui.TutorialClickListener
import app.ui.EnhanceSaveClickListener
import app.ui.SimpleDownloadImageFragment
import databinding.EnhanceActivityBinding
import events.EventWriter
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import premium.FeatureGate
import state.ErrorDetail
import state.ErrorSource
import state.RetryDetail

/**
 * The Enhance screen: the picked image is enhanced at 2x on arrival (the pro endpoint for premium
 * users), 4x is for premium users, the pad compares before and after, each detected face can take
 * one of the alternative models, and the result is saved to the gallery within the free limit or
 * without limit for premium users.
 */
class EnhanceImageActivity : BaseActivity(), SimpleDownloadImageFragment.DownloadImageListener {

    companion object {
        // Read by the shared click handlers before they act on this screen; they carry no meaning
        // beyond marking the screen.
        const val requestCode: Int = 0
        const val DEFAULT_CODE: Int = 0
        const val INIT_MARKER: Int = 0
        const val REQUEST_CODE: Int = 0
        const val DEFAULT_VALUE: Int = 0
    }

    override val viewModel: EnhanceImageViewModel by viewModel()

    lateinit var binding: EnhanceActivityBinding

    lateinit var faceController: FacesController

    /** The model option labels, in model order. */
    lateinit var optionViews: List<TextView>

    /**
     * Opens the plan screen. A user who comes back premium gets the current zoom enhanced again on
     * the pro endpoint, and the unlock banner goes away.
     */
    @JvmField
    val premiumLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Premium is checked on return rather than through the result code, so any way of
            // becoming premium counts. Example: with the 4x result shown the 4x button is
            // disabled, so the image is enhanced again at 4; otherwise it is enhanced at 2.
            if (FeatureGate.isPremium()) {
                binding.vUnlockPro.isVisible = false
                // The disabled zoom button is the zoom the shown result was asked for.
                viewModel.enhanceImage(if (binding.btnZoom4x.isEnabled) 2 else 4, forceCallApi = true)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EnhanceActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        optionViews = listOf(binding.tvOption1, binding.tvOption2, binding.tvOption3)
        // Stays hidden until the face state reports at least one face.
        binding.modelSelector.isVisible = false

        faceController = FacesController(this)
        faceController.listener = object : FacesController.FaceListener {
            override fun onImageClicked() {
                viewModel.switchEditorState(EnhanceImageViewModel.EditorState.Idle)
            }

            override fun onFaceClicked() {
                // A face without alternative models; premium users get them all.
                if (!FeatureGate.isPremium()) {
                    binding.vUnlockPro.isVisible = true
                }
            }

            override fun onFaceSelected(faceId: Int) {
                viewModel.switchEditorState(EnhanceImageViewModel.EditorState.FaceSelected(faceId))
            }
        }
        binding.rvFaces.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvFaces.setController(faceController)

        binding.ibBack.setOnClickListener(RatingClickListener(this, 2))
        binding.saveButton.setOnClickListener(EnhanceSaveClickListener(this, 1))
        // 2x for everyone; 4x for premium users, others are offered the plan.
        binding.btnZoom2x.setOnClickListener(ZoomTutorialClickListener(this, 1))
        binding.btnZoom4x.setOnClickListener(ClickHandler(this, 3))
        binding.vUnlockPro.setOnClickListener(TutorialClickListener(this, 2))

        lifecycleScope.launch {
            SetupEventCoroutine(this@EnhanceImageActivity)
        }
        // The two collectors run in child coroutines so neither blocks the other; both stop when
        // the screen leaves STARTED and start over on return.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.processingStateFlow.collect { handleEvent(it) }
                }
                launch {
                    // The model options only mean something once faces were found.
                    viewModel.additionalFaceState.collect { state ->
                        binding.modelSelector.isVisible = state.faces.isNotEmpty()
                        // maybeShowTutorial is tried again here because the model tutorial needs
                        // the selector visible.
                        maybeShowTutorial()
                    }
                }
            }
        }
    }

    private fun openPremium(source: String) {
        // Every plan screen opened from here goes through premiumLauncher, so a premium return
        // always re-enhances.
        val intent = Intent(this, PremiumPlanActivity::class.java)
        intent.putExtra("source", source)
        premiumLauncher.launch(intent)
    }

    /**
     * The free saves are used up and no reward ad is loaded to offer: one is loaded for the next
     * save, and this save goes on.
     */
    fun showSaveLimit() {
        maybeShowRewardAd()
    }

    /** The download sheet's standard quality: the save interstitial, then the save. */
    override fun onFreeSelected() {
        // The save runs in the interstitial's callback, so it waits until the ad step ends.
        AdsService.showInterstitialAd(this, AdsService.AdsPosition.ON_SAVE) {
            viewModel.saveImageToGallery()
        }
    }

    /** The download sheet's best quality is for premium users; others are offered the plan. */
    override fun onProSelected() {
        if (FeatureGate.isPremium()) {
            viewModel.saveImageToGallery()
        } else {
            openPremium("select_enhance_download_popup")
        }
    }

    /** The limit dialog's "continue" saves the image. */
    override fun onRetry() {
        viewModel.saveImageToGallery()
    }

    override fun handleResult(detail: ErrorDetail) {
        // Only RetryDetail is handled, by running its retry; other details are ignored.
        if (detail is RetryDetail) {
            detail.retry()
        }
    }

    private fun handleEvent(event: EventWriter) {
        when (event) {
            // ShowLoading and HideLoading pair up around enhancing. Hiding also tries the
            // tutorials, since they need a processed image.
            EventWriter.ShowLoading -> showLoadingDialog(getString(R.string.popup_loading_enhancing))
            EventWriter.HideLoading -> {
                hideLoading()
                maybeShowTutorial()
            }
            EventWriter.Finished -> {
                // The first result of this screen may be followed by the enhancing interstitial.
                AdsService.showInterstitialAd(this, AdsService.AdsPosition.ENHANCING) {}
            }
            EventWriter.SaveStarted -> showLoadingDialog()
            EventWriter.SaveDone -> {
                hideLoading()
                // Sample images do not count. Example: a stored count of 3 becomes 4 after this
                // save, and a missing count reads as 0 and becomes 1.
                if (!isSampleImage) {
                    val prefs = IxveLioApplication.instance.getSharedPreferences("snap_edit", MODE_PRIVATE)
                    prefs.edit().putInt("SAVED_IMAGE_COUNT", prefs.getInt("SAVED_IMAGE_COUNT", 0) + 1).apply()
                }
                showSavedImagePopup(viewModel.savedImage)
            }
            EventWriter.SaveFailed -> {
                hideLoading()
                // The dialog's button dismisses the dialog, when there is one, before running the
                // retry action.
                val retry = EnhanceRetryAction(this)
                showErrorDialog(ErrorSource.API, getString(R.string.editor_enhance_save_failed)) { dialog ->
                    dialog?.dismiss()
                    retry.invoke()
                }
            }
            // Reset clears the face list; the swap and save-finished events need no screen change
            // here.
            EventWriter.Reset -> faceController.clear()
            EventWriter.SwapStarted, EventWriter.SwapDone, EventWriter.SaveFinished -> Unit
        }
    }
    /** The tutorial overlay currently shown over the screen, if any. */
    var tutorialView: View? = null

    /** Shows each tutorial once: before/after once a result shows, then the model choice. */
    private fun maybeShowTutorial() {
        // One overlay at a time, and none before a processed image exists. The compare tutorial
        // comes first. The model tutorial is tried only when no overlay was added, that is when
        // compare was seen before, and only while the selector is visible.
        if (tutorialView != null || viewModel.processedImage.value == null) return
        showTutorial("SHOWN_BEFORE_AFTER_TUTORIAL", R.string.enhance_tutorial_compare, MultiActionClickListener(this, 2), ViewClickListener(this, 2))
        if (tutorialView == null && binding.modelSelector.isVisible) {
            showTutorial("SHOWN_SELECT_MODEL_TUTORIAL", R.string.enhance_tutorial_model, ActionClickListener3(this, 2), NavigationClickListener(this, 4))
                ?.findViewById<View>(R.id.tutorialSpotlight)?.apply {
                    isVisible = true
                    setOnClickListener(OverlayClickListener(this@EnhanceImageActivity, 5))
                    // The spotlight waits for the selector's layout and then takes its y, so the
                    // two line up vertically.
                    binding.modelSelector.doOnLayout { y = it.y }
                }
        }
    }

    /** A tap on the tutorial's background dismisses it. */
    private fun showTutorial(key: String, text: Int, dismiss: View.OnClickListener, action: View.OnClickListener): View? {
        val prefs = getSharedPreferences("snap_edit", MODE_PRIVATE)
        // The seen flag is written as soon as the overlay is added, so a tutorial shows once even
        // if it is never dismissed.
        if (prefs.getBoolean(key, false)) return null
        prefs.edit().putBoolean(key, true).apply()
        // The overlay is inflated with no parent and then added to android.R.id.content as its
        // last child, above the screen's own layout.
        val view = layoutInflater.inflate(R.layout.layout_enhance_tutorial, null)
        view.setOnClickListener(dismiss)
        view.findViewById<TextView>(R.id.btnTutorialAction)!!.apply { setText(text); setOnClickListener(action) }
        findViewById<ViewGroup>(android.R.id.content)!!.addView(view)
        tutorialView = view
        return view
    }

    /** Removes the tutorial overlay, if one is shown, and shows the next one. */
    fun dismissTutorial() {
        // Removing the overlay and clearing tutorialView lets maybeShowTutorial add the next one,
        // so the two tutorials chain.
        val view = tutorialView ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        tutorialView = null
        maybeShowTutorial()
    }

    /** Shows the pad in before/after compare mode. */
    fun openBeforeAfter() {
        // The overlay goes first, which may bring up the model tutorial, and then the pad switches
        // to compare.
        dismissTutorial()
        binding.vSnapPad.displayMode = app.remove.enhance.ImageCompareComponent.DisplayMode.COMPARE
    }

    /**
     * The free saves are used up and the reward ad is loaded: the limit dialog offers it, or the
     * plan.
     */
    fun onSaveAdReady() {
        showRewardAdDialog()
    }
}
