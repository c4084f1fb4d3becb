// Stand-in for com.google.android.gms.common.internal.safeparcel.SafeParcelWriter as the copied
// code names it (app.measurement.ParcelWriter, with shorter member names): each member hands on to
// the real SafeParcelWriter of play-services-basement.
package app.measurement;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** SafeParcelWriter.beginObjectHeader(parcel): the returned position is passed to endObject. */
    public static int beginObject(Parcel out, int id) {
        // The id is ignored here, because SafeParcelWriter.beginObjectHeader takes only the
        // parcel.
        return SafeParcelWriter.beginObjectHeader(out);
    }

    /** SafeParcelWriter.writeString(parcel, id, value, writeNull). */
    public static void writeString(Parcel out, int id, String value, boolean writeNull) {
        SafeParcelWriter.writeString(out, id, value, writeNull);
    }

    /** SafeParcelWriter.finishObjectHeader(parcel, start). */
    public static void endObject(Parcel out, int start) {
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
