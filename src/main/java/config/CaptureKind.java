/*
 * The kinds of capture a use case can be configured for.
 */
package config;

public enum CaptureKind {
	PREVIEW
}
