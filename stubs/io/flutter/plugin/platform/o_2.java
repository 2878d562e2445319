// Stand-in for the UI engine's platform message handler, which can't be had here.
package io.flutter.plugin.platform;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.HapticFeedbackConstants;
import android.view.View;

import channels.ClipboardFormat;
import channels.HapticType;
import channels.UiMode;

import java.util.List;

public class o_2 {
	public final h_2 a;

	public o_2(h_2 plugin) {
		a = plugin;
	}

	// Hides the status bar without "top" and the navigation bar without "bottom".
	public void l(List overlays) {
		// Only the two hide flags are set here, even for an empty list; for an empty list,
		// Flutter's own handler also adds SYSTEM_UI_FLAG_IMMERSIVE_STICKY.
		int flags = 0;
		if (!overlays.contains("top")) {
			flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
		}
		if (!overlays.contains("bottom")) {
			flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
		}
		a.flags = flags;
		a.d();
	}

	public void m(UiMode mode) {
		int bars = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
		switch (mode) {
			case LEAN_BACK:
				a.flags = bars;
				break;
			case IMMERSIVE:
				a.flags = bars | View.SYSTEM_UI_FLAG_IMMERSIVE;
				break;
			case IMMERSIVE_STICKY:
				a.flags = bars | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
				break;
			default:
				a.flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
						| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
		}
		a.d();
	}

	public void n(HapticType type) {
		int feedback;
		switch (type) {
			case LIGHT_IMPACT:
				feedback = HapticFeedbackConstants.VIRTUAL_KEY;
				break;
			case MEDIUM_IMPACT:
				feedback = HapticFeedbackConstants.KEYBOARD_TAP;
				break;
			case HEAVY_IMPACT:
				feedback = HapticFeedbackConstants.CONTEXT_CLICK;
				break;
			case SELECTION_CLICK:
				feedback = HapticFeedbackConstants.CLOCK_TICK;
				break;
			default:
				feedback = HapticFeedbackConstants.LONG_PRESS;
		}
		a.b.getWindow().getDecorView().performHapticFeedback(feedback);
	}

	public void i() {
		a.b.finish();
	}

	// The clipboard's primary text, or null when there is none.
	public CharSequence f(ClipboardFormat format) {
		ClipData clip = ((ClipboardManager) a.b.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
		if (clip == null || clip.getItemCount() == 0) {
			return null;
		}
		return clip.getItemAt(0).coerceToText(a.b);
	}
}
