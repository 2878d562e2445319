package camera;

import config.PreviewSettings;

public class PreviewUseCase {
	public static final PreviewDefaultConfig DEFAULT_CONFIG = new PreviewDefaultConfig();
	public final PreviewSettings settings;

	public PreviewUseCase(PreviewSettings settings) {
		this.settings = settings;
	}
}
