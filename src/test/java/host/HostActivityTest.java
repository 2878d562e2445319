/*
 * Starts the host activity and sends one orientation call through its platform handler. A lone
 * landscapeLeft sets the requested orientation to 0, Android's landscape value, and the reply is a
 * single success carrying null.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.bridge.RecordingResult;

import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HostActivityTest {
	@Test
	public void startsAndAnswersAPlatformCall() throws Exception {
		HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		RecordingResult result = RecordingResult.call(activity.platformHandler, "SystemChrome.setPreferredOrientations",
				new JSONArray("[\"DeviceOrientation.landscapeLeft\"]"));
		assertEquals(0, activity.getRequestedOrientation());
		assertEquals(List.of("success"), result.calls);
		assertNull(result.value);
	}
}
