/*
 * Receives each emitted value, with a handle for resuming the emitter.
 */
package flow;

import coroutine.Resumable;

public interface ValueCollector {
	Object emit(Object value, Resumable resumable);
}
