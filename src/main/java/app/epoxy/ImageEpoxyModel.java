/*
 * Abstract Epoxy model that shows one image. ImageHolder.bindView finds the ImageView in the item
 * view. bind then asks Coil to load imageUri into that view with a crossfade, and sets
 * clickListener on the same view. imageUri and the holder's image must both be set before bind
 * runs; otherwise bind throws Kotlin's uninitialized-property exception.
 */
package app.epoxy;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.s_2;

import coil.Coil;

import coil.ImageLoader;

import coil.request.ImageRequest;

import ixvelio.app.remove.R;

abstract public class ImageEpoxyModel extends s_2<ImageEpoxyModel.ImageHolder> {

    /**
     * Must be assigned before binding; a null value makes bind throw instead of loading.
     */
    public Uri imageUri;

    /**
     * May be null; it is passed to setOnClickListener as is, so a null here leaves no listener
     * from an earlier bind on a recycled view.
     */
    public View.OnClickListener clickListener;

    @Override
    public void bind(ImageHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ImageView imageView = holder.image;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        }
        final Uri imageUri = this.imageUri;
        if (imageUri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageUri");
            throw null;
        }
        final ImageLoader manager = Coil.imageLoader(imageView.getContext());
        final ImageRequest.Builder builder = new ImageRequest.Builder(imageView.getContext());
        builder.data(imageUri);
        builder.target(imageView);
        builder.crossfade(true);
        final ImageRequest request = builder.build();
        // The request is queued and loads asynchronously, so bind returns before the image
        // appears.
        manager.enqueue(request);

        final ImageView clickTarget = holder.image;
        if (clickTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        }
        clickTarget.setOnClickListener(clickListener);
    }

    public static final class ImageHolder extends EpoxyHolder {

        public ImageView image;

        /**
         * Looks up ivImage once per holder; if the layout lacks it, the not-null check fails here
         * with a NullPointerException rather than later in bind.
         */
        @Override
        public void bindView(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.ivImage);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.ivImage)");
            image = (ImageView) view;
        }

    }

}
