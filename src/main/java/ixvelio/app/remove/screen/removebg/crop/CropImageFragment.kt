/*
 * Lets the user crop an image and its mask, both passed in as file paths through navigation
 * arguments, then hands the cropped pair back to the shared background-removal view model and pops
 * back. onCreate gives the crop view model both paths and a starting result URI. onViewCreated
 * wires the ratio list and buttons, and starts three flow collections. They load the URI into the
 * crop view; drive the ratio list, the host's loading indicator and the hand-off; and show error
 * dialogs on the host activity. applyAspectRatio turns a chosen ratio into crop-view settings.
 */
package ixvelio.app.remove.screen.removebg.crop

import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ixvelio.app.remove.screen.removebg.RemoveBackgroundActivity as BaseActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.crop.CropDialogAction
import app.remove.click.ClickActionListener
import app.ui.ActionClickListener2
import crop.CropFragmentArgs
import app.crop.CropRatio
import app.crop.CropViewModel
import app.crop.RatioSelectionListener
import databinding.FragmentCropBinding
import app.remove.ui.launchAndRepeatOnLifecycleStarted as launchAndRepeatOnFragmentStarted
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.remove.removebg.RemoveBackgroundViewModel
import ixvelio.app.remove.R
import state.ImageState
import state.ResultEvent as ErrorState

class CropImageFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only between them;
     * onViewCreated and applyAspectRatio dereference it with !!, so they must run only while the
     * view exists.
     */
    var binding: FragmentCropBinding? = null

    val viewModel: CropViewModel by viewModel()

    val resultViewModel: RemoveBackgroundViewModel by sharedViewModel()
    val navArgs: CropFragmentArgs by navArgs()

    val controller : RatioEpoxyController by lazy {
        RatioEpoxyController()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bitmapPath = navArgs.bitmapPath
        val cropMaskPath = navArgs.maskPath
        viewModel.bitmapPath = bitmapPath
        viewModel.maskBitmapPath = cropMaskPath
        // A URI the view model already holds is kept, so the source file replaces it only when
        // none is set.
        if (viewModel.resultUri.value == null) {
            viewModel.resultUri.update { Uri.fromFile(File(bitmapPath)) }
        }
        Firebase.analytics
            .logEvent("REMOVEBG_RESULT_CROP_LAUNCH", Bundle())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_crop, container, false)
        val binding = FragmentCropBinding.bind(view)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.back.setOnClickListener(ActionClickListener2(this, 3))

        controller.setCallbacks(RatioSelectionListener(this@CropImageFragment))
        // The original ratio is selected both in the list and in the crop view before the list is
        // attached, so the two start in agreement.
        val ratio = CropRatio.OriginalRatio.INSTANCE
        controller.selectedRatio = ratio
        applyAspectRatio(ratio)

        binding.rvShapes.apply {
            setItemSpacingDp(8)
            setController(controller)
        }
        binding.done.setOnClickListener(ClickActionListener(this, 4))

        launchAndRepeatOnFragmentStarted {
            // collectLatest cancels handling of an older URI when a newer one arrives, so only the
            // latest image is loaded.
            viewModel.resultUri.collectLatest { uri ->
                binding.cropImageView.setImageUriAsync(uri)
            }
        }

        launchAndRepeatOnFragmentStarted {
            viewModel.uiState.collectLatest { state ->
                controller.setRatios(state.ratios)
                // Shows or hides the loading indicator; a message id of 0 means no message
                when (val progress = state.progressLoading) {
                    // The cast uses as?, so under any host other than the background-removal
                    // activity the loading calls do nothing; launchWhenStarted holds each call
                    // until the view lifecycle is started.
                    null -> viewLifecycleOwner.lifecycleScope.launchWhenStarted { (activity as? BaseActivity)?.hideLoading() }
                    else -> viewLifecycleOwner.lifecycleScope.launchWhenStarted { (activity as? BaseActivity)?.showLoading((progress as? ImageState.Loading)?.additionalResId?.takeIf { it != 0 }) }
                }
                // The hand-off needs both cropped bitmaps; a missing path is passed as an empty
                // string, and popBackStack then returns to the previous screen with the replaced
                // bitmaps loaded.
                if (state.croppedBitmap != null && state.croppedMaskBitmap != null) {
                    resultViewModel.replaceBitmaps(
                        state.croppedBitmap,
                        state.croppedBitmapPath ?: "",
                        state.croppedMaskBitmap,
                        state.croppedMaskBitmapPath ?: "",
                        state.cropRect,
                        shouldLoad = true
                    )
                    findNavController().popBackStack()
                }
            }
        }

        launchAndRepeatOnFragmentStarted {
            viewModel.resultEventsFlow.collectLatest {
                // Only Error events open a dialog, and only under the background-removal activity;
                // every other event is ignored.
                if (it is ErrorState.Error) {
                    val hostActivity = activity
                    if (hostActivity is BaseActivity) {
                        hostActivity.showErrorDialog(it.source, it.message, CropDialogAction(this@CropImageFragment, it))
                    }
                }
            }
        }
    }

    fun applyAspectRatio(ratio: CropRatio) {
        // The size is read from the mask path, not the image path. If it returns 1080.0 and
        // 1920.0, the frame locks to 1080:1920 and the crop rect covers (0, 0, 1080, 1920). Sizes
        // are truncated by toInt. With no mask path or no size, the frame is simply unlocked.
        if (ratio == CropRatio.OriginalRatio.INSTANCE) {
            // Locks the crop frame to the size of the source image, when it is known
            val ratioSize = viewModel.maskBitmapPath?.let { path -> viewModel.bitmapHandler.getImageSize(path) }
            if (ratioSize != null) {
                val cropImageView = binding!!.cropImageView
                cropImageView.setAspectRatio(ratioSize.first.toInt(), ratioSize.second.toInt())
                cropImageView.setFixedAspectRatio(true)
                binding!!.cropImageView.cropRect = Rect(0, 0, ratioSize.first.toInt(), ratioSize.second.toInt())
            } else {
                binding!!.cropImageView.setFixedAspectRatio(false)
            }
        } else if (ratio == CropRatio.FreeRatio.INSTANCE) {
            // The free ratio leaves the frame unlocked.
            binding!!.cropImageView.setFixedAspectRatio(false)
        } else if (ratio is CropRatio.FixedRatio) {
            // For example, aspectRatioX 16 and aspectRatioY 9 lock the frame to 16:9; a CropRatio
            // matching none of the three branches leaves the crop view unchanged.
            val cropImageView = binding!!.cropImageView
            cropImageView.setAspectRatio(ratio.aspectRatioX, ratio.aspectRatioY)
            cropImageView.setFixedAspectRatio(true)
        }
    }

    companion object {
        const val FIRST_ID = 0
    }
}
