/*
 * Renders any Drawable into a Bitmap of a requested config and size, and hands back a
 * BitmapDrawable's own bitmap when no conversion or scaling is needed. toBitmap first tries that
 * shortcut. Otherwise it reads source dimensions from the drawable's bitmap or its intrinsic size.
 * It then asks ScaleCalculator for a multiplier toward the target size in pixels and draws the
 * drawable onto a new bitmap of the scaled size. The class also acts as a Supplier whose get reads
 * a long from ServiceLocator and narrows it to an int. It also holds attribute-id arrays, two
 * shared instances and two Marker objects.
 */
package bitmaps;

import common.NumberUtils;
import common.ScaleCalculator;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.g0_2;

import app.core.Supplier;

import app.measurement.Dispatcher;
import measurement.DispatcherRegistry;
import app.measurement.Producer;

import com.karumi.dexter.R;

import imageutils.ScaleUtils;

import services.ServiceLocator;

import internal.Marker;

import imagesize.Size2;

public final class BitmapHelper implements Supplier, Producer {
    public static final int[] COORDINATOR_LAYOUT = {R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] COORDINATOR_LAYOUT_LAYOUT = {android.R.attr.layout_gravity, R.attr.layout_anchor,
            R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges,
            R.attr.layout_insetEdge, R.attr.layout_keyline};
    public static final BitmapHelper INSTANCE = new BitmapHelper();
    public static final BitmapHelper OTHER_INSTANCE = new BitmapHelper();
    public static final Marker NULL = new Marker("NULL");
    public static final Marker UNINITIALIZED = new Marker("UNINITIALIZED");

    /**
     * Draws the drawable into a bitmap of the given config, scaled to the requested size.
     * A bitmap drawable's own bitmap is returned when its config matches and no scaling is needed.
     */
    public static final Bitmap toBitmap(Drawable drawable, Bitmap.Config config, Size2 size, int scale,
                                        boolean allowInexactSize) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // The shortcut needs a config equal to g0_2.n(config) and either allowInexactSize or a
            // multiplier of exactly 1.0. When u0_2.e(size) is true, the bitmap's own width and
            // height are passed as the target; otherwise size is converted to pixels with
            // ScaleUtils.toPx.
            if (bitmap.getConfig() == g0_2.n(config) && (allowInexactSize
                    || ScaleCalculator.computeMultiplier(bitmap.getWidth(), bitmap.getHeight(),
                    androidx.lifecycle.u0_2.e(size) ? bitmap.getWidth() : ScaleUtils.toPx(size.width, scale),
                    androidx.lifecycle.u0_2.e(size) ? bitmap.getHeight() : ScaleUtils.toPx(size.height, scale),
                    scale) == 1.0)) {
                return bitmap;
            }
        }
        // From here on only the mutated drawable is used, so the temporary setBounds below happens
        // on a drawable whose state mutate() keeps from being shared with other drawables.
        Drawable mutated = drawable.mutate();
        Bitmap.Config[] supportedConfigs = ScaleUtils.SUPPORTED_CONFIGS;
        boolean isBitmapDrawable = mutated instanceof BitmapDrawable;
        Integer bitmapHeight = null;
        BitmapDrawable widthSource;
        if (isBitmapDrawable) {
            widthSource = (BitmapDrawable) mutated;
        } else {
            widthSource = null;
        }
        Bitmap bitmap;
        Integer bitmapWidth;
        // A BitmapDrawable with a bitmap supplies its real pixel width. Otherwise the intrinsic
        // width is used, which is -1 for drawables with no natural size.
        if (widthSource != null && (bitmap = widthSource.getBitmap()) != null) {
            bitmapWidth = bitmap.getWidth();
        } else {
            bitmapWidth = null;
        }
        int width;
        if (bitmapWidth == null) {
            width = mutated.getIntrinsicWidth();
        } else {
            width = bitmapWidth;
        }
        // 512 is the fallback for drawables without an intrinsic size
        int height = 512;
        // Width and height fall back independently. Example: a drawable with intrinsic size -1 x
        // -1 becomes a 512 x 512 source, while 300 x -1 becomes 300 x 512.
        if (width <= 0) {
            width = 512;
        }
        BitmapDrawable heightSource;
        if (isBitmapDrawable) {
            heightSource = (BitmapDrawable) mutated;
        } else {
            heightSource = null;
        }
        if (heightSource != null) {
            Bitmap sourceBitmap = heightSource.getBitmap();
            if (sourceBitmap != null) {
                bitmapHeight = sourceBitmap.getHeight();
            }
        }
        int intrinsicHeight;
        if (bitmapHeight == null) {
            intrinsicHeight = mutated.getIntrinsicHeight();
        } else {
            intrinsicHeight = bitmapHeight;
        }
        if (intrinsicHeight > 0) {
            height = intrinsicHeight;
        }
        // The target follows the same rule as the shortcut above. Example: a 100 x 50 source with
        // a multiplier of 2.0 yields a 200 x 100 bitmap after rounding.
        double multiplier = ScaleCalculator.computeMultiplier(width, height,
                androidx.lifecycle.u0_2.e(size) ? width : ScaleUtils.toPx(size.width, scale),
                androidx.lifecycle.u0_2.e(size) ? height : ScaleUtils.toPx(size.height, scale), scale);
        int targetWidth = NumberUtils.roundToInt(width * multiplier);
        int targetHeight = NumberUtils.roundToInt(multiplier * height);
        Bitmap result = Bitmap.createBitmap(targetWidth, targetHeight, g0_2.n(config));
        // The bounds are saved because drawing to fill the new bitmap needs bounds of 0,0 to the
        // target size. Restoring them afterwards leaves the drawable laid out as the caller had
        // it.
        Rect bounds = mutated.getBounds();
        int left = bounds.left;
        int top = bounds.top;
        int right = bounds.right;
        int bottom = bounds.bottom;
        mutated.setBounds(0, 0, targetWidth, targetHeight);
        mutated.draw(new Canvas(result));
        mutated.setBounds(left, top, right, bottom);
        return result;
    }

    @Override
    public Object get() {
        Dispatcher dispatcher = DispatcherRegistry.current;
        // The cast from long keeps only the low 32 bits of the value.
        return (int) ServiceLocator.instance.get().getLongValue();
    }
}
