package ads;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator of StringParcel: reads field 15 back as StringParcel.writeToParcel writes it; any other
 * field is skipped.
 */
public final class StringParcelCreator implements Parcelable.Creator<StringParcel> {
	@Override
	public final StringParcel createFromParcel(Parcel in) {
		int end = SafeParcelReader.validateObjectHeader(in);
		String value = null;
		while (in.dataPosition() < end) {
			int header = SafeParcelReader.readHeader(in);
			if (SafeParcelReader.getFieldId(header) == 15) {
				value = SafeParcelReader.createString(in, header);
			} else {
				SafeParcelReader.skipUnknownField(in, header);
			}
		}
		SafeParcelReader.ensureAtEnd(in, end);
		return new StringParcel(value);
	}

	@Override
	public final StringParcel[] newArray(int size) {
		return new StringParcel[size];
	}
}
