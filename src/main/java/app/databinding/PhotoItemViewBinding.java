/*
 * Holds the views of one photo thumbnail cell so a list can switch the image and its selection
 * rings without searching the view tree; the constructor only stores views the caller already
 * found.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of photo_item_view: the photo thumbnail and the two rings shown when it is selected.
 */
public final class PhotoItemViewBinding implements ViewBinding {
    /**
     * Private, so the root is reachable only through getRoot.
     */
    @NonNull private final View rootView;
    @NonNull public final ShapeableImageView imageView;
    @NonNull public final View selectedBg1;
    @NonNull public final View selectedBg2;

    public PhotoItemViewBinding(@NonNull View rootView, @NonNull ShapeableImageView imageView,
            @NonNull View selectedBg1, @NonNull View selectedBg2) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.selectedBg1 = selectedBg1;
        this.selectedBg2 = selectedBg2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
