package config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

import matching.OptionVisitor;

// The options in insertion order, each at OptionPriority.OPTIONAL.
public class ConfigBundle implements CameraConfig {
	/**
	 * A shared empty bundle; as a plain ConfigBundle rather than the mutable subclass, it has no
	 * insert method, so nothing can be added to it.
	 */
	public static final ConfigBundle EMPTY = new ConfigBundle();
	/**
	 * LinkedHashMap keeps insertion order, which getFeatureSet and findOptions expose; a null
	 * value stays apart from a missing key because lookups use containsKey.
	 */
	protected final LinkedHashMap<ConfigOption, Object> options = new LinkedHashMap<>();

	protected ConfigBundle() {
	}

	/**
	 * A snapshot copy: each value is read once, so options put into the source afterwards do not
	 * appear in the copy.
	 */
	public static ConfigBundle from(CameraConfig config) {
		ConfigBundle copy = new ConfigBundle();
		for (Object option : config.getFeatureSet()) {
			copy.options.put((ConfigOption) option, config.retrieveOption((ConfigOption) option));
		}
		return copy;
	}

	@Override
	public void findOptions(OptionVisitor visitor) {
		for (ConfigOption option : options.keySet()) {
			if (!visitor.visit(option)) {
				return;
			}
		}
	}

	@Override
	public Object retrieveOption(ConfigOption option) {
		// Checks containsKey rather than null, so an option stored with a null value returns null
		// instead of throwing.
		if (!options.containsKey(option)) {
			throw new IllegalArgumentException("Option does not exist: " + option);
		}
		return options.get(option);
	}

	@Override
	public Object retrieveOptionOrDefault(ConfigOption option, Object valueIfMissing) {
		return options.containsKey(option) ? options.get(option) : valueIfMissing;
	}

	@Override
	public Object retrieveOptionWithPriority(ConfigOption option, OptionPriority priority) {
		// A missing option throws here too, because getOptionPriority looks it up first.
		if (priority != getOptionPriority(option)) {
			throw new IllegalArgumentException("Option " + option + " is not held at " + priority);
		}
		return options.get(option);
	}

	@Override
	public OptionPriority getOptionPriority(ConfigOption option) {
		// Called only for its throw on a missing option; every held option reports OPTIONAL.
		retrieveOption(option);
		return OptionPriority.OPTIONAL;
	}

	@Override
	public Set getPriorities(ConfigOption option) {
		return options.containsKey(option) ? Collections.singleton(OptionPriority.OPTIONAL) : Collections.emptySet();
	}

	@Override
	public boolean containsOption(ConfigOption option) {
		return options.containsKey(option);
	}

	@Override
	public Set getFeatureSet() {
		return Collections.unmodifiableSet(options.keySet());
	}
}
