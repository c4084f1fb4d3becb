/*
 * Holds a pager screen's views: a nested NativeAdBinding2 for the ad block, an Epoxy list, a
 * ViewStub, an image view and a ViewPager2.
 */
package app.ui.binding;

import android.view.ViewStub;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class PagerScreenBinding {
    public final ConstraintLayout rootView;
    public final NativeAdBinding2 adContainer;
    public final EpoxyRecyclerView recyclerView;
    public final ImageView imageView;
    /**
     * A ViewStub is replaced in the hierarchy when it is inflated, so after inflation this
     * reference no longer points at the shown content.
     */
    public final ViewStub viewStub;
    public final ViewPager2 viewPager;

    /**
     * The inner ConstraintLayout argument is not stored.
     */
    public PagerScreenBinding(ConstraintLayout rootView, NativeAdBinding2 nativeAdBinding2, EpoxyRecyclerView epoxyRecyclerView, ViewStub viewStub, ImageView imageView, ConstraintLayout constraintLayout, ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.adContainer = nativeAdBinding2;
        this.recyclerView = epoxyRecyclerView;
        this.viewStub = viewStub;
        this.imageView = imageView;
        this.viewPager = viewPager2;
    }
}
