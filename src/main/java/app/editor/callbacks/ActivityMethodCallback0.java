/*
 * Zero-argument callback that runs the activity's tutorial action handler and returns Unit, so it
 * can be passed where a Kotlin () -> Unit is expected.
 */
package app.editor.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

/**
 * Forwards to the activity's tutorial action handler.
 */
public final class ActivityMethodCallback0 extends Lambda implements Function0 {
    public final RemoveObjectActivity activity;

    public ActivityMethodCallback0(RemoveObjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        int maxObjects = RemoveObjectActivity.maxObjects;
        this.activity.onTutorialAction();
        return Unit.INSTANCE;
    }
}
