// Stand-in for the ads SDK's parcel helper (Google Mobile Ads internals, not served here; renamed
// ab.ParcelHelper by the copied code): writes a nullable Parcelable as a presence flag then the
// object, as the SDK's binder proxies do.
package ab;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelHelper {
    private ParcelHelper() {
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
