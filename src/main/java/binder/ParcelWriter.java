package binder;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelWriter {
	// Writes 1 and then the object, or 0 for null.
	public static void writeTyped(Parcel parcel, Parcelable value) {
		if (value == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			value.writeToParcel(parcel, 0);
		}
	}
}
