/*
 * A config reader for output options, adding no members of its own.
 */
package config;

public interface OutputConfigReader extends ConfigReader {
}
