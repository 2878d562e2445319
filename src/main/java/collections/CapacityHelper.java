package collections;

public class CapacityHelper {
	// The hash map capacity that holds that many entries at load factor 0.75.
	public static int mapCapacity(int expectedSize) {
		return (int) (expectedSize / 0.75f) + 1;
	}
}
