/*
 * Carries the tutorial overlay's views as public final fields so the code driving the tutorial can
 * switch between its steps without looking views up again. It does no lookup itself: the
 * constructor stores the 23 references exactly as given, and getRoot hands back the root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of the Remove Object tutorial overlay (layout_remove_object_tutorial), built by
 * TutorialInflateListener when the tutorial stub inflates.
 */
public final class TutorialBinding {
    public final ConstraintLayout root;
    public final Button btnTutorialAction;
    public final View dummyBody;
    public final View dummyHeader;
    /**
     * Each Group is a ConstraintLayout helper: setting its visibility applies to every view it
     * references, so one field can show or hide a whole set of views.
     */
    public final Group groupTutorialAutoAI;
    public final Group groupTutorialBrush;
    public final Group groupTutorialOneTouch;
    public final AppCompatImageView imgTutorialAIDetect;
    /**
     * An AppCompatImageView is still an ImageView, so this field differs from its neighbours only
     * in the declared type callers see.
     */
    public final ImageView imgTutorialBrush;
    public final ImageView imgTutorialOneTouch;
    public final ImageView ivTutorialHighlightAutoAI;
    public final ImageView ivTutorialHighlightBrush;
    public final ImageView ivTutorialHighlightOneTouch;
    public final ConstraintLayout layoutTutorialButton;
    /**
     * Starting, stopping and looping this Lottie animation is left to whoever holds the binding.
     */
    public final LottieAnimationView tutorialAnimation;
    public final ImageView tutorialAutoAILine;
    public final LinearLayout tutorialBrush;
    public final ImageView tutorialBrushLine;
    public final LinearLayout tutorialDetectAI;
    public final LinearLayout tutorialOneTouch;
    public final ImageView tutorialOneTouchLine;
    public final TextView tvGuideline;
    public final TextView tvTutorialAutoAI;

    /**
     * Arguments are positional and several neighbours share a type (ImageView, LinearLayout and
     * Group runs). Swapping two of them still compiles, and the error only shows up at run time as
     * the wrong view being changed.
     */
    public TutorialBinding(ConstraintLayout root, Button btnTutorialAction, View dummyBody, View dummyHeader,
                           Group groupTutorialAutoAI, Group groupTutorialBrush, Group groupTutorialOneTouch,
                           AppCompatImageView imgTutorialAIDetect, ImageView imgTutorialBrush,
                           ImageView imgTutorialOneTouch, ImageView ivTutorialHighlightAutoAI,
                           ImageView ivTutorialHighlightBrush, ImageView ivTutorialHighlightOneTouch,
                           ConstraintLayout layoutTutorialButton, LottieAnimationView tutorialAnimation,
                           ImageView tutorialAutoAILine, LinearLayout tutorialBrush, ImageView tutorialBrushLine,
                           LinearLayout tutorialDetectAI, LinearLayout tutorialOneTouch,
                           ImageView tutorialOneTouchLine, TextView tvGuideline, TextView tvTutorialAutoAI) {
        this.root = root;
        this.btnTutorialAction = btnTutorialAction;
        this.dummyBody = dummyBody;
        this.dummyHeader = dummyHeader;
        this.groupTutorialAutoAI = groupTutorialAutoAI;
        this.groupTutorialBrush = groupTutorialBrush;
        this.groupTutorialOneTouch = groupTutorialOneTouch;
        this.imgTutorialAIDetect = imgTutorialAIDetect;
        this.imgTutorialBrush = imgTutorialBrush;
        this.imgTutorialOneTouch = imgTutorialOneTouch;
        this.ivTutorialHighlightAutoAI = ivTutorialHighlightAutoAI;
        this.ivTutorialHighlightBrush = ivTutorialHighlightBrush;
        this.ivTutorialHighlightOneTouch = ivTutorialHighlightOneTouch;
        this.layoutTutorialButton = layoutTutorialButton;
        this.tutorialAnimation = tutorialAnimation;
        this.tutorialAutoAILine = tutorialAutoAILine;
        this.tutorialBrush = tutorialBrush;
        this.tutorialBrushLine = tutorialBrushLine;
        this.tutorialDetectAI = tutorialDetectAI;
        this.tutorialOneTouch = tutorialOneTouch;
        this.tutorialOneTouchLine = tutorialOneTouchLine;
        this.tvGuideline = tvGuideline;
        this.tvTutorialAutoAI = tvTutorialAutoAI;
    }

    /**
     * Returns the root stored by the constructor, typed as ConstraintLayout rather than View.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
