// Stand-in for GMS's parcel helper (com.google.android.gms.internal.measurement.zzbo), under the name the copied code uses.
package measurementcore;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCodec {
    public static final ClassLoader CLASS_LOADER = ParcelCodec.class.getClassLoader();

    private ParcelCodec() {
    }

    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }
}
