/*
 * Immutable state for the background-editing screen: the bitmap, background options, selected tab
 * and item, opacity and blur, loading progress, save result, and whether the save popup shows.
 * Changes go through copy, which takes a bitmask choosing per field between the old model's value
 * and a new argument. A second constructor with its own mask fills in defaults, and the
 * no-argument constructor applies every default. equals and hashCode cover all nine fields.
 */
package app.photo;

import android.graphics.Bitmap;

import app.model.SaveImageResult;
import state.ImageState;
import kotlin.Pair;

import java.util.List;
import java.util.Objects;

public final class EditBackgroundUiModel {
    public final Bitmap editBitmap;
    public final List<BackgroundItem> backgroundTypes;
    public final int selectedTabIndex;
    public final Pair<BackgroundItem, String> selectedItemId;
    public final float opacity;
    public final float blur;

    public final ImageState.Progress progressLoading;
    public final SaveImageResult saveImageResult;
    public final boolean shouldShowSaveImagePopup;

    @SuppressWarnings("unchecked")
    public EditBackgroundUiModel(Bitmap editBitmap, List<? extends BackgroundItem> backgroundTypes,
            int selectedTabIndex, Pair<? extends BackgroundItem, String> selectedItemId, float opacity, float blur,
            ImageState.Progress progressLoading, SaveImageResult saveImageResult,
            boolean shouldShowSaveImagePopup) {
        this.editBitmap = editBitmap;
        // The unchecked casts keep the caller's list and pair objects as they are; no copy is
        // made, so later changes to that list object show through this model.
        this.backgroundTypes = (List<BackgroundItem>) backgroundTypes;
        this.selectedTabIndex = selectedTabIndex;
        this.selectedItemId = (Pair<BackgroundItem, String>) selectedItemId;
        this.opacity = opacity;
        this.blur = blur;
        this.progressLoading = progressLoading;
        this.saveImageResult = saveImageResult;
        this.shouldShowSaveImagePopup = shouldShowSaveImagePopup;
    }

    /**
     * Copies {@code model}; every field whose bit is set in {@code mask} is taken from {@code model},
     * the others from the given arguments.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static EditBackgroundUiModel copy(EditBackgroundUiModel model, Bitmap editBitmap, List backgroundTypes,
            int selectedTabIndex, Pair selectedItemId, float opacity, float blur,
            ImageState.Progress progressLoading, SaveImageResult saveImageResult, boolean shouldShowSaveImagePopup,
            int mask) {
        // Bits follow field order: 1 editBitmap, 2 backgroundTypes, 4 selectedTabIndex, 8
        // selectedItemId, 0x10 opacity, 0x20 blur, 0x40 progressLoading, 0x80 saveImageResult,
        // 0x100 shouldShowSaveImagePopup. Example: mask 0x1EF keeps every field of model but takes
        // the new opacity, while mask 0 takes every argument.
        Bitmap newEditBitmap = (mask & 1) != 0 ? model.editBitmap : editBitmap;
        List newBackgroundTypes = (mask & 2) != 0 ? model.backgroundTypes : backgroundTypes;
        int newSelectedTabIndex = (mask & 4) != 0 ? model.selectedTabIndex : selectedTabIndex;
        Pair newSelectedItemId = (mask & 8) != 0 ? model.selectedItemId : selectedItemId;
        float newOpacity = (mask & 0x10) != 0 ? model.opacity : opacity;
        float newBlur = (mask & 0x20) != 0 ? model.blur : blur;
        ImageState.Progress newProgressLoading = (mask & 0x40) != 0 ? model.progressLoading : progressLoading;
        SaveImageResult newSaveImageResult = (mask & 0x80) != 0 ? model.saveImageResult : saveImageResult;
        boolean newShouldShowSaveImagePopup = (mask & 0x100) != 0 ? model.shouldShowSaveImagePopup
                : shouldShowSaveImagePopup;
        return new EditBackgroundUiModel(newEditBitmap, newBackgroundTypes, newSelectedTabIndex, newSelectedItemId,
                newOpacity, newBlur, newProgressLoading, newSaveImageResult, newShouldShowSaveImagePopup);
    }

    /**
     * Builds a model with defaults; a bit set in {@code defaultsMask} replaces the matching argument by its
     * default. Object-typed fields always start out null.
     */
    @SuppressWarnings("rawtypes")
    public EditBackgroundUiModel(Bitmap editBitmap, List backgroundTypes, int selectedTabIndex, Pair selectedItemId,
            float opacity, float blur, ImageState.Progress progressLoading, SaveImageResult saveImageResult,
            boolean shouldShowSaveImagePopup, int defaultsMask) {
        // The defaults are tab 0, opacity 100, blur 1 and popup false. Bits 1, 2, 8, 0x40 and 0x80
        // change nothing, since those fields end up null either way.
        this(null, null, (defaultsMask & 4) != 0 ? 0 : selectedTabIndex, null,
                (defaultsMask & 0x10) != 0 ? 100.0F : opacity, (defaultsMask & 0x20) != 0 ? 1.0F : blur,
                null, null, (defaultsMask & 0x100) != 0 ? false : shouldShowSaveImagePopup);
    }

    public EditBackgroundUiModel() {
        // 511 is 0x1FF, which sets all nine bits, so each argument passed here is replaced by its
        // default.
        this(null, null, 0, null, 0.0F, 0.0F, null, null, false, 511);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditBackgroundUiModel)) {
            return false;
        }
        EditBackgroundUiModel that = (EditBackgroundUiModel) o;
        // Objects.equals treats two nulls as equal and otherwise defers to the field's own equals.
        if (!Objects.equals(editBitmap, that.editBitmap)) {
            return false;
        }
        if (!Objects.equals(backgroundTypes, that.backgroundTypes)) {
            return false;
        }
        if (selectedTabIndex != that.selectedTabIndex) {
            return false;
        }
        if (!Objects.equals(selectedItemId, that.selectedItemId)) {
            return false;
        }
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0, which
        // matches what Float.hashCode produces.
        if (Float.compare(opacity, that.opacity) != 0) {
            return false;
        }
        if (Float.compare(blur, that.blur) != 0) {
            return false;
        }
        if (!Objects.equals(progressLoading, that.progressLoading)) {
            return false;
        }
        if (!Objects.equals(saveImageResult, that.saveImageResult)) {
            return false;
        }
        return shouldShowSaveImagePopup == that.shouldShowSaveImagePopup;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order that equals checks them, multiplying by 31 at each
        // step; a null object field adds 0.
        int result = editBitmap == null ? 0 : editBitmap.hashCode();
        result = result * 31 + (backgroundTypes == null ? 0 : backgroundTypes.hashCode());
        result = result * 31 + Integer.hashCode(selectedTabIndex);
        result = result * 31 + (selectedItemId == null ? 0 : selectedItemId.hashCode());
        result = result * 31 + Float.hashCode(opacity);
        result = result * 31 + Float.hashCode(blur);
        result = result * 31 + (progressLoading == null ? 0 : progressLoading.hashCode());
        result = result * 31 + (saveImageResult == null ? 0 : saveImageResult.hashCode());
        result = result * 31 + (shouldShowSaveImagePopup ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "EditBackgroundUiModel(editBitmap=" + editBitmap
                + ", backgroundTypes=" + backgroundTypes
                + ", selectedTabIndex=" + selectedTabIndex
                + ", selectedItemId=" + selectedItemId
                + ", opacity=" + opacity
                + ", blur=" + blur
                + ", progressLoading=" + progressLoading
                + ", saveImageResult=" + saveImageResult
                + ", shouldShowSaveImagePopup=" + shouldShowSaveImagePopup
                + ')';
    }
}
