/*
 * Inflates activity_image_picker and binds its children, including a nested binding for the ad
 * include. bind looks up all eight ids first and then throws one general NullPointerException if
 * any is missing, so the message does not say which one. Unlike the other bindings here, root is
 * reachable only as a field, with no getRoot.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import ixvelio.app.remove.R;

/**
 * View binding of activity_image_picker: title and album toggle, the gallery and album lists, the
 * album overlay, the back button and the native ad include.
 */
public final class ActivityImagePickerBinding {
    public final ConstraintLayout root;
    public final TextView tvTitle;
    /**
     * layoutAlbum is typed as a plain View, so the XML can use any layout type for it.
     */
    public final View layoutAlbum;
    public final ImageView ivToggle;
    public final EpoxyRecyclerView rvGallery;
    public final EpoxyRecyclerView rvAlbum;
    public final View layoutSelectedAlbum;
    public final ImageButton ibBack;
    /**
     * This is a nested binding, not a view, so the ad's views are reached through this object.
     */
    public final ImagePickerNativeAdBinding adView;

    public ActivityImagePickerBinding(ConstraintLayout root, TextView tvTitle, View layoutAlbum, ImageView ivToggle, EpoxyRecyclerView rvGallery, EpoxyRecyclerView rvAlbum, View layoutSelectedAlbum, ImageButton ibBack, ImagePickerNativeAdBinding adView) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.layoutAlbum = layoutAlbum;
        this.ivToggle = ivToggle;
        this.rvGallery = rvGallery;
        this.rvAlbum = rvAlbum;
        this.layoutSelectedAlbum = layoutSelectedAlbum;
        this.ibBack = ibBack;
        this.adView = adView;
    }

    public static ActivityImagePickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityImagePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is not attached here, so the returned view is always the layout root.
        View view = inflater.inflate(R.layout.activity_image_picker, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    public static ActivityImagePickerBinding bind(View view) {
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        View layoutAlbum = view.findViewById(R.id.layoutAlbum);
        ImageView ivToggle = view.findViewById(R.id.ivToggle);
        EpoxyRecyclerView rvGallery = view.findViewById(R.id.rvGallery);
        EpoxyRecyclerView rvAlbum = view.findViewById(R.id.rvAlbum);
        View layoutSelectedAlbum = view.findViewById(R.id.layoutSelectedAlbum);
        ImageButton ibBack = view.findViewById(R.id.ibBack);
        // The include is found as a plain View; checking its type and children is left to the
        // nested bind.
        View adView = view.findViewById(R.id.adView);
        // Any single null gives the same message, so finding the missing view means checking these
        // ids one by one.
        if (tvTitle == null || layoutAlbum == null || ivToggle == null || rvGallery == null || rvAlbum == null
                || layoutSelectedAlbum == null || ibBack == null || adView == null) {
            throw new NullPointerException("Missing required view in activity_image_picker");
        }
        // The nested binding is built last, after the outer checks pass, so its own missing-view
        // failures surface from this call.
        return new ActivityImagePickerBinding((ConstraintLayout) view, tvTitle, layoutAlbum, ivToggle, rvGallery, rvAlbum, layoutSelectedAlbum, ibBack, ImagePickerNativeAdBinding.bind(adView));
    }
}
