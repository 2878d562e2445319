/*
 * An SQLite helper for one events table, where each row holds an auto-incremented id and a text
 * payload.
 */
package persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class EventDatabaseHelper extends SQLiteOpenHelper {
	public static final int SCHEMA_VERSION = 1;

	public EventDatabaseHelper(int schemaVersion, Context context, String name) {
		super(context, name, null, schemaVersion);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, payload TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops the table and recreates it empty, so every stored event is lost.
		db.execSQL("DROP TABLE IF EXISTS events");
		onCreate(db);
	}
}
