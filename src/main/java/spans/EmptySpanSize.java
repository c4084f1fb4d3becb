/*
 * A stateless singleton Epoxy span-size callback. It forwards the grid's total span count,
 * position and item count to the controller's static method and returns its answer.
 */
package spans;

import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.remove.screen.picker.ImagePickerController;

/**
 * Span size of the picker's empty-state row, as ImagePickerController.getEmptySpanSize gives it.
 */
public final class EmptySpanSize implements EpoxyModel.SpanSizeOverrideCallback {
    public static final EmptySpanSize INSTANCE = new EmptySpanSize();

    private EmptySpanSize() {
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return ImagePickerController.getEmptySpanSize(totalSpanCount, position, itemCount);
    }
}
