// Stand-in for androidx.media3.common.util.Util's SDK_INT as the copied code names it
// (util.MediaConstants.sdkInt): the device's API level.
package util;

import android.os.Build;

public final class MediaConstants {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private MediaConstants() {
    }
}
