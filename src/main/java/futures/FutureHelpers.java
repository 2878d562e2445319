/*
 * Returns a ListenableResult that is already completed with the given value, even when it is null.
 */
package futures;

import listenable.ListenableResult;

public class FutureHelpers {
	public static ListenableResult immediate(Object value) {
		ListenableResult result = new ListenableResult();
		result.complete(value);
		return result;
	}
}
