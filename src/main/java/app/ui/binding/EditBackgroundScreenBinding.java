/*
 * Gathers the views of one of two screen layouts into a single binding type. Both constructors
 * assign every field, so none is left null by construction, and each ignores its non-root
 * ConstraintLayout argument. Code reading an Object field must check type first and cast to the
 * class that constructor stored, since the same field holds unrelated views in the two layouts.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import ixvelio.app.remove.screen.removebg.customview.EditBackgroundView;

/**
 * Binding shared by two layouts; {@code type} tells which constructor filled the fields, and the
 * {@code Object} fields hold different views in each.
 */
public final class EditBackgroundScreenBinding {
    public final ConstraintLayout rootView;

    /**
     * firstButton, secondButton and thirdButton are ImageButtons when type is 1 but LinearLayouts
     * when type is 0.
     */
    public final Object firstButton;
    public final Object secondButton;
    public final TextView firstText;
    public final TextView secondText;
    /**
     * A TabLayout when type is 1 but an ImageView when type is 0, so a cast to TabLayout fails for
     * type 0.
     */
    public final Object tabs;
    /**
     * An EditBackgroundView when type is 1, a FrameLayout when type is 0.
     */
    public final Object backgroundView;
    public final Object thirdButton;
    /**
     * An ImageButton when type is 1, but an IncludedLayoutBinding rather than a view when type is
     * 0.
     */
    public final Object fourthButton;
    /**
     * A Toolbar when type is 1, an ImageView when type is 0.
     */
    public final Object toolbar;
    public final View view;
    public final TextView thirdText;
    /**
     * list is an EpoxyRecyclerView and slider a Slider when type is 1; when type is 0 both are
     * TextViews.
     */
    public final Object list;
    public final Object slider;
    /**
     * 1 for the constructor taking image buttons, a slider and tabs; 0 for the one taking linear
     * layouts and an included layout binding.
     */
    public final int type;

    public EditBackgroundScreenBinding(ConstraintLayout rootView, ImageButton imageButton, View view, ConstraintLayout constraintLayout, TextView textView, ImageButton imageButton2, ImageButton imageButton3, EpoxyRecyclerView epoxyRecyclerView, TextView textView2, Slider slider, TextView textView3, TabLayout tabLayout, Toolbar toolbar, ImageButton imageButton4, EditBackgroundView editBackgroundView) {
        this.type = 1;
        this.rootView = rootView;
        this.firstButton = imageButton;
        this.view = view;
        this.firstText = textView;
        this.secondButton = imageButton2;
        this.thirdButton = imageButton3;
        this.list = epoxyRecyclerView;
        this.secondText = textView2;
        this.slider = slider;
        this.thirdText = textView3;
        this.tabs = tabLayout;
        this.toolbar = toolbar;
        this.fourthButton = imageButton4;
        this.backgroundView = editBackgroundView;
    }

    public EditBackgroundScreenBinding(ConstraintLayout rootView, View view, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, ImageView imageView, IncludedLayoutBinding includedLayout, LinearLayout linearLayout3, FrameLayout frameLayout, ImageView imageView2, TextView textView3, TextView textView4, ConstraintLayout constraintLayout, TextView textView5) {
        this.type = 0;
        this.rootView = rootView;
        this.view = view;
        this.firstButton = linearLayout;
        this.secondButton = linearLayout2;
        this.firstText = textView;
        this.secondText = textView2;
        this.tabs = imageView;
        this.fourthButton = includedLayout;
        this.thirdButton = linearLayout3;
        this.backgroundView = frameLayout;
        this.toolbar = imageView2;
        this.thirdText = textView3;
        this.list = textView4;
        this.slider = textView5;
    }
}
