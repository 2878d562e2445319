/*
 * Maps the clipboard format names sent over the channel to enum constants; fromValue matches
 * exactly and throws NoSuchFieldException for any other name.
 */
package channels;

import java.util.Objects;

public enum ClipboardFormat {
	PLAIN_TEXT("text/plain");

	private final String value;

	ClipboardFormat(String value) {
		this.value = value;
	}

	public static ClipboardFormat fromValue(String value) throws NoSuchFieldException {
		for (ClipboardFormat item : values()) {
			if (Objects.equals(item.value, value)) {
				return item;
			}
		}
		throw new NoSuchFieldException("No such ClipboardFormat: " + value);
	}
}
