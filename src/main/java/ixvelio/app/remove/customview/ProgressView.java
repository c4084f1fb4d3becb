/*
 * Draws a rounded track rectangle filling the view and, on top of it, a rounded progress
 * rectangle. The colours, corner radius, autoplay flag and initial progress come from styled
 * attributes, with defaults. An 800 ms animator loops 0→1→0 and feeds its updates to a
 * ViewAnimatorUpdateListener built with this view. The animator is started only when the view is
 * attached or made visible while autoplay is true, and it is cancelled otherwise and on detach.
 * Only progress and the superclass state survive a save and restore, packed into a Bundle.
 */
package ixvelio.app.remove.customview;

import androidx.core.os.BundleKt;

import actions.ViewAnimatorUpdateListener;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import attrs.Styleables;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Pair;

public final class ProgressView extends View {
    public static final int DEFAULT_STYLE = 0;
    public float animatedFraction;

    @NotNull
    public final RectF trackBounds = new RectF();

    @NotNull
    public final RectF progressBounds = new RectF();

    @NotNull
    public final ValueAnimator animator;

    @NotNull
    public final Paint progressPaint;

    @NotNull
    public final Paint trackPaint;
    public final float cornerRadius;
    public int progress;
    public boolean autoplay;

    public ProgressView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimatorOfFloat.setInterpolator(new LinearInterpolator());
        valueAnimatorOfFloat.setDuration(800L);
        // −1 is ValueAnimator.INFINITE and 2 is REVERSE, so the value climbs 0→1 over 800 ms,
        // falls back over the next 800 ms, and repeats until cancelled.
        valueAnimatorOfFloat.setRepeatCount(-1);
        valueAnimatorOfFloat.setRepeatMode(2);
        valueAnimatorOfFloat.addUpdateListener(new ViewAnimatorUpdateListener(this, 1));
        this.animator = valueAnimatorOfFloat;
        // Reading through the theme merges the XML attributes with theme defaults. As used below,
        // index 0 is the track colour, 1 autoplay, 2 progress, 3 the progress colour and 4 the
        // corner radius.
        TypedArray typedArrayObtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, Styleables.PROGRESS_VIEW, 0, 0);
        try {
            int color = typedArrayObtainStyledAttributes.getColor(0, Color.parseColor("#E8EAED"));
            int color2 = typedArrayObtainStyledAttributes.getColor(3, Color.parseColor("#C393FF"));
            // With no attribute set the radius is 0, which gives square corners.
            this.cornerRadius = typedArrayObtainStyledAttributes.getDimension(4, 0.0f);
            this.autoplay = typedArrayObtainStyledAttributes.getBoolean(1, false);
            this.progress = typedArrayObtainStyledAttributes.getInteger(2, 0);
            Paint paint = new Paint();
            paint.setColor(color);
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            this.trackPaint = paint;
            Paint paint2 = new Paint();
            paint2.setAntiAlias(true);
            paint2.setColor(color2);
            // The progress paint keeps Paint's default FILL style, so both rectangles are filled.
            this.progressPaint = paint2;
        } finally {
            // finally recycles the TypedArray even when a read throws.
            typedArrayObtainStyledAttributes.recycle();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The autoplay flag is checked again on every attach; without it, cancel makes sure
        // nothing is left running.
        if (this.autoplay) {
            this.animator.start();
        } else {
            this.animator.cancel();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling on detach stops animation updates reaching a view that is off screen.
        this.animator.cancel();
    }

    @Override
    public void onDraw(@Nullable Canvas canvas) {
        RectF rectF;
        super.onDraw(canvas);
        if (canvas != null) {
            rectF = this.trackBounds;
            // The track is drawn first, so the progress rectangle paints over it.
            canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.trackPaint);
        }
        if (canvas != null) {
            rectF = this.progressBounds;
            canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, this.progressPaint);
        }
    }

    @Override
    public void onRestoreInstanceState(@Nullable Parcelable parcelable) {
        // State that is not a Bundle did not come from onSaveInstanceState below, so it goes to
        // the superclass unchanged.
        if (!(parcelable instanceof Bundle)) {
            super.onRestoreInstanceState(parcelable);
            return;
        }
        Bundle bundle = (Bundle) parcelable;
        // getInt gives 0 when the key is absent.
        this.progress = bundle.getInt("progress");
        super.onRestoreInstanceState(bundle.getParcelable("superState"));
    }

    @Override
    @NotNull
    public Parcelable onSaveInstanceState() {
        Pair[] pairs = new Pair[2];
        Integer num = this.progress;
        pairs[0] = new Pair<>("progress", num);
        Parcelable superState = super.onSaveInstanceState();
        pairs[1] = new Pair<>("superState", superState);
        // The keys "progress" and "superState" must match the ones read in onRestoreInstanceState.
        return BundleKt.bundleOf(pairs);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The track covers the whole view, from (0, 0) to (width, height).
        this.trackBounds.set(0.0f, 0.0f, (float) width, (float) height);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE and GONE both stop the animation.
        boolean visible = visibility == View.VISIBLE;
        // Visibility with autoplay off also cancels, so only VISIBLE together with autoplay keeps
        // the animation running.
        if (visible && this.autoplay) {
            this.animator.start();
        } else {
            this.animator.cancel();
        }
    }
}
