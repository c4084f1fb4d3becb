/*
 * View model for cropping. It holds the crop screen state in uiState, which is seeded with eight
 * ratio choices. It also holds resultUri, which starts null, and the paths of the image and mask
 * being edited. onApply starts the crop coroutine, passing this model and the rectangle.
 * CropBitmapEvent is an ErrorDetail that carries that rectangle, so an error dialog can hand it
 * back to onApply and try the crop again.
 */
package app.crop;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;

import app.base.BaseViewModel;

import app.billing.subscription.ImageStore;
import app.billing.subscription.RemoveBackgroundRepository;

import state.ErrorDetail;

import apiclient.ApiService;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import ixvelio.app.remove.repository.SubscriptionRepository;

import z.e_2;

public final class CropViewModel extends BaseViewModel {

    /**
     * Mutable and public; the shown code neither sets nor reads it.
     */
    public String bitmapPath;

    public final RemoveBackgroundRepository repository;

    public final MutableStateFlow<Uri> resultUri;

    /**
     * Read and written through getMaskBitmapPath and setMaskBitmapPath; it stays null until set.
     */
    public String savedMaskBitmapPath;

    public final MutableStateFlow<CropUiState> uiState;

    /**
     * Implements ErrorDetail, so these events can travel inside ResultEvent.Error and be
     * recognised by type when the error is handled.
     */
    public static abstract class CropEvent implements ErrorDetail {

        /**
         * The rectangle may be null; equals, hashCode and toString all handle that case.
         */
        public static final class CropBitmapEvent extends CropEvent {

            public final Rect rect;

            public CropBitmapEvent(Rect rect) {
                super(null);
                this.rect = rect;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof CropBitmapEvent)) {
                    return false;
                }
                return e_2.a(this.rect, ((CropBitmapEvent) obj).rect);
            }

            @Override
            public int hashCode() {
                Rect rect = this.rect;
                if (rect == null) {
                    return 0;
                }
                return rect.hashCode();
            }

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder("CropBitmap(rect=");
                builder.append(this.rect);
                builder.append(')');
                return builder.toString();
            }
        }

        public CropEvent(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    /**
     * The constructor names its arguments in error messages with its own labels (bitmapHandler,
     * call), so failures show those labels, not the parameter names.
     */
    public CropViewModel(ImageStore imageStore, SubscriptionRepository subscriptionRepository, Context context, ApiService apiService, RemoveBackgroundRepository removeBackgroundRepository) {
        super(imageStore, subscriptionRepository, context, apiService);
        CropUiState value;
        e_2.g(imageStore, "bitmapHandler");
        e_2.g(subscriptionRepository, "subscriptionRepository");
        e_2.g(context, "context");
        e_2.g(apiService, "call");
        e_2.g(removeBackgroundRepository, "removeBackgroundRepository");
        this.repository = removeBackgroundRepository;
        // Mask 127 means the flow starts with an empty ratio list, which the loop below replaces.
        MutableStateFlow<CropUiState> mutableStateFlow = StateFlowKt.MutableStateFlow(new CropUiState(null, null, null, null, null, null, null, 127));
        this.uiState = mutableStateFlow;
        this.resultUri = StateFlowKt.MutableStateFlow(null);
        // Sets the available ratios, retrying until the compare-and-set succeeds.
        do {
            mutableStateFlow = this.uiState;
            // The value is read again on each pass, so a change made between the read and the
            // compare-and-set causes a retry instead of being lost.
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, CropUiState.copy$default((CropUiState) value, kotlin.collections.CollectionsKt.listOf(new CropRatio[]{CropRatio.OriginalRatio.INSTANCE, CropRatio.FreeRatio.INSTANCE, new CropRatio.FixedRatio(1, 1), new CropRatio.FixedRatio(2, 3), new CropRatio.FixedRatio(3, 4), new CropRatio.FixedRatio(16, 9), new CropRatio.FixedRatio(3, 2), new CropRatio.FixedRatio(4, 3)}), null, null, null, null, null, null, 126)));
    }

    /** The mask file cropped together with the image (the field savedMaskBitmapPath). */
    public String getMaskBitmapPath() {
        return this.savedMaskBitmapPath;
    }

    public void setMaskBitmapPath(String maskBitmapPath) {
        this.savedMaskBitmapPath = maskBitmapPath;
    }

    /**
     * Crops the image and the mask to rect (in image pixels) on the view model's scope; the result
     * or an error arrives through uiState and resultEventsFlow.
     */
    public void onApply(Rect rect) {
        // The coroutine belongs to viewModelScope, so it is cancelled when the view model is
        // cleared. Each call starts a separate coroutine, and nothing here cancels one started
        // earlier.
        kotlinx.coroutines.BuildersKt.launch(
                androidx.lifecycle.ViewModelKt.getViewModelScope(this),
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (scope, continuation) -> CropBitmapCoroutineKt.cropBitmap(scope, this, rect, continuation));
    }
}
