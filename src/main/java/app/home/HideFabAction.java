/*
 * Collapses the home floating action button, failing if the activity's view binding has not been
 * set yet.
 */
package app.home;

import databinding.HomeBinding;
import kotlin.jvm.internal.Lambda;
import app.functions.Action;
import kotlin.Unit;
import app.support.Intrinsics;

import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class HideFabAction extends Lambda implements Action {
    public final HomeActivity activity;

    public HideFabAction(HomeActivity homeActivity) {
        super(0);
        this.activity = homeActivity;
    }

    @Override
    public Object run() {
        // The binding is required; throwMissing reports it when null and the throw null ends the
        // branch.
        HomeBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwMissing("binding");
            throw null;
        }
        RotationFloatingActionButton rotationFloatingActionButton = binding.fab;
        // The fab itself may be null, in which case nothing happens.
        if (rotationFloatingActionButton != null) {
            rotationFloatingActionButton.collapse();
        }
        return Unit.INSTANCE;
    }
}
