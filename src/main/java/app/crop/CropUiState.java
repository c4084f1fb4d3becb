/*
 * Immutable snapshot of the crop screen: the ratio choices, the cropped image and mask bitmaps
 * with their file paths, the crop rectangle and the loading progress. Changes are made by building
 * a new object through copy$default, never by setting fields. CropViewModel keeps the current
 * snapshot in a MutableStateFlow and replaces it by compare-and-set. StateFlow checks new values
 * with equals, so the value equality here means an equal snapshot does not count as an update.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.Rect;

import state.ImageState;

import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;

import z.e_2;

public final class CropUiState {

    public final Bitmap croppedBitmap;

    public final Bitmap croppedMaskBitmap;

    public final String croppedMaskBitmapPath;

    public final Rect cropRect;

    public final String croppedBitmapPath;

    public final List<CropRatio> ratios;

    public final ImageState.Progress progressLoading;

    /**
     * Mask 127 sets all seven low bits, so the state starts with an empty ratio list and every
     * other field null.
     */
    public CropUiState() {
        this(null, null, null, null, null, null, null, 127);
    }

    public CropUiState(List<? extends CropRatio> ratios, Bitmap croppedBitmap, Bitmap croppedMaskBitmap, Rect cropRect, String croppedBitmapPath, String croppedMaskBitmapPath, ImageState.Progress progressLoading) {
        e_2.g(ratios, "ratios");
        // The list is stored as passed, not copied, so a caller that later changes it also changes
        // this state.
        this.ratios = (List<CropRatio>) ratios;
        this.croppedBitmap = croppedBitmap;
        this.croppedMaskBitmap = croppedMaskBitmap;
        this.cropRect = cropRect;
        this.croppedBitmapPath = croppedBitmapPath;
        this.croppedMaskBitmapPath = croppedMaskBitmapPath;
        this.progressLoading = progressLoading;
    }

    /**
     * Each bit of i marks an argument to ignore in favour of the current value: 1 ratios, 2
     * croppedBitmap, 4 croppedMaskBitmap, 8 cropRect, 16 croppedBitmapPath, 32
     * croppedMaskBitmapPath, 64 progressLoading. For example, 126 clears only bit 1, so the result
     * takes the new list and keeps the other six fields, which is how CropViewModel installs its
     * ratios.
     */
    public static CropUiState copy$default(CropUiState cropUiState, List list, Bitmap bitmap, Bitmap bitmap2, Rect rect, String str, String str2, ImageState.Progress progress, int i) {
        if ((i & 1) != 0) {
            list = cropUiState.ratios;
        }
        if ((i & 2) != 0) {
            bitmap = cropUiState.croppedBitmap;
        }
        Bitmap bitmap3 = bitmap;
        if ((i & 4) != 0) {
            bitmap2 = cropUiState.croppedMaskBitmap;
        }
        Bitmap bitmap4 = bitmap2;
        if ((i & 8) != 0) {
            rect = cropUiState.cropRect;
        }
        Rect rect2 = rect;
        if ((i & 16) != 0) {
            str = cropUiState.croppedBitmapPath;
        }
        String str3 = str;
        if ((i & 32) != 0) {
            str2 = cropUiState.croppedMaskBitmapPath;
        }
        String str4 = str2;
        if ((i & 64) != 0) {
            progress = cropUiState.progressLoading;
        }
        Objects.requireNonNull(cropUiState);
        e_2.g(list, "ratios");
        return new CropUiState(list, bitmap3, bitmap4, rect2, str3, str4, progress);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropUiState)) {
            return false;
        }
        CropUiState cropUiState = (CropUiState) obj;
        if (!e_2.a(this.ratios, cropUiState.ratios)) {
            return false;
        }
        if (!e_2.a(this.croppedBitmap, cropUiState.croppedBitmap)) {
            return false;
        }
        if (!e_2.a(this.croppedMaskBitmap, cropUiState.croppedMaskBitmap)) {
            return false;
        }
        if (!e_2.a(this.cropRect, cropUiState.cropRect)) {
            return false;
        }
        if (!e_2.a(this.croppedBitmapPath, cropUiState.croppedBitmapPath)) {
            return false;
        }
        if (!e_2.a(this.croppedMaskBitmapPath, cropUiState.croppedMaskBitmapPath)) {
            return false;
        }
        return e_2.a(this.progressLoading, cropUiState.progressLoading);
    }

    @Override
    public int hashCode() {
        // Uses the usual chain of multiplying by 31 then adding the next field, in field order,
        // with 0 for each null field, so it stays consistent with equals.
        int hash = this.ratios.hashCode() * 31;
        Bitmap bitmap = this.croppedBitmap;
        int hash2 = (hash + (bitmap == null ? 0 : bitmap.hashCode())) * 31;
        Bitmap bitmap2 = this.croppedMaskBitmap;
        int hash3 = (hash2 + (bitmap2 == null ? 0 : bitmap2.hashCode())) * 31;
        Rect rect = this.cropRect;
        int hash4 = (hash3 + (rect == null ? 0 : rect.hashCode())) * 31;
        String str = this.croppedBitmapPath;
        int hash5 = (hash4 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.croppedMaskBitmapPath;
        int hash6 = (hash5 + (str2 == null ? 0 : str2.hashCode())) * 31;
        ImageState.Progress progress = this.progressLoading;
        return hash6 + (progress != null ? progress.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder builder = android.support.v4.media.StringBuilders.create("CropUiModel(ratios=");
        builder.append(this.ratios);
        builder.append(", croppedBitmap=");
        builder.append(this.croppedBitmap);
        builder.append(", croppedMaskBitmap=");
        builder.append(this.croppedMaskBitmap);
        builder.append(", cropRect=");
        builder.append(this.cropRect);
        builder.append(", croppedBitmapPath=");
        builder.append(this.croppedBitmapPath);
        builder.append(", croppedMaskBitmapPath=");
        builder.append(this.croppedMaskBitmapPath);
        builder.append(", progressLoading=");
        builder.append(this.progressLoading);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Reads only bit 1 of i: when it is set, ratios becomes the empty list. Every other argument
     * is ignored, and the other six fields always start null.
     */
    public CropUiState(List list, Bitmap bitmap, Bitmap bitmap2, Rect rect, String str, String str2, ImageState.Progress progress, int i) {
        this((i & 1) != 0 ? EmptyList.INSTANCE : null, null, null, null, null, null, null);
    }
}
