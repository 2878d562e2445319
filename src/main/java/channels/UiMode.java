/*
 * Maps the system UI mode names sent over the channel to enum constants;
 * PlatformChannelBridge.decodeUiMode resolves through fromValue, which throws for any unknown
 * name.
 */
package channels;

import java.util.Objects;

public enum UiMode {
	LEAN_BACK("SystemUiMode.leanBack"),
	IMMERSIVE("SystemUiMode.immersive"),
	IMMERSIVE_STICKY("SystemUiMode.immersiveSticky"),
	EDGE_TO_EDGE("SystemUiMode.edgeToEdge");

	private final String value;

	UiMode(String value) {
		this.value = value;
	}

	public static UiMode fromValue(String value) throws NoSuchFieldException {
		for (UiMode item : values()) {
			if (Objects.equals(item.value, value)) {
				return item;
			}
		}
		throw new NoSuchFieldException("No such UiMode: " + value);
	}
}
