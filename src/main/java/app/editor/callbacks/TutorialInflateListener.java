/*
 * Runs once the tutorial ViewStub inflates. It resolves every required child of the inflated
 * layout, failing fast with the name of the first missing one, and builds a TutorialBinding that
 * it stores on the activity. It then attaches click listeners to the root, the action button and
 * the three feature rows. Finally it reads shared preferences to decide which tutorial step to
 * show and dims the status bar. The activity and the callbacks function, held from construction,
 * are handed to every listener, so all five act on the same pair.
 */
package app.editor.callbacks;

import shared.MapBuilder;
import com.google.firebase.ktx.Firebase;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import bindings.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.analytics.ktx.AnalyticsKt;

import ixvelio.app.remove.R;
import ixvelio.app.remove.IxveLioApplication;
import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import databinding.TutorialBinding;

/**
 * Binds the inflated tutorial overlay, wires its click listeners and shows the
 * tutorial step that has not been seen yet.
 */
public final class TutorialInflateListener implements ViewStub.OnInflateListener {
    /**
     * Activity that receives the new binding and whose show-tutorial methods run during inflation.
     */
    public final RemoveObjectActivity activity;
    /**
     * Function passed unchanged into each of the five click listeners created on inflation; this
     * class never invokes it itself.
     */
    public final Function0 callbacks;

    public TutorialInflateListener(RemoveObjectActivity activity, Function0 callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
    }

    /**
     * Called by the ViewStub after inflation with the inflated view. Either the whole binding is
     * built and wired, or a NullPointerException is thrown and the activity's tutorial binding is
     * left untouched.
     */
    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        RemoveObjectActivity activity = this.activity;
        Function0 callbacks = this.callbacks;
        int maxObjects = RemoveObjectActivity.maxObjects;

        // Rejects a null activity up front with Kotlin's parameter check, naming it this$0, before
        // any view lookup.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // missingId is set to each view's id just before that view is looked up. When a lookup
        // returns null, the chain drops straight to the throw at the end with the id of the first
        // view that was not found.
        int missingId = R.id.btnTutorialAction;
        // A null result from the lookup helper is treated as a missing view. When the view is
        // present, the cast assumes it has the declared widget type; otherwise a
        // ClassCastException is thrown.
        Button button = (Button) ViewBindings.findChildView(view, R.id.btnTutorialAction);
        // Each successful lookup nests one level deeper, so all 22 required children are checked
        // before anything on the activity changes.
        if (button != null) {
            // Lookups are strictly ordered. For example, if the action button exists but dummyBody
            // does not, missingId holds dummyBody and the error names that resource.
            missingId = R.id.dummyBody;
            View findChildView = ViewBindings.findChildView(view, R.id.dummyBody);
            if (findChildView != null) {
                missingId = R.id.dummyHeader;
                View findChildView2 = ViewBindings.findChildView(view, R.id.dummyHeader);
                if (findChildView2 != null) {
                    // A Group is a ConstraintLayout helper that toggles the visibility of its
                    // referenced views together; each of the three here is required.
                    missingId = R.id.groupTutorialAutoAI;
                    Group group = (Group) ViewBindings.findChildView(view, R.id.groupTutorialAutoAI);
                    if (group != null) {
                        missingId = R.id.groupTutorialBrush;
                        Group group2 = (Group) ViewBindings.findChildView(view, R.id.groupTutorialBrush);
                        if (group2 != null) {
                            missingId = R.id.groupTutorialOneTouch;
                            Group group3 = (Group) ViewBindings.findChildView(view, R.id.groupTutorialOneTouch);
                            if (group3 != null) {
                                missingId = R.id.imgTutorialAIDetect;
                                // This child is declared as AppCompatImageView rather than plain
                                // ImageView, so the layout must use that class or a subclass for
                                // this id.
                                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildView(view, R.id.imgTutorialAIDetect);
                                if (appCompatImageView != null) {
                                    missingId = R.id.imgTutorialBrush;
                                    // Plain ImageView casts are used from here on, so any
                                    // ImageView subclass in the layout is accepted.
                                    ImageView imageView = (ImageView) ViewBindings.findChildView(view, R.id.imgTutorialBrush);
                                    if (imageView != null) {
                                        missingId = R.id.imgTutorialOneTouch;
                                        ImageView imageView2 = (ImageView) ViewBindings.findChildView(view, R.id.imgTutorialOneTouch);
                                        if (imageView2 != null) {
                                            missingId = R.id.ivTutorialHighlightAutoAI;
                                            ImageView imageView3 = (ImageView) ViewBindings.findChildView(view, R.id.ivTutorialHighlightAutoAI);
                                            if (imageView3 != null) {
                                                missingId = R.id.ivTutorialHighlightBrush;
                                                ImageView imageView4 = (ImageView) ViewBindings.findChildView(view, R.id.ivTutorialHighlightBrush);
                                                if (imageView4 != null) {
                                                    missingId = R.id.ivTutorialHighlightOneTouch;
                                                    ImageView imageView5 = (ImageView) ViewBindings.findChildView(view, R.id.ivTutorialHighlightOneTouch);
                                                    if (imageView5 != null) {
                                                        // layoutTutorialButton must be a ConstraintLayout,
                                                        // separate from the root.
                                                        missingId = R.id.layoutTutorialButton;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildView(view, R.id.layoutTutorialButton);
                                                        if (constraintLayout != null) {
                                                            missingId = R.id.tutorialAnimation;
                                                            // The Lottie animation view is required as well; a
                                                            // layout without it fails the same way as for any
                                                            // other missing child.
                                                            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewBindings.findChildView(view, R.id.tutorialAnimation);
                                                            if (lottieAnimationView != null) {
                                                                missingId = R.id.tutorialAutoAILine;
                                                                ImageView imageView6 = (ImageView) ViewBindings.findChildView(view, R.id.tutorialAutoAILine);
                                                                if (imageView6 != null) {
                                                                    missingId = R.id.tutorialBrush;
                                                                    // The brush, detect AI and one-touch rows are
                                                                    // LinearLayouts, and each later becomes a click
                                                                    // target.
                                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildView(view, R.id.tutorialBrush);
                                                                    if (linearLayout != null) {
                                                                        missingId = R.id.tutorialBrushLine;
                                                                        ImageView imageView7 = (ImageView) ViewBindings.findChildView(view, R.id.tutorialBrushLine);
                                                                        if (imageView7 != null) {
                                                                            missingId = R.id.tutorialDetectAI;
                                                                            LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildView(view, R.id.tutorialDetectAI);
                                                                            if (linearLayout2 != null) {
                                                                                missingId = R.id.tutorialOneTouch;
                                                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildView(view, R.id.tutorialOneTouch);
                                                                                if (linearLayout3 != null) {
                                                                                    missingId = R.id.tutorialOneTouchLine;
                                                                                    ImageView imageView8 = (ImageView) ViewBindings.findChildView(view, R.id.tutorialOneTouchLine);
                                                                                    if (imageView8 != null) {
                                                                                        // tvGuideline and tvTutorialAutoAI are the two
                                                                                        // TextViews the binding requires.
                                                                                        missingId = R.id.tvGuideline;
                                                                                        TextView textView = (TextView) ViewBindings.findChildView(view, R.id.tvGuideline);
                                                                                        if (textView != null) {
                                                                                            missingId = R.id.tvTutorialAutoAI;
                                                                                            TextView textView2 = (TextView) ViewBindings.findChildView(view, R.id.tvTutorialAutoAI);
                                                                                            if (textView2 != null) {
                                                                                                // The inflated view itself is the binding root and
                                                                                                // must be a ConstraintLayout, or the cast throws
                                                                                                // ClassCastException.
                                                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
                                                                                                // The binding is stored on the activity before any
                                                                                                // listener is attached, because the reads below go
                                                                                                // through activity.tutorialBinding rather than the
                                                                                                // local values.
                                                                                                activity.tutorialBinding = new TutorialBinding(constraintLayout2, button, findChildView, findChildView2, group, group2, group3, appCompatImageView, imageView, imageView2, imageView3, imageView4, imageView5, constraintLayout, lottieAnimationView, imageView6, linearLayout, imageView7, linearLayout2, linearLayout3, imageView8, textView, textView2);
                                                                                                if (constraintLayout2 != null) {
                                                                                                    // Clicks on the overlay root that no child handles
                                                                                                    // go to TutorialRootClickListener.
                                                                                                    constraintLayout2.setOnClickListener(new TutorialRootClickListener(activity, callbacks));
                                                                                                }
                                                                                                // Each target is read back from the stored binding
                                                                                                // and guarded for null. The action button, brush
                                                                                                // row, one-touch row and AI detect row each get
                                                                                                // their own listener, built from the same activity
                                                                                                // and callbacks.
                                                                                                TutorialBinding tutorialBinding = activity.tutorialBinding;
                                                                                                Button button2;
                                                                                                if (tutorialBinding != null && (button2 = tutorialBinding.btnTutorialAction) != null) {
                                                                                                    button2.setOnClickListener(new TutorialButtonClickListener(activity, callbacks));
                                                                                                }
                                                                                                TutorialBinding tutorialBinding2 = activity.tutorialBinding;
                                                                                                LinearLayout linearLayout4;
                                                                                                if (tutorialBinding2 != null && (linearLayout4 = tutorialBinding2.tutorialBrush) != null) {
                                                                                                    linearLayout4.setOnClickListener(new TutorialBrushClickListener(activity, callbacks));
                                                                                                }
                                                                                                TutorialBinding tutorialBinding3 = activity.tutorialBinding;
                                                                                                LinearLayout linearLayout5;
                                                                                                // The one-touch row gets
                                                                                                // TutorialOneTouchClickListener, with the same
                                                                                                // activity and callbacks objects as the other
                                                                                                // listeners.
                                                                                                if (tutorialBinding3 != null && (linearLayout5 = tutorialBinding3.tutorialOneTouch) != null) {
                                                                                                    linearLayout5.setOnClickListener(new TutorialOneTouchClickListener(activity, callbacks));
                                                                                                }
                                                                                                TutorialBinding tutorialBinding4 = activity.tutorialBinding;
                                                                                                LinearLayout linearLayout6;
                                                                                                // The row found under tutorialDetectAI is wired to
                                                                                                // TutorialAutoAiClickListener.
                                                                                                if (tutorialBinding4 != null && (linearLayout6 = tutorialBinding4.tutorialDetectAI) != null) {
                                                                                                    linearLayout6.setOnClickListener(new TutorialAutoAiClickListener(activity, callbacks));
                                                                                                }
                                                                                                // IxveLioApplication.instance is a late-initialised
                                                                                                // global; if it has not been set, this throws
                                                                                                // instead of reading preferences.
                                                                                                Context context = IxveLioApplication.instance;
                                                                                                if (context == null) {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("instance");
                                                                                                    throw null;
                                                                                                }
                                                                                                // The snap_edit preferences file is opened in
                                                                                                // private mode, and both flags default to false, so
                                                                                                // a fresh install shows the AI tutorial first. The
                                                                                                // AI step is shown when SHOWN_AI_TUTORIAL is absent
                                                                                                // or false. Otherwise the brush step is shown while
                                                                                                // show_brush is false, and the one-touch step after
                                                                                                // that.
                                                                                                if (!context.getSharedPreferences("snap_edit", 0).getBoolean("SHOWN_AI_TUTORIAL", false)) {
                                                                                                    // Only the AI step logs an analytics event here; the
                                                                                                    // brush and one-touch branches log nothing.
                                                                                                    activity.showAiTutorial();
                                                                                                    Bundle bundle = new Bundle();
                                                                                                    AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_AUTO_AI_LAUNCH", bundle);
                                                                                                } else {
                                                                                                    // The same global is re-read and re-checked rather
                                                                                                    // than reusing the earlier context.
                                                                                                    Context context2 = IxveLioApplication.instance;
                                                                                                    if (context2 == null) {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                                                                                                        throw null;
                                                                                                    }
                                                                                                    // Worked case: with SHOWN_AI_TUTORIAL true and
                                                                                                    // show_brush absent, the read gives false, so the
                                                                                                    // brush tutorial is shown. With show_brush true, the
                                                                                                    // one-touch tutorial is shown.
                                                                                                    if (!context2.getSharedPreferences("snap_edit", 0).getBoolean("show_brush", false)) {
                                                                                                        activity.showBrushTutorial();
                                                                                                    } else {
                                                                                                        activity.showOneTouchTutorial();
                                                                                                    }
                                                                                                }
                                                                                                // This runs after whichever step was chosen and
                                                                                                // passes the tutorial dimmed background colour
                                                                                                // resource to the status bar helper.
                                                                                                MapBuilder.setStatusBarColor(activity, R.color.tutorial_dimmed_background, false);
                                                                                                // Success returns here, so the missing-view throw
                                                                                                // below is reached only when some lookup failed.
                                                                                                return;
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Converts the recorded id to its full resource name, so the message identifies the
        // missing view in the layout.
        String resourceName = view.getResources().getResourceName(missingId);
        // Callers see a NullPointerException, not a resource exception, for a layout that lacks
        // any required child.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
