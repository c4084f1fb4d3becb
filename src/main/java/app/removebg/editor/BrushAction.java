/*
 * Immutable value for one brush operation: the brush mode, the StrokePath segments drawn with it
 * and the brush size. equals, hashCode and toString all read the same three fields.
 * BrushHistory.Params keeps these values in its undo and redo stacks.
 */
package app.removebg.editor;

import java.util.List;

public final class BrushAction {
   public final BrushMode brushMode;
   public final List<StrokePath> paths;
   public final float brushSize;

   public BrushAction(BrushMode brushMode, List<StrokePath> paths, float brushSize) {
      z.e_2.g(brushMode, "brushMode");
      this.brushMode = brushMode;
      this.paths = paths;
      this.brushSize = brushSize;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BrushAction)) {
         return false;
      } else {
         BrushAction action = (BrushAction)other;
         // The first differing field returns false: mode first, then the path list, then the size.
         if (this.brushMode != action.brushMode) {
            return false;
         } else if (!z.e_2.a(this.paths, action.paths)) {
            return false;
         } else {
            return z.e_2.a(this.brushSize, action.brushSize);
         }
      }
   }

   @Override
   public final int hashCode() {
      int modeHash = this.brushMode.hashCode();
      int pathsHash = this.paths.hashCode();
      // Computes (modeHash * 31 + pathsHash) * 31 + Float.hashCode(brushSize). For example,
      // modeHash 2, pathsHash 1 and size 0f give (62 + 1) * 31 + 0 = 1953. Both brushMode and
      // paths are dereferenced here, so both are expected to be non-null.
      return Float.hashCode(this.brushSize) + (modeHash * 31 + pathsHash) * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = android.support.v4.media.StringBuilders.create("BrushAction(brushMode=");
      builder.append(this.brushMode);
      builder.append(", paths=");
      builder.append(this.paths);
      builder.append(", brushSize=");
      builder.append(this.brushSize);
      builder.append(')');
      return builder.toString();
   }
}
