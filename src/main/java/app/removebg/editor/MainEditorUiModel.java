/*
 * Immutable state of the editor screen: the editing and mask bitmaps with their file paths, an
 * optional crop rectangle, the brush mode, a save result and whether the save popup should show. A
 * change means building a new instance, for example through copy$default, which takes each field
 * either from its argument or from an existing model according to a bit mask. equals, hashCode and
 * toString read all eight fields in declaration order.
 */
package app.removebg.editor;

import android.graphics.Bitmap;
import android.graphics.Rect;

import app.model.SaveImageResult;

public final class MainEditorUiModel {
   public final BrushMode brushMode;
   public final Rect cropRect;
   public final Bitmap editingBitmap;
   public final String editingBitmapPath;
   public final Bitmap maskBitmap;
   public final String maskBitmapPath;
   public final SaveImageResult saveImageResult;
   public final boolean shouldShowSaveImagePopup;

   /**
    * brushMode alone is handed to z.e_2.g before assignment, and hashCode dereferences it, so it
    * is expected non-null. Every other reference field may be null.
    */
   public MainEditorUiModel(Bitmap editingBitmap, Bitmap maskBitmap, Rect cropRect, String editingBitmapPath, String maskBitmapPath, BrushMode brushMode, SaveImageResult saveImageResult, boolean shouldShowSaveImagePopup) {
      z.e_2.g(brushMode, "brushMode");
      this.editingBitmap = editingBitmap;
      this.maskBitmap = maskBitmap;
      this.cropRect = cropRect;
      this.editingBitmapPath = editingBitmapPath;
      this.maskBitmapPath = maskBitmapPath;
      this.brushMode = brushMode;
      this.saveImageResult = saveImageResult;
      this.shouldShowSaveImagePopup = shouldShowSaveImagePopup;
   }

   /**
    * Each mask bit, in declaration order, swaps an argument for the field of model: 1
    * editingBitmap, 2 maskBitmap, 4 cropRect, 8 editingBitmapPath, 16 maskBitmapPath, 32
    * brushMode, 64 saveImageResult, 128 shouldShowSaveImagePopup. Mask 251 (255 minus 4) keeps
    * every field of model except cropRect, which comes from the argument. Mask 0 takes all eight
    * fields from the arguments.
    */
   public static MainEditorUiModel copy$default(MainEditorUiModel model, Bitmap editingBitmap, Bitmap maskBitmap, Rect cropRect, String editingBitmapPath, String maskBitmapPath, BrushMode brushMode, SaveImageResult saveImageResult, boolean shouldShowSaveImagePopup, int mask) {
      if ((mask & 1) != 0) {
         editingBitmap = model.editingBitmap;
      }

      if ((mask & 2) != 0) {
         maskBitmap = model.maskBitmap;
      }

      if ((mask & 4) != 0) {
         cropRect = model.cropRect;
      }

      if ((mask & 8) != 0) {
         editingBitmapPath = model.editingBitmapPath;
      }

      if ((mask & 16) != 0) {
         maskBitmapPath = model.maskBitmapPath;
      }

      if ((mask & 32) != 0) {
         brushMode = model.brushMode;
      }

      if ((mask & 64) != 0) {
         saveImageResult = model.saveImageResult;
      }

      if ((mask & 128) != 0) {
         shouldShowSaveImagePopup = model.shouldShowSaveImagePopup;
      }

      // Dereferences model, so a null model throws NullPointerException here even when mask is 0
      // and no field was read from it.
      model.getClass();
      z.e_2.g(brushMode, "brushMode");
      return new MainEditorUiModel(editingBitmap, maskBitmap, cropRect, editingBitmapPath, maskBitmapPath, brushMode, saveImageResult, shouldShowSaveImagePopup);
   }

   // Used for default arguments; mask bits 0x20 and 0x80 select the brush mode and popup flag defaults.
   public MainEditorUiModel(Bitmap editingBitmap, Bitmap maskBitmap, Rect cropRect, String editingBitmapPath, String maskBitmapPath, BrushMode brushMode, SaveImageResult saveImageResult, boolean shouldShowSaveImagePopup, int mask) {
      this(null, null, null, null, null, (mask & 0x20) != 0 ? BrushMode.ERASE : null, null, (mask & 0x80) != 0 ? false : shouldShowSaveImagePopup);
   }

   public MainEditorUiModel() {
      // 255 sets every mask bit, so the mask constructor supplies BrushMode.ERASE and false for
      // the popup flag and leaves the other six fields null.
      this(null, null, null, null, null, null, null, false, 255);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MainEditorUiModel)) {
         return false;
      } else {
         MainEditorUiModel model = (MainEditorUiModel)other;
         // Fields are checked in declaration order and the first mismatch returns false. brushMode
         // is compared by reference, and the popup flag with ==.
         if (!z.e_2.a(this.editingBitmap, model.editingBitmap)) {
            return false;
         } else if (!z.e_2.a(this.maskBitmap, model.maskBitmap)) {
            return false;
         } else if (!z.e_2.a(this.cropRect, model.cropRect)) {
            return false;
         } else if (!z.e_2.a(this.editingBitmapPath, model.editingBitmapPath)) {
            return false;
         } else if (!z.e_2.a(this.maskBitmapPath, model.maskBitmapPath)) {
            return false;
         } else if (this.brushMode != model.brushMode) {
            return false;
         } else if (!z.e_2.a(this.saveImageResult, model.saveImageResult)) {
            return false;
         } else {
            return this.shouldShowSaveImagePopup == model.shouldShowSaveImagePopup;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Standard 31-multiplier fold over the eight fields in declaration order. Null references
      // add 0, brushMode is dereferenced without a null check, and the popup flag adds 1 for true
      // and 0 for false.
      Bitmap editingBitmap = this.editingBitmap;
      int hash = (editingBitmap == null ? 0 : editingBitmap.hashCode()) * 31;
      Bitmap maskBitmap = this.maskBitmap;
      hash = (hash + (maskBitmap == null ? 0 : maskBitmap.hashCode())) * 31;
      Rect cropRect = this.cropRect;
      hash = (hash + (cropRect == null ? 0 : cropRect.hashCode())) * 31;
      String editingBitmapPath = this.editingBitmapPath;
      hash = (hash + (editingBitmapPath == null ? 0 : editingBitmapPath.hashCode())) * 31;
      String maskBitmapPath = this.maskBitmapPath;
      hash = (hash + (maskBitmapPath == null ? 0 : maskBitmapPath.hashCode())) * 31;
      // With every reference field null, brushMode hash b and the flag true, the result is 961 * b
      // + 1, because b is multiplied by 31 here and once more at the saveImageResult step.
      hash = (this.brushMode.hashCode() + hash) * 31;
      SaveImageResult saveImageResult = this.saveImageResult;
      hash = (hash + (saveImageResult == null ? 0 : saveImageResult.hashCode())) * 31;
      return hash + (this.shouldShowSaveImagePopup ? 1 : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = android.support.v4.media.StringBuilders.create("MainEditorUiModel(editingBitmap=");
      builder.append(this.editingBitmap);
      builder.append(", maskBitmap=");
      builder.append(this.maskBitmap);
      builder.append(", cropRect=");
      builder.append(this.cropRect);
      builder.append(", editingBitmapPath=");
      builder.append(this.editingBitmapPath);
      builder.append(", maskBitmapPath=");
      builder.append(this.maskBitmapPath);
      builder.append(", brushMode=");
      builder.append(this.brushMode);
      builder.append(", saveImageResult=");
      builder.append(this.saveImageResult);
      builder.append(", shouldShowSaveImagePopup=");
      builder.append(this.shouldShowSaveImagePopup);
      builder.append(')');
      return builder.toString();
   }
}
