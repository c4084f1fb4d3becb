/*
 * Parcelable holding one string, written as a single field of a safe-parcel object.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import app.measurement.ParcelWriter;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class StringParcel extends AbstractSafeParcelable {

	public static final Parcelable.Creator<StringParcel> CREATOR = new StringParcelCreator();

	public final String value;

	public StringParcel() {
		throw null;
	}

	public StringParcel(String value) {
		this.value = value;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		// beginObject writes the object header and returns its position, which endObject needs in
		// order to fill in the length. The string is written as field 15.
		int v = ParcelWriter.beginObject(out, 20293);
		ParcelWriter.writeString(out, 15, value, false);
		ParcelWriter.endObject(out, v);
	}
}
