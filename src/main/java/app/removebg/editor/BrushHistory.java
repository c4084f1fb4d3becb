/*
 * Keeps editor undo and redo history as two stacks of Params snapshots. Each snapshot records the
 * undo and redo stacks of BrushAction values, the editing-bitmap path, the mask-bitmap path and an
 * optional crop rectangle, so one snapshot carries a whole editing state. Params is a value type
 * whose equals, hashCode and toString read all five fields.
 */
package app.removebg.editor;

import android.graphics.Rect;

import java.util.Stack;

public final class BrushHistory {
   /**
    * Both stacks start empty for every BrushHistory and are final, so callers change their
    * contents but never replace them.
    */
   public final Stack<Params> undoStack = new Stack();
   public final Stack<Params> redoStack = new Stack();

   public static final class Params {
      public final Rect cropRect;
      public final String editingBitmapPath;
      public final String maskBitmapPath;
      public final Stack<BrushAction> redoBrushActionStack;
      public final Stack<BrushAction> undoBrushActionStack;

      /**
       * The given stack references are stored as they are, so later pushes or pops on those same
       * stacks also change what this snapshot holds, unless the caller passes its own copies.
       */
      public Params(Stack<BrushAction> undoBrushActionStack, Stack<BrushAction> redoBrushActionStack, String editingBitmapPath, String maskBitmapPath, Rect cropRect) {
         super();
         this.undoBrushActionStack = undoBrushActionStack;
         this.redoBrushActionStack = redoBrushActionStack;
         this.editingBitmapPath = editingBitmapPath;
         this.maskBitmapPath = maskBitmapPath;
         this.cropRect = cropRect;
      }

      @Override
      public final boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof Params)) {
            return false;
         } else {
            Params params = (Params)other;
            if (!z.e_2.a(this.undoBrushActionStack, params.undoBrushActionStack)) {
               return false;
            } else if (!z.e_2.a(this.redoBrushActionStack, params.redoBrushActionStack)) {
               return false;
            } else if (!z.e_2.a(this.editingBitmapPath, params.editingBitmapPath)) {
               return false;
            } else if (!z.e_2.a(this.maskBitmapPath, params.maskBitmapPath)) {
               return false;
            } else {
               return z.e_2.a(this.cropRect, params.cropRect);
            }
         }
      }

      @Override
      public final int hashCode() {
         int undoHash = this.undoBrushActionStack.hashCode();
         int redoHash = this.redoBrushActionStack.hashCode();
         // Folds undo, redo, editingBitmapPath and maskBitmapPath in that order, multiplying by 31
         // at each step, then adds the crop hash. Both paths are dereferenced directly, so they
         // are expected non-null. With undo hash 1 and every other hash 0, the result is 31^4 =
         // 923521.
         int hash = (this.maskBitmapPath.hashCode() + (this.editingBitmapPath.hashCode() + (undoHash * 31 + redoHash) * 31) * 31) * 31;
         Rect cropRect = this.cropRect;
         int cropHash;
         // A null cropRect contributes 0 instead of throwing, so a snapshot without a crop still
         // hashes.
         if (cropRect == null) {
            cropHash = 0;
         } else {
            cropHash = cropRect.hashCode();
         }

         return cropHash + hash;
      }

      @Override
      public final String toString() {
         StringBuilder builder = android.support.v4.media.StringBuilders.create("Params(undoBrushActionStack=");
         builder.append(this.undoBrushActionStack);
         builder.append(", redoBrushActionStack=");
         builder.append(this.redoBrushActionStack);
         builder.append(", editingBitmapPath=");
         builder.append(this.editingBitmapPath);
         builder.append(", maskBitmapPath=");
         builder.append(this.maskBitmapPath);
         builder.append(", cropRect=");
         builder.append(this.cropRect);
         builder.append(')');
         return builder.toString();
      }
   }
}
