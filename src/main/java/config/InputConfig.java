/*
 * Declares the option key for the input image format.
 */
package config;

public interface InputConfig {
	ConfigOption INPUT_FORMAT = new ConfigOption("input.format");
}
