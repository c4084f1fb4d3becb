// Stand-in for the measurement SDK's conditional user property parcel (zzae), under the name the copied code uses.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public class ConditionalProperty implements Parcelable {
    public final String appId;
    public final String origin;
    public final String name;
    public final String value;
    public final boolean active;

    public ConditionalProperty(String appId, String origin, String name, String value, boolean active) {
        this.appId = appId;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.active = active;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Five plain values in fixed order; the SDK's conditional user property parcel is
        // SafeParcelable, with field headers and more fields.
        dest.writeString(appId);
        dest.writeString(origin);
        dest.writeString(name);
        dest.writeString(value);
        dest.writeInt(active ? 1 : 0);
    }

    public static final Creator<ConditionalProperty> CREATOR = new Creator<ConditionalProperty>() {
        @Override
        public ConditionalProperty createFromParcel(Parcel in) {
            return new ConditionalProperty(in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0);
        }

        @Override
        public ConditionalProperty[] newArray(int size) {
            return new ConditionalProperty[size];
        }
    };
}
