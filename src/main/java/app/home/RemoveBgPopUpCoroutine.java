/*
 * Suspend block that shows the remove-background announcement dialog on the home activity's
 * fragment manager. create builds a new instance with the same dialog and activity, invoke runs
 * that new instance's invokeSuspend directly with Unit, and show displays the dialog the same way
 * without a coroutine.
 */
package app.home;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.ui.RemoveBackgroundAnnouncementDialog;

import ixvelio.app.remove.screen.home.HomeActivity;

@DebugMetadata(c = "ixvelio.app.remove.screen.home.HomeActivity$showRemoveBgPopUp$3", f = "HomeActivity.kt", l = {}, m = "invokeSuspend")
public final class RemoveBgPopUpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The dialog that invokeSuspend and show both display.
    public final RemoveBackgroundAnnouncementDialog coroutineScope;
    public final HomeActivity activity;

    public RemoveBgPopUpCoroutine(RemoveBackgroundAnnouncementDialog removeBackgroundAnnouncementDialog, HomeActivity homeActivity, Continuation<? super RemoveBgPopUpCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.coroutineScope = removeBackgroundAnnouncementDialog;
        this.activity = homeActivity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets a fresh instance bound to the new continuation; the receiver argument is
        // not stored.
        return (Continuation<Unit>) (Continuation) new RemoveBgPopUpCoroutine(this.coroutineScope, this.activity, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Runs the whole block in one step, because invokeSuspend never suspends.
        return ((RemoveBgPopUpCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value passed in carries a failure, so the dialog is shown only after a
        // successful resume.
        ResultKt.throwOnFailure(obj);
        this.coroutineScope.show(this.activity.getSupportFragmentManager(), null);
        return Unit.INSTANCE;
    }

    // For callers without a continuation; it passes null.
    public RemoveBgPopUpCoroutine(RemoveBackgroundAnnouncementDialog dialog, HomeActivity homeActivity) {
        this(dialog, homeActivity, null);
    }

    /**
     * Shows the dialog now, on the activity's fragment manager with a null tag; callers run it once
     * the activity is started.
     */
    public final void show() {
        this.coroutineScope.show(this.activity.getSupportFragmentManager(), null);
    }
}
