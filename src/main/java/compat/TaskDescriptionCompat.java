package compat;

import android.app.ActivityManager;

public class TaskDescriptionCompat {
	// The API 28+ form: label, no icon resource, primary colour.
	public static ActivityManager.TaskDescription create(int color, String label) {
		return new ActivityManager.TaskDescription(label, 0, color);
	}
}
