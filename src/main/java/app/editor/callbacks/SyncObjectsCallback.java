/*
 * Zero-argument callback that only asks the activity to refresh its object selection and returns
 * Unit, for callers that need the refresh as a Kotlin () -> Unit.
 */
package app.editor.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

/**
 * A listener to synchronize the selected objects, which simply
 * calls the `refreshObjectSelection` method.
 */
public final class SyncObjectsCallback extends Lambda implements Function0 {
    public final RemoveObjectActivity activity;

    public SyncObjectsCallback(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        int maxObjects = RemoveObjectActivity.maxObjects;
        this.activity.refreshObjectSelection();
        return Unit.INSTANCE;
    }
}
