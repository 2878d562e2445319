/*
 * At creation, builds the platform channel bridge, passes it with this activity to h_2, then keeps
 * a DispatchAdapter over the same bridge as platformHandler.
 */
package host;

import android.app.Activity;
import android.os.Bundle;

import app.bridge.DispatchAdapter;

import io.flutter.plugin.platform.h_2;

import plugin.PlatformChannelBridge;

// The start: the engine sends its platform calls to platformHandler.
public class HostActivity extends Activity {
	/**
	 * Stays null until onCreate has run.
	 */
	public DispatchAdapter platformHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both constructors receive this one bridge object, so they hold the same reference.
		PlatformChannelBridge bridge = new PlatformChannelBridge();
		new h_2(this, bridge, null);
		platformHandler = new DispatchAdapter(20, bridge);
	}
}
