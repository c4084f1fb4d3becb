/*
 * Binds the tutorial overlay once its view stub inflates. It logs an analytics event, looks up
 * five required child views, stores them in the activity's adBannerBinding, sets click listeners
 * on the add-photo button, the root and the action button, then dims the status bar. A missing
 * child stops the setup with an exception naming its id.
 */
package app.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.analytics.ktx.AnalyticsKt;
import app.ui.binding.AdBannerBinding;
import app.remove.click.ClickHandler;
import app.support.Intrinsics;
import app.ui.TutorialClickListener;
import app.ui.ZoomTutorialClickListener;
import shared.MapBuilder;
import com.google.firebase.ktx.Firebase;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class TutorialViewStubListener implements ViewStub.OnInflateListener {
    public final HomeActivity activity;

    public TutorialViewStubListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        HomeActivity this$0 = this.activity;
        int i = HomeActivity.NO_FLAGS;
        Intrinsics.requireParam(this$0, "this$0");
        Bundle bundle = new Bundle();
        // The event is logged on inflate, before the views are checked, so it is recorded even
        // when binding fails.
        AnalyticsKt.getAnalytics(Firebase.INSTANCE).logEvent("TUTORIAL_VIEW_ADD_PHOTO_LAUNCH", bundle);
        View view2 = view;
        // i2 holds the id of the lookup in progress at each step, so the exception below can name
        // the first view that was not found.
        int i2 = R.id.btnTutorialAction;
        Button button = ViewBindings.findChildViewById(view2, R.id.btnTutorialAction);
        if (button != null) {
            i2 = R.id.layoutHighlight;
            FrameLayout layoutHighlight = ViewBindings.findChildViewById(view2, R.id.layoutHighlight);
            if (layoutHighlight != null) {
                i2 = R.id.line;
                ImageView line = ViewBindings.findChildViewById(view2, R.id.line);
                if (line != null) {
                    i2 = R.id.tutorialAddPhoto;
                    RotationFloatingActionButton tutorialAddPhoto = ViewBindings.findChildViewById(view2, R.id.tutorialAddPhoto);
                    if (tutorialAddPhoto != null) {
                        i2 = R.id.tvGuideline;
                        TextView tvGuideline = ViewBindings.findChildViewById(view2, R.id.tvGuideline);
                        if (tvGuideline != null) {
                            // The inflated root must be a ConstraintLayout; any other type fails
                            // this cast.
                            this$0.adBannerBinding = new AdBannerBinding((ConstraintLayout) view2, button, layoutHighlight, line, tutorialAddPhoto, tvGuideline);
                            // Each listener gets the activity and its own code: 2 for the
                            // add-photo button, 4 for the root, 3 for the action button.
                            tutorialAddPhoto.setOnClickListener(new ZoomTutorialClickListener(this$0, 2));
                            AdBannerBinding adBannerBinding = this$0.adBannerBinding;
                            // These null checks re-read the field set just above.
                            if (adBannerBinding != null) {
                                ViewGroup clickListener = adBannerBinding.root;
                                if (clickListener != null) {
                                    clickListener.setOnClickListener(new ClickHandler(this$0, 4));
                                }
                            }
                            AdBannerBinding adBannerBinding2 = this$0.adBannerBinding;
                            if (adBannerBinding2 != null) {
                                Button clickListener2 = adBannerBinding2.actionButton;
                                if (clickListener2 != null) {
                                    clickListener2.setOnClickListener(new TutorialClickListener(this$0, 3));
                                }
                            }
                            // Sets the status bar to the dimmed tutorial background color once
                            // every listener is in place.
                            MapBuilder.setStatusBarColor(this$0, R.color.tutorial_dimmed_background, false);
                            // Returning here skips the throw that handles a failed lookup.
                            return;
                        }
                    }
                }
            }
        }
        // E.g. if line is missing, i2 is R.id.line and the message ends with that id's full
        // resource name.
        String resourceName = view2.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
