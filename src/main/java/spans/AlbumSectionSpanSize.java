/*
 * A stateless Epoxy span-size callback for the album section. Its single shared INSTANCE forwards
 * every query unchanged to the picker controller's static method and returns that method's answer.
 */
package spans;

import com.airbnb.epoxy.EpoxyModel;

import ixvelio.app.remove.screen.picker.ImagePickerController;

/**
 * Span size of the picker's album section row, as ImagePickerController.getAlbumSectionSpanSize gives it.
 */
public final class AlbumSectionSpanSize implements EpoxyModel.SpanSizeOverrideCallback {
    public static final AlbumSectionSpanSize INSTANCE = new AlbumSectionSpanSize();

    private AlbumSectionSpanSize() {
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return ImagePickerController.getAlbumSectionSpanSize(totalSpanCount, position, itemCount);
    }
}
