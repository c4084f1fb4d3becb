// Stand-in for the measurement AppMetadata parcel (zzq) under its R8 name app.measurement.b5_2
// (Firebase/GMS measurement internals, not served here): the app id it describes.
package app.measurement;

public class b5_2 {
    public final String appId;

    public b5_2(String appId) {
        this.appId = appId;
    }
}
