/*
 * Hosts the background editor for an image whose path comes from the navigation arguments. It
 * loads that image into the view model once, then copies each UI state snapshot onto the preview,
 * category tabs, background list, slider and undo/redo buttons. User input goes the other way,
 * through click handlers and listener objects that hold this fragment and call the view model.
 * Three lifecycle-bound collectors watch the UI state, the history size and the result events. A
 * save sets a state flag that makes the host activity show its save dialog, after which counters
 * in the "snap_edit" preferences are increased.
 */
package ixvelio.app.remove.screen.removebg.editbackground

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.handlers.ActivityResultHandler
import app.photo.*
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity as BaseActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import databinding.FragmentEditBackgroundBinding
import app.remove.ui.launchAndRepeatOnLifecycleStarted as launchAndRepeatOnFragmentStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.viewModel
import ixvelio.app.remove.R
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.customview.ScrollCenterLayoutManager
import state.ImageState
import state.ResultEvent as ErrorState

class EditBackgroundFragment : Fragment() {

    val viewModel: EditBackgroundViewModel by viewModel()
    private val navArgs: EditBackgroundFragmentArgs by navArgs()
    private var _binding: FragmentEditBackgroundBinding? = null
    /**
     * Throws outside the span between onCreateView and onDestroyView, because _binding is non-null
     * only there.
     */
    val binding get() = _binding!!

    private val backgroundController = BackgroundSelectionController()
    /**
     * Only a result carrying a data Uri reaches the view model; a pick that returns no intent data
     * is ignored.
     */
    val imagePickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result -> result.data?.data?.let { viewModel.addLocalPhoto(it) } }
    private val pickBackgroundLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { }
    /** Opens the premium plans from the save popup's pro choice (SaveDialogListener). */
    @JvmField
    val premiumLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultHandler(this, 0) as ActivityResultCallback<ActivityResult>,
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here, rather than in onViewCreated, runs it once per fragment instance, so a new
        // view after returning from the back stack does not reload the image.
        viewModel.loadImage(navArgs.editFilePath)
        Firebase.analytics.logEvent("REMOVEBG_EDITBG_LAUNCH", Bundle())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return FragmentEditBackgroundBinding.inflate(inflater, container, false)
            .also { _binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy while the fragment itself stays on
        // the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.back.setOnClickListener { findNavController().navigateUp() }
        binding.save.setOnClickListener { viewModel.saveImageToGallery() }

        backgroundController.callbacks = EditBackgroundSelectionListener(this)
        binding.rvBackground.apply {
            layoutManager = ScrollCenterLayoutManager(requireContext())
            setController(backgroundController)
        }
        binding.slider.addOnChangeListener(EditBackgroundSliderListener(this))
        binding.slider.addOnSliderTouchListener(OpacitySliderListener(this))

        binding.preview.setOnTouchListener(
            EditBackgroundTouchListener(this),
        )
        binding.undo.setOnClickListener { viewModel.undo() }
        binding.redo.setOnClickListener { viewModel.redo() }

        // Sets the buttons before any history emission arrives.
        updateButtonStates()

        // Each flow gets its own collector, so a busy one does not hold up the others.
        launchAndRepeatOnFragmentStarted {
            viewModel.state.collectLatest(::updateUi)
        }

        launchAndRepeatOnFragmentStarted {
            viewModel.historySize.collect {
                updateButtonStates()
            }
        }

        launchAndRepeatOnFragmentStarted {
            viewModel.resultEventsFlow.collectLatest(::handleError)
        }
    }

    private fun updateUi(model: EditBackgroundUiModel) {
        model.editBitmap?.let { binding.vSnapPad.setInitialImageBitmap(it) }

        val backgroundTypes = model.backgroundTypes.orEmpty()
        val selectedTabIndex = model.selectedTabIndex
        val selectedItemId = model.selectedItemId?.second
        if (backgroundTypes.isNotEmpty()) {
            // Tabs are rebuilt only when there are fewer tabs than categories. For example, 0 tabs
            // and 3 types triggers a rebuild, while a later snapshot that finds 3 tabs skips it.
            // Clearing the listeners first keeps a single category listener attached. The first
            // tab added is the selected one, because tabCount is 0 only for that tab.
            if (binding.tabLayout.tabCount < backgroundTypes.size) {
                binding.tabLayout.removeAllTabs()
                binding.tabLayout.clearOnTabSelectedListeners()
                backgroundTypes.forEach { item ->
                    val tab = binding.tabLayout.newTab()
                    tab.text = item.name
                    binding.tabLayout.addTab(tab, binding.tabLayout.tabCount == 0)
                }
                binding.tabLayout.addOnTabSelectedListener(CategoryTabSelectedListener(this))
            }
            if (binding.tabLayout.selectedTabPosition != selectedTabIndex) {
                binding.tabLayout.getTabAt(selectedTabIndex)?.select()
            }
            with(backgroundController) {
                // selectedTabIndex must be a valid index into backgroundTypes, or this lookup
                // throws. The controller's selection gets the pair's second element, the same
                // value the preview below receives as path.
                backgroundType = backgroundTypes[selectedTabIndex]
                this.selectedItemId = selectedItemId
            }
        }

        model.selectedItemId?.let { (item, path) ->
            val blur = model.blur
            val opacity = model.opacity
            // Photo items draw the picked image blurred by model.blur, and Color items draw the
            // value with model.opacity; any other item kind leaves the preview as it was.
            when (item) {
                is BackgroundItem.Photo -> binding.vSnapPad.showImageBackground(
                    path,
                    blur,
                )
                is BackgroundItem.Color -> binding.vSnapPad.showColorBackground(
                    path,
                    opacity,
                )
                else -> Unit
            }
        }

        model.selectedItemId?.let { (item, path) ->
            if (item != null) {
                val blur = model.blur
                val opacity = model.opacity
                // The shared slider edits opacity for colors and blur for every other non-null
                // item, so its title and value change with the selection; a null item leaves the
                // slider untouched.
                if (item is BackgroundItem.Color) {
                    binding.sliderTitle.text = getString(R.string.edit_background_label_opacity)
                    binding.slider.value = opacity.toFloat()
                } else {
                    binding.sliderTitle.text = getString(R.string.edit_background_label_blur)
                    binding.slider.value = blur.toFloat()
                }
            }
        }

        if (model.shouldShowSaveImagePopup) {
            (activity as? BaseActivity)?.showSaveImageDialog(model.saveImageResult)
            // Clearing the flag at once keeps later snapshots from opening the dialog again.
            viewModel.state.update { currentValue ->
                currentValue.copy(shouldShowSaveImagePopup = false)
            }
            // Count of saved images with removed background
            val savedRemoveBgImageCount = IxveLioApplication.instance
                .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .getInt("SAVED_REMOVE_BG_IMAGE_COUNT", 0) + 1
            // A missing key reads as 0, so the first save stores 1, and a stored 4 becomes 5.
            IxveLioApplication.instance
                .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                .edit()
                .putInt("SAVED_REMOVE_BG_IMAGE_COUNT", savedRemoveBgImageCount)
                .apply()
            // A null or differently typed activity counts as false here, so SAVED_IMAGE_COUNT is
            // still increased in that case.
            val isSavedAlreadyShowed = (activity as? BaseActivity)?.isAlreadyInInterAd == true
            if (!isSavedAlreadyShowed) {
                val savedImageCount = IxveLioApplication.instance
                    .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .getInt("SAVED_IMAGE_COUNT", 0) + 1
                IxveLioApplication.instance
                    .getSharedPreferences("snap_edit", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("SAVED_IMAGE_COUNT", savedImageCount)
                    .apply()
            }
        }
        val progressLoading = model.progressLoading
        if (progressLoading != null) {
            // A resource id of 0 is treated as no message, so showLoading receives null.
            val dialogMessage = (progressLoading as? ImageState.Loading)?.additionalResId?.takeIf { it != 0 }
            // launchWhenStarted waits to show or hide the loading until the view lifecycle is at
            // least started.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                (activity as? BaseActivity)?.showLoading(dialogMessage)
            }
        } else {
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                (activity as? BaseActivity)?.hideLoading()
            }
        }
        updateButtonStates()
    }

    private fun handleError(event: ErrorState) {
        // Only Error events open a dialog; other result events are ignored here.
        if (event is ErrorState.Error) {
            (activity as? BaseActivity)?.showErrorDialog(event.source, event.message, EditBackgroundDialogResultHandler(this, event))
        }
    }

    private fun updateButtonStates() {
        // A single entry is not enough to undo: a stack of size 1 disables the button, and size 2
        // enables it.
        binding.undo.isEnabled = viewModel.undoStack.size > 1
        binding.redo.isEnabled = viewModel.redoStack.isNotEmpty()
    }

    companion object {
        const val DEFAULT_INDEX = 0
        const val INIT_MARKER = 0
    }
}
