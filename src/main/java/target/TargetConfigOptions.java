/*
 * Declares the option keys for a target's class and its name.
 */
package target;

import config.ConfigOption;

public interface TargetConfigOptions {
	ConfigOption TARGET_CLASS = new ConfigOption("target.class");
	ConfigOption TARGET_NAME = new ConfigOption("target.name");
}
