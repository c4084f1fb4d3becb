/*
 * Reacts when a tab is selected in a ManualToolsView. Tab 0 shows the brush control group and
 * every other tab hides it. The view's brush-mode callback, if one is set, is told whether tab 1
 * is the one now selected. Unselect and reselect events do nothing.
 */
package app.remove.click;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.tabs.TabLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.customview.ManualToolsView;

public final class BrushTabSelectListener implements TabLayout.BaseOnTabSelectedListener {

    public final ManualToolsView view;

    public BrushTabSelectListener(ManualToolsView view) {
        this.view = view;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            ManualToolsView manualToolsView = view;
            Integer valueOf = tab.getPosition();
            // TabLayout reports -1 for a tab that is not attached, so any negative position stops
            // here and nothing changes.
            Integer num = -1 < valueOf.intValue() ? valueOf : null;
            if (num != null) {
                int intValue = num.intValue();
                Group group = (Group) manualToolsView.binding.brushGroup;
                Intrinsics.checkNotNullExpressionValue(group, "binding.brushGroup");
                // 0 is View.VISIBLE and 8 is View.GONE, so only position 0 shows the brush group.
                group.setVisibility(intValue == 0 ? 0 : 8);
                Function1<Boolean, Unit> onBrushModeChanged = manualToolsView.getOnBrushModeChanged();
                if (onBrushModeChanged != null) {
                    // Brush mode is true only for position 1, so position 0 or 2 sends false.
                    onBrushModeChanged.invoke(intValue == 1);
                    return;
                }
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
