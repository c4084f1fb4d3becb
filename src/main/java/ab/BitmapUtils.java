package ab;

import android.content.Context;
import android.graphics.Bitmap;

import common.Base64ImagesKt;

/**
 * Bitmap helpers of the drawing view.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** Decodes a base64 image (a mask from the server); null when the bytes are not an image. */
    public static Bitmap decodeBitmap(String base64, Context context) {
        return Base64ImagesKt.decodeBase64Image(base64, context);
    }
}
