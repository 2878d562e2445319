/*
 * Colours for the status bar and the navigation bar; decodeOverlayStyle leaves a field null when
 * the JSON value is null.
 */
package ui;

public class SystemOverlayStyle {
	public final Integer statusBarColor;
	public final Integer systemNavigationBarColor;

	public SystemOverlayStyle(Integer statusBarColor, Integer systemNavigationBarColor) {
		this.statusBarColor = statusBarColor;
		this.systemNavigationBarColor = systemNavigationBarColor;
	}
}
