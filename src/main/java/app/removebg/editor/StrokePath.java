/*
 * Geometry of one brush stroke segment: either a Line between two points or a Point with a radius.
 * Both subclasses are immutable values whose equals, hashCode and toString read every coordinate,
 * so a BrushAction's list of them hashes by its coordinates. The base class has no fields. The
 * subclasses pass a null DefaultConstructorMarker to its second constructor, which does nothing
 * more than the no-argument one.
 */
package app.removebg.editor;

public abstract class StrokePath {
   public StrokePath() {
   }

   public StrokePath(kotlin.jvm.internal.DefaultConstructorMarker marker) {
   }

   /**
    * A straight segment from (startX, startY) to (endX, endY), with start and end stored in the
    * order given.
    */
   public static final class Line extends StrokePath {
      public final float endX;
      public final float endY;
      public final float startX;
      public final float startY;

      public Line(float startX, float startY, float endX, float endY) {
         super((kotlin.jvm.internal.DefaultConstructorMarker)null);
         this.startX = startX;
         this.startY = startY;
         this.endX = endX;
         this.endY = endY;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof StrokePath.Line)) {
            return false;
         } else {
            StrokePath.Line line = (StrokePath.Line)other;
            if (!z.e_2.a(this.startX, line.startX)) {
               return false;
            } else if (!z.e_2.a(this.startY, line.startY)) {
               return false;
            } else if (!z.e_2.a(this.endX, line.endX)) {
               return false;
            } else {
               return z.e_2.a(this.endY, line.endY);
            }
         }
      }

      @Override
      public int hashCode() {
         // Folds startX, startY, endX and endY in that order with multiplier 31. Line(0f, 0f, 0f,
         // 0f) hashes to 0 because Float.hashCode(0f) is 0, while -0f has a different bit pattern
         // and a different hash.
         return Float.hashCode(this.endY) + (Float.hashCode(this.endX) + (Float.hashCode(this.startY) + Float.hashCode(this.startX) * 31) * 31) * 31;
      }

      @Override
      public String toString() {
         StringBuilder builder = android.support.v4.media.StringBuilders.create("Line(startX=");
         builder.append(this.startX);
         builder.append(", startY=");
         builder.append(this.startY);
         builder.append(", endX=");
         builder.append(this.endX);
         builder.append(", endY=");
         builder.append(this.endY);
         builder.append(')');
         return builder.toString();
      }
   }

   /**
    * A single dab at (startX, startY) with the given radius. The coordinate fields reuse the start
    * names of Line even though a Point has no end.
    */
   public static final class Point extends StrokePath {
      public final float radius;
      public final float startX;
      public final float startY;

      public Point(float startX, float startY, float radius) {
         super((kotlin.jvm.internal.DefaultConstructorMarker)null);
         this.startX = startX;
         this.startY = startY;
         this.radius = radius;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof StrokePath.Point)) {
            return false;
         } else {
            StrokePath.Point point = (StrokePath.Point)other;
            if (!z.e_2.a(this.startX, point.startX)) {
               return false;
            } else if (!z.e_2.a(this.startY, point.startY)) {
               return false;
            } else {
               return z.e_2.a(this.radius, point.radius);
            }
         }
      }

      @Override
      public int hashCode() {
         // Point(0f, 0f, r) hashes to Float.hashCode(r), because both coordinate terms are 0 and
         // the radius is added last without a multiplier.
         return Float.hashCode(this.radius) + (Float.hashCode(this.startY) + Float.hashCode(this.startX) * 31) * 31;
      }

      @Override
      public String toString() {
         StringBuilder builder = android.support.v4.media.StringBuilders.create("Point(startX=");
         builder.append(this.startX);
         builder.append(", startY=");
         builder.append(this.startY);
         builder.append(", radius=");
         builder.append(this.radius);
         builder.append(')');
         return builder.toString();
      }
   }
}
