/*
 * Closed set of crop aspect choices: a fixed X:Y pair, a free box, or the image's own proportions.
 * FixedRatio compares by its two numbers. FreeRatio and OriginalRatio have no equals override, so
 * only the same object counts as equal, and callers compare against their shared INSTANCE objects.
 */
package app.crop;

import z.e_2;

public abstract class CropRatio {

    /**
     * Value type: two FixedRatio objects with the same X and Y are equal, so 3:4 and 4:3 differ.
     */
    public static final class FixedRatio extends CropRatio {
        public final int aspectRatioX;
        public final int aspectRatioY;

        public FixedRatio(int aspectRatioX, int aspectRatioY) {
            super(null);
            this.aspectRatioX = aspectRatioX;
            this.aspectRatioY = aspectRatioY;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof FixedRatio)) {
                return false;
            }
            FixedRatio fixedRatio = (FixedRatio) obj;
            if (this.aspectRatioX != fixedRatio.aspectRatioX) {
                return false;
            }
            return this.aspectRatioY == fixedRatio.aspectRatioY;
        }

        @Override
        public int hashCode() {
            // Combines X and Y with the factor 31; for 16:9 the result is 16*31+9 = 505, and for
            // 1:1 it is 32.
            int hash = Integer.hashCode(this.aspectRatioX) * 31;
            return Integer.hashCode(this.aspectRatioY) + hash;
        }

        @Override
        public String toString() {
            StringBuilder builder = android.support.v4.media.StringBuilders.create("FixedRatio(aspectRatioX=");
            builder.append(this.aspectRatioX);
            builder.append(", aspectRatioY=");
            return builder.append(this.aspectRatioY).append(')').toString();
        }
    }

    public static final class FreeRatio extends CropRatio {

        /**
         * Identity is what makes two FreeRatio values equal, so code should use this instance; a
         * FreeRatio built with new equals neither this object nor any other.
         */
        public static final FreeRatio INSTANCE = new FreeRatio();

        public FreeRatio() {
            super(null);
        }
    }

    public static final class OriginalRatio extends CropRatio {

        public static final OriginalRatio INSTANCE = new OriginalRatio();

        public OriginalRatio() {
            super(null);
        }
    }

    public CropRatio() {
    }

    /**
     * Does nothing with the marker; the subclasses pass null here.
     */
    public CropRatio(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }
}
