/*
 * Builds the manual-tools panel from the manual_tools_view layout: a brush group, two text views,
 * a size slider and a two-tab layout. The constructor looks up each child, then attaches slider
 * touch and change listeners and a tab-selection listener, each built with this view. It gives tab
 * 0 (brush) and tab 1 (lasso) custom icon-and-label views. It then resets the slider to 70 and
 * selects tab 0. Two callbacks are kept in public fields through their setters: brush mode takes a
 * Boolean, and brush size takes a Boolean and an Integer.
 */
package ixvelio.app.remove.customview;

import ab.ya0;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import kotlin.jvm.functions.Function2;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import databinding.ManualToolsViewBinding;

import app.remove.click.BrushSizeListener;
import app.remove.click.BrushTabSelectListener;
import app.remove.click.SliderChangeListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;

import ixvelio.app.remove.R;

import tabs.TabItemBinding;

public final class ManualToolsView extends ConstraintLayout {
    public static final int DEFAULT_STYLE = 0;

    @Nullable
    public kotlin.jvm.functions.Function1<? super Boolean, Unit> brushModeCallback;

    @Nullable
    public Function2<? super Boolean, ? super Integer, Unit> brushSizeCallback;

    @NotNull
    public final ManualToolsViewBinding binding;

    public ManualToolsView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.manual_tools_view, this);
        // i always holds the ID being looked up, so if a lookup fails, the exception after the
        // nested checks names the first missing view.
        int i = R.id.brush_group;
        Group group = (Group) ya0.f(this, R.id.brush_group);
        if (group != null) {
            i = R.id.brush_size;
            TextView textView = (TextView) ya0.f(this, R.id.brush_size);
            if (textView != null) {
                i = R.id.brush_size_title;
                TextView textView2 = (TextView) ya0.f(this, R.id.brush_size_title);
                if (textView2 != null) {
                    i = R.id.slider;
                    Slider slider = (Slider) ya0.f(this, R.id.slider);
                    if (slider != null) {
                        i = R.id.tab_layout;
                        TabLayout tabLayout = (TabLayout) ya0.f(this, R.id.tab_layout);
                        if (tabLayout != null) {
                            // The binding is built only once all five children are found. Every
                            // path through the constructor either assigns this final field and
                            // returns, or throws.
                            this.binding = new ManualToolsViewBinding(this, group, textView, textView2, slider, tabLayout);
                            slider.addOnSliderTouchListener(new BrushSizeListener(this));
                            slider.addOnChangeListener(new SliderChangeListener(this));
                            // The tabs are reached by index: 0 is brush and 1 is lasso. If a tab
                            // is absent, its custom view is skipped without an error.
                            TabLayout.Tab brushTab = tabLayout.getTabAt(0);
                            if (brushTab != null) {
                                String string = getResources().getString(R.string.editor_mode_brush);
                                brushTab.setCustomView(createTabView(R.drawable.ic_tab_brush, string));
                            }
                            TabLayout.Tab lassoTab = tabLayout.getTabAt(1);
                            if (lassoTab != null) {
                                String string2 = getResources().getString(R.string.brush_type_lasso);
                                lassoTab.setCustomView(createTabView(R.drawable.ic_tab_lasso, string2));
                            }
                            BrushTabSelectListener tabSelectListener = new BrushTabSelectListener(this);
                            tabLayout.addOnTabSelectedListener(tabSelectListener);
                            // The reset runs after the listeners are attached, so they are already
                            // in place when the slider value and the tab selection are set.
                            resetSliderAndTab();
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the recorded integer ID into a readable name for the exception
        // message.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Nullable
    public final View getBrushTabView() {
        TabLayout.Tab brushTab = this.binding.tabLayout.getTabAt(0);
        if (brushTab != null) {
            // This returns the tab's own view rather than the custom view set in the constructor,
            // or null when there is no tab at index 0.
            return brushTab.view;
        }
        return null;
    }

    @Nullable
    public final View getLassoTabView() {
        TabLayout.Tab lassoTab = this.binding.tabLayout.getTabAt(1);
        if (lassoTab != null) {
            return lassoTab.view;
        }
        return null;
    }

    @Nullable
    public final kotlin.jvm.functions.Function1<Boolean, Unit> getOnBrushModeChanged() {
        // The unchecked cast only narrows the generic type. Because of erasure there is no runtime
        // check, and the same stored object is returned.
        return (kotlin.jvm.functions.Function1<Boolean, Unit>) this.brushModeCallback;
    }

    @Nullable
    public final Function2<Boolean, Integer, Unit> getOnBrushSizeChanged() {
        return (Function2<Boolean, Integer, Unit>) this.brushSizeCallback;
    }

    public final View createTabView(int iconRes, String text) {
        // Each call inflates a new tab-item layout without a parent and returns its title text
        // view as the tab's custom view.
        TextView textView = (TextView) TabItemBinding.inflate(LayoutInflater.from(getContext())).title;
        textView.setText(text);
        // The icon goes on the start (left) side, and the three zeros mean no drawable for top,
        // right and bottom.
        textView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        return textView;
    }

    public final void setOnBrushModeChanged(@Nullable kotlin.jvm.functions.Function1<? super Boolean, Unit> callback) {
        this.brushModeCallback = callback;
    }

    public final void setOnBrushSizeChanged(@Nullable Function2<? super Boolean, ? super Integer, Unit> callback) {
        this.brushSizeCallback = callback;
    }

    public final void resetSliderAndTab() {
        ((Slider) this.binding.slider).setValue(70.0f);
        ManualToolsViewBinding viewBinding = this.binding;
        TabLayout.Tab brushTab = viewBinding.tabLayout.getTabAt(0);
        if (brushTab != null) {
            brushTab.select();
        }
    }
}
