package support;

// Handed in by the emoji library.
public interface MetadataLoadCallback {
	void onLoaded(Object result);

	void onFailed(Throwable error);
}
