/*
 * Runs the object-removal editor. onCreate binds the layout and wires the pad, tool panels and
 * action buttons to listener objects that call back into this activity's public methods. It also
 * starts three collectors on the shared RemoveObjectViewModel. The view model holds the image,
 * edit history and save results, while the pad's drawing view holds unsent strokes and the mask
 * selection; updateActionBar reads both to enable the buttons. A three-step tutorial is chained
 * through tutorialStep and remembered in the snap_edit preferences.
 */
package ixvelio.app.remove.screen.editor

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.base.BaseActivity
import app.editor.callbacks.ImageQuality
import app.editor.callbacks.MaskCheckboxCallback
import app.editor.callbacks.MaskListCallback
import app.editor.callbacks.MaskSelectCallback
import app.editor.callbacks.OtherTabCallback
import app.editor.callbacks.PeopleTabCallback
import app.editor.callbacks.RemoveAllCallback
import app.editor.callbacks.ScanObjectsCallback
import app.editor.callbacks.SyncObjectsCallback
import app.editor.callbacks.ObserveDataCollector
import app.editor.callbacks.ObserveDataContinuation.observeData1
import app.handlers.TierSelectionFragment
import app.editor.callbacks.RemoveObjectViewModel
import app.ui.ActionClickListener3
import app.ui.ClickHandler
import app.ui.ShareDialogClickListener
import app.ui.actions.ActionClickListener2
import app.ui.actions.EditorActionClickListener
import app.ui.actions.NavigationClickListener
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.ActivityBinding
import databinding.TutorialBinding
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.screen.premium.PremiumPlanActivity
import kotlinx.coroutines.launch
import quarovik.CompareTouchListener
import state.ErrorDetail
import y6.ActivityToolListener
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * The Remove Object editor: the image on the drawing pad, three tools (Auto AI scan with the
 * detected-objects list, manual brush/lasso, one-touch suggestions with "remove all"), the remove
 * button, undo/redo/revert/compare, and saving at a quality tier (BEST needs premium). The first
 * launch shows the tutorial overlay.
 */
class RemoveObjectActivity : BaseActivity() {

    override val viewModel: RemoveObjectViewModel by koinViewModel()

    lateinit var binding: ActivityBinding

    /** Set by TutorialInflateListener when the tutorial overlay inflates; null once closed. */
    @JvmField
    var tutorialBinding: TutorialBinding? = null

    @JvmField
    val tag = "RemoveObjectActivity"

    val logTag: String get() = tag

    /** True once the current image has been saved; a new removal makes it false again. */
    var isSaved = false

    /** The premium plan screen opened from the BEST tier; its RESULT_OK saves at BEST. */
    @JvmField
    val premiumLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            TierSelectionFragment(this) as ActivityResultCallback<ActivityResult>
        )

    /** The tutorial step on screen: 0 none, 1 Auto AI, 2 brush, 3 one touch. */
    private var tutorialStep = 0

    fun viewModel(): RemoveObjectViewModel = viewModel

    /**
     * An empty id from the view model is reported as null, so callers only check for null;
     * editorEventParams turns null back into an empty string.
     */
    fun getSessionId(): String? = viewModel.sessionId.ifEmpty { null }

    fun sessionId(): String? = getSessionId()

    fun getImageId(): String? = viewModel.imageId.ifEmpty { null }

    fun imageId(): String? = getImageId()

    /** The saved image's uri as a string, or null before a save. */
    fun resultPath(): String? = viewModel.savedImageUri?.savedUri?.toString()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupPad()
        setupTools()
        setupActions()

        // The first collector runs for the whole lifecycleScope, and the other two run only while
        // STARTED and restart on each start. The last one refreshes the undo, redo and save
        // buttons whenever the view model reports an applied edit.
        lifecycleScope.launch { ObserveDataCollector(this@RemoveObjectActivity).observeData() }
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.STARTED) { observeData1() } }
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.editApplied.collect { updateActionBar() }
            }
        }

        // Only on a fresh start; after a configuration change the view model, which outlives the
        // activity, still holds its bitmap, so it is not loaded again.
        if (savedInstanceState == null) {
            viewModel.loadInitialBitmap()
        }
        // Runs once at the end so that panels and buttons match the tool and the view model state
        // from the first frame.
        updateToolState()
        updateActionBar()
        maybeShowTutorial()
    }

    private fun setupPad() {
        binding.editPad.setMiniMapView(binding.miniMap)
        // The pad starts with the tool the bottom bar already shows; updateToolState keeps them in
        // step afterwards.
        binding.editPad.setTool(binding.bottomTools.selectedTool)
        binding.editPad.setOnBrushChange(SyncObjectsCallback(this) as () -> Unit)
        binding.editPad.setToggleMaskSelect(MaskSelectCallback(this) as (String, Boolean) -> Unit)
    }

    private fun setupTools() {
        binding.bottomTools.setOnToolSelectedListener(ActivityToolListener(this))
        // The slider's integer size is passed to the pad as a float.
        binding.vEditor.setOnBrushSizeChanged { _, size ->
            binding.editPad.setBrushSize(size.toFloat())
        }
        // The manual panel's mode switch sets lasso drawing on the pad's drawing view; false goes
        // back to the brush.
        binding.vEditor.setOnBrushModeChanged { lasso ->
            binding.editPad.binding.drawingView.isLassoMode = lasso
        }
        // A pick in the objects list selects the object's mask on the pad too.
        binding.aiDetectedObjects.setOnObjectSelect(MaskCheckboxCallback(this) as (String, Boolean) -> Unit)
        binding.aiDetectedObjects.setOnSelectAll(MaskListCallback(this) as (List<String>, Boolean) -> Unit)
        binding.aiDetectedObjects.setOnPeopleSelect(PeopleTabCallback(this) as () -> Unit)
        binding.aiDetectedObjects.setOnOtherSelect(OtherTabCallback(this) as () -> Unit)
        binding.oneTouchStateView.setOnRemoveAllClicked(RemoveAllCallback(this) as () -> Unit)
        binding.oneTouchStateView.setOnRetry(ScanObjectsCallback(this) as () -> Unit)
    }

    private fun setupActions() {
        binding.removeButton.setOnClickListener(ShareDialogClickListener(this, 2))
        binding.btnBack.setOnClickListener(NavigationClickListener(this, 3))
        binding.btnUndo.setOnClickListener(ActionClickListener3(this, 1))
        binding.btnRedo.setOnClickListener(EditorActionClickListener(this, 2))
        binding.btnRevert.setOnClickListener(ActionClickListener2(this, 3))
        binding.btnSave.setOnClickListener(ClickHandler(this, ClickHandler.MODE_ACTIVITY))
        binding.compareButton.setOnTouchListener(CompareTouchListener(this, 1))
    }

    private fun editorEventParams() = Bundle().apply {
        putString("session_id", getSessionId() ?: "")
        putString("image_id", getImageId() ?: "")
    }

    private fun saveWithQuality(quality: ImageQuality) {
        // With no edits, the image is saved through saveImageToGallery and quality plays no part.
        // Otherwise the edited image is saved at the chosen tier through saveLargeImageToGallery.
        if (!viewModel.hasEdits) {
            viewModel.saveImageToGallery()
        } else {
            viewModel.saveLargeImageToGallery(quality)
        }
    }

    fun launchPaywall() {
        // The plan screen is opened through premiumLauncher, so its result reaches
        // TierSelectionFragment; the source extra marks the tier popup as the origin.
        premiumLauncher.launch(
            Intent(this, PremiumPlanActivity::class.java).putExtra("source", "select_tier_popup")
        )
    }

    /** Asked by the save click: the free saves are used up. */
    fun checkSubscription(): Boolean = isFreeLimitReached()

    fun showRewardDialog() {
        showRewardAdDialog()
    }

    fun showRewardedFlow() {
        showRewardAdDialog()
    }

    override fun onRetry() {
        // Repeats the save by clicking the save button, so the same checks and listener run as for
        // a user tap.
        binding.btnSave.performClick()
    }

    /** The retry button of an error popup repeats the step that failed. */
    override fun handleResult(detail: ErrorDetail) {
        // Example: a failed Auto AI scan arrives as ScanFailed, shows the scanning loader and
        // starts the AI scan again. A failed erase clicks the remove button again, and SaveImage
        // saves at the quality it carries; other details are ignored.
        when (detail) {
            RemoveObjectViewModel.SaveAction.ScanFailed -> {
                showLoading(getString(R.string.popup_loading_scan_objects))
                viewModel.startAIScan()
            }

            RemoveObjectViewModel.SaveAction.OneTouchScanFailed -> {
                showLoading(getString(R.string.popup_loading_scan_objects))
                viewModel.startOneTouchScan()
            }

            RemoveObjectViewModel.SaveAction.EraseFailed -> binding.removeButton.performClick()
            // Invokes the one-touch view's remove-all handler directly; nothing happens when it is
            // null.
            RemoveObjectViewModel.SaveAction.OneTouchEraseFailed -> binding.oneTouchStateView.onRemoveAllClicked?.invoke()
            is RemoveObjectViewModel.SaveAction.SaveImage -> saveWithQuality(detail.quality)
            else -> {}
        }
    }

    fun showLoading(text: String) {
        showLoadingDialog(text)
    }

    fun showProcessing() {
        showLoadingDialog(getString(R.string.popup_loading_remove_objects))
    }

    /** The remove button is enabled while objects are selected or brush strokes are drawn. */
    fun refreshSelectionUi() {
        // Example: no selected masks but two strokes still give true; with neither, the remove
        // button is disabled. The action bar is refreshed as well, because strokes also enable
        // undo.
        val hasStrokes = binding.editPad.binding.drawingView.brushActions.isNotEmpty()
        viewModel.enabled.value = binding.editPad.selectedIds.isNotEmpty() || hasStrokes
        updateActionBar()
    }

    fun refreshObjectSelection() {
        binding.aiDetectedObjects.updateSelectAllButton()
        refreshSelectionUi()
    }

    /** Shows the panel of the selected tool and hands the tool to the pad. */
    fun updateToolState() {
        // Exactly one panel is visible per tool: MANUAL shows the brush panel, AUTO the
        // detected-objects list and ONE_TOUCH the one-touch view. The remove button is hidden only
        // in ONE_TOUCH, whose view has its own remove-all.
        val tool = binding.bottomTools.selectedTool
        binding.editPad.setTool(tool)
        binding.vEditor.visibility = if (tool == BottomToolsView.ToolMode.MANUAL) View.VISIBLE else View.GONE
        binding.aiDetectedObjects.visibility = if (tool == BottomToolsView.ToolMode.AUTO) View.VISIBLE else View.GONE
        binding.oneTouchStateView.visibility = if (tool == BottomToolsView.ToolMode.ONE_TOUCH) View.VISIBLE else View.GONE
        binding.removeButton.visibility = if (tool == BottomToolsView.ToolMode.ONE_TOUCH) View.GONE else View.VISIBLE
        refreshSelectionUi()
    }

    fun updateActionBar() {
        val drawingView = binding.editPad.binding.drawingView
        // Undo and redo count both the view model's committed edits and the uncommitted strokes on
        // the pad, while revert and compare need a committed edit. Save only needs the loaded
        // original bitmap, so an unedited image can be saved too.
        binding.btnUndo.isEnabled = viewModel.hasEdits || drawingView.brushActions.isNotEmpty()
        binding.btnRedo.isEnabled = viewModel.redoStack.isNotEmpty() || drawingView.redoActions.isNotEmpty()
        binding.btnRevert.isEnabled = viewModel.hasEdits
        binding.compareButton.isEnabled = viewModel.hasEdits
        binding.btnSave.isEnabled = viewModel.originalBitmap != null || viewModel.hasEdits
    }

    fun updateUi() {
        updateToolState()
        updateActionBar()
    }

    /** After a removal, revert or save: drops the drawn strokes and the selection. */
    fun resetEditor() {
        // The selection is cleared in both the pad and the list adapter so they agree.
        // applySelectedState and notifyDataSetChanged then redraw the list as unselected, before
        // updateUi recomputes panels and buttons.
        binding.editPad.clearStrokes()
        binding.editPad.binding.drawingView.maskSelectedIds.clear()
        binding.aiDetectedObjects.adapter.selectedMaskIds.clear()
        binding.aiDetectedObjects.adapter.applySelectedState()
        binding.aiDetectedObjects.adapter.notifyDataSetChanged()
        binding.aiDetectedObjects.updateSelectAllButton()
        binding.vEditor.resetSliderAndTab()
        binding.aiDetectedObjects.setLoadingVisibility(false)
        updateUi()
    }

    fun onSaveDone() {
        // isSaved is set before the analytics event, which carries the session and image ids as
        // empty strings when they are absent.
        isSaved = true
        Firebase.analytics.logEvent("EDITOR_SAVE_DONE", editorEventParams())
    }

    /** Shows the saved-image popup for the result. */
    fun openResult(imagePath: String?, sessionId: String?, resultPath: String?) {
        showSavedImagePopup(viewModel.savedImageUri, sessionId, getImageId())
    }

    fun showResult(result: Any?) {
        showSavedImagePopup(viewModel.savedImageUri, getSessionId(), getImageId())
    }

    fun finishScreen() {
        setCloseResult()
        finish()
    }

    fun showErrorPopup() {
        showRetrySheet()
    }

    // Tutorial ------------------------------------------------------------------------------------

    private fun maybeShowTutorial() {
        // The overlay is inflated unless all three steps were seen; one unseen step is enough. A
        // stub inflates only once, and this private method runs only from onCreate.
        val prefs = getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        if (prefs.getBoolean("SHOWN_AI_TUTORIAL", false) && prefs.getBoolean("show_brush", false) &&
            prefs.getBoolean("SHOWN_ONE_TOUCH_TUTORIAL", false)
        ) return
        binding.tutorialStub.setOnInflateListener(
            app.editor.callbacks.TutorialInflateListener(this, app.editor.callbacks.ActivityMethodCallback0(this))
        )
        binding.tutorialStub.inflate()
    }

    fun showAiTutorial() {
        tutorialStep = 1
        showTutorialStep()
    }

    fun showBrushTutorial() {
        tutorialStep = 2
        showTutorialStep()
    }

    fun showOneTouchTutorial() {
        tutorialStep = 3
        showTutorialStep()
    }

    private fun showTutorialStep() {
        // Does nothing until the inflate listener has set tutorialBinding, and again after
        // closeTutorial clears it. Each step shows only its own group.
        val tutorial = tutorialBinding ?: return
        tutorial.root.visibility = View.VISIBLE
        tutorial.groupTutorialAutoAI.visibility = if (tutorialStep == 1) View.VISIBLE else View.GONE
        tutorial.groupTutorialBrush.visibility = if (tutorialStep == 2) View.VISIBLE else View.GONE
        tutorial.groupTutorialOneTouch.visibility = if (tutorialStep == 3) View.VISIBLE else View.GONE
    }

    /** The tutorial's action button: marks the step as seen and moves to the next one. */
    fun onTutorialAction() {
        val prefs = IxveLioApplication.instance.getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
        // Steps go from 1 to 2 to 3, each saving its own seen flag before showing the next. Step
        // 3, or any other value such as 0, saves the one-touch flag and closes. The application
        // instance opens the same snap_edit file that maybeShowTutorial reads.
        when (tutorialStep) {
            1 -> {
                prefs.edit().putBoolean("SHOWN_AI_TUTORIAL", true).apply()
                showBrushTutorial()
            }

            2 -> {
                prefs.edit().putBoolean("show_brush", true).apply()
                showOneTouchTutorial()
            }

            else -> {
                prefs.edit().putBoolean("SHOWN_ONE_TOUCH_TUTORIAL", true).apply()
                closeTutorial()
            }
        }
    }

    fun closeTutorial() {
        // tutorialStep returns to 0 and the binding is dropped, so later showTutorialStep calls do
        // nothing.
        tutorialStep = 0
        tutorialBinding?.root?.visibility = View.GONE
        tutorialBinding = null
    }

    fun dismissTutorial() {
        closeTutorial()
    }

    companion object {
        // Markers the callers read before using the activity (R8 leftovers; always 0).
        const val DEFAULT_VALUE = 0
        const val DEFAULT_FLAG = 0
        const val DEFAULT_INDEX = 0
        const val INIT_MARKER = 0
        const val REQUEST_CODE = 0
        const val classInitTrigger = 0
        const val maxObjects = 0
    }
}
