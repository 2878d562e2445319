/*
 * Option priorities; ConfigBundle reports every held option as OPTIONAL.
 */
package config;

public enum OptionPriority {
	OPTIONAL
}
