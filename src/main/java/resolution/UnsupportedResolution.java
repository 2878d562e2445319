/*
 * The outcome when no group is supported, used through its shared INSTANCE.
 */
package resolution;

public class UnsupportedResolution implements FeatureResolution {
	public static final UnsupportedResolution INSTANCE = new UnsupportedResolution();
}
