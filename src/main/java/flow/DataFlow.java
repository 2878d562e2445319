package flow;

import coroutine.Resumable;

// Handed in by the store's host.
public interface DataFlow {
	Object collect(ValueCollector collector, Resumable resumable);
}
