/*
 * A group of features judged together for device support.
 */
package feature;

import java.util.Set;

public class FeatureGroup {
	public final Set features;

	public FeatureGroup(Set features) {
		this.features = features;
	}
}
