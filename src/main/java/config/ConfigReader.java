/*
 * Lets any type with a getConfig() act as a full CameraConfig: each default method passes its call
 * to ConfigDefaults, which calls the same method on the config that getConfig() returns. Results
 * and exceptions, such as the one for a missing option, are whatever that backing config gives.
 */
package config;

import defaults.ConfigDefaults;

import java.util.Set;

import matching.OptionVisitor;

// Answers every lookup from getConfig().
public interface ConfigReader extends CameraConfig {
	/**
	 * Called afresh by every default method, so the reader holds no options of its own and always
	 * reflects what this returns.
	 */
	CameraConfig getConfig();

	default void findOptions(OptionVisitor visitor) {
		ConfigDefaults.findOptions(this, visitor);
	}

	default Object retrieveOption(ConfigOption option) {
		return ConfigDefaults.retrieveOption(this, option);
	}

	default Object retrieveOptionOrDefault(ConfigOption option, Object valueIfMissing) {
		return ConfigDefaults.retrieveOptionOrDefault(this, option, valueIfMissing);
	}

	default Object retrieveOptionWithPriority(ConfigOption option, OptionPriority priority) {
		return ConfigDefaults.retrieveOptionWithPriority(this, option, priority);
	}

	default OptionPriority getOptionPriority(ConfigOption option) {
		return ConfigDefaults.getOptionPriority(this, option);
	}

	default Set getPriorities(ConfigOption option) {
		return ConfigDefaults.getPriorities(this, option);
	}

	default boolean containsOption(ConfigOption option) {
		return ConfigDefaults.containsOption(this, option);
	}

	default Set getFeatureSet() {
		return ConfigDefaults.listOptions(this);
	}
}
