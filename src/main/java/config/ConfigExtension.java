/*
 * A config reader type that declares the extension option's key.
 */
package config;

public interface ConfigExtension extends ConfigReader {
	ConfigOption OPTION = new ConfigOption("extension.option");
}
