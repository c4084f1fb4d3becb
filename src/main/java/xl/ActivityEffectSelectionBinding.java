/*
 * Links the effect-selection layout to typed fields. inflate() creates the layout, and bind()
 * looks up each required child by id and fails fast if one is missing. The one-argument inflate()
 * returns a detached tree, suited to setContentView(getRoot()).
 */
package xl;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/**
 * View binding of activity_effect_selection: back button, category tabs, one page per category and the tutorial stub.
 */
public final class ActivityEffectSelectionBinding implements ViewBinding {
    @NonNull public final FrameLayout rootView;
    @NonNull public final Button ibBack;
    @NonNull public final EpoxyRecyclerView categoryList;
    @NonNull public final ViewPager2 viewPager;
    /**
     * The stub inflates nothing until inflate() is called on it. After that it leaves the
     * hierarchy, but this field still points at the detached stub.
     */
    @NonNull public final ViewStub tutorialStub;

    public ActivityEffectSelectionBinding(@NonNull FrameLayout rootView, @NonNull Button ibBack, @NonNull EpoxyRecyclerView categoryList, @NonNull ViewPager2 viewPager, @NonNull ViewStub tutorialStub) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.categoryList = categoryList;
        this.viewPager = viewPager;
        this.tutorialStub = tutorialStub;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityEffectSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no parent-specific layout params until someone attaches
        // it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEffectSelectionBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // It always inflates without attaching, so parent only supplies layout params, and then
        // adds the view itself. When attachToParent is true, parent must be non-null or addView
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_effect_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityEffectSelectionBinding bind(@NonNull View rootView) {
        // findChildViewById searches the descendants of rootView. A null result means the layout
        // lacks the id, and the thrown message names that resource.
        Button ibBack = ViewBindings.findChildViewById(rootView, R.id.ibBack);
        if (ibBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.ibBack)));
        }
        EpoxyRecyclerView categoryList = ViewBindings.findChildViewById(rootView, R.id.categoryList);
        if (categoryList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.categoryList)));
        }
        ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
        if (viewPager == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.viewPager)));
        }
        ViewStub tutorialStub = ViewBindings.findChildViewById(rootView, R.id.tutorialStub);
        if (tutorialStub == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.tutorialStub)));
        }
        // The cast assumes the layout's root is a FrameLayout; any other root type throws
        // ClassCastException.
        return new ActivityEffectSelectionBinding((FrameLayout) rootView, ibBack, categoryList, viewPager, tutorialStub);
    }
}
