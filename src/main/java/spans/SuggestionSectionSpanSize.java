/*
 * A stateless singleton Epoxy span-size callback for the suggestions header. It passes the total
 * span count, position and item count straight to the controller's static method and returns that
 * method's answer.
 */
package spans;

import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.remove.screen.picker.ImagePickerController;

/**
 * Span size of the picker's suggested-images section row, as ImagePickerController.getSectionSpanSize gives it.
 */
public final class SuggestionSectionSpanSize implements EpoxyModel.SpanSizeOverrideCallback {
    public static final SuggestionSectionSpanSize INSTANCE = new SuggestionSectionSpanSize();

    private SuggestionSectionSpanSize() {
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return ImagePickerController.getSectionSpanSize(totalSpanCount, position, itemCount);
    }
}
