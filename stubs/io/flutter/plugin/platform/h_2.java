// Stand-in for the UI engine's platform plugin, which can't be had here: it does the Android work
// on the activity's window.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.view.Window;

import embedding.HostFragment;

import plugin.PlatformChannelBridge;

import ui.SystemOverlayStyle;

public class h_2 {
	public final Activity b;
	public final PlatformChannelBridge c;
	public final HostFragment d;
	// The system UI visibility flags and the overlay style last asked for.
	public int flags;
	public SystemOverlayStyle style;

	public h_2(Activity activity, PlatformChannelBridge channel, HostFragment fragment) {
		b = activity;
		c = channel;
		d = fragment;
		channel.messageHandler = new o_2(this);
	}

	public void d() {
		b.getWindow().getDecorView().setSystemUiVisibility(flags);
		if (style != null) {
			c(style);
		}
	}

	public void c(SystemOverlayStyle style) {
		Window window = b.getWindow();
		if (style.statusBarColor != null) {
			window.setStatusBarColor(style.statusBarColor);
		}
		if (style.systemNavigationBarColor != null) {
			window.setNavigationBarColor(style.systemNavigationBarColor);
		}
		this.style = style;
	}
}
