package actions;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import app.epoxy.EmptyEpoxyModel;
import epoxy.EmptyModel;
import ixvelio.app.remove.screen.picker.ImagePickerController;

/**
 * Empty-gallery tile click: asks the picker's listener to take a photo. kind is the id the controller built it with.
 */
public final class EmptyClickListener implements OnModelClickListener<EmptyEpoxyModel, EmptyModel.EmptyHolder> {
    public final ImagePickerController controller;
    public final int kind;

    public EmptyClickListener(ImagePickerController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public void onClick(EmptyEpoxyModel model, EmptyModel.EmptyHolder holder, View view, int position) {
        ImagePickerController.onEmptyClicked(controller, model, holder, view, position);
    }
}
