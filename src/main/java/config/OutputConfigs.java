package config;

public class OutputConfigs {
	public static final ConfigOption TARGET_ASPECT_RATIO = new ConfigOption("output.targetAspectRatio");
	public static final ConfigOption TARGET_RESOLUTION = new ConfigOption("output.targetResolution");

	// A target aspect ratio and a target resolution can't both be set.
	public static void validate(PreviewSettings settings) {
		if (settings.containsOption(TARGET_ASPECT_RATIO) && settings.containsOption(TARGET_RESOLUTION)) {
			throw new IllegalArgumentException("Target aspect ratio and target resolution are both set");
		}
	}
}
