/*
 * No-argument callback that asks the activity's view model to save the image to the gallery again
 * and returns Unit, so it fits wherever a Kotlin Function0 is expected.
 */
package ixvelio.app.remove.screen.enhance;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class EnhanceRetryAction extends Lambda implements Function0 {
    public final EnhanceImageActivity activity;

    @Override
    public Object invoke() {
        activity.getViewModel().saveImageToGallery();
        return Unit.INSTANCE;
    }

    public EnhanceRetryAction(EnhanceImageActivity activity) {
        super(0);
        this.activity = activity;
    }
}
