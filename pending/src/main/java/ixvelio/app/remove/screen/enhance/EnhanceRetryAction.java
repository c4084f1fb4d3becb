package ixvelio.app.remove.screen.enhance;

import core.Unit;

import functions.Action;

import internal.Lambda;

/**
 * Retry callback for the enhance screen. Each invocation asks the activity's view model to save
 * the image to the gallery again.
 */
public final class EnhanceRetryAction extends Lambda implements Action {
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
