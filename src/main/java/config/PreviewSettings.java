/*
 * Preview use case settings that answer every option lookup from the wrapped bundle.
 */
package config;

public class PreviewSettings implements UseCaseSettings, OutputConfigReader {
	private final ConfigBundle config;

	public PreviewSettings(ConfigBundle config) {
		this.config = config;
	}

	@Override
	public CameraConfig getConfig() {
		return config;
	}
}
