/*
 * A camera config that also accepts new or replaced options.
 */
package config;

public interface WritableConfig extends CameraConfig {
	void insertOption(ConfigOption option, Object value);
}
