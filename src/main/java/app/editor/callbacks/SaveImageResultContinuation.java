/*
 * One-shot suspend block that saveImageFromServer uses to upload the large image. invoke binds a
 * fresh copy to the caller's continuation and starts it. The body sends the model's session id,
 * original image, preview image and mask base to the API call's saveLargeImage and returns its
 * result.
 */
package app.editor.callbacks;

import ixvelio.app.remove.network.model.SaveLargeImageModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Suspend block that uploads the large image data through the API service.
 */
@DebugMetadata(c = "ixvelio.app.remove.screen.editor.RemoveObjectViewModel$saveImageFromServer$result$1", f = "RemoveObjectViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageResultContinuation extends SuspendLambda implements Function1<Object, Object> {
    public final RemoveObjectViewModel viewModel;
    public final SaveLargeImageModel model;

    public SaveImageResultContinuation(RemoveObjectViewModel removeObjectViewModel, SaveLargeImageModel saveLargeImageModel, Continuation<? super SaveImageResultContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.viewModel = removeObjectViewModel;
        this.model = saveLargeImageModel;
    }

    @Override
    public Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        // A new instance per invocation keeps this block reusable; each run gets its own
        // continuation.
        return new SaveImageResultContinuation(this.viewModel, this.model, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Before the request is made, this rethrows if the value passed in represents a failed
        // result.
        ResultKt.throwOnFailure(obj);
        return this.viewModel.getCall().saveLargeImage(this.model.getSessionId(), this.model.getOriginalImage(), this.model.getPreviewImage(), this.model.getMaskBase());
    }
}
