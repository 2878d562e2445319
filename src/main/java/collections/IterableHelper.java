/*
 * Copies each element of an iterable into a collection, in iteration order.
 */
package collections;

import java.util.Collection;

public class IterableHelper {
	public static void addAllTo(Iterable source, Collection destination) {
		for (Object element : source) {
			destination.add(element);
		}
	}
}
