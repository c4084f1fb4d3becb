/*
 * Draws an editing overlay on top of an image. In AUTO mode it outlines detected boxes that are
 * not yet selected, then draws the images of selected masks, then replays every stored brush or
 * lasso action onto an offscreen mask bitmap and draws that bitmap at the image position. In
 * ONE_TOUCH mode it also tints unselected masks green. Touches enter through handleTouch only in
 * MANUAL mode: each point is shifted into image coordinates and added to the action on top of
 * brushActions, then onBrushChange fires and the view is redrawn. createMaskBitmap must run once
 * imageBounds has a real size, or brush strokes have no canvas to land on.
 */
package ixvelio.app.remove.customview;

import ab.AppException;
import ab.BitmapUtils;
import ab.DimensionUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import c7.GeometryUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;

import e0.ContextCompat;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

import o3.StringBuilderUtils;

import kotlin.Pair;
import kotlin.Unit;

import qi.CollectionsKt;

import ixvelio.app.remove.R;
import ixvelio.app.remove.network.model.DetectObjectModel;

import z.Intrinsics;

public final class SnapDrawingView extends View {
    public final String tag = "SnapDrawingView";
    /**
     * Offscreen layer that holds brush and lasso strokes, sized to imageBounds. It stays null
     * until createMaskBitmap succeeds.
     */
    public Bitmap maskBitmap;
    /**
     * Canvas over maskBitmap. Every brush and lasso draw in onDraw goes through it and is skipped
     * while it is null.
     */
    public Canvas maskCanvas;
    /**
     * Selection listener that is only stored and returned here. Nothing in this view invokes it.
     */
    public Function2<? super String, ? super Boolean, Unit> toggleMaskSelect;
    /**
     * Ids looked up in maskItems during onDraw. Each id found there has its image decoded and
     * drawn into its rectangle.
     */
    public final List<String> maskSelectedIds = new ArrayList<>();
    public final Paint bluePaint;
    public final Paint greenPaint;
    public final Paint redStrokePaint;
    public final Paint brushPaint;
    public final Paint dotPaint;
    public final Paint lassoPaint;
    public final Paint lassoFillPaint;
    /**
     * Radius of new dots. Brush lines use twice this as their stroke width, so the default 35
     * gives a 70 px line.
     */
    public float brushSize;
    /**
     * Where the image sits in view coordinates. Its left and top are subtracted from every touch,
     * so stored shapes are in mask bitmap coordinates, and its size sets the mask bitmap size.
     */
    public RectF imageBounds;
    public RectF displayBounds;
    public final Matrix matrix;
    public Function0<Unit> onBrushChange;
    public final HashMap<DetectObjectModel, RectF> autoBoxes;
    /**
     * Per id, the first value is the string decoded into a bitmap and the second is the rectangle
     * it is drawn into.
     */
    public final Map<String, Pair<String, RectF>> maskItems;
    public final HashMap<DetectObjectModel, RectF> oneTouchBoxes;
    /**
     * Masks already chosen. Their boxes in AUTO mode and their masks in ONE_TOUCH mode are left
     * out of the drawing.
     */
    public final Set<String> selectedMaskIds;
    public BottomToolsView.ToolMode toolMode;
    public boolean isLassoMode;
    /**
     * Action created by ensureCurrentAction. Once it is set, later calls create no new action, so
     * further touches extend the same one.
     */
    public BrushAction currentAction;
    /**
     * Previous brush touch in view coordinates. It starts at (0, 0), which handleTouch treats as
     * no previous touch because a line needs positive x and y.
     */
    public PointF lastTouch;
    public final Stack<BrushAction> redoActions;
    /**
     * Replayed in order on every draw, and the top entry is the one new touches extend.
     * redoActions is cleared when ensureCurrentAction finds exactly one entry here.
     */
    public final Stack<BrushAction> brushActions;

    /**
     * A straight brush segment in mask coordinates, drawn with brushPaint at the width recorded by
     * the action that holds it.
     */
    public static final class Line extends BrushShape {
        public final float startX;
        public final float startY;
        public final float endX;
        public final float endY;

        public Line(float f, float f2, float f3, float f4) {
            super(null);
            this.startX = f;
            this.startY = f2;
            this.endX = f3;
            this.endY = f4;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Line)) {
                return false;
            }
            Line line = (Line) obj;
            return Intrinsics.a(this.startX, line.startX) && Intrinsics.a(this.startY, line.startY) && Intrinsics.a(this.endX, line.endX) && Intrinsics.a(this.endY, line.endY);
        }

        @Override
        public final int hashCode() {
            // Chains Float.hashCode of each coordinate with factor 31: ((startX*31 + startY)*31 +
            // endX)*31 + endY.
            return Float.hashCode(this.endY) + ((Float.hashCode(this.endX) + ((Float.hashCode(this.startY) + (Float.hashCode(this.startX) * 31)) * 31)) * 31);
        }

        @Override
        public final String toString() {
            StringBuilder b = android.support.v4.media.StringBuilders.create("Line(startX=");
            b.append(this.startX);
            b.append(", startY=");
            b.append(this.startY);
            b.append(", endX=");
            b.append(this.endX);
            b.append(", endY=");
            b.append(this.endY);
            b.append(')');
            return b.toString();
        }
    }

    /**
     * A dot centred at startX/startY whose radius is the brush size at the moment of the touch. It
     * is drawn filled with dotPaint.
     */
    public static final class Point extends BrushShape {
        public final float startX;
        public final float startY;
        public final float radius;

        public Point(float f, float f2, float f3) {
            super(null);
            this.startX = f;
            this.startY = f2;
            this.radius = f3;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Point)) {
                return false;
            }
            Point point = (Point) obj;
            return Intrinsics.a(this.startX, point.startX) && Intrinsics.a(this.startY, point.startY) && Intrinsics.a(this.radius, point.radius);
        }

        @Override
        public final int hashCode() {
            // Same 31-factor chain as Line, over startX, startY and radius.
            return Float.hashCode(this.radius) + ((Float.hashCode(this.startY) + (Float.hashCode(this.startX) * 31)) * 31);
        }

        @Override
        public final String toString() {
            StringBuilder b = android.support.v4.media.StringBuilders.create("Point(startX=");
            b.append(this.startX);
            b.append(", startY=");
            b.append(this.startY);
            b.append(", radius=");
            b.append(this.radius);
            b.append(')');
            return b.toString();
        }
    }

    /**
     * Common base that lets Line and Point share one list in BrushAction. onDraw checks the
     * concrete type and draws nothing for any other subtype.
     */
    public static abstract class BrushShape {
        public BrushShape() {
        }

        public BrushShape(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * One drawing session. Lasso actions use path and pathPoints, and brush actions use
     * brushShapes. Because brushSize is stored per action, changing the view's brushSize later
     * does not change the width of lines already drawn.
     */
    public static final class BrushAction {
        public final boolean isLassoMode;
        public final List<BrushShape> brushShapes;
        public final float brushSize;
        public final Path path;
        public final List<PointF> pathPoints;

        public BrushAction(boolean z, List<BrushShape> list, float f, Path path, List<PointF> list2) {
            Intrinsics.g(list, "brushShapes");
            Intrinsics.g(path, "path");
            Intrinsics.g(list2, "pathPoints");
            this.isLassoMode = z;
            this.brushShapes = list;
            this.brushSize = f;
            this.path = path;
            this.pathPoints = list2;
        }

        // Copies the action; each set bit in the mask keeps the original value of that field.
        public static BrushAction copy$default(BrushAction brushAction, boolean z, List list, float f, Path path, List list2, int i) {
            // Example: i = 5 (bits 1 and 4) keeps isLassoMode and brushSize from the original and
            // takes brushShapes, path and pathPoints from the arguments.
            boolean z2 = (i & 1) != 0 ? brushAction.isLassoMode : z;
            List list3 = (i & 2) != 0 ? brushAction.brushShapes : list;
            float f2 = (i & 4) != 0 ? brushAction.brushSize : f;
            Path path2 = (i & 8) != 0 ? brushAction.path : path;
            List list4 = (i & 0x10) != 0 ? brushAction.pathPoints : list2;
            Intrinsics.g(list3, "brushShapes");
            Intrinsics.g(path2, "path");
            Intrinsics.g(list4, "pathPoints");
            return new BrushAction(z2, list3, f2, path2, list4);
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof BrushAction)) {
                return false;
            }
            BrushAction brushAction = (BrushAction) obj;
            return this.isLassoMode == brushAction.isLassoMode && Intrinsics.a(this.brushShapes, brushAction.brushShapes) && Intrinsics.a(this.brushSize, brushAction.brushSize) && Intrinsics.a(this.path, brushAction.path) && Intrinsics.a(this.pathPoints, brushAction.pathPoints);
        }

        @Override
        public final int hashCode() {
            int lasso = this.isLassoMode ? 1 : 0;
            // The flag always maps to 0 or 1 before the 31-factor chain over the remaining fields.
            int i = (lasso != 0 ? 1 : lasso) * 31;
            int i2 = (this.brushShapes.hashCode() + i) * 31;
            int i3 = (Float.hashCode(this.brushSize) + i2) * 31;
            int i4 = (this.path.hashCode() + i3) * 31;
            return this.pathPoints.hashCode() + i4;
        }

        @Override
        public final String toString() {
            StringBuilder b = android.support.v4.media.StringBuilders.create("BrushAction(isLassoMode=");
            b.append(this.isLassoMode);
            b.append(", brushShapes=");
            b.append(this.brushShapes);
            b.append(", brushSize=");
            b.append(this.brushSize);
            b.append(", path=");
            b.append(this.path);
            b.append(", pathPoints=");
            return StringBuilderUtils.appendAndClose(b, this.pathPoints, ')');
        }
    }

    public SnapDrawingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.g(context, "context");
        // 3 px blue outline for AUTO mode boxes.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Object obj = ContextCompat.a;
        paint.setColor(ContextCompat.Api23Impl.a(context, R.color.blue));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3.0f);
        this.bluePaint = paint;
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(3.0f);
        // SRC_ATOP with an opaque colour paints that colour wherever the drawn bitmap has alpha,
        // so a mask image shows as a solid green shape.
        paint2.setColorFilter(new PorterDuffColorFilter(ContextCompat.Api23Impl.a(context, R.color.green500), PorterDuff.Mode.SRC_ATOP));
        this.greenPaint = paint2;
        Paint paint3 = new Paint();
        paint3.setAntiAlias(true);
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(3.0f);
        paint3.setColorFilter(new PorterDuffColorFilter(ContextCompat.Api23Impl.a(context, R.color.red), PorterDuff.Mode.SRC_ATOP));
        this.redStrokePaint = paint3;
        // Round joins and caps keep consecutive short Line segments looking like one continuous
        // stroke.
        Paint paint4 = new Paint();
        paint4.setColor(ContextCompat.Api23Impl.a(context, R.color.red));
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setStrokeJoin(Paint.Join.ROUND);
        paint4.setStrokeCap(Paint.Cap.ROUND);
        paint4.setAntiAlias(true);
        this.brushPaint = paint4;
        Paint paint5 = new Paint();
        paint5.setColor(ContextCompat.Api23Impl.a(context, R.color.red));
        paint5.setStyle(Paint.Style.FILL);
        paint5.setStrokeWidth(1.0f);
        paint5.setAntiAlias(true);
        this.dotPaint = paint5;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. This paint outlines a lasso that is not yet closed,
        // with a 2 dp stroke.
        Paint paint6 = new Paint(1);
        paint6.setColor(ContextCompat.Api23Impl.a(context, R.color.white));
        paint6.setStyle(Paint.Style.STROKE);
        paint6.setStrokeWidth(DimensionUtils.dpToPx(context, 2));
        this.lassoPaint = paint6;
        // Fills a closed lasso path in red.
        Paint paint7 = new Paint(1);
        paint7.setColor(ContextCompat.Api23Impl.a(context, R.color.red));
        paint7.setStyle(Paint.Style.FILL);
        paint7.setStrokeWidth(DimensionUtils.dpToPx(context, 2));
        this.lassoFillPaint = paint7;
        this.brushSize = 35.0f;
        this.imageBounds = new RectF();
        this.displayBounds = new RectF();
        this.matrix = new Matrix();
        this.autoBoxes = new HashMap<>();
        this.maskItems = new LinkedHashMap<>();
        this.oneTouchBoxes = new HashMap<>();
        this.selectedMaskIds = new LinkedHashSet<>();
        this.toolMode = BottomToolsView.ToolMode.MANUAL;
        this.lastTouch = new PointF(0.0f, 0.0f);
        this.redoActions = new Stack<>();
        this.brushActions = new Stack<>();
    }

    /**
     * Truncates the bounds to ints, so 1080.7 x 720.2 gives a 1080 x 720 ARGB_8888 bitmap. If
     * either side truncates to 0 (any size under 1 px), it only logs an AppException and assigns
     * neither field.
     */
    public final void createMaskBitmap() {
        boolean z = true;
        if (((int) this.imageBounds.width()) != 0) {
            if (((int) this.imageBounds.height()) != 0) {
                z = false;
            }
        }
        if (!z) {
            Bitmap createBitmap = Bitmap.createBitmap((int) this.imageBounds.width(), (int) this.imageBounds.height(), Bitmap.Config.ARGB_8888);
            this.maskCanvas = new Canvas(createBitmap);
            this.maskBitmap = createBitmap;
            return;
        }
        AppException exception = new AppException(2);
        Timber.Forest logger = Timber.Forest;
        logger.tag("LogService");
        logger.e(exception, "Image hasn't been laid out yet");
    }

    /**
     * Creates an action only when none is current. The action takes the view's present isLassoMode
     * and brushSize and is pushed on brushActions.
     */
    public final void ensureCurrentAction() {
        if (this.currentAction == null) {
            BrushAction brushAction = new BrushAction(this.isLassoMode, new ArrayList<>(), this.brushSize, new Path(), new ArrayList<>());
            this.currentAction = brushAction;
            this.brushActions.add(brushAction);
        }
        // Redo history is dropped only when the stack holds exactly one action, for example right
        // after the first action is pushed onto an empty stack.
        if (this.brushActions.size() == 1 && (!this.redoActions.isEmpty())) {
            this.redoActions.clear();
        }
    }

    /**
     * If imageBounds is still empty, maskBitmap stays null afterwards, so onDraw draws no mask
     * layer.
     */
    public final void resetMask() {
        this.maskBitmap = null;
        createMaskBitmap();
        invalidate();
    }

    public final List<String> getMaskSelectedIds() {
        return this.maskSelectedIds;
    }

    public final Function0<Unit> getOnBrushChange() {
        return this.onBrushChange;
    }

    public final Function2<String, Boolean, Unit> getToggleMaskSelect() {
        return (Function2<String, Boolean, Unit>) this.toggleMaskSelect;
    }

    /**
     * Receives a touch in view coordinates. Nothing is recorded unless the tool mode is MANUAL.
     */
    public final void handleTouch(float f, float f2) {
        if (this.toolMode != BottomToolsView.ToolMode.MANUAL) {
            return;
        }
        if (this.isLassoMode) {
            ensureCurrentAction();
            BrushAction lastAction = CollectionsKt.K0(this.brushActions);
            if (lastAction != null) {
                // Shifts the touch into mask coordinates. For example, a touch at (150, 300) with
                // bounds starting at (50, 100) is stored as (100, 200).
                float f3 = f - this.imageBounds.left;
                float f4 = f2 - this.imageBounds.top;
                // The first point starts the path and later points extend it. Every point is also
                // kept in pathPoints for the closed-lasso test in onDraw.
                if (lastAction.path.isEmpty()) {
                    lastAction.path.moveTo(f3, f4);
                } else {
                    lastAction.path.lineTo(f3, f4);
                }
                lastAction.pathPoints.add(new PointF(f3, f4));
            }
            Function0<Unit> action = this.onBrushChange;
            if (action != null) {
                action.invoke();
            }
            // The lasso branch returns here without updating lastTouch.
            invalidate();
            return;
        }
        // A far enough move from a previous touch draws a line, anything else a dot.
        if (!(GeometryUtils.distance(this.lastTouch.x, this.lastTouch.y, f, f2) > 10.0f && this.lastTouch.x > 0.0f && this.lastTouch.y > 0.0f)) {
            // The very first brush touch is always a dot, because lastTouch is still (0, 0) and
            // fails the positive x and y test.
            ensureCurrentAction();
            BrushAction brushAction = this.currentAction;
            if (brushAction != null) {
                brushAction.brushShapes.add(new Point(f - this.imageBounds.left, f2 - this.imageBounds.top, this.brushSize));
            }
            BrushAction lastAction = CollectionsKt.K0(this.brushActions);
            // The top action gets the dot only when it is not the current action, which has it.
            if (lastAction != null && lastAction != brushAction) {
                lastAction.brushShapes.add(new Point(f - this.imageBounds.left, f2 - this.imageBounds.top, this.brushSize));
            }
        } else {
            ensureCurrentAction();
            // Stroke width is twice the radius, so a line matches the diameter of dots drawn at
            // the same size.
            this.brushPaint.setStrokeWidth(this.brushSize * 2);
            BrushAction lastAction = CollectionsKt.K0(this.brushActions);
            if (lastAction != null) {
                // The segment runs from the previous touch to this one, with both ends shifted
                // into mask coordinates.
                lastAction.brushShapes.add(new Line(this.lastTouch.x - this.imageBounds.left, this.lastTouch.y - this.imageBounds.top, f - this.imageBounds.left, f2 - this.imageBounds.top));
            }
        }
        // Stored after either shape, so the next touch measures its distance from this point.
        this.lastTouch.set(f, f2);
        Function0<Unit> action2 = this.onBrushChange;
        if (action2 != null) {
            action2.invoke();
        }
        invalidate();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        BottomToolsView.ToolMode toolMode = this.toolMode;
        if (toolMode == BottomToolsView.ToolMode.AUTO) {
            for (Map.Entry<DetectObjectModel, RectF> entry : this.autoBoxes.entrySet()) {
                // AUTO mode matches boxes against selectedMaskIds by getRequiredMaskId, while
                // ONE_TOUCH mode below uses getMaskId.
                if (!this.selectedMaskIds.contains(entry.getKey().getRequiredMaskId()) && canvas != null) {
                    canvas.drawRoundRect(entry.getValue(), 8.0f, 8.0f, this.bluePaint);
                }
            }
        }
        for (String str : this.maskSelectedIds) {
            Pair<String, RectF> pair = this.maskItems.get(str);
            if (pair != null) {
                String first = pair.getFirst();
                if (first != null) {
                    Pair<String, RectF> pair2 = this.maskItems.get(str);
                    if (pair2 != null) {
                        RectF second = pair2.getSecond();
                        if (second != null && canvas != null) {
                            Context context = getContext();
                            Intrinsics.f(context, "context");
                            // The bitmap is decoded from its string on every draw, once for each
                            // selected id.
                            Bitmap bitmap = BitmapUtils.decodeBitmap(first, context);
                            // View.setAlpha makes the whole view 40% opaque. It does not change
                            // the alpha of this single bitmap.
                            setAlpha(0.4f);
                            canvas.drawBitmap(bitmap, null, second, this.redStrokePaint);
                        }
                    }
                }
            }
        }
        Canvas canvas2 = this.maskCanvas;
        if (canvas2 != null) {
            // MULTIPLY with colour 0 gives zero alpha and zero colour, which clears the mask.
            // Every action is then replayed, so the mask always matches the current stack.
            canvas2.drawColor(0, PorterDuff.Mode.MULTIPLY);
        }
        for (BrushAction brushAction : this.brushActions) {
            boolean z = brushAction.isLassoMode;
            if (z) {
                // A closed lasso is filled, an open one only outlined.
                if (Intrinsics.a(CollectionsKt.E0(brushAction.pathPoints), CollectionsKt.K0(brushAction.pathPoints))) {
                    Canvas canvas3 = this.maskCanvas;
                    if (canvas3 != null) {
                        canvas3.drawPath(brushAction.path, this.lassoFillPaint);
                    }
                } else {
                    Canvas canvas4 = this.maskCanvas;
                    if (canvas4 != null) {
                        canvas4.drawPath(brushAction.path, this.lassoPaint);
                    }
                }
            } else {
                // Each brush action restores its own width before its shapes are drawn.
                this.brushPaint.setStrokeWidth(brushAction.brushSize * 2);
                for (BrushShape brushShape : brushAction.brushShapes) {
                    if (brushShape instanceof Line) {
                        Canvas canvas5 = this.maskCanvas;
                        if (canvas5 != null) {
                            Line line = (Line) brushShape;
                            canvas5.drawLine(line.startX, line.startY, line.endX, line.endY, this.brushPaint);
                        }
                    } else if (brushShape instanceof Point) {
                        Canvas canvas6 = this.maskCanvas;
                        if (canvas6 != null) {
                            Point point = (Point) brushShape;
                            canvas6.drawCircle(point.startX, point.startY, point.radius, this.dotPaint);
                        }
                    }
                }
            }
        }
        Bitmap bitmap2 = this.maskBitmap;
        if (bitmap2 != null && canvas != null) {
            setAlpha(0.4f);
            // Drawn at the image origin, which undoes the offset subtracted in handleTouch.
            canvas.drawBitmap(bitmap2, this.imageBounds.left, this.imageBounds.top, this.dotPaint);
        }
        BottomToolsView.ToolMode toolMode2 = this.toolMode;
        if (toolMode2 == BottomToolsView.ToolMode.ONE_TOUCH) {
            Map map = this.oneTouchBoxes;
            // Entries whose mask id is already selected are left out of this copy, so only
            // unselected masks get the green tint.
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                if (!CollectionsKt.y0(this.selectedMaskIds, ((DetectObjectModel) entry2.getKey()).getMaskId())) {
                    linkedHashMap.put(entry2.getKey(), entry2.getValue());
                }
            }
            for (Map.Entry entry3 : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                String mask = ((DetectObjectModel) entry3.getKey()).getMask();
                RectF rectF = (RectF) entry3.getValue();
                if (canvas != null) {
                    Context context2 = getContext();
                    Intrinsics.f(context2, "context");
                    Bitmap maskImage = BitmapUtils.decodeBitmap(mask, context2);
                    setAlpha(0.4f);
                    canvas.drawBitmap(maskImage, null, rectF, this.greenPaint);
                }
            }
        }
    }

    public final void setOnBrushChange(Function0<Unit> action) {
        this.onBrushChange = action;
    }

    public final void setToggleMaskSelect(Function2<? super String, ? super Boolean, Unit> selectionListener) {
        this.toggleMaskSelect = selectionListener;
    }
}
