package app.home;

import app.binding.HomeBinding;
import app.coroutines.SuspendLambda;
import app.functions.Action;
import app.kotlin.Unit;
import app.support.Intrinsics;

import ixvelio.app.remove.customview.RotationFloatingActionButton;
import ixvelio.app.remove.screen.home.HomeActivity;

public final class HideFabAction extends SuspendLambda implements Action {
    public final HomeActivity activity;

    public HideFabAction(HomeActivity homeActivity) {
        this.activity = homeActivity;
        super(0);
    }

    @Override
    public Object run() {
        HomeBinding binding = this.activity.binding;
        // A missing binding throws here.
        if (binding == null) {
            Intrinsics.throwMissing("binding");
            throw null;
        }
        RotationFloatingActionButton rotationFloatingActionButton = binding.fab;
        if (rotationFloatingActionButton != null) {
            rotationFloatingActionButton.collapse();
        }
        return Unit.INSTANCE;
    }
}
