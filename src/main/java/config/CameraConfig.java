/*
 * Read access to a camera configuration keyed by ConfigOption: lookup, lookup with a default,
 * priority queries and a visitor walk.
 */
package config;

import java.util.Set;

import matching.OptionVisitor;

public interface CameraConfig {
	/**
	 * The walk stops early as soon as the visitor returns false.
	 */
	void findOptions(OptionVisitor visitor);

	Object retrieveOption(ConfigOption option);

	Object retrieveOptionOrDefault(ConfigOption option, Object valueIfMissing);

	Object retrieveOptionWithPriority(ConfigOption option, OptionPriority priority);

	OptionPriority getOptionPriority(ConfigOption option);

	Set getPriorities(ConfigOption option);

	boolean containsOption(ConfigOption option);

	// The options held.
	Set getFeatureSet();
}
