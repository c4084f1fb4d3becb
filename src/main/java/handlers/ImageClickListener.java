/*
 * Bridges an Epoxy click on a gallery image to ImagePickerController.onItemClicked, passing the
 * stored controller along with the model, holder, clicked view and adapter position. The instance
 * keeps no per-item state, so one listener can serve every image tile.
 */
package handlers;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import app.epoxy.SnapImageEpoxyModel;
import app.epoxy.ImageEpoxyModel;
import ixvelio.app.remove.screen.picker.ImagePickerController;

/**
 * Gallery image click: hands the image to the picker's listener. kind is the id the controller built it with.
 */
public final class ImageClickListener implements OnModelClickListener<SnapImageEpoxyModel, ImageEpoxyModel.ImageHolder> {
    public final ImagePickerController controller;
    public final int kind;

    public ImageClickListener(ImagePickerController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(SnapImageEpoxyModel model, ImageEpoxyModel.ImageHolder holder, View view, int position) {
        ImagePickerController.onItemClicked(controller, model, holder, view, position);
    }
}
