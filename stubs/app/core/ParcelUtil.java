// Stand-in for GMS's parcel helper (com.google.android.gms.internal.*.zzc), under the name the copied code uses.
package app.core;

import android.os.BadParcelableException;
import android.os.Parcel;

public final class ParcelUtil {
    public static final ClassLoader classLoader = ParcelUtil.class.getClassLoader();

    private ParcelUtil() {
    }

    public static void enforceNoDataAvail(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
