/*
 * Slides a view out of sight past one edge, and back, by translating it along that edge's axis.
 * The distance is the view's width or height plus the matching margin. Unless keepVisible is set,
 * construction hides the view at once: immediately if it is already laid out, otherwise through a
 * SlideLayoutListener on its next layout. animateVisibility runs a 200 ms decelerating
 * translation, back to 0 to show or out to the edge offset to hide. It does this only when the
 * view's current visibility has to change.
 */
package app.remove.click;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

import java.util.WeakHashMap;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewCompat;
import runnables.EndActionRunnable;

public final class SlideAnimator {

    public static final DecelerateInterpolator INTERPOLATOR = new DecelerateInterpolator();
    // Kotlin's companion object of this class; it holds no state of its own.
    public static final Companion Companion = new Companion();
    /**
     * The view that is translated and whose visibility is toggled.
     */
    public final View view;
    /**
     * Sets the direction and axis for both the first hide and every later hide animation.
     */
    public final SlideEdge edge;

    public SlideAnimator(View view, SlideEdge edge, boolean keepVisible, int flags) {
        // bit 4 of flags means keepVisible was left at its default
        int i = flags & 4;
        keepVisible = i != 0 ? false : keepVisible;
        this.view = view;
        this.edge = edge;
        // Unless keepVisible is true, the view starts hidden past its edge and set to GONE.
        if (!keepVisible) {
            WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = new WeakHashMap<>();
            // Width and height are only valid after layout; computing the offset before that would
            // give just the margin, so the work is put off to the layout listener.
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
                applyTranslation(this, view, edge.axis, edge.computeOffset(view));
                view.setVisibility(8);
                return;
            }
            view.addOnLayoutChangeListener(new SlideLayoutListener(this));
        }
    }

    /**
     * Ordinal 0 sets translationX, 1 sets translationY and 2 sets translationZ, following the
     * order X, Y, Z in SlideAxis.
     */
    public static final void applyTranslation(SlideAnimator slider, View view, SlideAxis axis, float value) {
        int ordinal = axis.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                view.setTranslationZ(value);
                return;
            }
            view.setTranslationY(value);
            return;
        }
        view.setTranslationX(value);
    }

    /**
     * If the view already has the requested visibility, nothing animates and onEnd is never
     * called.
     */
    public final void animateVisibility(boolean visible, final Function1<? super Boolean, Unit> onEnd) {
        boolean shouldAnimate = false;
        if (visible) {
            if (view.getVisibility() != 0) {
                shouldAnimate = true;
            }
            if (shouldAnimate) {
                // The view is made VISIBLE first so that it can be seen sliding in from its
                // offset.
                view.setVisibility(0);
                ViewPropertyAnimator animate = view.animate();
                Intrinsics.checkNotNullExpressionValue(animate, "view.animate()");
                // A translation of 0 returns the view to its laid-out position, and onEnd then
                // receives true.
                applyAxisTranslation(animate, edge.axis, 0.0f).setDuration(200L).setInterpolator(INTERPOLATOR).withEndAction(new OnTrueRunnable(onEnd));
                return;
            }
            return;
        }
        if (view.getVisibility() == 0) {
            shouldAnimate = true;
        }
        if (shouldAnimate) {
            ViewPropertyAnimator animate2 = view.animate();
            Intrinsics.checkNotNullExpressionValue(animate2, "view.animate()");
            // Slides the view back out to its edge offset; the end action is EndActionRunnable
            // with kind 2.
            applyAxisTranslation(animate2, edge.axis, edge.computeOffset(view)).setDuration(200L).setInterpolator(INTERPOLATOR).withEndAction(new EndActionRunnable(this, onEnd, 2));
        }
    }

    /**
     * Uses the same ordinal mapping as applyTranslation but on the animator, and returns it so
     * that duration, interpolator and end action can be chained.
     */
    public final ViewPropertyAnimator applyAxisTranslation(ViewPropertyAnimator target, SlideAxis axis, float value) {
        int ordinal = axis.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                ViewPropertyAnimator translationZ = target.translationZ(value);
                Intrinsics.checkNotNullExpressionValue(translationZ, "translationZ(value)");
                return translationZ;
            }
            ViewPropertyAnimator translationY = target.translationY(value);
            Intrinsics.checkNotNullExpressionValue(translationY, "translationY(value)");
            return translationY;
        }
        ViewPropertyAnimator translationX = target.translationX(value);
        Intrinsics.checkNotNullExpressionValue(translationX, "translationX(value)");
        return translationX;
    }

    public enum SlideAxis {
        X,
        Y,
        Z
    }

    /**
     * TOP and LEFT give negative offsets and RIGHT and BOTTOM give positive ones. For example,
     * BOTTOM with a height of 200 and a bottom margin of 24 gives 224. Layout params that are not
     * MarginLayoutParams count as a margin of 0.
     */
    public enum SlideEdge {
        TOP(SlideAxis.Y) {
            @Override
            public float computeOffset(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                float height = view.getHeight();
                ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams2;
                }
                return -(height + (marginLayoutParams != null ? marginLayoutParams.topMargin : 0));
            }
        },
        LEFT(SlideAxis.X) {
            @Override
            public float computeOffset(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                float width = view.getWidth();
                ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams2;
                }
                return -(width + (marginLayoutParams != null ? marginLayoutParams.leftMargin : 0));
            }
        },
        RIGHT(SlideAxis.X) {
            @Override
            public float computeOffset(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                float width = view.getWidth();
                ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams2;
                }
                return width + (marginLayoutParams != null ? marginLayoutParams.rightMargin : 0);
            }
        },
        BOTTOM(SlideAxis.Y) {
            @Override
            public float computeOffset(View view) {
                Intrinsics.checkNotNullParameter(view, "view");
                float height = view.getHeight();
                ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = null;
                if (layoutParams2 instanceof ViewGroup.MarginLayoutParams) {
                    marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams2;
                }
                return height + (marginLayoutParams != null ? marginLayoutParams.bottomMargin : 0);
            }
        };

        /**
         * The axis the offset is applied on: Y for TOP and BOTTOM, X for LEFT and RIGHT.
         */
        public final SlideAxis axis;

        SlideEdge(SlideAxis axis) {
            this.axis = axis;
        }

        // translation that moves the view, margin included, fully past this edge
        public abstract float computeOffset(View view);

    }

    public static final class Companion {
        private Companion() {
        }
    }
}
