package binder;

import android.os.IBinder;
import android.os.Parcel;

public class BaseProxy {
	public final IBinder remote;
	private final String descriptor;

	public BaseProxy(IBinder remote, String descriptor) {
		this.remote = remote;
		this.descriptor = descriptor;
	}

	// A new parcel that starts with the interface token.
	public Parcel obtainData() {
		Parcel parcel = Parcel.obtain();
		parcel.writeInterfaceToken(descriptor);
		return parcel;
	}
}
