/*
 * Shows a copy of another view inside a rounded rectangle, shifted so that a chosen point of that
 * view sits at this view's centre, and can draw a translucent ring on top. Callers set the public
 * fields magnifiedView, offsetX, offsetY, radius and magnifierVisible, and each draw reads them.
 * onSizeChanged rebuilds the clip path from the current size, and draw clips both this view's own
 * content and the copied view to that path. The matrix is a new Matrix, and nothing in this class
 * changes it.
 */
package ixvelio.app.remove.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ixvelio.app.remove.R;

public final class MagnifierView extends View {

    @Nullable
    public View magnifiedView;
    public float offsetX;
    public float offsetY;
    public float radius;
    public boolean magnifierVisible;

    @NotNull
    public final Path clipPath = new Path();

    @NotNull
    public final Matrix matrix = new Matrix();

    @NotNull
    public final Paint strokePaint;

    @NotNull
    public final Paint fillPaint;
    public final float cornerRadius;

    public MagnifierView(@NotNull Context context, @Nullable final AttributeSet attributeSet) {
        super(context, attributeSet);
        Paint paint = new Paint();
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        paint.setColor(-1);
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width));
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        this.strokePaint = paint;
        Paint paint2 = new Paint();
        paint2.setColor(Color.parseColor("#66FFFFFF"));
        paint2.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.magnifier_circle_stroke_width));
        paint2.setStyle(Paint.Style.FILL);
        paint2.setAntiAlias(true);
        this.fillPaint = paint2;
        // Whole pixels from a dimension resource, used for both corner radii of the clip path.
        this.cornerRadius = getResources().getDimensionPixelSize(R.dimen.magnifier_radius_2dp);
    }

    @Override
    public void draw(@NotNull Canvas canvas) {
        canvas.save();
        // The clip comes before super.draw, so the background and the copied view both stay inside
        // the rounded rectangle. Until onSizeChanged has filled the path, it is empty and nothing
        // inside the save/restore pair is visible.
        canvas.clipPath(this.clipPath);
        super.draw(canvas);
        float width = ((float) getWidth()) / 2.0f;
        float height = ((float) getHeight()) / 2.0f;
        View view = this.magnifiedView;
        if (view != null) {
            // Shift the magnified view so that the point (offsetX, offsetY) lands in the centre.
            canvas.setMatrix(this.matrix);
            // Example: a 200×100 view with offsetX 300 and offsetY 80 translates by (100−300,
            // 50−80) = (−200, −30). The magnified point (300, 80) then lands at (100, 50).
            canvas.translate(width - this.offsetX, height - this.offsetY);
            view.draw(canvas);
        }
        // Restoring here drops the clip and the matrix, so the ring below is drawn in plain canvas
        // coordinates.
        canvas.restore();
        if (this.magnifierVisible && this.magnifiedView != null) {
            float f2 = this.radius;
            // The ring is centred at half the canvas's smaller side, not at the canvas centre. On
            // a 300×200 canvas its centre is (100, 100).
            float fMin = ((float) Math.min(canvas.getWidth(), canvas.getHeight())) / 2.0f;
            PointF pointF = new PointF(fMin, fMin);
            // The fill goes first and the stroke second, so the white outline sits on top of the
            // translucent disc.
            canvas.drawCircle(pointF.x, pointF.y, f2, this.fillPaint);
            canvas.drawCircle(pointF.x, pointF.y, f2, this.strokePaint);
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // rewind empties the path before the new rectangle is added, so shapes from earlier sizes
        // don't pile up.
        this.clipPath.rewind();
        this.clipPath.addRoundRect(0.0f, 0.0f, width, height, this.cornerRadius, this.cornerRadius, Path.Direction.CW);
    }
}
