/*
 * Returns the app directory whose files are left out of automatic backup.
 */
package storage;

import android.content.Context;

import java.io.File;

public class NoBackupDirs {
	public static File get(Context context) {
		return context.getNoBackupFilesDir();
	}
}
