/*
 * Click listener for the dimmed area around the tutorial. It ignores the tapped view and calls the
 * stored callback on every tap, so two quick taps run the callback twice.
 */
package app.editor.callbacks;

import android.view.View;

import ixvelio.app.remove.screen.editor.RemoveObjectActivity;

import kotlin.jvm.functions.Function0;

/**
 * A tap on the dimmed background around the tutorial moves the Remove Object tutorial on: it runs the
 * tutorial callback the overlay was inflated with (the activity's tutorial action).
 */
public final class TutorialRootClickListener implements View.OnClickListener {
    public final RemoveObjectActivity activity;
    public final Function0 callbacks;

    public TutorialRootClickListener(RemoveObjectActivity activity, Function0 callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
    }

    @Override
    public void onClick(View view) {
        callbacks.invoke();
    }
}
