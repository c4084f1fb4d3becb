/*
 * Adapts Epoxy's model click callback to the album picker. Each click is forwarded with all four
 * arguments to AlbumPickerController's static onAlbumClicked, with the stored controller passed
 * first.
 */
package dispatch;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import app.epoxy.AlbumEpoxyModel;
import epoxy.AlbumModel;
import ixvelio.app.remove.screen.picker.AlbumPickerController;

/**
 * Album row click: hands the album to the album picker's listener.
 */
public final class AlbumClickListener implements OnModelClickListener<AlbumEpoxyModel, AlbumModel.AlbumHolder> {
    public final AlbumPickerController controller;

    public AlbumClickListener(AlbumPickerController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(AlbumEpoxyModel model, AlbumModel.AlbumHolder holder, View view, int position) {
        AlbumPickerController.onAlbumClicked(controller, model, holder, view, position);
    }
}
