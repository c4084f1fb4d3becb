/*
 * Shows a before image and an after image stacked inside a zoom layout, with a seekbar that moves
 * the split between them by clipping the two frames. setBeforeImage loads the before image with
 * Coil, locks zoom at 1 and stops zoom callbacks. loadImage sets the after path and starts a
 * ClipDrawableProcessor that is handed this view as its clip listener. The onClipEnabled callback
 * then re-registers for zoom updates and unlocks zoom to 4. From then on, each onUpdate realigns
 * the frames and seekbar with the pan and restarts the processor. The pendingLoad job and the
 * zoomApplied flag are shared state, so setBeforeImage must run before loadImage for each pair of
 * images.
 */
package ixvelio.app.remove.customview

import android.content.Context
import android.graphics.Matrix
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.postDelayed
import androidx.core.view.updateLayoutParams
import coil.Coil as l_2
import common.fade
import databinding.SliderBinding
import timber.log.Timber as a_2
import app.billing.subscription.ImageStore
import java.io.File
import kotlin.math.abs
import kotlinx.coroutines.Job as i1_2
import com.otaliastudios.zoom.ZoomEngine as e_2
import com.otaliastudios.zoom.ZoomApi
import app.remove.click.ClipDrawableProcessor
import app.remove.click.ProcessingException
import app.remove.click.SliderRefreshAction
import ixvelio.app.remove.R
import coil.request.ImageRequest as h_2

/**
 * Serves two listener roles. As the clip listener it shows the slider and moves the split. As the
 * zoom-engine listener it keeps both frames and the seekbar aligned with the current pan and zoom.
 */
class BeforeAfterImageSlider(context: Context, attributeSet: AttributeSet?) :
        RelativeLayout(context, attributeSet), ClipDrawableProcessor.ClipListener, e_2.Listener {

        companion object {
                const val DEFAULT_STATE: Int = 0
        }

        lateinit var binding: SliderBinding
        /**
         * onUpdate returns early while this or beforeImagePath is null. setBeforeImage clears it
         * and loadImage sets it.
         */
        private var afterImagePath: String? = null
        private var beforeImagePath: String? = null
        /**
         * When true, setBeforeImage zooms back to the minimum and caps max zoom at 1.
         */
        var resetZoom = true
        /**
         * Makes the listener re-registration and zoom unlock in onClipEnabled happen once per
         * before image; setBeforeImage sets it back to false.
         */
        private var zoomApplied = false
        /**
         * Job from the latest ClipDrawableProcessor run. Every place that starts a new run, and
         * setBeforeImage, cancels it first.
         */
        private var pendingLoad: i1_2? = null
        var listener: Listener? = null
        /**
         * Before-image size from ImageStore. It stays (0, 0) until setBeforeImage gets a non-null
         * size.
         */
        private var imageSize: Pair<Int, Int> = Pair(0, 0)
        /**
         * Nulled on detach, after which setBeforeImage skips the size lookup through the safe
         * call. loadImage uses its own new ImageStore instead.
         */
        private var imageStore: ImageStore? = ImageStore()

        init {
                bindLayout()
        }

        /**
         * Inflates without attaching, adds the root as a child, then binds it. Min and max zoom
         * are both 1, so zooming stays locked until onClipEnabled raises the limit.
         */
        private fun bindLayout() {
                binding = SliderBinding.bind(
                        LayoutInflater.from(
                                context
                        ).inflate(R.layout.image_slider_layout, this, false)
                                .apply {
                                        addView(this)
                                }
                )
                binding.zoomLayout.setMinZoom(1f)
                binding.zoomLayout.setMaxZoom(1f)
                binding.zoomLayout.setOverScrollHorizontal(false)
                binding.zoomLayout.setOverScrollVertical(true)

                binding.zoomLayout.setOverPinchable(true)
                binding.zoomLayout.setAllowFlingInOverscroll(false)
                // Overrides the true set just above on the layout; the last call sets over-pinch
                // on the engine itself.
                binding.zoomLayout.setOverPinchable(false)
                binding.zoomLayout.setOneFingerScrollEnabled(true)
                // setBeforeImage removes this listener and onClipEnabled adds it back.
                binding.zoomLayout.engine.addListener(this)
                binding.zoomLayout.engine.setOverPinchable(true)
        }

        /**
         * Seekbar and slider group visibility follow the flag on every call. The remaining work
         * runs only on the first call after setBeforeImage.
         */
        override fun onClipEnabled(isEnable: Boolean) {
                binding.seekbar.visibility = if (isEnable) VISIBLE else GONE
                binding.groupSlider.visibility = if (isEnable) VISIBLE else GONE
                if (!zoomApplied) {
                        zoomApplied = true
                        binding.zoomLayout.engine.addListener(this)
                        val scale = binding.zoomLayout.engine.getMaxZoom()
                        // Within this class, max zoom is still 4 here only when setBeforeImage ran
                        // with resetZoom false. In that case the frames and seekbar are left as
                        // they are.
                        when (scale) {
                                4f -> {
                                        // Do nothing
                                }

                                else -> {
                                        applyEngineLayout(binding.zoomLayout.engine)
                                        updateSeekbarWidth(binding.zoomLayout.engine)
                                }

                        }

                        // Zooming is unlocked only when fade runs this block, not at once.
                        binding.zoomLayout.fade(200) {
                                binding.zoomLayout.apply {
                                        engine.setMaxZoom(4f, ZoomApi.TYPE_ZOOM)
                                }
                        }
                }
        }

        /**
         * Maps progress from 0 to seekbar max onto the thumb position and the clip edges. Example:
         * view 1080, seekbar 880, max 100, progress 50 gives startPadding 100 and thumb x 540. The
         * after frame is clipped from half its width onward, and the before frame up to that same
         * x.
         */
        override fun onClipProgress(progress: Int) {
                // Assumes the seekbar is centred in this view; this is the gap on each side.
                val startPadding = (this.measuredWidth - binding.seekbar.measuredWidth) / 2

                binding.viewThumb.translationX =
                        (startPadding + (progress * binding.seekbar.measuredWidth) / binding.seekbar
                                .max).toFloat()

                binding.seekbarDivider.translationX = binding.viewThumb.translationX

                val viewRect = Rect()
                binding.flAfter.getDrawingRect(viewRect)
                val newClipRect = Rect(viewRect)
                newClipRect.left = (viewRect.width() * progress) / binding.seekbar.max
                binding.flAfter.clipBounds = newClipRect

                val viewRect2 = Rect()
                binding.flBefore.getDrawingRect(viewRect2)
                val newClipRect2 = Rect(viewRect2)
                // Uses the after frame's width, so both clips meet at the same x.
                newClipRect2.right = (viewRect.width() * progress) / binding.seekbar.max
                binding.flBefore.clipBounds = newClipRect2
        }

        override fun onIdle(engine: e_2) {

        }

        /**
         * Runs on every engine change once both paths are set. It corrects horizontal overfling,
         * resizes the seekbar, restarts the clip processor with fresh offsets, then applies the
         * vertical offset and frame widths.
         */
        override fun onUpdate(engine: e_2, matrix: Matrix) {
                if (afterImagePath == null) return
                if (beforeImagePath == null) return
                // viewPort holds the horizontal scroll offset and screenWidth the scroll range.
                val viewPort = engine.computeHorizontalScrollOffset()
                val screenWidth = engine.computeHorizontalScrollRange()
                // Negative when the view is wider than the visible content width; half of it is
                // the pan position at which the content sits centred. Example: measuredWidth 1080,
                // scroll range 880 gives maxScroll -200 and boundRight -100.
                val maxScroll = (measuredWidth - screenWidth) * -1
                val boundRight = maxScroll / 2
                // Shifts only when the content is no wider than the view and the pan is off
                // centre. With boundRight -100 and viewPort -60, frames move by -40; with viewPort
                // -140, they move by +40.
                if (boundRight != viewPort && screenWidth <= measuredWidth) {
                        val message =
                                "overfling to the ${if (boundRight < viewPort) {
                                "left"
                        } else {
                                "right"
                        }} $viewPort $boundRight "
                        a_2.tag("LogService")
                        a_2.d(message)
                        if (boundRight < viewPort) {
                                binding.flBefore.translationX = (boundRight - viewPort).toFloat()
                                binding.flAfter.translationX = (boundRight - viewPort).toFloat()
                                // Frame translations are set absolutely, but this amount is added
                                // to the thumb's current translation, which onClipProgress sets
                                // absolutely.
                                binding.viewThumb.translationX += (boundRight - viewPort)
                        } else {
                                binding.flBefore.translationX = abs(viewPort - boundRight).toFloat()
                                binding.flAfter.translationX = abs(viewPort - boundRight).toFloat()
                                binding.viewThumb.translationX += abs(viewPort - boundRight)
                        }
                } else {
                        // Content wider than the view, or exactly centred, puts both frames back
                        // at zero offset.
                        binding.flBefore.translationX = 0f
                        binding.flAfter.translationX = 0f
                }
                updateSeekbarWidth(engine)
                pendingLoad?.let { it.cancel(null) }
                // The processor gets the after image view, the seekbar, the engine offset, this
                // view's own scroll range and the engine's range.
                pendingLoad = ClipDrawableProcessor<Any>(
                        binding.afterImageViewId,
                        binding.seekbar,
                        engine.computeHorizontalScrollOffset(),
                        computeHorizontalScrollRange(),
                        engine.computeHorizontalScrollRange(),
                        this
                ).execute(
                        afterImagePath!!
                )
                applyEngineLayout(engine)
        }

        /**
         * Starts the clip pass for an after image. If this view reports a horizontal scroll range
         * of 0, it either reloads the stored before image and passes a SliderRefreshAction to a
         * 1000 fade, or logs an error and calls listener.onFailure. Either way afterImagePath
         * stays set.
         */
        fun loadImage(imageFile: String, restoreBeforeImage: Boolean) {
                afterImagePath = imageFile
                val horizontalScrollRange = computeHorizontalScrollRange()
                if (horizontalScrollRange == 0) {
                        if (restoreBeforeImage && !beforeImagePath.isNullOrEmpty()) {
                                setBeforeImage(beforeImagePath.orEmpty())
                                fade(1000, SliderRefreshAction(this, imageFile))
                        } else {
                                val error = ProcessingException("Unable to calculate horizontal scroll range")
                                for (tree in a_2.forest()) {
                                        // Logs the exception on every planted Timber tree
                                        // directly.
                                        tree.log(6, error)
                                }
                                listener?.onFailure()
                        }
                        return
                }
                binding.afterImageViewId.visibility = VISIBLE
                binding.groupSlider.visibility = VISIBLE
                // After image
                val imageSizeNow = ImageStore().loadImageSize(imageFile) ?: return
                pendingLoad?.let { it.cancel(null) }
                pendingLoad = ClipDrawableProcessor<Any>(
                        binding.afterImageViewId,
                        binding.seekbar,
                        binding.zoomLayout.engine.computeHorizontalScrollOffset(),
                        computeHorizontalScrollRange(),
                        binding.zoomLayout.engine.computeHorizontalScrollRange(),
                        this
                ).execute(imageFile)
        }

        /**
         * Negative vertical offset moves both frames down by its size (scrollY -30 gives
         * translationY 30); any positive offset leaves them at 0. A negative horizontal offset
         * sizes the frames to the engine's content width.
         */
        fun applyEngineLayout(engine: e_2) {
                val scrollY = engine.computeVerticalScrollOffset()
                val offsetY =
                        if (scrollY > 0) {
                                0
                        } else {
                                abs(scrollY)
                        }
                binding.flAfter.translationY = offsetY.toFloat()
                binding.flBefore.translationY = offsetY.toFloat()

                binding.flAfter.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // A negative scroll offset gives the frames the engine's content width instead of
                        // matching the parent.
                        width = if (engine.computeHorizontalScrollOffset() >= 0) {
                                ConstraintLayout.LayoutParams.MATCH_PARENT
                        } else {
                                engine.computeHorizontalScrollRange()
                        }
                }

                binding.flBefore.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        // The condition is written the other way round but matches the after
                        // frame's rule, so both frames always get the same width.
                        width = if (engine.computeHorizontalScrollOffset() < 0) {
                                engine.computeHorizontalScrollRange()
                        } else {
                                ConstraintLayout.LayoutParams.MATCH_PARENT
                        }
                }
        }

        /**
         * Zoom layout change, updates the seekbar layout params so they can fill the gaps when
         * zooming.
         *
         * @param engine the zoom engine
         */
        fun updateSeekbarWidth(engine: e_2) {
                // Applies the same width rule as the frames. It runs at once and again 200 ms
                // later, posted on this view. The delayed pass re-reads the layout's engine, not
                // the one passed in.
                binding.seekbar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        width = if (engine.computeHorizontalScrollOffset() < 0) {
                                engine.computeHorizontalScrollRange()
                        } else {
                                ConstraintLayout.LayoutParams.MATCH_PARENT
                        }
                        postDelayed(200) {
                                binding.seekbar.updateLayoutParams<ConstraintLayout.LayoutParams> {
                                        width = if (binding.zoomLayout.engine.computeHorizontalScrollOffset() < 0) {
                                                binding.zoomLayout.engine.computeHorizontalScrollRange()
                                        } else {
                                                ConstraintLayout.LayoutParams.MATCH_PARENT
                                        }
                                }
                        }
                }
        }

        /**
         * After this, setBeforeImage no longer updates imageSize.
         */
        override fun onDetachedFromWindow() {
                super.onDetachedFromWindow()
                imageStore?.also {
                        imageStore = null
                }
        }

        /**
         * Sets the provided image as the base image for display in the ImageView.
         * @param file Path to the image file.
         */
        fun setBeforeImage(
                file: String
        ) {
                beforeImagePath = file
                // Stops zoom callbacks and clears the after path so onUpdate returns early until a new
                // after image is loaded.
                zoomApplied = false
                // Stop listening to zoom updates
                binding.zoomLayout.engine.apply {
                        removeListener(this@BeforeAfterImageSlider)
                }
                afterImagePath = null
                pendingLoad?.let { it.cancel(null) }
                // Jumps to minimum zoom without animation and caps max zoom at 1 until
                // onClipEnabled raises it again.
                if (resetZoom) {
                        binding.zoomLayout.engine.zoomTo(
                                binding.zoomLayout.engine.getMinZoom() * 1f,
                                false
                        )
                        binding.zoomLayout.engine.setMaxZoom(1f, ZoomApi.TYPE_ZOOM)
                }
                // Hide the after image and the slider.
                binding.afterPlaceholder.visibility = GONE
                // INVISIBLE keeps the after view's layout space while it is hidden.
                binding.afterImageViewId.visibility = INVISIBLE
                binding.groupSlider.visibility = GONE
                // Load the original image into the beforeImageView.
                val beforeImageView = binding.beforeImageViewId
                val imageFile = File(file)
                // Coil loads asynchronously; enqueue returns before the image is shown.
                val imageLoader = l_2.imageLoader(beforeImageView.context)
                val request = h_2.Builder(beforeImageView.context)
                request.data(imageFile)
                request.target(beforeImageView)
                imageLoader.enqueue(request.build())
                // imageSize keeps its previous value if the store is gone or returns null.
                imageStore?.loadImageSize(file)?.also {
                        imageSize = it
                }
        }

        /**
         * Loads into afterPlaceholder without changing its visibility; setBeforeImage sets that
         * view to GONE.
         */
        fun setPlaceholder(file: String) {
                val placeholderView = binding.afterPlaceholder
                val imageFile = File(file)
                val imageLoader = l_2.imageLoader(placeholderView.context)
                val request = h_2.Builder(placeholderView.context)
                request.data(imageFile)
                request.target(placeholderView)
                imageLoader.enqueue(request.build())
        }

        /**
         * onFailure is called only from loadImage, when the scroll range is 0 and no before image
         * is restored.
         */
        interface Listener {
                fun onFailure()
        }
}
