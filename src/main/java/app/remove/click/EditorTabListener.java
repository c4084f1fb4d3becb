/*
 * Switches the detected-objects filter when a tab is selected. Position 0 runs the people callback
 * and filters to person objects; any other non-negative position runs the other callback and
 * filters to other objects.
 */
package app.remove.click;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import ixvelio.app.remove.customview.AiDetectedObjectsView;
import ixvelio.app.remove.network.model.ObjectType;

public final class EditorTabListener implements TabLayout.OnTabSelectedListener {
    public final AiDetectedObjectsView view;

    public EditorTabListener(AiDetectedObjectsView view) {
        this.view = view;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab != null) {
            int tabPosition = tab.getPosition();
            // A tab not attached to a layout reports position -1 and is ignored.
            if (tabPosition >= 0) {
                switch (tabPosition) {
                    case 0 -> {
                        // People tab
                        Function0<Unit> onPeopleSelect = view.getOnPeopleSelect();
                        if (onPeopleSelect != null) {
                            onPeopleSelect.invoke();
                        }

                        // The filter is applied whether or not the callback is set.
                        view.filterObjects(ObjectType.person);
                    }

                    default -> {
                        Function0<Unit> onOtherSelect = view.getOnOtherSelect();
                        if (onOtherSelect != null) {
                            onOtherSelect.invoke();
                        }
                        // Other tab
                        view.filterObjects(ObjectType.other);
                    }
                }
            }
        }
    }

    /**
     * Unselecting does nothing, and reselecting the current tab does not filter again.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
