/*
 * Holds a fragment's arguments and its back-press callback, whose enabled flag the caller sets.
 */
package embedding;

import android.os.Bundle;

public class HostFragment {
	public final Bundle arguments;
	public final BackCallback backCallback = new BackCallback();

	public HostFragment(Bundle arguments) {
		this.arguments = arguments;
	}

	public static class BackCallback {
		public boolean enabled;

		public void setEnabled(boolean enabled) {
			this.enabled = enabled;
		}
	}
}
