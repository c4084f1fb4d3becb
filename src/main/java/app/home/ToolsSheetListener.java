/*
 * When the tools bottom sheet is dismissed, collapses the home floating action button.
 */
package app.home;

import databinding.HomeBinding;
import app.support.Intrinsics;

import ixvelio.app.remove.customview.BottomSheetToolsView;
import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class ToolsSheetListener implements BottomSheetToolsView.Callback {
    public final HomeActivity activity;

    public ToolsSheetListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        HomeBinding binding = this.activity.binding;
        RotationFloatingActionButton rotationFloatingActionButton = null;
        // A missing binding is reported by throwMissing; the check below only guards the fab view
        // itself.
        if (binding == null) {
            Intrinsics.throwMissing("binding");
            throw null;
        }
        RotationFloatingActionButton fab = binding.fab;
        // The instanceof test is false for null, so a missing fab leaves the variable null and
        // nothing is collapsed.
        if (fab instanceof RotationFloatingActionButton) {
            rotationFloatingActionButton = fab;
        }

        if (rotationFloatingActionButton != null) {
            rotationFloatingActionButton.collapse();
        }
    }
}
