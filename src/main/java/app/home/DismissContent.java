/*
 * Coroutine block that tells the home view model to dismiss its content with the Hidden type. It
 * then finishes at once with Unit, so it never suspends.
 */
package app.home;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that clears the home content the view model is showing, so the next one can be
 * chosen.
 */
public final class DismissContent implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeViewModel viewModel;

    public DismissContent(HomeViewModel viewModel, Continuation<?> completion) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Hidden is passed as the new content type, which leaves the slot free for whatever
        // content comes next.
        viewModel.dismissContent(HomeViewModel.ContentType.Hidden.INSTANCE);
        return Unit.INSTANCE;
    }
}
