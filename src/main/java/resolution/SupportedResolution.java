/*
 * A resolution outcome carrying the feature group that was found to be supported.
 */
package resolution;

import feature.FeatureGroup;

public class SupportedResolution implements FeatureResolution {
	public final FeatureGroup group;

	public SupportedResolution(FeatureGroup group) {
		this.group = group;
	}
}
