/*
 * Forwards Epoxy clicks on a suggested-image tile to ImagePickerController's static
 * onSuggestedImageClicked. The sample position is fixed when the listener is created, separately
 * from the adapter position Epoxy passes to onClick, so a listener built for one sample always
 * reports that sample.
 */
package dispatch;

import android.view.View;

import com.airbnb.epoxy.OnModelClickListener;

import app.epoxy.SnapImageEpoxyModel;
import app.epoxy.ImageEpoxyModel;
import ixvelio.app.remove.screen.picker.ImagePickerController;

/**
 * Suggested sample image click: hands the sample and its position in the suggestions to the picker.
 */
public final class SliderLayout implements OnModelClickListener<SnapImageEpoxyModel, ImageEpoxyModel.ImageHolder> {
    public final ImagePickerController controller;
    public final int samplePosition;

    public SliderLayout(ImagePickerController controller, int samplePosition) {
        this.controller = controller;
        this.samplePosition = samplePosition;
    }

    @Override
    public void onClick(SnapImageEpoxyModel model, ImageEpoxyModel.ImageHolder holder, View view, int position) {
        ImagePickerController.onSuggestedImageClicked(controller, samplePosition, model, holder, view, position);
    }
}
