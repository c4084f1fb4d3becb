/*
 * Binds the crop screen: inflate builds fragment_crop and optionally attaches it, bind finds the
 * back and done buttons, the crop view and the ratio list, and the private constructor keeps them
 * for the fragment.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.canhub.cropper.CropImageView;

import ixvelio.app.remove.R;

/**
 * View binding of fragment_crop: the crop view, the ratio row and the back/done buttons.
 */
public final class FragmentCropBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final ImageButton back;
    @NonNull public final Button done;
    @NonNull public final CropImageView cropImageView;
    @NonNull public final EpoxyRecyclerView rvShapes;

    private FragmentCropBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back, @NonNull Button done,
            @NonNull CropImageView cropImageView, @NonNull EpoxyRecyclerView rvShapes) {
        this.rootView = rootView;
        this.back = back;
        this.done = done;
        this.cropImageView = cropImageView;
        this.rvShapes = rvShapes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses parent only for layout params during inflation, then calls addView itself when
     * attachToParent is true and parent is non-null. A null parent leaves the root detached
     * whatever the flag says.
     */
    @NonNull
    public static FragmentCropBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_crop, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * All four views are looked up before one combined null check, so the message does not name
     * the missing id.
     */
    @NonNull
    public static FragmentCropBinding bind(@NonNull View rootView) {
        ImageButton back = rootView.findViewById(R.id.back);
        Button done = rootView.findViewById(R.id.done);
        CropImageView cropImageView = rootView.findViewById(R.id.cropImageView);
        EpoxyRecyclerView rvShapes = rootView.findViewById(R.id.rvShapes);
        if (back == null || done == null || cropImageView == null || rvShapes == null) {
            throw new NullPointerException("Missing required view in fragment_crop");
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new FragmentCropBinding((LinearLayout) rootView, back, done, cropImageView, rvShapes);
    }
}
