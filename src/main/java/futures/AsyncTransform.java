/*
 * Maps an input to a result that completes later.
 */
package futures;

import listenable.ListenableResult;

public interface AsyncTransform {
	ListenableResult apply(Object input);
}
