/*
 * Marker type for the outcome of a feature group resolution.
 */
package resolution;

public interface FeatureResolution {
}
