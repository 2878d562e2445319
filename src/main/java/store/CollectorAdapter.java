/*
 * A ValueCollector that hands each value and its resume handle to the wrapped collector and
 * returns that collector's result unchanged.
 */
package store;

import coroutine.Resumable;

import flow.ValueCollector;

// Forwards each value to the wrapped collector.
public class CollectorAdapter implements ValueCollector {
	private final ValueCollector collector;

	public CollectorAdapter(ValueCollector collector, int kind) {
		this.collector = collector;
	}

	@Override
	public Object emit(Object value, Resumable resumable) {
		return collector.emit(value, resumable);
	}
}
