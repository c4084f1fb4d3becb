/*
 * Holds the main screen's views, including a nested NativeAdBinding2 for its ad block, two Epoxy
 * lists and a header area. Of the arguments, the first ImageView, the second ConstraintLayout and
 * the Toolbar are dropped, so they are not reachable here.
 */
package app.ui.binding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

public final class MainScreenBinding {
    public final ConstraintLayout rootView;
    /**
     * A nested binding, not a view; the ad view itself is adContainer.rootView.
     */
    public final NativeAdBinding2 adContainer;
    public final ConstraintLayout contentLayout;
    public final ImageButton imageButton;
    public final ImageView imageView;
    public final LinearLayout linearLayout;
    public final EpoxyRecyclerView recyclerView;
    public final EpoxyRecyclerView secondRecyclerView;
    public final TextView textView;

    public MainScreenBinding(ConstraintLayout rootView, NativeAdBinding2 nativeAdBinding2, ImageView imageView, ImageButton imageButton, ImageView imageView2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, LinearLayout linearLayout, EpoxyRecyclerView epoxyRecyclerView, EpoxyRecyclerView epoxyRecyclerView2, Toolbar toolbar, TextView textView) {
        this.rootView = rootView;
        this.adContainer = nativeAdBinding2;
        this.imageButton = imageButton;
        // imageView is the second ImageView argument, not the first, which is dropped.
        this.imageView = imageView2;
        this.contentLayout = constraintLayout;
        this.linearLayout = linearLayout;
        this.recyclerView = epoxyRecyclerView;
        this.secondRecyclerView = epoxyRecyclerView2;
        this.textView = textView;
    }
}
