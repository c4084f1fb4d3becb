/*
 * Immutable snapshot of image editing state: the original and editing image and mask file paths,
 * the bitmaps in memory, a crop rectangle, a loading progress and two flags. Changes are made by
 * building a new instance, usually through copy, where a bit mask chooses which fields carry over
 * from an existing model. equals, hashCode and toString cover all ten fields, so models with equal
 * fields compare equal and hash alike.
 */
package app.remove.removebg;

import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.Objects;

import state.ImageState;

import kotlin.jvm.internal.Intrinsics;

public final class SharedUiModel {
   public final String originalBitmapFilePath;
   public final String originalMaskBitmapFilePath;
   public final Bitmap editingBitmap;
   public final Bitmap editingMaskBitmap;
   public final Rect cropRect;
   public final String editingBitmapPath;
   public final String editingMaskBitmapPath;
   public final ImageState.Progress progressLoading;
   public final boolean shouldReset;
   public final boolean shouldHandleCrop;

   public SharedUiModel(String originalBitmapFilePath, String originalMaskBitmapFilePath, Bitmap editingBitmap, Bitmap editingMaskBitmap, Rect cropRect, String editingBitmapPath, String editingMaskBitmapPath, ImageState.Progress progressLoading, boolean shouldReset, boolean shouldHandleCrop) {
      this.originalBitmapFilePath = originalBitmapFilePath;
      this.originalMaskBitmapFilePath = originalMaskBitmapFilePath;
      this.editingBitmap = editingBitmap;
      this.editingMaskBitmap = editingMaskBitmap;
      this.cropRect = cropRect;
      this.editingBitmapPath = editingBitmapPath;
      this.editingMaskBitmapPath = editingMaskBitmapPath;
      this.progressLoading = progressLoading;
      this.shouldReset = shouldReset;
      this.shouldHandleCrop = shouldHandleCrop;
   }

   // Copies the model; a set bit in mask keeps that field's value from that.
   public static SharedUiModel copy(SharedUiModel that, String originalBitmapFilePath, String originalMaskBitmapFilePath, Bitmap editingBitmap, Bitmap editingMaskBitmap, Rect cropRect, String editingBitmapPath, String editingMaskBitmapPath, ImageState.Progress progressLoading, boolean shouldReset, boolean shouldHandleCrop, int mask) {
      // The bits follow field order: 1 original path, 2 original mask path, 4 editing bitmap, 8
      // editing mask bitmap, 16 crop rect, 32 editing path, 64 editing mask path, 128 progress,
      // 256 shouldReset, 512 shouldHandleCrop. For example, mask 1022 takes only
      // originalBitmapFilePath from the argument and the rest from that, while mask 0 uses every
      // argument.
      String bitmapFilePath = (mask & 1) != 0 ? that.originalBitmapFilePath : originalBitmapFilePath;
      String maskBitmapFilePath = (mask & 2) != 0 ? that.originalMaskBitmapFilePath : originalMaskBitmapFilePath;
      Bitmap bitmap = (mask & 4) != 0 ? that.editingBitmap : editingBitmap;
      Bitmap maskBitmap = (mask & 8) != 0 ? that.editingMaskBitmap : editingMaskBitmap;
      Rect rect = (mask & 16) != 0 ? that.cropRect : cropRect;
      String bitmapPath = (mask & 32) != 0 ? that.editingBitmapPath : editingBitmapPath;
      String maskBitmapPath = (mask & 64) != 0 ? that.editingMaskBitmapPath : editingMaskBitmapPath;
      ImageState.Progress loading = (mask & 128) != 0 ? that.progressLoading : progressLoading;
      boolean reset = (mask & 256) != 0 ? that.shouldReset : shouldReset;
      boolean handleCrop = (mask & 512) != 0 ? that.shouldHandleCrop : shouldHandleCrop;
      Objects.requireNonNull(that);
      // The result is a new object and that is left unchanged. References such as the bitmaps and
      // the Rect are shared by both models, not duplicated.
      return new SharedUiModel(bitmapFilePath, maskBitmapFilePath, bitmap, maskBitmap, rect, bitmapPath, maskBitmapPath, loading, reset, handleCrop);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SharedUiModel)) {
         return false;
      } else {
         SharedUiModel model = (SharedUiModel)other;
         // Fields are compared in declaration order, and the first difference returns false.
         // Intrinsics.areEqual treats two nulls as equal and otherwise uses equals.
         if (!Intrinsics.areEqual(this.originalBitmapFilePath, model.originalBitmapFilePath)) {
            return false;
         } else if (!Intrinsics.areEqual(this.originalMaskBitmapFilePath, model.originalMaskBitmapFilePath)) {
            return false;
         } else if (!Intrinsics.areEqual(this.editingBitmap, model.editingBitmap)) {
            return false;
         } else if (!Intrinsics.areEqual(this.editingMaskBitmap, model.editingMaskBitmap)) {
            return false;
         } else if (!Intrinsics.areEqual(this.cropRect, model.cropRect)) {
            return false;
         } else if (!Intrinsics.areEqual(this.editingBitmapPath, model.editingBitmapPath)) {
            return false;
         } else if (!Intrinsics.areEqual(this.editingMaskBitmapPath, model.editingMaskBitmapPath)) {
            return false;
         } else if (!Intrinsics.areEqual(this.progressLoading, model.progressLoading)) {
            return false;
         } else if (this.shouldReset != model.shouldReset) {
            return false;
         } else {
            return this.shouldHandleCrop == model.shouldHandleCrop;
         }
      }
   }

   @Override
   public int hashCode() {
      // A 31-multiplier fold over the same fields that equals uses. A null contributes 0 and each
      // flag contributes 1 or 0, and the last flag is added without a final multiply. An all-null
      // model with both flags false hashes to 0, one with only shouldHandleCrop true hashes to 1,
      // and one with only shouldReset true hashes to 31.
      int result = (this.originalBitmapFilePath == null ? 0 : this.originalBitmapFilePath.hashCode()) * 31;
      result = (result + (this.originalMaskBitmapFilePath == null ? 0 : this.originalMaskBitmapFilePath.hashCode())) * 31;
      result = (result + (this.editingBitmap == null ? 0 : this.editingBitmap.hashCode())) * 31;
      result = (result + (this.editingMaskBitmap == null ? 0 : this.editingMaskBitmap.hashCode())) * 31;
      result = (result + (this.cropRect == null ? 0 : this.cropRect.hashCode())) * 31;
      result = (result + (this.editingBitmapPath == null ? 0 : this.editingBitmapPath.hashCode())) * 31;
      result = (result + (this.editingMaskBitmapPath == null ? 0 : this.editingMaskBitmapPath.hashCode())) * 31;
      result = (result + (this.progressLoading != null ? this.progressLoading.hashCode() : 0)) * 31;
      int reset = this.shouldReset ? 1 : 0;
      result = (result + (reset != 0 ? 1 : reset)) * 31;
      int handleCrop = this.shouldHandleCrop ? 1 : 0;
      return result + (handleCrop == 0 ? handleCrop : 1);
   }

   @Override
   public String toString() {
      // Produces SharedUiModel(originalBitmapFilePath=..., ..., shouldHandleCrop=...) with the
      // fields in declaration order, and null fields print as null.
      StringBuilder sb = android.support.v4.media.StringBuilders.create("SharedUiModel(originalBitmapFilePath=");
      sb.append(this.originalBitmapFilePath);
      sb.append(", originalMaskBitmapFilePath=");
      sb.append(this.originalMaskBitmapFilePath);
      sb.append(", editingBitmap=");
      sb.append(this.editingBitmap);
      sb.append(", editingMaskBitmap=");
      sb.append(this.editingMaskBitmap);
      sb.append(", cropRect=");
      sb.append(this.cropRect);
      sb.append(", editingBitmapPath=");
      sb.append(this.editingBitmapPath);
      sb.append(", editingMaskBitmapPath=");
      sb.append(this.editingMaskBitmapPath);
      sb.append(", progressLoading=");
      sb.append(this.progressLoading);
      sb.append(", shouldReset=");
      sb.append(this.shouldReset);
      sb.append(", shouldHandleCrop=");
      sb.append(this.shouldHandleCrop);
      sb.append(')');
      return sb.toString();
   }

   // Only the two flags honour the mask; every other field starts as null.
   public SharedUiModel(String originalBitmapFilePath, String originalMaskBitmapFilePath, Bitmap editingBitmap, Bitmap editingMaskBitmap, Rect cropRect, String editingBitmapPath, String editingMaskBitmapPath, ImageState.Progress progressLoading, boolean shouldReset, boolean shouldHandleCrop, int mask) {
      // With bit 256 set, shouldReset becomes false, and with bit 512 set, shouldHandleCrop
      // becomes false. Without those bits the flag arguments pass through unchanged.
      this(null, null, null, null, null, null, null, null, (mask & 256) != 0 ? false : shouldReset,
            (mask & 512) != 0 ? false : shouldHandleCrop);
   }

   /**
    * Mask 1023 has bits 256 and 512 set, so the empty model has both flags false and all other
    * fields null, and it hashes to 0.
    */
   public SharedUiModel() {
      this(null, null, null, null, null, null, null, null, false, false, 1023);
   }
}
