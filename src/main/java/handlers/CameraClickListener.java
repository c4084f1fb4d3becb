/*
 * Adapts ImagePickerController's static camera handler to Epoxy's click-listener interface: each
 * click passes the stored controller along with the model, holder, view and adapter position Epoxy
 * supplies. Both fields are final and set once at construction.
 */
package handlers;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import app.epoxy.CameraEpoxyModel;
import epoxy.CameraModel;
import ixvelio.app.remove.screen.picker.ImagePickerController;

/**
 * Camera tile click: asks the picker's listener to take a photo. kind is the id the controller built it with.
 */
public final class CameraClickListener implements OnModelClickListener<CameraEpoxyModel, CameraModel.CameraHolder> {
    public final ImagePickerController controller;
    public final int kind;

    public CameraClickListener(ImagePickerController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(CameraEpoxyModel model, CameraModel.CameraHolder holder, View view, int position) {
        ImagePickerController.onCameraClicked(controller, model, holder, view, position);
    }
}
