/*
 * Runs the background-removal editing screen. A collector started in onCreate copies bitmaps,
 * paths and crop rectangles from the shared toolViewModel into the fragment's own editorViewModel.
 * The views are collected from editorViewModel.state while started, and updateUi draws each state
 * onto the drawing view. Undo and redo span two histories: the drawing view's brush stacks are
 * tried first, then the view model's snapshot stacks. Save progress, saved and cropped paths, and
 * error events each arrive on their own flow, and the path flows are set back to null once handled
 * so that each result navigates only once.
 */
package ixvelio.app.remove.screen.removebg.editor

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity as BaseActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.removebg.editor.BackPressCallback
import app.ui.SheetActionListener
import app.ui.ShareDialogClickListener
import app.ui.actions.MultiActionClickListener
import editor.BrushChangeListener
import app.removebg.editor.BrushHistory
import app.removebg.editor.CompareTouchListener
import app.removebg.editor.copy
import app.remove.removebg.copy
import state.ImageState
import app.removebg.editor.MainEditorUiModel
import app.removebg.editor.RemoveBackgroundEditorViewModel
import app.removebg.editor.SliderChangeListener
import editor.SliderValueChangeListener
import editor.TabSelectedListener
import app.removebg.editor.ToCropDirections
import app.removebg.editor.ToEditBackgroundDirections
import editorbinding.EditorBinding
import app.remove.ui.launchAndRepeatOnLifecycleStarted as launchAndRepeatOnFragmentStarted
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.remove.removebg.RemoveBackgroundViewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import tabbinding.TabTitleBinding
import timber.log.Timber
import state.ResultEvent as ErrorState
import state.ErrorDetail as RetryAction
import java.util.Stack

class RemoveBackgroundMainEditorFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: EditorBinding? = null
    val binding get() = _binding!!
    /**
     * Koin's viewModel() scopes this one to the fragment, while sharedViewModel() below gives the
     * instance shared through the activity, so other screens of the tool see the same
     * toolViewModel state.
     */
    val editorViewModel: RemoveBackgroundEditorViewModel by viewModel()
    val toolViewModel: RemoveBackgroundViewModel by sharedViewModel()

    /**
     * On RESULT_APPLY the code is written into the previous back-stack entry's savedStateHandle
     * under KEY_RESULT_CODE before popping, so that destination can read it after it resumes; any
     * other result code is ignored.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == BaseActivity.RESULT_APPLY) {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(BaseActivity.KEY_RESULT_CODE, BaseActivity.RESULT_APPLY)
            findNavController().navigateUp()
        }
    }

    /**
     * Only an Error event shows the popup, the blocking overlay and the retry button. Any other
     * event hides both views, so the latest event decides what is visible.
     */
    fun showError(error: ErrorState) {
        if (error is ErrorState.Error) {
            (activity as? BaseActivity)?.showErrorPopup(error.source, error.message) {
                handleAction(error.detail)
            }
            binding.blockView.visibility = View.VISIBLE
            binding.btnRetry.apply {
                visibility = View.VISIBLE
                setOnClickListener { handleAction(error.detail) }
            }
        } else {
            binding.btnRetry.visibility = View.GONE
            binding.blockView.visibility = View.GONE
        }
    }

    /**
     * Retries by the kind of detail: LoadFailed reloads the tool's data, and ShowLoading pulls the
     * edited bitmap out of the drawing view and saves it again, skipping a null bitmap. Other
     * detail types do nothing.
     */
    fun handleAction(it: RetryAction) {
        when (it) {
            is RemoveBackgroundViewModel.Event.LoadFailed -> {
                toolViewModel.loadData()
            }
            is RemoveBackgroundEditorViewModel.ViewEffect.ShowLoading -> {
                binding.vSnapPad.getEditedBitmap { bitmap ->
                    bitmap?.let {
                        editorViewModel.saveBitmapToGallery(it)
                    }
                }
            }
        }
    }

    /**
     * With no save result yet, leaving asks for confirmation first; after a save it finishes at
     * once. The analytics event is logged when the button is handled, before any confirmation.
     */
    fun onBackClicked() {
        if (editorViewModel.state.value.saveImageResult == null) {
            (activity as? BaseActivity)?.showConfirmPopup(
                message = getString(R.string.popup_back_body),
                onConfirm = { activity?.finish() },
                onCancel = {
                })
        } else {
            activity?.finish()
        }
        Firebase.analytics.logEvent("REMOVEBG_RESULT_CLICK_BACK", Bundle())
    }

    /**
     * Pushes the snapshot's file paths and crop rectangle back to the shared tool view model, then
     * reinstalls its brush stacks, so the shared state and the drawing view both match the
     * restored step.
     */
    fun restoreHistoryState(params: BrushHistory.Params) {
        toolViewModel.updateEditingBitmaps(
            params.editingBitmapPath,
            params.maskBitmapPath,
            params.cropRect,
            false
        )

        // Restore stacks
        binding.vSnapPad.setStacks(
            params.undoBrushActionStack,
            params.redoBrushActionStack
        )
    }

    /**
     * The cursor preview is made size by size pixels, and the same value goes to the drawing view,
     * so the preview matches the stroke width.
     */
    fun setBrushCursorSize(size: Int) {
        binding.apply {
            brushSize.updateLayoutParams<ConstraintLayout.LayoutParams> {
                width = size
                height = size
            }
        }
        binding.vSnapPad.setBrushSize(size)
    }

    // Update undo/redo buttons
    fun updateUndoRedoButtons() {
        // A button is enabled if either history has entries, the same order the click handlers
        // try. For example, with empty brush stacks but one view-model snapshot, undo stays
        // enabled.
        binding.apply {
            undo.isEnabled =
                !vSnapPad.history.historyAction.undoStack.isEmpty() ||
                        !editorViewModel.historyAction.undoStack.isEmpty()
            redo.isEnabled =
                !vSnapPad.history.historyAction.redoStack.isEmpty() ||
                        !editorViewModel.historyAction.redoStack.isEmpty()
        }
    }

    /**
     * Runs on every emission of the editor state. A null bitmap leaves the image already in the
     * drawing view in place rather than clearing it.
     */
    private fun updateUi(ui: MainEditorUiModel) {
        ui.editingBitmap?.let { binding.vSnapPad.setInitialImageBitmap(it) }
        ui.maskBitmap?.let { binding.vSnapPad.setMaskBitmap(it) }
        binding.vSnapPad.setBrushMode(ui.brushMode)

        // Saving needs an image
        binding.save.isEnabled = ui.editingBitmap != null

        if (ui.shouldShowSaveImagePopup) {
            (activity as? BaseActivity)?.showSaveImagePopup(ui.saveImageResult)
            // The flag is cleared before the counters are touched; the update emits a new state
            // that calls updateUi again, this time with the flag false, so the popup and the
            // counts happen once per save.
            editorViewModel.state.update { state -> state.copy(shouldShowSaveImagePopup = false) }
            // Read, add one, write back: a stored 4 becomes 5. With no stored value the default 0
            // gives 1.
            val savedRemoveBgCount = IxveLioApplication.instance
                .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .getInt("SAVED_REMOVE_BG_IMAGE_COUNT", 0) + 1
            IxveLioApplication.instance
                .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .edit().putInt("SAVED_REMOVE_BG_IMAGE_COUNT", savedRemoveBgCount).apply()
            // If the activity is not a BaseActivity, the safe call yields null, null != true
            // holds, and the general count is still raised.
            if ((activity as? BaseActivity)?.isSaveCounted != true) {
                val savedCount = IxveLioApplication.instance
                    .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .getInt("SAVED_IMAGE_COUNT", 0) + 1
                IxveLioApplication.instance
                    .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .edit().putInt("SAVED_IMAGE_COUNT", savedCount).apply()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on the fragment's lifecycleScope rather than the view's, so tool updates reach the
        // editor view model even while no view exists. Each emission also overwrites saveState:
        // Saving(0) while progressLoading is set, otherwise null.
        lifecycleScope.launch {
            toolViewModel.state.collect { toolState ->
                editorViewModel.saveState.value = toolState.progressLoading?.let { ImageState.Saving(0) }
                toolState.originalMaskBitmapFilePath?.let { editorViewModel.maskPath = it }
                // A crop keeps the pre-crop state undoable by pushing a snapshot before swapping
                // bitmaps, and it clears the redo and saved brush stacks. The flag is cleared even
                // when either bitmap is null, and return@collect skips the general copy below for
                // this emission.
                if (toolState.shouldHandleCrop) {
                    val crop = toolState.editingBitmap
                    val cropMask = toolState.editingMaskBitmap
                    if (crop != null && cropMask != null) {
                        editorViewModel.historyAction.undoStack.add(
                            editorViewModel.createSnapshot(false)
                        )
                        editorViewModel.historyAction.redoStack.clear()

                        editorViewModel.undoStack = null
                        editorViewModel.redoStack = null

                        editorViewModel.state.update { s ->
                            s.copy(
                                editingBitmap = crop,
                                maskBitmap = cropMask,
                                cropRect = toolState.cropRect,
                                editingBitmapPath = toolState.editingBitmapPath,
                                maskBitmapPath = toolState.editingMaskBitmapPath
                            )
                        }
                    }
                    // avoid double handling
                    toolViewModel.state.update { it.copy(shouldHandleCrop = false) }
                    return@collect
                }

                // Unlike a crop, a reset pushes no snapshot and empties both histories, so it
                // cannot be undone. Null bitmaps are copied as they are, and the crop rectangle is
                // dropped.
                if (toolState.shouldReset) {
                    val resetBitmap = toolState.editingBitmap
                    val resetMaskBitmap = toolState.editingMaskBitmap

                    editorViewModel.historyAction.undoStack.clear()
                    editorViewModel.historyAction.redoStack.clear()

                    editorViewModel.undoStack = null
                    editorViewModel.redoStack = null

                    editorViewModel.state.update { s ->
                        s.copy(
                            editingBitmap = resetBitmap,
                            maskBitmap = resetMaskBitmap,
                            cropRect = null,
                            editingBitmapPath = toolState.editingBitmapPath,
                            maskBitmapPath = toolState.editingMaskBitmapPath
                        )
                    }
                    // Uses _binding because this collector can fire before onCreateView or after
                    // onDestroyView, when there is no view to reset.
                    _binding?.vSnapPad?.setStacks(Stack(), Stack())
                    // avoid double handling
                    toolViewModel.state.update { it.copy(shouldReset = false) }
                    return@collect
                }

                // Ordinary updates copy only the bitmaps that are non-null, each with its path.
                toolState.editingBitmap?.let { bmp ->
                    editorViewModel.state.update { s ->
                        s.copy(
                            editingBitmap = bmp,
                            editingBitmapPath = toolState.editingBitmapPath
                        )
                    }
                }

                toolState.editingMaskBitmap?.let { mask ->
                    editorViewModel.state.update { s ->
                        s.copy(
                            maskBitmap = mask,
                            maskBitmapPath = toolState.editingMaskBitmapPath
                        )
                    }
                }

                // The crop rectangle is copied on every ordinary emission, a null one included.
                editorViewModel.state.update { s ->
                    s.copy(
                        cropRect = toolState.cropRect
                    )
                }
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val b = inflater.inflate(R.layout.fragment_remove_background_main_editor, container, false)
        _binding = EditorBinding.bind(b)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment, which outlives its view, does not keep the
        // destroyed view hierarchy.
        _binding = null
    }

    companion object {
        /**
         * Index of the erase tab; the restore tab sits at DEFAULT_INDEX + 1. Tabs are later
         * selected by brushMode.ordinal, so the enum order has to match this tab order.
         */
        const val DEFAULT_INDEX = 0
        // Read by the fragment's Java lambdas, which only touch the companion.
        const val INSTANCE = 0
        // Any mode past MultiActionClickListener's own branches is this editor's save.
        const val SAVE_ACTION = 7
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so the callback is removed with the view and is not
        // registered again each time the view is recreated.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            BackPressCallback(this))

        binding.back.setOnClickListener(SheetActionListener(this, 2))

        binding.editBackground.setOnClickListener(ShareDialogClickListener(this, 3))

        binding.btnCrop.setOnClickListener {
            // Cropping needs a mask; without one the click is ignored. The image falls back from
            // the editor's bitmap to the tool's bitmap to the mask itself. The result comes back
            // through croppedImagePath, collected further below.
            val mask = editorViewModel.state.value.maskBitmap ?: return@setOnClickListener

            val fullBitmap = editorViewModel.state.value.editingBitmap
                ?: toolViewModel.state.value.editingBitmap
                ?: mask

            val cropRect = editorViewModel.state.value.cropRect

            editorViewModel.saveBitmapToGalleryForCrop(
                context = requireContext(),
                fullBitmap = fullBitmap,
                cropRect = cropRect
            )
        }

        // Resets the edit to the tool's bitmaps but pushes a snapshot first, so the view-model
        // undo can bring back the edited state. The mask path is taken from
        // originalMaskBitmapFilePath while the mask bitmap is the tool's editingMaskBitmap.
        binding.btnRefresh.setOnClickListener {
            val toolState = toolViewModel
            val currentEditor = editorViewModel.state.value
            editorViewModel.historyAction.undoStack.add(editorViewModel.createSnapshot(false))
            editorViewModel.historyAction.redoStack.clear()
            editorViewModel.undoStack = null
            editorViewModel.redoStack = null
            binding.vSnapPad.setStacks(Stack(), Stack())
            editorViewModel.state.value = currentEditor.copy(
                editingBitmap = toolState.state.value.editingBitmap,
                maskBitmap = toolState.state.value.editingMaskBitmap,
                cropRect = null,
                editingBitmapPath = toolState.state.value.editingBitmapPath,
                maskBitmapPath = toolState.state.value.originalMaskBitmapFilePath
            )
        }

        binding.preview.setOnTouchListener(CompareTouchListener(this))

        binding.apply {
            undo.setOnClickListener {
                // vSnapPad.undo() returning false means there was no brush step to undo, so the
                // step is taken from the view model's snapshot history instead.
                if (!vSnapPad.undo()) {
                    editorViewModel.undo()
                }
                updateUndoRedoButtons()
            }
            redo.setOnClickListener {
                if (!vSnapPad.redo()) {
                    editorViewModel.redo()
                }
                updateUndoRedoButtons()
            }
        }
        // Reinstalls the brush stacks kept in the view model across view recreation, or empty
        // stacks when none were kept, before the button states are computed.
        binding.vSnapPad.setStacks(
            editorViewModel.undoStack ?: Stack(), editorViewModel.redoStack ?: Stack()
        )
        updateUndoRedoButtons()

        val tabLayout = binding.tabLayout
        // Tab titles with icons
        tabLayout.getTabAt(DEFAULT_INDEX)?.let { tab ->
            tab.customView = createTabTitleView(
                R.drawable.ic_eraser,
                getString(R.string.remove_background_subtitle_erase)
            )
        }
        tabLayout.getTabAt(DEFAULT_INDEX + 1)?.let { tab ->
            tab.customView = createTabTitleView(
                R.drawable.ic_revert,
                getString(R.string.remove_background_subtitle_restore)
            )
        }

        tabLayout.addOnTabSelectedListener(TabSelectedListener(this))

        // Default state from VM
        tabLayout.getTabAt(editorViewModel.state.value.brushMode.ordinal)?.select()

        binding.slider.addOnSliderTouchListener(SliderValueChangeListener(this))
        binding.slider.addOnChangeListener(SliderChangeListener(this))
        binding.brushSize.visibility = View.GONE

        binding.vSnapPad.setOnBrushChangeListener(BrushChangeListener(this))

        binding.vSnapPad.setMiniMapView(binding.minimap)

        // Save: the save interstitial, then the free/pro sheet when AdMob is on, or the edited
        // image saved at once.
        binding.save.setOnClickListener(MultiActionClickListener(this, SAVE_ACTION))

        launchAndRepeatOnFragmentStarted {
            editorViewModel.state.collect { state ->
                updateUi(state)
            }
        }

        launchAndRepeatOnFragmentStarted {
            editorViewModel.saveState.collect { progress ->
                if (progress == null) {
                    // no action -> hide loading
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        (activity as? BaseActivity)?.hideLoading()
                    }
                } else {
                    // A progress of 0 becomes null, so Saving(0) from the tool collector shows
                    // loading without a percentage, while Saving(40) passes 40.
                    val loadingProgress = progress.progress.takeIf { it != 0 }
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        (activity as? BaseActivity)?.showLoading(loadingProgress)
                    }
                }
            }
        }

        launchAndRepeatOnFragmentStarted {
            editorViewModel.savedImagePath.collect { savedPath ->
                if (savedPath != null) {
                    // Cleared before navigating, so a later re-collection on restart does not
                    // navigate a second time. A failed navigation is only logged.
                    editorViewModel.savedImagePath.value = null
                    try {
                        findNavController().navigate(ToEditBackgroundDirections(savedPath, null))
                    } catch (e: Throwable) {
                        Timber.e(e)
                    }
                }
            }
        }

        launchAndRepeatOnFragmentStarted {
            editorViewModel.croppedImagePath.collect { croppedPath ->
                if (croppedPath != null) {
                    // Without an original path the collector returns before clearing, so the
                    // cropped path stays set until the flow is collected again.
                    val currentOriginalPath = toolViewModel.state.value.originalBitmapFilePath ?: return@collect
                    // Cleared only after navigate returns, so a navigation that throws leaves the
                    // path in place.
                    findNavController().navigate(ToCropDirections(currentOriginalPath, croppedPath, null))
                    editorViewModel.croppedImagePath.value = null
                }
            }
        }
        // Both error flows feed the same showError, so whichever emits last decides whether the
        // retry controls are shown.
        launchAndRepeatOnFragmentStarted {
            toolViewModel.resultEventsFlow.collect { showError(it) }
        }
        launchAndRepeatOnFragmentStarted {
            editorViewModel.resultEventsFlow.collect { showError(it) }
        }
    }

    /**
     * The inflated root is used as a TextView. The icon goes on the start side, and the zeros
     * leave the other three sides without a drawable.
     */
    fun createTabTitleView(iconRes: Int, title: String): View {
        val tabBinding = TabTitleBinding.inflate(LayoutInflater.from(requireContext()))
        val tabView = tabBinding.root
        tabView.text = title
        tabView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        return tabView
    }
}
