/*
 * Use case settings, with the option key for the capture kind.
 */
package config;

public interface UseCaseSettings extends ConfigReader {
	ConfigOption CAPTURE_TYPE = new ConfigOption("useCase.captureType");
}
