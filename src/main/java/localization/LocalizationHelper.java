/*
 * Keeps a context and turns locale tags into Locale objects.
 */
package localization;

import android.content.Context;

import java.util.Locale;

public class LocalizationHelper {
	public final Context context;

	public LocalizationHelper(Context context) {
		this.context = context;
	}

	// Takes "fr", "en-US", "en_US" or "zh-Hans-CN".
	public static Locale parseLocale(String tag) {
		// Underscores become hyphens first, so "en_US" parses as "en-US"; a null tag throws.
		return Locale.forLanguageTag(tag.replace('_', '-'));
	}
}
