/*
 * Binds the background editor's three views from an already inflated FrameLayout root; bind checks
 * that all three exist before the private constructor stores them.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ixvelio.app.remove.R;

/**
 * View binding of edit_background_view: the chosen background (imgBackground), the checkerboard
 * shown behind a transparent cut-out (transparentBackground) and the cut-out itself (imgOriginal).
 */
public final class EditBackgroundViewBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final ImageView imgBackground;
    /**
     * Typed as plain View, so only View methods such as visibility apply without a cast.
     */
    @NonNull public final View transparentBackground;
    @NonNull public final ImageView imgOriginal;

    private EditBackgroundViewBinding(@NonNull FrameLayout rootView, @NonNull ImageView imgBackground,
            @NonNull View transparentBackground, @NonNull ImageView imgOriginal) {
        this.rootView = rootView;
        this.imgBackground = imgBackground;
        this.transparentBackground = transparentBackground;
        this.imgOriginal = imgOriginal;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up all three ids with findViewById, which also matches rootView itself. It then throws
     * one generic message if any view is null, without saying which.
     */
    @NonNull
    public static EditBackgroundViewBinding bind(@NonNull View rootView) {
        ImageView imgBackground = rootView.findViewById(R.id.imgBackground);
        View transparentBackground = rootView.findViewById(R.id.transparentBackground);
        ImageView imgOriginal = rootView.findViewById(R.id.imgOriginal);
        if (imgBackground == null || transparentBackground == null || imgOriginal == null) {
            throw new NullPointerException("Missing required view in edit_background_view");
        }
        // The root must be a FrameLayout; any other root type throws ClassCastException here.
        return new EditBackgroundViewBinding((FrameLayout) rootView, imgBackground, transparentBackground, imgOriginal);
    }
}
