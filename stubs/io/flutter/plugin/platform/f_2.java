// Stand-in for the UI engine's system UI visibility listener, which can't be had here.
package io.flutter.plugin.platform;

import android.view.View;

public class f_2 implements View.OnSystemUiVisibilityChangeListener {
	public final h_2 a;
	public final View b;

	public f_2(h_2 plugin, View decorView) {
		a = plugin;
		b = decorView;
	}

	// The chrome is visible unless the status bar is hidden.
	@Override
	public void onSystemUiVisibilityChange(int visibility) {
		a.c.systemChromeChanged((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0);
	}
}
