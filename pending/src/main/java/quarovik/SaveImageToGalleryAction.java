/*
 * Runs as a coroutine body that stores the image of the view model's current result in the gallery
 * and records the URI that comes back. It reads the current result from the UI state and loads its
 * bitmap through bitmapHandler. It then hands the bitmap and the app name string to saveToGallery
 * and passes a copy of the result carrying the returned URI to upsertResult.
 */
package quarovik;

import android.graphics.Bitmap;

import com.karumi.dexter.R;

import app.model.SaveImageResult;
import app.billing.subscription.ImageStore;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "ixvelio.app.remove.screen.anime.result.QuaroVikViewModel$saveImageToGallery$1", f = "QuaroVikViewModel.kt", l = {}, m = "invokeSuspend")
public final class SaveImageToGalleryAction extends SuspendLambda implements Function2 {

    public final QuaroVikViewModel viewModel;

    public SaveImageToGalleryAction(QuaroVikViewModel quaroVikViewModel, Continuation<? super SaveImageToGalleryAction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = quaroVikViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SaveImageToGalleryAction(this.viewModel, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each call builds a fresh instance from the stored view model and runs the body at once
        // with Unit, so no state carries over between calls.
        return new SaveImageToGalleryAction(this.viewModel, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AnimeMediaResult animeMediaResult = this.viewModel.uiState.getValue().currentResult;
        if (animeMediaResult == null) {
            return Unit.INSTANCE;
        }
        // An empty path means there is no image to load, so the state is left untouched.
        if (animeMediaResult.imagePath.length() == 0) {
            return Unit.INSTANCE;
        }
        Bitmap loadBitmap = this.viewModel.bitmapHandler.loadBitmap(animeMediaResult.imagePath);
        ImageStore imageStore = this.viewModel.bitmapHandler;
        String string = this.viewModel.context.getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_name)");
        SaveImageResult saveToGallery = ImageStore.saveToGallery$default(imageStore, loadBitmap, string, null, 4);
        // The saved URI goes in as the second field; when saveToGallery returns null, null is
        // passed there instead.
        AnimeMediaResult updatedResult = AnimeMediaResult.copy$default(animeMediaResult, null, saveToGallery != null ? saveToGallery.savedUri : null, null, null, null, null, 61);
        QuaroVikViewModel.upsertResult$default(this.viewModel, updatedResult, null, true, false, null, false, 58);
        return Unit.INSTANCE;
    }
}
