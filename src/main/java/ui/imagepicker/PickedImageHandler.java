/*
 * Single-argument callback that binds a non-null NativeAd to the image picker activity and returns
 * Unit.
 */
package ui.imagepicker;

import bj.l_2;

import kotlin.jvm.internal.Lambda;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class PickedImageHandler extends Lambda implements l_2 {
    public final ImagePickerActivity activity;

    @Override
    public Object b(Object value) {
        com.google.android.gms.ads.nativead.NativeAd nativeAd = (com.google.android.gms.ads.nativead.NativeAd) value;
        // A null value, or any value that is not a NativeAd, is not passed on; a non-ad value
        // throws ClassCastException at the cast above.
        if (nativeAd != null) {
            ImagePickerActivity activity = this.activity;
            int defaultFlags = ImagePickerActivity.DEFAULT_FLAGS;
            activity.bindNativeAd(nativeAd);
        }
        return kotlin.Unit.INSTANCE;
    }

    public PickedImageHandler(ImagePickerActivity activity) {
        super(1);
        this.activity = activity;
    }
}
