/*
 * Holds the render-type sheet's views in public final fields and exposes root through the
 * ViewBinding interface.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of bottom_sheet_render_type_selection (nortabex.NortaBexSheet): the preview image,
 * the close button and the BEST_LOOK / FAST_RENDER rows. NortaBexSheet looks the views up itself
 * and passes them to the constructor.
 */
public final class BottomSheetRenderTypeSelectionBinding implements ViewBinding {
    /**
     * Outermost layout of the sheet; the other fields are views inside it.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout bestLook;
    public final TextView bestLookAd;
    public final ImageView close;
    public final ConstraintLayout fastRender;
    public final TextView fastRenderAd;
    public final ImageView iconBestLook;
    public final ImageView iconFastRender;
    public final ShapeableImageView image;
    public final TextView titleBestLook;
    public final TextView titleFastRender;

    /**
     * Takes views already found by the caller and stores them without null checks, so a field is
     * only as reliable as the lookup behind it; there is no bind or inflate here.
     */
    public BottomSheetRenderTypeSelectionBinding(ConstraintLayout root, ConstraintLayout bestLook, TextView bestLookAd,
            ImageView close, ConstraintLayout fastRender, TextView fastRenderAd, ImageView iconBestLook,
            ImageView iconFastRender, ShapeableImageView image, TextView titleBestLook, TextView titleFastRender) {
        this.root = root;
        this.bestLook = bestLook;
        this.bestLookAd = bestLookAd;
        this.close = close;
        this.fastRender = fastRender;
        this.fastRenderAd = fastRenderAd;
        this.iconBestLook = iconBestLook;
        this.iconFastRender = iconFastRender;
        this.image = image;
        this.titleBestLook = titleBestLook;
        this.titleFastRender = titleFastRender;
    }

    /**
     * Returns the root passed to the constructor; nothing here inflates or looks it up.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
