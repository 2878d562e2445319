/*
 * Exercises DispatchAdapter in its service roles against Robolectric's application context. The
 * tests cover clearing messaging preferences after a restore, looking up localized strings,
 * opening the event database, sending a one-way binder call, and loading the emoji font on a
 * worker thread. Each test builds its own adapters.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.provider.FontRequest;

import ipc.ParcelPayload;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import localization.LocalizationHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import persistence.EventDatabaseHelper;

import remote.RemoteClient;
import remote.ServiceProxy;

import support.MetadataLoadCallback;

import tasks.TaskCompletion;

@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
	private final Application context = RuntimeEnvironment.getApplication();

	@Test
	public void preferencesClearedOnlyWhenRestored() {
		SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
		preferences.edit().putString("k", "v").commit();
		// The first adapter finds no no-backup marker file, so it creates one, clears the
		// preferences and logs the restore.
		DispatchAdapter adapter = new DispatchAdapter(context, 0);
		assertTrue(new File(context.getNoBackupFilesDir(), "com.google.android.gms.appid-no-backup").exists());
		assertTrue(preferences.getAll().isEmpty());
		assertEquals("App restored, clearing state", ShadowLog.getLogsForTag("FirebaseMessaging").get(0).msg);
		preferences.edit().putString("k", "v").commit();
		// With the marker already present, a second adapter keeps the preferences.
		new DispatchAdapter(context, 0);
		assertEquals("v", preferences.getString("k", null));
		// clearPreferences clears them whatever the marker says.
		adapter.clearPreferences();
		assertTrue(preferences.getAll().isEmpty());
	}

	@Test
	public void localizedStrings() {
		DispatchAdapter strings = new DispatchAdapter(0, new LocalizationHelper(context));
		// A null tag gives the default string, and the three spellings of French below all reach
		// the same translation.
		assertEquals("Bridge", strings.getStringForLocale("app_name", null));
		for (String tag : new String[] {"fr", "fr_FR", "fr-FR"}) {
			assertEquals("Passerelle", strings.getStringForLocale("app_name", tag));
		}
		assertNull(strings.getStringForLocale("no_such_name", "fr"));
		// Looking up another locale leaves the context's own locale at US.
		assertEquals(Locale.US, context.getResources().getConfiguration().getLocales().get(0));
	}

	@Test
	public void eventDatabase() {
		DispatchAdapter provider = new DispatchAdapter(0, new inject.InstanceHolder(context));
		// Each get builds a new helper, and try-with-resources closes both.
		try (EventDatabaseHelper helper = (EventDatabaseHelper) provider.get();
				EventDatabaseHelper other = (EventDatabaseHelper) provider.get()) {
			assertNotSame(helper, other);
			assertEquals("com.google.android.datatransport.events", helper.getDatabaseName());
			ContentValues values = new ContentValues();
			values.put("payload", "hello");
			helper.getWritableDatabase().insert("events", null, values);
			try (Cursor cursor = helper.getReadableDatabase().query("events", new String[] {"payload"}, null, null, null, null, null)) {
				assertTrue(cursor.moveToFirst());
				assertEquals("hello", cursor.getString(0));
			}
		}
	}

	@Test
	public void remoteCallSendsOneWayTransaction() {
		List<Object> seen = new ArrayList<>();
		ParcelPayload payload = new ParcelPayload() {
			public int describeContents() {
				return 0;
			}

			public void writeToParcel(Parcel parcel, int flags) {
				parcel.writeString("payload");
			}
		};
		Binder binder = new Binder() {
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				data.enforceInterface("remote.Service");
				// Records the transaction code, the flags, the int written ahead of the payload
				// and the payload's string; the second transaction throws.
				seen.add(code + " " + flags + " " + data.readInt() + " " + data.readString());
				if (seen.size() > 1) {
					throw new RemoteException("gone");
				}
				return true;
			}
		};
		RemoteClient client = () -> new ServiceProxy(binder, "remote.Service");
		DispatchAdapter call = new DispatchAdapter(0, payload);
		// The completion is called with null once the call is sent, so the list holds code 1, the
		// one-way flag, a leading 1 and payload, and then null.
		call.execute(client, (TaskCompletion) seen::add);
		assertEquals(Arrays.asList("1 " + IBinder.FLAG_ONEWAY + " 1 payload", null), seen);
		seen.remove(1);
		// This time the binder throws, and the exception reaches the caller; a size of 2 shows the
		// completion was not called.
		assertThrows(RemoteException.class, () -> call.execute(client, (TaskCompletion) seen::add));
		assertEquals(2, seen.size());
	}

	@Test
	public void emojiLoaderFindsProvider() throws Exception {
		// With no provider answering the emoji font action, loading fails with a RuntimeException.
		assertTrue(loadEmoji() instanceof RuntimeException);
		ProviderInfo provider = new ProviderInfo();
		provider.authority = "fonts.authority";
		provider.packageName = "fonts.package";
		provider.name = "FontProvider";
		// Registering a provider whose intent filter has that action lets the load return a
		// FontRequest naming the provider's authority and package.
		shadowOf(context.getPackageManager()).addOrUpdateProvider(provider);
		shadowOf(context.getPackageManager()).addIntentFilterForProvider(new ComponentName("fonts.package", "FontProvider"),
				new IntentFilter("androidx.content.action.LOAD_EMOJI_FONT"));
		FontRequest request = (FontRequest) loadEmoji();
		assertEquals("fonts.authority", request.getProviderAuthority());
		assertEquals("fonts.package", request.getProviderPackage());
		assertEquals("a|T|b|*", DispatchAdapter.buildTypedKey("a", "b"));
	}

	// Loads on the adapter's own thread and checks that the thread ends with its executor.
	private Object loadEmoji() throws InterruptedException {
		// The callback adds its thread first and the result second, so the first poll returns the
		// thread.
		LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();
		new DispatchAdapter(context, 18).load(new MetadataLoadCallback() {
			public void onLoaded(Object result) {
				answers.add(Thread.currentThread());
				answers.add(result);
			}

			public void onFailed(Throwable error) {
				onLoaded(error);
			}
		});
		Thread worker = (Thread) answers.poll(5, TimeUnit.SECONDS);
		assertEquals("EmojiCompatInitializer", worker.getName());
		// Joining shows the worker ends after the load instead of staying alive.
		worker.join(5000);
		assertFalse(worker.isAlive());
		return answers.take();
	}
}
