package config;

// The key of one camera configuration option.
public class ConfigOption {
	public final String id;

	public ConfigOption(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return id;
	}
}
