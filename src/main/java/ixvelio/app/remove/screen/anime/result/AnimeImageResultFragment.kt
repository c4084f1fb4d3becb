/*
 * Shows the anime result image in a fragment that shares the activity-scoped QuaroVikViewModel.
 * While STARTED it reloads the image view from each collected uiState. A touch listener on the
 * same view is built with this fragment, and showImage lets callers load another file into the
 * view directly.
 */
package ixvelio.app.remove.screen.anime.result

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.remove.ui.launchAndRepeatOnLifecycleStarted
import coil.load
import ixvelio.app.remove.R
import java.io.File
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import quarovik.CompareTouchListener
import quarovik.QuaroVikViewModel

/**
 * The image tab of the anime result screen. It shares the activity's view model and shows the
 * selected result image, or the input image while no result exists yet.
 */
class AnimeImageResultFragment : Fragment(R.layout.fragment_anime_image_result) {

    val viewModel by activityViewModel<QuaroVikViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val resultImage = requireNotNull(view.findViewById<ImageView>(R.id.resultImage))
        resultImage.setOnTouchListener(CompareTouchListener(this, 0))
        launchAndRepeatOnLifecycleStarted {
            viewModel.uiState.collectLatest { state ->
                val path = state.selected?.path?.takeIf { it.isNotEmpty() } ?: state.tempImagePath
                if (path.isNotEmpty()) {
                    resultImage.load(File(path))
                }
            }
        }
    }

    /** Shows the image at path in the result view (quarovik.CompareTouchListener: the original while pressed). */
    fun showImage(path: String) {
        // Does nothing when the fragment has no view.
        view?.findViewById<ImageView>(R.id.resultImage)?.load(File(path))
    }

    companion object {
        const val classInitTrigger = 0
    }
}
