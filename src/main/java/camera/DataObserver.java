/*
 * Receives each new value from an observed source, or an error.
 */
package camera;

public interface DataObserver {
	void onNewData(Object value);

	void onError(Throwable error);
}
