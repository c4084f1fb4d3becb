/*
 * Lets the user compare results on the restyle screen: pressing the snap pad shows the original
 * image, and releasing or cancelling the touch shows the restyled one again. Each swap clears the
 * pad's engine, then enqueues a Coil request that loads a file into the pad through a crossfading
 * copy of the app's image loader. Both paths are read from the view model's current UI state when
 * the event arrives, not when the listener is built.
 */
package app.ui.restyle;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;
import app.databinding.RestyleBinding;
import coil.ImageLoader;
import coil.RealImageLoader;
import coil.request.ImageRequest;

import coil.Coil;

import java.io.File;

import ixvelio.app.remove.screen.restyle.RestyleActivity;

public final class SnapPadTouchListener implements View.OnTouchListener {
    public final RestyleActivity activity;
    
    public SnapPadTouchListener(RestyleActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        RestyleActivity restyleActivity = this.activity;
        int defaultFlags = RestyleActivity.DEFAULT_FLAGS;
        Intrinsics.checkNotNullParameter(restyleActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(motionEvent, "motionEvent");
        // Show the original image while pressed and the result again on release
        switch (motionEvent.getAction() & 0xFF) {
            // Masking with 0xFF removes the pointer index, so extra fingers give
            // ACTION_POINTER_DOWN or ACTION_POINTER_UP, which match no case and change nothing.
            case MotionEvent.ACTION_DOWN: {
                RestyleBinding binding = restyleActivity.binding;
                Intrinsics.checkNotNull(binding);
                // The engine is cleared before the request is queued, for both the press and the
                // release.
                binding.snapPad.getEngine().clear();
                RestyleBinding padBinding = restyleActivity.binding;
                Intrinsics.checkNotNull(padBinding);
                ImageView snapPad = padBinding.snapPad;
                Intrinsics.checkNotNullExpressionValue(snapPad, "binding.vSnapPad");
                File file = new File(restyleActivity.getViewModel().getUiState().getValue().getOriginalImagePath());
                // newBuilder starts from the shared loader's settings with crossfade turned on,
                // and a new loader is built on every press and release.
                ImageLoader.Builder loaderBuilder = Coil.imageLoader(restyleActivity).newBuilder();
                loaderBuilder.crossfade(true);
                ImageLoader imageLoader = loaderBuilder.build();
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(snapPad.getContext());
                requestBuilder.data(file);
                requestBuilder.target(snapPad);
                ImageRequest request = requestBuilder.build();
                ((RealImageLoader) imageLoader).enqueue(request);
                break;
            }
            // The empty statement lets ACTION_UP fall through, so lifting the finger and a
            // cancelled gesture both restore the restyled image.
            case MotionEvent.ACTION_UP:
                ;
            case MotionEvent.ACTION_CANCEL: {
                RestyleBinding binding = restyleActivity.binding;
                Intrinsics.checkNotNull(binding);
                binding.snapPad.getEngine().clear();
                RestyleBinding padBinding = restyleActivity.binding;
                Intrinsics.checkNotNull(padBinding);
                ImageView snapPad = padBinding.snapPad;
                Intrinsics.checkNotNullExpressionValue(snapPad, "binding.vSnapPad");
                File file = new File(restyleActivity.getViewModel().getUiState().getValue().getRestyledImagePath());
                ImageLoader.Builder loaderBuilder = Coil.imageLoader(restyleActivity).newBuilder();
                loaderBuilder.crossfade(true);
                ImageLoader imageLoader = loaderBuilder.build();
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(snapPad.getContext());
                requestBuilder.data(file);
                requestBuilder.target(snapPad);
                ImageRequest request = requestBuilder.build();
                ((RealImageLoader) imageLoader).enqueue(request);
                break;
            }
        }
        
        // Returning true for every event, including ACTION_DOWN, keeps later events of the gesture
        // coming to this listener; if ACTION_DOWN returned false, the matching ACTION_UP would
        // never arrive.
        return true;
    }
}
