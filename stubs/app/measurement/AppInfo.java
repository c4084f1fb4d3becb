// Stand-in for the measurement SDK's AppMetadata parcel (zzo: app id and settings sent with each service call), under the name the copied code uses.
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

public class AppInfo implements Parcelable {
    public final String packageName;
    public final String appVersion;

    public AppInfo(String packageName, String appVersion) {
        this.packageName = packageName;
        this.appVersion = appVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Just two plain strings; the SDK's AppMetadata is SafeParcelable, with field headers and
        // many more fields.
        dest.writeString(packageName);
        dest.writeString(appVersion);
    }

    public static final Creator<AppInfo> CREATOR = new Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel in) {
            return new AppInfo(in.readString(), in.readString());
        }

        @Override
        public AppInfo[] newArray(int size) {
            return new AppInfo[size];
        }
    };
}
