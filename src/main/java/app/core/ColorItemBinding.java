/*
 * Holds the views of one colour swatch so a list can reach the image and both selection rings
 * without searching the view tree again; the constructor only stores views that were already
 * found.
 */
package app.core;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of color_item_view: the colour swatch and the two rings shown when it is selected.
 */
public final class ColorItemBinding implements ViewBinding {
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull private final View rootView;
    @NonNull public final ShapeableImageView imageView;
    @NonNull public final View selectedBg1;
    @NonNull public final View selectedBg2;

    public ColorItemBinding(@NonNull View rootView, @NonNull ShapeableImageView imageView,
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
