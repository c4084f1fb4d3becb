/*
 * While the restyle activity is at least STARTED, two coroutines collect view-model flows in
 * parallel: one requests an interstitial ad whenever adShowing emits true, and the other renders
 * each uiState onto the activity's binding. The state collector picks which image vSnapPad shows,
 * toggles the apply and compare controls, rebuilds the effect list, shows or hides loading, and
 * consumes a save result. repeatOnLifecycle cancels both collectors when the activity drops below
 * STARTED and relaunches them on return, so invoke suspends until the lifecycle is destroyed.
 */
package app.ui.restyle

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import coil.imageLoader
import coil.request.ImageRequest
import com.airbnb.epoxy.EpoxyController
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ixvelio.app.remove.IxveLioApplication
import ixvelio.app.remove.repository.AdsService
import ixvelio.app.remove.screen.restyle.RestyleActivity
import java.io.File

class ObserveUiStateLambda(private val activity: RestyleActivity) {
    suspend fun invoke() {
        // Each restart re-subscribes both flows, so uiState's current value is delivered again;
        // the tag checks and the saveResult reset below keep that repeat from reloading images or
        // recounting saves.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            launch {
                val viewModel = activity.viewModel
                viewModel.adShowing.collect { isShowing ->
                    if (isShowing) {
                        AdsService.showInterstitialAd(
                            activity,
                            AdsService.AdsPosition.RESTYLING,
                            @Suppress("UNCHECKED_CAST")
                            (NoOpFunctionLambda.instance as () -> Unit)
                        )
                        activity.viewModel.hideInterstitialAds()
                    }
                }
            }
            launch {
                activity.viewModel.uiState.collect { state ->
                    // Update image view
                    val originalPath = state.originalImagePath
                    val restyledPath = state.restyledImagePath
                    when {
                        // The restyled path wins whenever it is non-empty, and the original shows
                        // only until one exists; with both empty neither branch runs and the image
                        // stays as it was. Example: original "/a.jpg" with restyled "" loads
                        // /a.jpg, and a later restyled "/b.jpg" switches to /b.jpg.
                        originalPath.isNotEmpty() && restyledPath.isEmpty() -> {
                            val binding1 = activity.binding
                            // The tag records the last path enqueued, so a repeated emission with
                            // the same path skips clearing and reloading; it is set right after
                            // enqueue, before the load completes.
                            if (binding1.vSnapPad.tag != originalPath) {
                                activity.binding.vSnapPad.engine.clear()
                                val snap: ImageView = activity.binding.vSnapPad
                                val originalFile = File(originalPath)
                                // A loader derived from the activity's shared one is built with
                                // crossfade on for each load.
                                val loaderBuilder = activity.imageLoader.newBuilder()
                                loaderBuilder.crossfade(true)
                                val imageLoader = loaderBuilder.build()
                                val requestBuilder = ImageRequest.Builder(snap.context)
                                requestBuilder.data(originalFile)
                                requestBuilder.target(snap)
                                imageLoader.enqueue(requestBuilder.build())
                                activity.binding.vSnapPad.tag = originalPath
                            }
                        }

                        restyledPath.isNotEmpty() -> {
                            val binding2 = activity.binding
                            if (binding2.vSnapPad.tag != restyledPath) {
                                activity.binding.vSnapPad.engine.clear()
                                val snap: ImageView = activity.binding.vSnapPad
                                val restyledFile = File(restyledPath)
                                val loaderBuilder = activity.imageLoader.newBuilder()
                                loaderBuilder.crossfade(true)
                                val imageLoader = loaderBuilder.build()
                                val requestBuilder = ImageRequest.Builder(snap.context)
                                requestBuilder.data(restyledFile)
                                requestBuilder.target(snap)
                                imageLoader.enqueue(requestBuilder.build())
                                activity.binding.vSnapPad.tag = restyledPath
                            }
                        }
                    }

                    // Update apply and compare buttons
                    activity.binding.applyButton.isEnabled = restyledPath.isNotEmpty()
                    // GONE rather than INVISIBLE, so the compare button takes no layout space
                    // until a restyled image exists.
                    activity.binding.btnCompare.visibility =
                        if (restyledPath.isNotEmpty()) View.VISIBLE else View.GONE

                    // Update effect list
                    if (state.availableStyles.isNotEmpty()) {
                        // An empty style list leaves the previously built models in place instead
                        // of clearing them.
                        @Suppress("UNCHECKED_CAST")
                        activity.binding.effects.withModels(EffectListController(
                            state.availableStyles,
                            state.selectedStyle,
                            activity
                        ) as EpoxyController.() -> Unit)
                    }

                    // Update loading
                    if (state.isLoading) {
                        // A missing fragment yields null, and comparing with true turns that into
                        // false; this keeps repeated loading emissions from opening a second
                        // dialog.
                        val isLoading = (
                            activity.supportFragmentManager.findFragmentByTag("LoadingDialogFragment")
                                ?.isVisible
                        ) == true
                        if (!isLoading) {
                            activity.binding.blockView.visibility = View.VISIBLE
                            val message =
                                state.loadingMessageResId?.let { activity.getString(it) }.orEmpty()
                            activity.showLoading(message)
                        }
                    } else {
                        // Every non-loading state hides blockView and calls hideLoading, even when
                        // nothing was shown.
                        activity.binding.blockView.visibility = View.GONE
                        activity.hideLoading()
                    }

                    // Update saved state
                    if (state.saveResult != null) {
                        // resultShown gates only the SAVED_IMAGE_COUNT increment and countSave,
                        // while the restyle count below rises on every non-null saveResult.
                        if (!activity.resultShown) {
                            // Reads the stored count and returns it incremented by one
                            val savedCount: Int = IxveLioApplication.instance.getSharedPreferences("snap_edit", 0).getInt("SAVED_IMAGE_COUNT", 0) + 1
                            // Mode 0 is MODE_PRIVATE; a stored 4 becomes 5, and apply writes
                            // asynchronously.
                            IxveLioApplication.instance.getSharedPreferences("snap_edit", 0).edit().putInt("SAVED_IMAGE_COUNT", savedCount).apply()
                            activity.countSave()
                        }

                        val savedRestyleCount: Int = IxveLioApplication.instance.getSharedPreferences("snap_edit", 0).getInt("SAVED_RESTYLE_IMAGE_COUNT", 0) + 1
                        IxveLioApplication.instance.getSharedPreferences("snap_edit", 0).edit().putInt("SAVED_RESTYLE_IMAGE_COUNT", savedRestyleCount).apply()

                        activity.showResult(state.saveResult)
                        // Clearing saveResult ends the save handling, so later emissions and
                        // re-collection after a restart do not show the result or bump the
                        // counters again.
                        activity.viewModel._uiState.update { it.copy(saveResult = null) }
                    }
                }
            }
        }
    }
}
