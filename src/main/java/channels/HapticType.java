/*
 * Maps haptic feedback names sent over the channel to enum constants; fromValue throws
 * NoSuchFieldException for a name that no constant has.
 */
package channels;

import java.util.Objects;

public enum HapticType {
	/**
	 * Its value is null, so fromValue(null) returns STANDARD instead of throwing.
	 */
	STANDARD(null),
	LIGHT_IMPACT("HapticFeedbackType.lightImpact"),
	MEDIUM_IMPACT("HapticFeedbackType.mediumImpact"),
	HEAVY_IMPACT("HapticFeedbackType.heavyImpact"),
	SELECTION_CLICK("HapticFeedbackType.selectionClick");

	private final String value;

	HapticType(String value) {
		this.value = value;
	}

	public static HapticType fromValue(String value) throws NoSuchFieldException {
		for (HapticType item : values()) {
			if (Objects.equals(item.value, value)) {
				return item;
			}
		}
		throw new NoSuchFieldException("No such HapticType: " + value);
	}
}
