/*
 * Checks the platform channel end to end on a Robolectric activity. Each test sends calls through
 * the activity's platformHandler and then reads the effect back from the window, its decor view,
 * the task description or the started intents. SUCCESS and ERROR are the reply lists that a single
 * answer leaves. Most checks pair a valid argument with an unknown enum name, which must end in
 * one error reply.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;

import embedding.HostFragment;

import host.HostActivity;

import io.flutter.plugin.platform.h_2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import plugin.PlatformChannelBridge;

@RunWith(RobolectricTestRunner.class)
public class PlatformChannelTest {
	private static final List<String> SUCCESS = List.of("success");
	private static final List<String> ERROR = List.of("error");
	private HostActivity activity;
	private View decor;

	@Before
	public void start() {
		// setup runs the activity through its create, start and resume steps, so the handler and
		// the window exist before any call.
		activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		decor = activity.getWindow().getDecorView();
	}

	private RecordingResult call(String method, Object arguments) {
		return RecordingResult.call(activity.platformHandler, method, arguments);
	}

	@Test
	public void soundAndHaptics() {
		assertEquals(SUCCESS, call("SystemSound.play", "SystemSoundType.click").calls);
		assertEquals(SUCCESS, call("SystemSound.play", "SystemSoundType.alert").calls);
		assertEquals(ERROR, call("SystemSound.play", "SystemSoundType.beep").calls);
		assertEquals(SUCCESS, call("HapticFeedback.vibrate", "HapticFeedbackType.heavyImpact").calls);
		assertEquals(HapticFeedbackConstants.CONTEXT_CLICK, shadowOf(decor).lastHapticFeedbackPerformed());
		// A null type falls back to LONG_PRESS.
		call("HapticFeedback.vibrate", null);
		assertEquals(HapticFeedbackConstants.LONG_PRESS, shadowOf(decor).lastHapticFeedbackPerformed());
		assertEquals(ERROR, call("HapticFeedback.vibrate", "HapticFeedbackType.buzz").calls);
	}

	@Test
	public void preferredOrientations() throws Exception {
		// Each row pairs a JSON list of orientations with the expected requested orientation: 1
		// and 0 are Android's portrait and landscape values, 11 its user-landscape value, and -1
		// unspecified. The mixed row yields 0, the same as a lone landscapeLeft.
		String[][] cases = {{"[\"DeviceOrientation.portraitUp\"]", "1"},
				{"[\"DeviceOrientation.landscapeLeft\",\"DeviceOrientation.landscapeRight\"]", "11"}, {"[]", "-1"},
				{"[\"DeviceOrientation.landscapeLeft\",\"DeviceOrientation.portraitUp\"]", "0"}};
		for (String[] c : cases) {
			assertEquals(SUCCESS, call("SystemChrome.setPreferredOrientations", new JSONArray(c[0])).calls);
			assertEquals(c[0], Integer.parseInt(c[1]), activity.getRequestedOrientation());
		}
		assertEquals(ERROR, call("SystemChrome.setPreferredOrientations", new JSONArray("[\"up\"]")).calls);
	}

	@Test
	public void applicationSwitcherDescription() throws Exception {
		String method = "SystemChrome.setApplicationSwitcherDescription";
		assertEquals(SUCCESS, call(method, new JSONObject("{\"primaryColor\": 2201331, \"label\": \"Notes\"}")).calls);
		ActivityManager.TaskDescription description = ReflectionHelpers.getField(activity, "mTaskDescription");
		assertEquals("Notes", description.getLabel());
		// 2201331 is 0x2196F3, and it comes back as 0xFF2196F3, so a color sent without alpha is
		// made fully opaque.
		assertEquals(0xFF2196F3, description.getPrimaryColor());
		// A zero color stays zero rather than becoming opaque black.
		call(method, new JSONObject("{\"primaryColor\": 0, \"label\": \"Notes\"}"));
		assertEquals(0, ((ActivityManager.TaskDescription) ReflectionHelpers.getField(activity, "mTaskDescription")).getPrimaryColor());
	}

	@Test
	public void systemUiOverlaysModesAndRestore() throws Exception {
		// Keeping only the top overlay shows the status bar and hides just the navigation bar; an
		// empty list hides both.
		assertEquals(SUCCESS, call("SystemChrome.setEnabledSystemUIOverlays", new JSONArray("[\"SystemUiOverlay.top\"]")).calls);
		assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION, decor.getSystemUiVisibility());
		call("SystemChrome.setEnabledSystemUIOverlays", new JSONArray());
		int both = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
		assertEquals(both, decor.getSystemUiVisibility());
		// Clearing the flags by hand shows that restoreSystemUIOverlays applies the last requested
		// flags again.
		decor.setSystemUiVisibility(0);
		assertEquals(SUCCESS, call("SystemChrome.restoreSystemUIOverlays", null).calls);
		assertEquals(both, decor.getSystemUiVisibility());
		assertEquals(ERROR, call("SystemChrome.setEnabledSystemUIOverlays", new JSONArray("[\"SystemUiOverlay.side\"]")).calls);
		assertEquals(SUCCESS, call("SystemChrome.setEnabledSystemUIMode", "SystemUiMode.immersiveSticky").calls);
		// The sticky mode adds its immersive flag to the two hide flags.
		assertEquals(both | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, decor.getSystemUiVisibility());
		assertEquals(ERROR, call("SystemChrome.setEnabledSystemUIMode", "SystemUiMode.cinema").calls);
	}

	@Test
	public void systemUiChangeListenerAndOverlayStyle() throws Exception {
		assertEquals(SUCCESS, call("SystemChrome.setSystemUIChangeListener", null).calls);
		PlatformChannelBridge bridge = (PlatformChannelBridge) activity.platformHandler.target;
		// The listener is read back from the decor view's shadow and called directly, as the
		// system would call it after a visibility change.
		View.OnSystemUiVisibilityChangeListener listener = shadowOf(decor).getOnSystemUiVisibilityChangeListener();
		// A hidden status bar reports the chrome as hidden; flags of 0 report it as visible.
		listener.onSystemUiVisibilityChange(View.SYSTEM_UI_FLAG_FULLSCREEN);
		assertFalse(bridge.systemChromeVisible);
		listener.onSystemUiVisibilityChange(0);
		assertTrue(bridge.systemChromeVisible);
		// The colors arrive as values above the int range: 4278190335 is 0xFF0000FF and 4294901760
		// is 0xFFFF0000, and the window receives them as those ARGB ints.
		JSONObject style = new JSONObject("{\"statusBarColor\": 4278190335, \"systemNavigationBarColor\": 4294901760}");
		assertEquals(SUCCESS, call("SystemChrome.setSystemUIOverlayStyle", style).calls);
		assertEquals(0xFF0000FF, activity.getWindow().getStatusBarColor());
		assertEquals(0xFFFF0000, activity.getWindow().getNavigationBarColor());
	}

	@Test
	public void frameworkHandlesBackOnlyForAutomaticFragments() {
		Bundle arguments = new Bundle();
		arguments.putBoolean("should_automatically_handle_on_back_pressed", true);
		HostFragment automatic = new HostFragment(arguments);
		HostFragment manual = new HostFragment(new Bundle());
		// Constructing h_2 with a bridge and a fragment sets that bridge's message handler, so
		// each call reaches that fragment's back callback.
		for (HostFragment fragment : new HostFragment[] {automatic, manual}) {
			PlatformChannelBridge bridge = new PlatformChannelBridge();
			new h_2(activity, bridge, fragment);
			assertEquals(SUCCESS, RecordingResult.call(new DispatchAdapter(20, bridge), "SystemNavigator.setFrameworkHandlesBack", true).calls);
		}
		// Only the fragment whose arguments ask for automatic back handling gets its callback
		// enabled.
		assertTrue(automatic.backCallback.enabled);
		assertFalse(manual.backCallback.enabled);
		assertEquals(SUCCESS, call("SystemNavigator.setFrameworkHandlesBack", false).calls);
	}

	@Test
	public void clipboard() throws Exception {
		// The fresh clipboard holds no strings, and getData then answers success with a null value
		// instead of an error.
		assertEquals(false, ((JSONObject) call("Clipboard.hasStrings", null).value).get("value"));
		RecordingResult empty = call("Clipboard.getData", "text/plain");
		assertEquals(SUCCESS, empty.calls);
		assertNull(empty.value);
		assertEquals(SUCCESS, call("Clipboard.setData", new JSONObject("{\"text\": \"hello\"}")).calls);
		assertEquals("hello", ((JSONObject) call("Clipboard.getData", "text/plain").value).get("text").toString());
		assertEquals(true, ((JSONObject) call("Clipboard.hasStrings", null).value).get("value"));
		// An unsupported format gives an error whose message names that format.
		RecordingResult unknown = call("Clipboard.getData", "image/png");
		assertEquals(ERROR, unknown.calls);
		assertEquals("No such clipboard content format: image/png", unknown.value);
	}

	@Test
	public void shareNavigatorPopAndUnknownMethods() {
		assertEquals(SUCCESS, call("Share.invoke", "some text").calls);
		// The started activity's EXTRA_INTENT extra holds the send intent, as a chooser intent
		// does.
		Intent target = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, target.getAction());
		assertEquals("text/plain", target.getType());
		assertEquals("some text", target.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(List.of("notImplemented"), call("Unknown.method", null).calls);
		assertEquals(SUCCESS, call("SystemNavigator.pop", null).calls);
		assertTrue(activity.isFinishing());
	}
}
