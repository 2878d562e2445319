/*
 * Logs through Android Log, plain messages at debug level and throwables at error level.
 */
package support;

import android.util.Log;

public class CameraLogger {
	public static void log(String tag, String message) {
		Log.d(tag, message);
	}

	public static void logThrowable(String tag, String message, Throwable throwable) {
		Log.e(tag, message, throwable);
	}
}
