/*
 * A preview use case holding the settings it was built from.
 */
package camera;

import config.PreviewSettings;

public class PreviewUseCase {
	public final PreviewSettings settings;

	public PreviewUseCase(PreviewSettings settings) {
		this.settings = settings;
	}
}
