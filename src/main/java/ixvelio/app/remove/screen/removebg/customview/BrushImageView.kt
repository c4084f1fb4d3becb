/*
 * Keeps three bitmaps in step: the image, the source mask it was given, and a working mask at the
 * image's size that strokes paint into through maskCanvas. Touches are mapped through
 * inverseMatrix into image pixels and drawn straight into the working mask; on lift, each stroke
 * is stored as one BrushAction. Undo rebuilds the working mask from the source and replays the
 * undo stack, while redo paints only the one action again. onDraw composes the image and the
 * working mask inside a layer with DST_IN, so only the mask's alpha decides what shows. Editing
 * needs both an image and a mask.
 */
package ixvelio.app.remove.screen.removebg.customview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ImageView
import app.removebg.editor.BrushAction
import app.removebg.editor.BrushMode
import app.removebg.editor.StrokePath
import java.util.Stack
import kotlin.math.min

/**
 * The brush pad of the Remove Background editor. It shows the image through the cut-out mask;
 * strokes in ERASE mode clear the mask (the pixels become transparent) and strokes in RESTORE mode
 * make it opaque again. Every finished stroke is one BrushAction on the undo stack; the mask is
 * rebuilt from the mask it was given plus the actions on the undo stack. Above the pad lies the
 * image without the mask (binding.originalImage), hidden until a compare shows it.
 */
class BrushImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The pad's child views. */
    class Binding(@JvmField val originalImage: ImageView)

    @JvmField
    val binding = Binding(
        ImageView(context).apply {
            /**
             * FIT_CENTER places the unmasked image where updateMatrix places the pad's image, so a
             * compare lines up with it.
             */
            scaleType = ImageView.ScaleType.FIT_CENTER
            visibility = GONE
        }
    )

    init {
        // A FrameLayout skips onDraw unless told otherwise; the pad is drawn there.
        setWillNotDraw(false)
        addView(binding.originalImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The brush actions of the pad: undo holds the strokes applied, redo the strokes undone. */
    class BrushStacks {
        var undoStack: Stack<BrushAction> = Stack()
        var redoStack: Stack<BrushAction> = Stack()
    }

    class PadHistory(val historyAction: BrushStacks)

    /** Told after every change of the stacks (stroke, undo, redo, setStacks). */
    fun interface OnBrushChangeListener {
        fun onBrushChanged(undoStack: Stack<BrushAction>, redoStack: Stack<BrushAction>)
    }

    val history = PadHistory(BrushStacks())

    private var imageBitmap: Bitmap? = null
    private var sourceMask: Bitmap? = null
    /**
     * Same size as imageBitmap when one is set; recycled and replaced on every rebuild, together
     * with maskCanvas.
     */
    private var workingMask: Bitmap? = null
    private var maskCanvas: Canvas? = null

    private var brushMode: BrushMode = BrushMode.ERASE
    /**
     * Measured on screen. It is turned into image pixels by dividing by the scale at the start of
     * each stroke.
     */
    private var brushSizePx: Int = 40
    private var listener: OnBrushChangeListener? = null
    /** Read by the shared Java click listener (ScreenClickListener undo branch). */
    val brushChangeListener: OnBrushChangeListener? get() = listener
    private var miniMapView: ImageView? = null

    private val drawMatrix = Matrix()
    private val inverseMatrix = Matrix()
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
    /**
     * DST_IN keeps the image only where the mask has alpha, scaled by that alpha; the mask's
     * colour is ignored.
     */
    private val maskPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    }
    private val cursorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
        color = Color.WHITE
    }

    /**
     * Paths of the stroke in progress, in image coordinates; null between strokes.
     */
    private var currentPaths: MutableList<StrokePath>? = null
    /**
     * Fixed at ACTION_DOWN, so a stroke keeps one width even if setBrushSize is called during it.
     */
    private var currentBrushSize = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var touchX = -1f
    private var touchY = -1f

    fun setInitialImageBitmap(bitmap: Bitmap) {
        // Compared by identity: passing the same bitmap object again does nothing, while an equal
        // copy triggers a rebuild.
        if (bitmap === imageBitmap) return
        imageBitmap = bitmap
        binding.originalImage.setImageBitmap(bitmap)
        updateMatrix()
        // The mask follows the image's size, so it is rebuilt for a new image.
        rebuildMask()
    }

    fun setMaskBitmap(bitmap: Bitmap) {
        // A recycled bitmap is ignored, and the previous mask stays in use.
        if (bitmap === sourceMask || bitmap.isRecycled) return
        sourceMask = bitmap
        rebuildMask()
    }

    fun setBrushMode(mode: BrushMode) {
        brushMode = mode
    }

    /** Brush diameter in screen pixels. */
    fun setBrushSize(size: Int) {
        brushSizePx = size.coerceAtLeast(1)
    }

    fun setOnBrushChangeListener(listener: OnBrushChangeListener?) {
        this.listener = listener
    }

    fun setMiniMapView(view: ImageView) {
        miniMapView = view
        view.visibility = GONE
    }

    fun setStacks(undoStack: Stack<BrushAction>, redoStack: Stack<BrushAction>) {
        // The given stacks are used as they are, not copied, so the caller and the pad share them
        // from then on.
        history.historyAction.undoStack = undoStack
        history.historyAction.redoStack = redoStack
        rebuildMask()
        notifyChanged()
    }

    /** Undoes the last stroke; false when there is none. */
    fun undo(): Boolean {
        val stacks = history.historyAction
        if (stacks.undoStack.isEmpty()) return false
        stacks.redoStack.push(stacks.undoStack.pop())
        // Cleared pixels cannot be brought back on the existing mask, so undo starts again from
        // the source mask and replays the remaining actions.
        rebuildMask()
        notifyChanged()
        return true
    }

    /** Applies the last undone stroke again; false when there is none. */
    fun redo(): Boolean {
        val stacks = history.historyAction
        if (stacks.redoStack.isEmpty()) return false
        val action = stacks.redoStack.pop()
        stacks.undoStack.push(action)
        // Redo adds one action on top of the others, so painting just that action onto the current
        // mask matches a full rebuild at less cost.
        applyAction(action)
        invalidate()
        notifyChanged()
        return true
    }

    /**
     * The image cut out by the edited mask, at the image's size; null when there is no image or
     * mask yet. The callback runs on the calling thread.
     */
    fun getEditedBitmap(callback: (Bitmap?) -> Unit) {
        val image = imageBitmap
        val mask = workingMask
        if (image == null || mask == null || image.isRecycled || mask.isRecycled) {
            callback(null)
            return
        }
        val result = try {
            val out = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(out)
            canvas.drawBitmap(image, 0f, 0f, bitmapPaint)
            // The mask is scaled to the image's rectangle, so it covers the whole image even if
            // its size differs.
            canvas.drawBitmap(mask, null, Rect(0, 0, image.width, image.height), maskPaint)
            out
        } catch (e: OutOfMemoryError) {
            null
        }
        callback(result)
    }

    private fun notifyChanged() {
        listener?.onBrushChanged(history.historyAction.undoStack, history.historyAction.redoStack)
    }

    private fun rebuildMask() {
        val source = sourceMask
        val image = imageBitmap
        // Without a usable source mask, the previous working mask, if any, is kept and only
        // redrawn.
        if (source == null || source.isRecycled) {
            invalidate()
            return
        }
        workingMask?.recycle()
        // The mask is kept at the image's size so strokes use the same coordinates for both.
        val width = image?.width ?: source.width
        // With no image yet, the source mask's own size is used. With an image, a 512x512 mask for
        // a 2000x1000 image is stretched to 2000x1000 here.
        val height = image?.height ?: source.height
        val mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(mask)
        canvas.drawBitmap(source, null, Rect(0, 0, width, height), bitmapPaint)
        workingMask = mask
        maskCanvas = canvas
        // Stack iteration runs from the bottom, so the actions are replayed in the order they were
        // made.
        history.historyAction.undoStack.forEach { applyAction(it) }
        invalidate()
    }

    private fun strokePaint(mode: BrushMode, size: Float): Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = size
        // CLEAR makes the touched mask pixels fully transparent. RESTORE paints opaque black, and
        // under DST_IN only its alpha matters.
        if (mode == BrushMode.ERASE) {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        } else {
            color = Color.BLACK
        }
    }

    private fun applyAction(action: BrushAction) {
        val canvas = maskCanvas ?: return
        val paint = strokePaint(action.brushMode, action.brushSize)
        // Points are filled discs of their stored radius, half the brush size. Lines use round
        // caps and joins, so consecutive segments meet without gaps.
        val fill = Paint(paint).apply { style = Paint.Style.FILL }
        action.paths.forEach { path ->
            when (path) {
                is StrokePath.Line -> canvas.drawLine(path.startX, path.startY, path.endX, path.endY, paint)
                is StrokePath.Point -> canvas.drawCircle(path.startX, path.startY, path.radius, fill)
            }
        }
    }

    private fun updateMatrix() {
        val image = imageBitmap ?: return
        // Before layout the matrix is left as it was; onSizeChanged calls this again once the size
        // is known.
        if (width == 0 || height == 0) return
        // Example: a 2000x1000 image in a 1080x1920 view scales by min(0.54, 1.92) = 0.54 to
        // 1080x540 and is shifted down by (1920 - 540) / 2 = 690.
        val scale = min(width.toFloat() / image.width, height.toFloat() / image.height)
        drawMatrix.reset()
        drawMatrix.postScale(scale, scale)
        drawMatrix.postTranslate((width - image.width * scale) / 2f, (height - image.height * scale) / 2f)
        drawMatrix.invert(inverseMatrix)
    }

    private fun currentScale(): Float {
        val values = FloatArray(9)
        drawMatrix.getValues(values)
        // The scaling is uniform, so the x scale stands for both axes. 1 is used while the matrix
        // holds no positive scale.
        return values[Matrix.MSCALE_X].takeIf { it > 0f } ?: 1f
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateMatrix()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val image = imageBitmap ?: return
        if (image.isRecycled) return
        val mask = workingMask
        val bounds = RectF(0f, 0f, image.width.toFloat(), image.height.toFloat())
        drawMatrix.mapRect(bounds)
        // The layer is limited to the image's screen rectangle, so DST_IN cuts only the image and
        // not what lies beneath the view.
        val layer = canvas.saveLayer(bounds, null)
        canvas.drawBitmap(image, drawMatrix, bitmapPaint)
        if (mask != null && !mask.isRecycled) {
            canvas.save()
            // The mask has the image's size, so the same matrix places it over the image pixel for
            // pixel.
            canvas.concat(drawMatrix)
            canvas.drawBitmap(mask, 0f, 0f, maskPaint)
            canvas.restore()
        }
        canvas.restoreToCount(layer)
        if (touchX >= 0f) {
            // Drawn after the layer, in screen coordinates, with the brush's on-screen diameter.
            canvas.drawCircle(touchX, touchY, brushSizePx / 2f, cursorPaint)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (imageBitmap == null || workingMask == null) return false
        val point = floatArrayOf(event.x, event.y)
        // Maps the screen point into image pixels, the coordinates of the mask and of every stored
        // path.
        inverseMatrix.mapPoints(point)
        val x = point[0]
        val y = point[1]
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // At scale 0.54, a 40 px brush becomes about 74 image pixels, so the stroke still
                // looks 40 px wide on screen.
                currentBrushSize = brushSizePx / currentScale()
                val start = StrokePath.Point(x, y, currentBrushSize / 2f)
                currentPaths = mutableListOf<StrokePath>(start)
                // Each piece is painted into the mask as soon as it is made, so the stroke shows
                // while the finger moves.
                applyPath(start)
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_MOVE -> {
                val line = StrokePath.Line(lastX, lastY, x, y)
                currentPaths?.add(line)
                applyPath(line)
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                val paths = currentPaths
                currentPaths = null
                if (!paths.isNullOrEmpty()) {
                    // The stroke goes on the undo stack already applied, so it is not painted
                    // again; a copy of its paths is stored.
                    history.historyAction.undoStack.push(BrushAction(brushMode, paths.toList(), currentBrushSize))
                    // A new stroke makes the undone strokes unreachable, so the redo stack is
                    // emptied.
                    history.historyAction.redoStack.clear()
                    notifyChanged()
                }
                touchX = -1f
                miniMapView?.visibility = GONE
                invalidate()
                // Returns before touchX is set again, so the cursor and the mini map stay hidden
                // after the finger lifts.
                return true
            }
        }
        touchX = event.x
        touchY = event.y
        updateMiniMap(x, y)
        invalidate()
        return true
    }

    private fun applyPath(path: StrokePath) {
        applyAction(BrushAction(brushMode, listOf(path), currentBrushSize))
    }

    /** Shows the part of the edited image around the finger, which the finger itself hides. */
    private fun updateMiniMap(x: Float, y: Float) {
        val view = miniMapView ?: return
        val image = imageBitmap ?: return
        val mask = workingMask ?: return
        // The window reaches twice the brush diameter plus 20 image pixels on each side of the
        // finger; for a 74 px brush that is 168.
        val half = (brushSizePx / currentScale()) * 2f + 20f
        // Edges are clamped to the image, so the window shrinks near a border: x = 10 with half
        // 168 gives columns 0 to 178.
        val region = Rect(
            (x - half).toInt().coerceIn(0, image.width - 1),
            (y - half).toInt().coerceIn(0, image.height - 1),
            (x + half).toInt().coerceIn(1, image.width),
            (y + half).toInt().coerceIn(1, image.height)
        )
        if (region.width() <= 0 || region.height() <= 0) return
        val preview = Bitmap.createBitmap(region.width(), region.height(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(preview)
        // The grey background shows through wherever the mask is cleared.
        canvas.drawColor(Color.LTGRAY)
        // The layer keeps DST_IN from cutting away the grey background.
        val layer = canvas.saveLayer(null, null)
        val target = Rect(0, 0, region.width(), region.height())
        canvas.drawBitmap(image, region, target, bitmapPaint)
        canvas.drawBitmap(mask, region, target, maskPaint)
        canvas.restoreToCount(layer)
        view.setImageBitmap(preview)
        view.visibility = VISIBLE
    }
}
