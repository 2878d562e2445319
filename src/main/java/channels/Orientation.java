/*
 * Maps the device orientation names sent over the channel to enum constants.
 */
package channels;

import java.util.Objects;

public enum Orientation {
	PORTRAIT_UP("DeviceOrientation.portraitUp"),
	PORTRAIT_DOWN("DeviceOrientation.portraitDown"),
	LANDSCAPE_LEFT("DeviceOrientation.landscapeLeft"),
	LANDSCAPE_RIGHT("DeviceOrientation.landscapeRight");

	private final String value;

	Orientation(String value) {
		this.value = value;
	}

	/**
	 * Exact, case-sensitive match: "DeviceOrientation.landscapeLeft" gives LANDSCAPE_LEFT, while
	 * null or any other text throws.
	 */
	public static Orientation fromValue(String value) throws NoSuchFieldException {
		for (Orientation item : values()) {
			if (Objects.equals(item.value, value)) {
				return item;
			}
		}
		throw new NoSuchFieldException("No such Orientation: " + value);
	}
}
