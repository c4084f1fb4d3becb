/*
 * A zoomable, pannable editing pad that stacks a main image, an original image and a drawing
 * overlay, and sends touch input to the overlay in content coordinates. The static onPadTouch
 * handler turns screen points into content points using pan and real zoom. In manual mode it
 * paints through handleTouch; in other modes a short tap toggles selection of a detected object.
 * When the main image's displayed rectangle changes, updateSnapImagePosition rebuilds the
 * overlay's bitmap-to-screen matrix, re-maps detected boxes and rescales every undo and redo
 * action. Shared state is the binding, the current tool and the touch start point and multi-touch
 * flag that one gesture carries from down to up.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBindings;

import app.remove.click.BrushBitmapLoader;
import app.remove.click.BrushChangeCallback;
import app.remove.click.MaskToggleCallback;
import app.remove.click.PadTouchListener;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.otaliastudios.zoom.ZoomLayout;

import common.DrawingViewBinding;
import common.ViewFadeAnimator;

import imaging.ImageRectUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import logging.AppLogger;

import app.remove.ui.ViewScopes;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;

import tasks.PadViewTask;

/**
 * Zoom is limited to 1x through 4x, and panning depends on the tool, so one finger either draws or
 * scrolls. Nearly every accessor throws the Kotlin uninitialized-property exception if binding is
 * null.
 */
public final class IxveLioPadView extends ZoomLayout {
    /**
     * Screen x of the last ACTION_DOWN. setMode resets it to 0, so it only holds a real value
     * after the down handler sets it.
     */
    public float touchStartX;
    public float touchStartY;
    /**
     * Set when a second finger lifts and cleared at the end of ACTION_UP. While set, the final
     * manual handleTouch is skipped, so lifting after a pinch does not paint.
     */
    public boolean wasMultiTouch;
    /**
     * Held only for the getter and setter; the overlay's own toggle callback is a
     * MaskToggleCallback that wraps this view and is set in the constructor.
     */
    public Function2<? super String, ? super Boolean, Unit> toggleMaskSelect;
    public Function0<Unit> onBrushChange;
    /**
     * Optional magnifier. It is updated during manual drags and set to GONE on every release.
     */
    public MiniMapImageView miniMapView;
    public final String TAG;
    /**
     * Move events paint only while this is TOUCH. It is set to TOUCH on down, to DRAG on a second
     * pointer down and to NONE on pointer up.
     */
    public TouchMode mode;
    public BottomToolsView.ToolMode currentTool;
    /**
     * True until the first setImageBitmap, which is the only call that also fills imgOriginal and
     * fades the main image in.
     */
    public boolean firstImage = true;
    /**
     * Brush diameter in screen pixels. The overlay receives it divided by zoom and halved, and the
     * magnifier receives half of it as a radius.
     */
    public float brushSize;
    public DrawingViewBinding binding;

    /**
     * Starts in MANUAL mode with one-finger scroll and fling off, so a single finger draws and two
     * fingers pinch and pan. setTool turns these back on for the other tools.
     */
    public IxveLioPadView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        this.TAG = "IxveLioPadView";
        this.mode = TouchMode.NONE;
        this.currentTool = BottomToolsView.ToolMode.MANUAL;
        this.brushSize = 70.0f;
        setMinZoom(1.0f);
        setMaxZoom(4.0f);
        setOverScrollHorizontal(true);
        setOverScrollVertical(true);
        setOverPinchable(true);
        setAllowFlingInOverscroll(true);
        setFlingEnabled(false);
        setOneFingerScrollEnabled(false);
        setOnTouchListener(new PadTouchListener(this));
        // Inflated without attaching so the root FrameLayout can be added explicitly and also
        // serve as the binding root.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.snap_edit_pad_view, this, false);
        addView(inflate);
        // i tracks the id being looked up, so the exception below names the first required child
        // that is missing.
        int i = R.id.imgMain;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgMain);
        if (imageView != null) {
            i = R.id.imgOriginal;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.imgOriginal);
            if (imageView2 != null) {
                i = R.id.vIxveLio;
                SnapDrawingView snapDrawingView = (SnapDrawingView) ViewBindings.findChildViewById(inflate, R.id.vIxveLio);
                if (snapDrawingView != null) {
                    // All three children were found. Both overlay callbacks are wired to this view
                    // before the constructor returns.
                    this.binding = new DrawingViewBinding((FrameLayout) inflate, imageView, imageView2, snapDrawingView);
                    ((SnapDrawingView) this.binding.vIxveLio).setToggleMaskSelect(new MaskToggleCallback(this));
                    DrawingViewBinding drawingViewBinding2 = this.binding;
                    if (drawingViewBinding2 != null) {
                        ((SnapDrawingView) drawingViewBinding2.vIxveLio).setOnBrushChange(new BrushChangeCallback(this));
                        // Returning here is the only way to skip the missing-view exception below.
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            }
        }
        // Reached only when a lookup above returned null. The message uses the resource name of
        // that id.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Always returns false, so the event is not consumed and the zoom layout's own touch handling
     * still runs, which keeps pinch and pan working while drawing.
     */
    public static boolean onPadTouch(IxveLioPadView view, View touchedView, MotionEvent event) {
        BottomToolsView.ToolMode manual = BottomToolsView.ToolMode.MANUAL;
        TouchMode touch = TouchMode.TOUCH;
        Intrinsics.checkNotNullParameter(view, "this$0");
        // ACTION_MASK strips the pointer-index bits, so secondary pointer events compare as 5 and
        // 6.
        int action = event.getAction() & 0xff;
        // 0 = down, 1 = up, 2 = move, 5 = pointer down, 6 = pointer up
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 5) {
                        // Lifting a second finger ends the gesture's drawing and also zeroes the
                        // start point through setMode.
                        if (action == 6) {
                            view.setMode(TouchMode.NONE);
                            view.wasMultiTouch = true;
                        }
                    } else {
                        // A second finger switches away from TOUCH, so the move branch stops
                        // painting during the pinch.
                        view.setMode(TouchMode.DRAG);
                    }
                } else if (view.mode == touch && view.currentTool == manual) {
                    float dx = Math.abs(event.getX() - view.touchStartX);
                    float dy = Math.abs(event.getY() - view.touchStartY);
                    // Painting starts only after the finger moves more than 20 px on either axis
                    // from the down point. The start is not updated, so every later move paints.
                    // Example: a down at (100,100) and a move to (115,125) gives dy 25, so the
                    // move paints.
                    if (dx > 20.0F || dy > 20.0F) {
                        float x = event.getX();
                        float panX = view.getPanX();
                        // Screen to content: (x − zoom·pan) / zoom, which equals x/zoom − pan.
                        // Example: x 300, zoom 2, panX −50 gives (300 + 100) / 2 = 200.
                        float imageX = (x - view.getRealZoom() * panX) / view.getRealZoom();
                        float y = event.getY();
                        float panY = view.getPanY();
                        float imageY = (y - view.getRealZoom() * panY) / view.getRealZoom();
                        DrawingViewBinding drawingViewBinding = view.binding;
                        if (drawingViewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        drawingViewBinding.vIxveLio.handleTouch(imageX, imageY);
                        MiniMapImageView miniMap = view.miniMapView;
                        if (miniMap != null) {
                            float touchX = event.getX();
                            float touchY = event.getY();
                            float radius = view.brushSize / 2;
                            DrawingViewBinding drawingViewBinding2 = view.binding;
                            if (drawingViewBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The magnifier gets raw screen coordinates, not content ones, and a
                            // flag that is true when the overlay is not in lasso mode.
                            miniMap.updateMagnifier(view, touchX, touchY, radius,
                                    !((SnapDrawingView) drawingViewBinding2.vIxveLio).isLassoMode);
                        }
                    }
                }
            } else {
                // ACTION_UP. The release point is converted to content coordinates the same way as
                // during a move.
                float x = event.getX();
                float y = event.getY();
                float panX = view.getPanX();
                float imageX = (x - view.getRealZoom() * panX) / view.getRealZoom();
                float panY = view.getPanY();
                float imageY = (y - view.getRealZoom() * panY) / view.getRealZoom();
                boolean tapped = false;
                // Outside MANUAL, a release within 200 px of the down point on both axes counts as
                // a tap.
                if (view.currentTool != manual) {
                    float startX = view.touchStartX;
                    float startY = view.touchStartY;
                    float dx = Math.abs(startX - x);
                    float dy = Math.abs(startY - y);
                    if (!(dx > 200.0F) && !(dy > 200.0F)) {
                        DrawingViewBinding drawingViewBinding = view.binding;
                        if (drawingViewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        SnapDrawingView snapDrawingView = (SnapDrawingView) drawingViewBinding.vIxveLio;
                        // Only AUTO mode toggles objects on a tap; other non-manual tools only get
                        // performClick.
                        if (snapDrawingView.toolMode == BottomToolsView.ToolMode.AUTO) {
                            // Toggle the first selectable detected object under the tap
                            for (Map.Entry<DetectObjectModel, RectF> entry : snapDrawingView.autoBoxes.entrySet()) {
                                DetectObjectModel key = entry.getKey();
                                RectF value = entry.getValue();
                                // Objects whose id is in selectedMaskIds cannot be tapped. A hit
                                // toggles membership in the separate maskSelectedIds set and
                                // reports the new state through the overlay callback.
                                boolean selectable = !snapDrawingView.selectedMaskIds.contains(key.getRequiredMaskId());
                                PointF point = new PointF(imageX, imageY);
                                boolean contains = value.contains(point.x, point.y);
                                if (selectable && contains) {
                                    if (snapDrawingView.maskSelectedIds.contains(key.getRequiredMaskId())) {
                                        snapDrawingView.maskSelectedIds.remove(key.getRequiredMaskId());
                                        Function2<? super String, ? super Boolean, Unit> toggle = snapDrawingView.toggleMaskSelect;
                                        if (toggle != null) {
                                            toggle.invoke(key.getRequiredMaskId(), Boolean.FALSE);
                                        }
                                    } else {
                                        snapDrawingView.maskSelectedIds.add(key.getRequiredMaskId());
                                        Function2<? super String, ? super Boolean, Unit> toggle = snapDrawingView.toggleMaskSelect;
                                        if (toggle != null) {
                                            toggle.invoke(key.getRequiredMaskId(), Boolean.TRUE);
                                        }
                                    }
                                    snapDrawingView.invalidate();
                                    // Only the first hit in the map's iteration order toggles, so
                                    // where boxes overlap, that order decides which object
                                    // changes.
                                    break;
                                }
                            }
                        }
                        // Runs for every tap in a non-manual tool, whether or not an object was
                        // hit.
                        view.performClick();
                        tapped = true;
                    }
                }
                // In MANUAL, the release point is painted unless the gesture had a second finger.
                // A short tap that never passed the 20 px move threshold is painted only here.
                if (!tapped && view.currentTool == manual && !view.wasMultiTouch) {
                    DrawingViewBinding drawingViewBinding = view.binding;
                    if (drawingViewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    drawingViewBinding.vIxveLio.handleTouch(imageX, imageY);
                }
                DrawingViewBinding drawingViewBinding = view.binding;
                if (drawingViewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                SnapDrawingView snapDrawingView = (SnapDrawingView) drawingViewBinding.vIxveLio;
                // Runs on every release in every tool mode. It clears the overlay's in-progress
                // action and zeroes its last touch point.
                snapDrawingView.currentAction = null;
                snapDrawingView.lastTouch.set(0.0F, 0.0F);
                if (snapDrawingView.isLassoMode) {
                    // Close the lasso by joining its last point back to the first one
                    SnapDrawingView.BrushAction last = CollectionsKt.lastOrNull(snapDrawingView.brushActions);
                    if (last != null) {
                        PointF first = CollectionsKt.firstOrNull(last.pathPoints);
                        if (first != null) {
                            last.pathPoints.add(first);
                            last.path.lineTo(first.x, first.y);
                        }
                    }
                    snapDrawingView.invalidate();
                    Bundle bundle = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_MANUAL_LASSO_DRAW", bundle);
                } else {
                    Bundle bundle = new Bundle();
                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("EDITOR_MANUAL_BRUSH_DRAW", bundle);
                }
                // Cleared so the next gesture starts without the multi-touch suppression.
                view.wasMultiTouch = false;
                View miniMap = view.miniMapView;
                if (miniMap != null) {
                    miniMap.setVisibility(8);
                }
                // PadViewTask with argument 1 is posted to run 300 ms after each release.
                view.postDelayed(new PadViewTask(view, 1), 300L);
            }
        } else {
            // setMode zeroes the start point first, so it must run before the start point is
            // recorded.
            view.setMode(touch);
            view.touchStartX = event.getX();
            view.touchStartY = event.getY();
        }
        return false;
    }

    /**
     * Does nothing until imgMain has a drawable. The overlay's matrix maps drawable-bounds space
     * onto the on-screen rectangle computed from the zoom engine's matrix.
     */
    public static final void updateSnapImagePosition(IxveLioPadView view) {
        DrawingViewBinding drawingViewBinding = view.binding;
        if (drawingViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (((ImageView) drawingViewBinding.imgMain).getDrawable() != null) {
            DrawingViewBinding drawingViewBinding2 = view.binding;
            if (drawingViewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            SnapDrawingView snapDrawingView = (SnapDrawingView) drawingViewBinding2.vIxveLio;
            ImageView imgMain = (ImageView) drawingViewBinding2.imgMain;
            Intrinsics.checkNotNullExpressionValue(imgMain, "binding.imgMain");
            RectF bitmapRect = new RectF();
            bitmapRect.set(imgMain.getDrawable().getBounds());
            DrawingViewBinding drawingViewBinding3 = view.binding;
            if (drawingViewBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ImageView imgMain2 = (ImageView) drawingViewBinding3.imgMain;
            Intrinsics.checkNotNullExpressionValue(imgMain2, "binding.imgMain");
            RectF imageRect = ImageRectUtils.getDisplayedRect(imgMain2, view.getEngine().getMatrix());
            // The old rectangle is kept so the rescale below can compare sizes and skip work when
            // the rectangle has not changed.
            RectF previousRect = snapDrawingView.imageBounds;
            snapDrawingView.displayBounds = bitmapRect;
            snapDrawingView.imageBounds = imageRect;
            // CENTER keeps the aspect ratio and centers the drawable bounds inside imageRect.
            snapDrawingView.matrix.setRectToRect(bitmapRect, imageRect, Matrix.ScaleToFit.CENTER);
            // Runs only when the displayed rectangle changed. In that case it rebuilds the mask
            // bitmap, re-maps boxes and rescales strokes.
            if (!Intrinsics.areEqual(previousRect, imageRect)) {
                snapDrawingView.createMaskBitmap();
                Iterable<DetectObjectModel> keys = snapDrawingView.autoBoxes.keySet();
                Intrinsics.checkNotNullExpressionValue(keys, "detectedObjects.keys");
                for (DetectObjectModel model : keys) {
                    // Boxes are rebuilt from the model's raw box each time, read as left, top,
                    // right, bottom, so repeated changes do not compound error. maskItems is
                    // refreshed with the same mapped rectangle.
                    RectF rect = new RectF(model.getBox()[0], model.getBox()[1], model.getBox()[2], model.getBox()[3]);
                    snapDrawingView.matrix.mapRect(rect);
                    snapDrawingView.autoBoxes.put(model, rect);
                    String requiredMaskId = model.getRequiredMaskId();
                    String mask = model.getMask();
                    snapDrawingView.maskItems.put(requiredMaskId, new Pair<>(mask, rect));
                }
                Iterable<DetectObjectModel> oneTouchKeys = snapDrawingView.oneTouchBoxes.keySet();
                Intrinsics.checkNotNullExpressionValue(oneTouchKeys, "oneTouchDetectedObjects.keys");
                // One-touch boxes are re-mapped from their raw coordinates in the same way, but
                // they have no maskItems entry.
                for (DetectObjectModel model : oneTouchKeys) {
                    RectF rect = new RectF(model.getBox()[0], model.getBox()[1], model.getBox()[2], model.getBox()[3]);
                    snapDrawingView.matrix.mapRect(rect);
                    snapDrawingView.oneTouchBoxes.put(model, rect);
                }
                // Strokes are scaled per axis by the size ratio. Example: old 400×300, new 800×600
                // gives scaleX 2 and scaleY 2.
                float scaleX = imageRect.width() / previousRect.width();
                float scaleY = imageRect.height() / previousRect.height();
                float width = imageRect.width();
                float area = imageRect.height() * width;
                float previousWidth = previousRect.width();
                // Uniform scale derived from the change in area, used for stroke widths and radii
                float areaScale = (float) Math.sqrt(area / (previousRect.height() * previousWidth));
                // Popping onto a temporary stack reverses the order, and popping it back restores
                // it, so undo order is unchanged after rescaling.
                Stack<SnapDrawingView.BrushAction> stack = new Stack<>();
                while (!snapDrawingView.brushActions.isEmpty()) {
                    SnapDrawingView.BrushAction action = snapDrawingView.brushActions.pop();
                    if (action.isLassoMode) {
                        List<PointF> points = action.pathPoints;
                        ArrayList<PointF> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
                        for (PointF point : points) {
                            // Lasso points are scaled per axis, and the Path is rebuilt from them:
                            // moveTo for the first point and lineTo for the rest.
                            float x = point.x * scaleX;
                            float y = point.y * scaleY;
                            list.add(new PointF(x, y));
                        }
                        Path path = new Path();
                        int index = 0;
                        for (PointF point : list) {
                            int next = index + 1;
                            // The negative-index check guards the int counter against overflow in
                            // indexed iteration.
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            if (index == 0) {
                                path.moveTo(point.x, point.y);
                            } else {
                                path.lineTo(point.x, point.y);
                            }
                            index = next;
                        }
                        // mask 7 keeps the action's lasso flag, shapes and stroke width
                        stack.push(SnapDrawingView.BrushAction.copy$default(action, false, null, 0.0F, path, CollectionsKt.toMutableList(list), 7));
                        continue;
                    }
                    // Brush actions rescale each shape. Lines move both endpoints per axis, and
                    // points move their center per axis and scale their radius by areaScale.
                    List<SnapDrawingView.BrushShape> shapes = action.brushShapes;
                    ArrayList<SnapDrawingView.BrushShape> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shapes, 10));
                    for (SnapDrawingView.BrushShape shape : shapes) {
                        SnapDrawingView.BrushShape scaled;
                        if (shape instanceof SnapDrawingView.Line) {
                            SnapDrawingView.Line segment = (SnapDrawingView.Line) shape;
                            float startX = segment.startX * scaleX;
                            float startY = segment.startY * scaleY;
                            float endX = segment.endX * scaleX;
                            float endY = segment.endY * scaleY;
                            scaled = new SnapDrawingView.Line(startX, startY, endX, endY);
                        } else {
                            // Only Line and Point are handled; any other BrushShape throws
                            // NoWhenBranchMatchedException.
                            if (!(shape instanceof SnapDrawingView.Point)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            SnapDrawingView.Point dot = (SnapDrawingView.Point) shape;
                            float x = dot.startX * scaleX;
                            float y = dot.startY * scaleY;
                            float radius = dot.radius * areaScale;
                            scaled = new SnapDrawingView.Point(x, y, radius);
                        }
                        list.add(scaled);
                    }
                    // mask 25 keeps the action's lasso flag, path and points
                    stack.push(SnapDrawingView.BrushAction.copy$default(action, false, CollectionsKt.toMutableList(list), action.brushSize * areaScale, null, null, 25));
                }
                while (!stack.isEmpty()) {
                    snapDrawingView.brushActions.push(stack.pop());
                }
                // The redo stack gets the same rescaling and order-preserving pop and push, so
                // redone actions match the new size.
                Stack<SnapDrawingView.BrushAction> redoStack = new Stack<>();
                while (!snapDrawingView.redoActions.isEmpty()) {
                    SnapDrawingView.BrushAction action = snapDrawingView.redoActions.pop();
                    if (action.isLassoMode) {
                        List<PointF> points = action.pathPoints;
                        ArrayList<PointF> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(points, 10));
                        for (PointF point : points) {
                            float x = point.x * scaleX;
                            float y = point.y * scaleY;
                            list.add(new PointF(x, y));
                        }
                        Path path = new Path();
                        int index = 0;
                        for (PointF point : list) {
                            int next = index + 1;
                            if (index < 0) {
                                CollectionsKt.throwIndexOverflow();
                                throw null;
                            }
                            if (index == 0) {
                                path.moveTo(point.x, point.y);
                            } else {
                                path.lineTo(point.x, point.y);
                            }
                            index = next;
                        }
                        redoStack.push(SnapDrawingView.BrushAction.copy$default(action, false, null, 0.0F, path, CollectionsKt.toMutableList(list), 7));
                        continue;
                    }
                    List<SnapDrawingView.BrushShape> shapes = action.brushShapes;
                    ArrayList<SnapDrawingView.BrushShape> list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shapes, 10));
                    for (SnapDrawingView.BrushShape shape : shapes) {
                        SnapDrawingView.BrushShape scaled;
                        if (shape instanceof SnapDrawingView.Line) {
                            SnapDrawingView.Line segment = (SnapDrawingView.Line) shape;
                            float startX = segment.startX * scaleX;
                            float startY = segment.startY * scaleY;
                            float endX = segment.endX * scaleX;
                            float endY = segment.endY * scaleY;
                            scaled = new SnapDrawingView.Line(startX, startY, endX, endY);
                        } else {
                            if (!(shape instanceof SnapDrawingView.Point)) {
                                throw new NoWhenBranchMatchedException();
                            }
                            SnapDrawingView.Point dot = (SnapDrawingView.Point) shape;
                            float x = dot.startX * scaleX;
                            float y = dot.startY * scaleY;
                            float radius = dot.radius * areaScale;
                            scaled = new SnapDrawingView.Point(x, y, radius);
                        }
                        list.add(scaled);
                    }
                    redoStack.push(SnapDrawingView.BrushAction.copy$default(action, false, CollectionsKt.toMutableList(list), action.brushSize * areaScale, null, null, 25));
                }
                while (!redoStack.isEmpty()) {
                    snapDrawingView.redoActions.push(redoStack.pop());
                }
                snapDrawingView.invalidate();
            }
            // Logs at debug level whenever a drawable exists, even when the rectangle did not
            // change.
            String tag = snapDrawingView.tag;
            String message = "setSnapImagePosition " + bitmapRect + " " + imageRect;
            Intrinsics.checkNotNullParameter(tag, "tag");
            Intrinsics.checkNotNullParameter(message, "message");
            AppLogger.INSTANCE.d(tag, message);
        }
    }

    /**
     * Every mode change zeroes the touch start, so a start point is valid only after an
     * ACTION_DOWN sets it.
     */
    private final void setMode(TouchMode touchMode) {
        this.mode = touchMode;
        this.touchStartY = 0.0f;
        this.touchStartX = 0.0f;
    }

    /**
     * Empties both undo and redo, so canUndo and canRedo both return false afterwards. Mask
     * selections and detected boxes are left as they are.
     */
    public final void clearStrokes() {
        DrawingViewBinding drawingViewBinding = this.binding;
        if (drawingViewBinding != null) {
            SnapDrawingView snapDrawingView = (SnapDrawingView) drawingViewBinding.vIxveLio;
            snapDrawingView.brushActions.clear();
            snapDrawingView.redoActions.clear();
            snapDrawingView.invalidate();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * With no undo actions the callback receives null at once, on the calling thread. Otherwise
     * the work goes to BrushBitmapLoader using the overlay's view scope.
     */
    public final void exportBitmap(Function1<? super Bitmap, Unit> callback) {
        DrawingViewBinding drawingViewBinding = this.binding;
        if (drawingViewBinding != null) {
            SnapDrawingView snapDrawingView = (SnapDrawingView) drawingViewBinding.vIxveLio;
            if (snapDrawingView.brushActions.isEmpty()) {
                callback.invoke(null);
            } else {
                BrushBitmapLoader.start(ViewScopes.getViewScope(snapDrawingView), snapDrawingView, callback);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * True when the overlay's redo stack has at least one action.
     */
    public final boolean canRedo() {
        DrawingViewBinding drawingViewBinding = this.binding;
        if (drawingViewBinding != null) {
            return !((SnapDrawingView) drawingViewBinding.vIxveLio).redoActions.isEmpty();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * True when the overlay's undo stack has at least one action.
     */
    public final boolean canUndo() {
        DrawingViewBinding drawingViewBinding = this.binding;
        if (drawingViewBinding != null) {
            return !((SnapDrawingView) drawingViewBinding.vIxveLio).brushActions.isEmpty();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final BottomToolsView.ToolMode getCurrentTool() {
        return this.currentTool;
    }

    /** Drawing mode: strokes drawn or undone since the last removal (clearStrokes ends it). */
    public final boolean isDrawingMode() {
        SnapDrawingView drawingView = (SnapDrawingView) this.binding.vIxveLio;
        return !drawingView.brushActions.isEmpty() || !drawingView.redoActions.isEmpty();
    }

    public final Function0<Unit> getOnBrushChange() {
        return this.onBrushChange;
    }

    /**
     * Returns the overlay's toggled mask ids as its getMaskSelectedIds reports them.
     */
    public final List<String> getSelectedIds() {
        DrawingViewBinding drawingViewBinding = this.binding;
        if (drawingViewBinding != null) {
            return ((SnapDrawingView) drawingViewBinding.vIxveLio).getMaskSelectedIds();
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Two passes. The first keeps detected objects whose id is toggled in maskSelectedIds; the
     * second takes their type and drops nulls. Order follows autoBoxes iteration, and duplicate
     * types are kept.
     */
    public final List<String> getSelectedObjectTypes() {
        DrawingViewBinding drawingViewBinding = this.binding;
        if (drawingViewBinding != null) {
            SnapDrawingView snapDrawingView = (SnapDrawingView) drawingViewBinding.vIxveLio;
            Iterable<DetectObjectModel> keys = snapDrawingView.autoBoxes.keySet();
            Intrinsics.checkNotNullExpressionValue(keys, "detectedObjects.keys");
            ArrayList<DetectObjectModel> arrayList = new ArrayList<>();
            for (DetectObjectModel model : keys) {
                if (snapDrawingView.maskSelectedIds.contains(model.getRequiredMaskId())) {
                    arrayList.add(model);
                }
            }
            ArrayList<String> arrayList2 = new ArrayList<>();
            for (DetectObjectModel model : arrayList) {
                String type = model.getType();
                if (type != null) {
                    arrayList2.add(type);
                }
            }
            return arrayList2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final Function2<String, Boolean, Unit> getToggleMaskSelect() {
        return (Function2<String, Boolean, Unit>) this.toggleMaskSelect;
    }

    /**
     * MANUAL turns off one-finger scroll and fling so a single finger draws; any other tool turns
     * them on so a single finger pans.
     */
    public final void setTool(BottomToolsView.ToolMode toolMode) {
        this.currentTool = toolMode;
        DrawingViewBinding drawingViewBinding = this.binding;
        if (drawingViewBinding != null) {
            SnapDrawingView snapDrawingView = (SnapDrawingView) drawingViewBinding.vIxveLio;
            snapDrawingView.toolMode = toolMode;
            snapDrawingView.invalidate();
            BottomToolsView.ToolMode toolMode2 = BottomToolsView.ToolMode.MANUAL;
            setOneFingerScrollEnabled(toolMode != toolMode2);
            setFlingEnabled(toolMode != toolMode2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * false uses GONE rather than INVISIBLE, so the original image takes no layout space.
     */
    public final void setOriginalVisible(boolean b) {
        DrawingViewBinding drawingViewBinding = this.binding;
        if (drawingViewBinding != null) {
            ((ImageView) drawingViewBinding.imgOriginal).setVisibility(b ? View.VISIBLE : View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * The overlay size depends on the zoom at call time: (f / zoom) / 2. Example: 70 at zoom 2
     * gives 17.5. Zooming later does not change it until this is called again.
     */
    public final void setBrushSize(float f) {
        this.brushSize = f;
        DrawingViewBinding drawingViewBinding = this.binding;
        if (drawingViewBinding != null) {
            drawingViewBinding.vIxveLio.brushSize = f / getEngine().getRealZoom() / 2;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Replaces all one-touch boxes, mapping each raw box through the overlay's current matrix.
     * updateSnapImagePosition re-maps them when the displayed rectangle changes.
     */
    public final void setOneTouchObjects(List<DetectObjectModel> list) {
        DrawingViewBinding drawingViewBinding = this.binding;
        if (drawingViewBinding != null) {
            SnapDrawingView snapDrawingView = (SnapDrawingView) drawingViewBinding.vIxveLio;
            snapDrawingView.oneTouchBoxes.clear();
            for (DetectObjectModel obj : list) {
                RectF rectF = new RectF(obj.getBox()[0], obj.getBox()[1], obj.getBox()[2], obj.getBox()[3]);
                snapDrawingView.matrix.mapRect(rectF);
                snapDrawingView.oneTouchBoxes.put(obj, rectF);
            }
            snapDrawingView.invalidate();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * An UNSPECIFIED spec on either axis throws, because the pad needs a definite size. Children
     * are measured AT_MOST that size.
     */
    @Override
    public void onMeasure(int i, int i2) {
        int measureSpecMode = MeasureSpec.getMode(i);
        int measureSpecMode2 = MeasureSpec.getMode(i2);
        if (measureSpecMode == 0 || measureSpecMode2 == 0) {
            throw new RuntimeException(this.TAG + " must be used with fixed dimensions (e.g. match_parent)");
        }
        int measureSpecSize = MeasureSpec.getSize(i);
        int measureSpecSize2 = MeasureSpec.getSize(i2);
        setMeasuredDimension(measureSpecSize, measureSpecSize2);
        measureChildren(MeasureSpec.makeMeasureSpec(measureSpecSize, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(measureSpecSize2, MeasureSpec.AT_MOST));
    }

    /**
     * Each size change adds a one-shot layout listener to imgMain. The listener repositions the
     * overlay once the image has been laid out, then removes itself.
     */
    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        DrawingViewBinding drawingViewBinding = this.binding;
        if (drawingViewBinding != null) {
            ((ImageView) drawingViewBinding.imgMain).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View view, int i5, int i6, int i7, int i8, int i9, int i10, int i11, int i12) {
                    IxveLioPadView.updateSnapImagePosition(IxveLioPadView.this);
                    DrawingViewBinding drawingViewBinding2 = IxveLioPadView.this.binding;
                    if (drawingViewBinding2 != null) {
                        ((ImageView) drawingViewBinding2.imgMain).removeOnLayoutChangeListener(this);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            });
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Only the first call also sets imgOriginal and fades the main image in over 300 ms, passing a
     * callback that repositions the overlay. Later calls replace only the main image and reset the
     * overlay mask, so the original stays the first bitmap.
     */
    public final void setImageBitmap(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        DrawingViewBinding drawingViewBinding = this.binding;
        if (drawingViewBinding != null) {
            ((ImageView) drawingViewBinding.imgMain).setImageBitmap(bitmap);
            if (this.firstImage) {
                ((ImageView) drawingViewBinding.imgOriginal).setImageBitmap(bitmap);
                this.firstImage = false;
                DrawingViewBinding drawingViewBinding2 = this.binding;
                if (drawingViewBinding2 != null) {
                    ImageView imageView = (ImageView) drawingViewBinding2.imgMain;
                    Intrinsics.checkNotNullExpressionValue(imageView, "binding.imgMain");
                    ViewFadeAnimator.fadeIn$default(imageView, 300L, null, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            IxveLioPadView.updateSnapImagePosition(IxveLioPadView.this);
                            return Unit.INSTANCE;
                        }
                    }, 2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                ((SnapDrawingView) drawingViewBinding.vIxveLio).resetMask();
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * If the mini map is already laid out with no pending layout, it is set to GONE at once;
     * otherwise it is hidden after its next layout.
     */
    public final void setMiniMapView(MiniMapImageView miniMapImageView) {
        Intrinsics.checkNotNullParameter(miniMapImageView, "miniMapImageView");
        this.miniMapView = miniMapImageView;
        if (ViewCompat.isLaidOut(miniMapImageView) && !miniMapImageView.isLayoutRequested()) {
            miniMapImageView.setVisibility(8);
        } else {
            miniMapImageView.addOnLayoutChangeListener(new HideMiniMapOnLayout(miniMapImageView));
        }
    }

    public final void setOnBrushChange(Function0<Unit> function0) {
        this.onBrushChange = function0;
    }

    public final void setToggleMaskSelect(Function2<? super String, ? super Boolean, Unit> function2) {
        this.toggleMaskSelect = function2;
    }

    /** Hides the mini map after its next layout pass. */
    private static final class HideMiniMapOnLayout implements View.OnLayoutChangeListener {
        final MiniMapImageView miniMapImageView;

        HideMiniMapOnLayout(MiniMapImageView miniMapImageView) {
            this.miniMapImageView = miniMapImageView;
        }

        @Override
        public void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
            Intrinsics.checkNotNullParameter(view, "v");
            // Removed before hiding, so it runs only once.
            view.removeOnLayoutChangeListener(this);
            this.miniMapImageView.setVisibility(8);
        }
    }

    /**
     * onPadTouch assigns TOUCH on down, DRAG on a second pointer down and NONE on pointer up;
     * painting on move needs TOUCH.
     */
    public enum TouchMode {
        NONE,
        TOUCH,
        DRAG,
        ZOOM
    }
}
