/*
 * Paging load-state observer for the image picker. Once appending reports the end of pagination,
 * it asks the activity's Epoxy controller to rebuild its models.
 */
package ui.imagepicker;

import bj.l_2;

import kotlin.jvm.internal.Lambda;

import androidx.paging.CombinedLoadStates;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class ImagePickerStateHandler extends Lambda implements l_2 {
    public final ImagePickerActivity activity;

    @Override
    public Object b(Object value) {
        CombinedLoadStates state = (CombinedLoadStates) value;
        z.e_2.g(state, "it");
        // Only the append state is checked, so refresh and prepend changes cause no rebuild.
        if (state.getAppend().getEndOfPaginationReached()) {
            com.airbnb.epoxy.EpoxyController controller = activity.imagePickerController;
            if (controller == null) {
                // An unset controller never returns normally from here, since the next line
                // throws.
                z.e_2.o("imagePickerController");
                throw null;
            }
            controller.requestModelBuild();
        }
        return kotlin.Unit.INSTANCE;
    }

    public ImagePickerStateHandler(ImagePickerActivity activity) {
        super(1);
        this.activity = activity;
    }
}
