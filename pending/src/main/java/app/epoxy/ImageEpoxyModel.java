package app.epoxy;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import view.attrs.Intrinsics;

import com.airbnb.epoxy.p;
import com.airbnb.epoxy.s_2;

import imageloading.ImageService;

import imaging.LoadRequest;

import ixvelio.app.remove.R;

/**
 * Base for image rows. imageUri must be set before bind, and clickListener may stay null.
 */
abstract public class ImageEpoxyModel extends s_2<ImageEpoxyModel.ImageHolder> {

    public Uri imageUri;

    public View.OnClickListener clickListener;

    /**
     * Binds the holder: queues a load of imageUri into the view first, then attaches
     * clickListener.
     */
    @Override
    public void m(ImageHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final ImageView imageView = holder.image;
        // image is assigned in ImageHolder.a, so binding a holder whose a never ran aborts here.
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        }
        final Uri imageUri = this.imageUri;
        // An unset imageUri fails the bind before any load is queued.
        if (imageUri == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageUri");
            throw null;
        }
        final ImageService manager = com.facebook.appevents.l_2.b(imageView.getContext());
        final LoadRequest.Builder builder = new LoadRequest.Builder(imageView.getContext());
        builder.data = imageUri;
        builder.target(imageView);
        builder.crossfade(true);
        final LoadRequest request = builder.build();
        manager.enqueue(request);

        final ImageView clickTarget = holder.image;
        if (clickTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("image");
            throw null;
        }
        // A null listener replaces any listener left on a reused holder's view.
        clickTarget.setOnClickListener(clickListener);
    }

    public static final class ImageHolder extends p {

        public ImageView image;

        /**
         * Fails if the row layout has no ivImage view.
         */
        @Override
        public void a(View itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            View view = itemView.findViewById(R.id.ivImage);
            Intrinsics.checkNotNullExpressionValue(view, "itemView.findViewById(R.id.ivImage)");
            image = (ImageView) view;
        }

    }

}
