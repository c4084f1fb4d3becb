/*
 * Bundles the manual tools panel's views after they have been found. It has no bind method, so
 * whoever constructs it must look up each view and pass it in. The constructor stores each
 * argument as given, the fields are set once, and getRoot returns the root unchanged.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

/**
 * View binding of the manual tools panel (manual_tools_view, merged into ManualToolsView): the
 * brush size group, its value and title, the size slider and the brush/lasso tabs.
 */
public final class ManualToolsViewBinding {
    public final View root;
    public final Group brushGroup;
    public final TextView brushSize;
    public final TextView brushSizeTitle;
    public final Slider slider;
    public final TabLayout tabLayout;

    public ManualToolsViewBinding(View root, Group brushGroup, TextView brushSize, TextView brushSizeTitle,
                                  Slider slider, TabLayout tabLayout) {
        this.root = root;
        this.brushGroup = brushGroup;
        this.brushSize = brushSize;
        this.brushSizeTitle = brushSizeTitle;
        this.slider = slider;
        this.tabLayout = tabLayout;
    }

    public View getRoot() {
        return root;
    }
}
