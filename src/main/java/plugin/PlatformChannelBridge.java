package plugin;

import channels.UiMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ui.SystemOverlayStyle;

// The platform channel: decodes the engine's arguments and holds the handler of its calls.
public class PlatformChannelBridge {
	public Object messageHandler;
	// The last visibility of the system chrome reported by the platform plugin.
	public boolean systemChromeVisible = true;

	// Each entry becomes "top" or "bottom".
	public static ArrayList decodeOverlays(PlatformChannelBridge channel, JSONArray array)
			throws JSONException, NoSuchFieldException {
		ArrayList overlays = new ArrayList();
		for (int index = 0; index < array.length(); index++) {
			String name = array.getString(index);
			if (name.equals("SystemUiOverlay.top")) {
				overlays.add("top");
			} else if (name.equals("SystemUiOverlay.bottom")) {
				overlays.add("bottom");
			} else {
				throw new NoSuchFieldException("No such SystemUiOverlay: " + name);
			}
		}
		return overlays;
	}

	public static UiMode decodeUiMode(PlatformChannelBridge channel, String name)
			throws JSONException, NoSuchFieldException {
		return UiMode.fromValue(name);
	}

	public static SystemOverlayStyle decodeOverlayStyle(PlatformChannelBridge channel, JSONObject style)
			throws JSONException, NoSuchFieldException {
		return new SystemOverlayStyle(
				style.isNull("statusBarColor") ? null : style.getInt("statusBarColor"),
				style.isNull("systemNavigationBarColor") ? null : style.getInt("systemNavigationBarColor"));
	}

	public void systemChromeChanged(boolean visible) {
		systemChromeVisible = visible;
	}
}
