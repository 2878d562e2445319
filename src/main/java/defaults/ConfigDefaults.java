/*
 * Shared bodies for the default methods of ConfigReader: each fetches the reader's backing config
 * with getConfig() and calls the matching method on it, returning its result or letting its
 * exception through. Nothing is cached, so getConfig() runs on every call.
 */
package defaults;

import config.ConfigOption;
import config.ConfigReader;
import config.OptionPriority;

import java.util.Set;

import matching.OptionVisitor;

public class ConfigDefaults {
	/**
	 * The visitor goes straight to the backing config, so the early stop follows that config's
	 * rules.
	 */
	public static void findOptions(ConfigReader reader, OptionVisitor visitor) {
		reader.getConfig().findOptions(visitor);
	}

	public static Object retrieveOption(ConfigReader reader, ConfigOption option) {
		return reader.getConfig().retrieveOption(option);
	}

	public static Object retrieveOptionOrDefault(ConfigReader reader, ConfigOption option, Object valueIfMissing) {
		return reader.getConfig().retrieveOptionOrDefault(option, valueIfMissing);
	}

	public static Object retrieveOptionWithPriority(ConfigReader reader, ConfigOption option, OptionPriority priority) {
		return reader.getConfig().retrieveOptionWithPriority(option, priority);
	}

	public static OptionPriority getOptionPriority(ConfigReader reader, ConfigOption option) {
		return reader.getConfig().getOptionPriority(option);
	}

	public static Set getPriorities(ConfigReader reader, ConfigOption option) {
		return reader.getConfig().getPriorities(option);
	}

	public static boolean containsOption(ConfigReader reader, ConfigOption option) {
		return reader.getConfig().containsOption(option);
	}

	/**
	 * Backs getFeatureSet; for a ConfigBundle the result is an unmodifiable view in insertion
	 * order.
	 */
	public static Set listOptions(ConfigReader reader) {
		return reader.getConfig().getFeatureSet();
	}
}
