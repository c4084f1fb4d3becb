/*
 * Click listener for the Auto AI step of the tutorial overlay. It ignores the tapped view and
 * calls the stored callback on every tap, so two quick taps run the callback twice.
 */
package app.editor.callbacks;

import android.view.View;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import kotlin.jvm.functions.Function0;

/**
 * A tap on the highlighted Auto AI tool moves the Remove Object tutorial on: it runs the
 * tutorial callback the overlay was inflated with (the activity's tutorial action).
 */
public final class TutorialAutoAiClickListener implements View.OnClickListener {
    public final RemoveObjectActivity activity;
    public final Function0 callbacks;

    public TutorialAutoAiClickListener(RemoveObjectActivity activity, Function0 callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(View view) {
        callbacks.invoke();
    }
}
