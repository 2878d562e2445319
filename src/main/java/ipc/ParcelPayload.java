package ipc;

import android.os.Parcelable;

// Handed in by the service API.
public interface ParcelPayload extends Parcelable {
}
