/*
 * Resumable state frame for the view model's saveImageFromServer suspend function. Its fields keep
 * values across suspensions, and resuming routes straight back into that static function with this
 * object as the continuation.
 */
package app.editor.callbacks;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * Continuation state of RemoveObjectViewModel.saveImageFromServer.
 */
@DebugMetadata(c = "ixvelio.app.remove.screen.editor.RemoveObjectViewModel", f = "RemoveObjectViewModel.kt", l = {544, 564, 566, 567, 573, 577}, m = "saveImageFromServer")
public final class SaveImageFromServerContinuation extends ContinuationImpl {
    public Object imageData;
    public Object step;
    public Object response;
    public int labelState;
    public final RemoveObjectViewModel viewModel;

    public SaveImageFromServerContinuation(RemoveObjectViewModel removeObjectViewModel, Continuation<? super SaveImageFromServerContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = removeObjectViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.response = obj;
        // Setting the sign bit follows the Kotlin coroutine convention that marks the frame as
        // being resumed. The callee checks it to tell a resume from a first call and reuses this
        // object.
        this.labelState |= Integer.MIN_VALUE;
        return RemoveObjectViewModel.saveImageFromServer(this.viewModel, null, this);
    }
}
