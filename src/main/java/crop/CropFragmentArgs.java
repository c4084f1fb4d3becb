/*
 * Converts the crop screen's two paths to and from a Bundle under the keys "bitmapPath" and
 * "maskPath". Both directions use the same keys, so a round trip returns the same paths.
 * fromBundle checks bitmapPath first and throws IllegalArgumentException if either string is
 * missing.
 */
package crop;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Arguments of the crop destination: the image file and the mask file, both required.
 */
public final class CropFragmentArgs implements NavArgs {
    @NonNull private final String bitmapPath;
    @NonNull private final String maskPath;

    public CropFragmentArgs(@NonNull String bitmapPath, @NonNull String maskPath) {
        this.bitmapPath = bitmapPath;
        this.maskPath = maskPath;
    }

    @NonNull
    public static CropFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // The class loader is set before reading so the bundle unparcels with this class's loader.
        bundle.setClassLoader(CropFragmentArgs.class.getClassLoader());
        String bitmapPath = bundle.getString("bitmapPath");
        // A key that is present but holds null also counts as missing, since getString returns
        // null in both cases.
        if (bitmapPath == null) {
            throw new IllegalArgumentException("Required argument \"bitmapPath\" is missing and does not have an android:defaultValue");
        }
        String maskPath = bundle.getString("maskPath");
        if (maskPath == null) {
            throw new IllegalArgumentException("Required argument \"maskPath\" is missing and does not have an android:defaultValue");
        }
        return new CropFragmentArgs(bitmapPath, maskPath);
    }

    @NonNull
    public String getBitmapPath() {
        return bitmapPath;
    }

    @NonNull
    public String getMaskPath() {
        return maskPath;
    }

    @NonNull
    public Bundle toBundle() {
        // A new bundle is built on every call, so callers may change it without affecting these
        // args.
        Bundle bundle = new Bundle();
        bundle.putString("bitmapPath", bitmapPath);
        bundle.putString("maskPath", maskPath);
        return bundle;
    }
}
