// Stand-in for the measurement SDK's user-property parcel (zznt: name, value, origin, time), under the name the copied code uses.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public class ServiceEvent implements Parcelable {
    public final String name;
    public final String value;
    public final String origin;
    public final long timestamp;

    public ServiceEvent(String name, String value, String origin, long timestamp) {
        this.name = name;
        this.value = value;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only a string value is written, in plain order; the GMS user-property parcel is a
        // SafeParcelable that can also hold long and double values.
        dest.writeString(name);
        dest.writeString(value);
        dest.writeString(origin);
        dest.writeLong(timestamp);
    }

    public static final Creator<ServiceEvent> CREATOR = new Creator<ServiceEvent>() {
        @Override
        public ServiceEvent createFromParcel(Parcel in) {
            return new ServiceEvent(in.readString(), in.readString(), in.readString(), in.readLong());
        }

        @Override
        public ServiceEvent[] newArray(int size) {
            return new ServiceEvent[size];
        }
    };
}
