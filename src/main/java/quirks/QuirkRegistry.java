package quirks;

import java.util.HashMap;
import java.util.Map;

public class QuirkRegistry {
	// The camera registers here the quirk instances of this device, by quirk class.
	public static final Map<Class<?>, Object> QUIRKS = new HashMap<>();
}
