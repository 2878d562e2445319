package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.bridge.RecordingResult;

import channel.MethodInvocation;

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
		RecordingResult result = new RecordingResult();
		activity.platformHandler.onMethodCall(new MethodInvocation("SystemChrome.setPreferredOrientations",
				new JSONArray("[\"DeviceOrientation.landscapeLeft\"]")), result);
		assertEquals(0, activity.getRequestedOrientation());
		assertEquals(List.of("success"), result.calls);
		assertNull(result.value);
	}
}
