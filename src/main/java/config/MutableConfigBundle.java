/*
 * A writable ConfigBundle; re-inserting an option replaces its value but keeps its original
 * position.
 */
package config;

public class MutableConfigBundle extends ConfigBundle implements WritableConfig {
	public static MutableConfigBundle create() {
		return new MutableConfigBundle();
	}

	@Override
	public void insertOption(ConfigOption option, Object value) {
		options.put(option, value);
	}
}
