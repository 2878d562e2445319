/*
 * Maps the system sound names sent over the channel to enum constants; fromValue throws
 * NoSuchFieldException for unknown names.
 */
package channels;

import java.util.Objects;

public enum SoundType {
	CLICK("SystemSoundType.click"),
	ALERT("SystemSoundType.alert");

	private final String value;

	SoundType(String value) {
		this.value = value;
	}

	public static SoundType fromValue(String value) throws NoSuchFieldException {
		for (SoundType item : values()) {
			if (Objects.equals(item.value, value)) {
				return item;
			}
		}
		throw new NoSuchFieldException("No such SoundType: " + value);
	}
}
