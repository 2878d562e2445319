package store;

import coroutine.Resumable;

import flow.ValueCollector;

// Forwards each value to the wrapped collector.
public class CollectorAdapter implements ValueCollector {
	private final ValueCollector collector;
	private final int kind;

	public CollectorAdapter(ValueCollector collector, int kind) {
		this.collector = collector;
		this.kind = kind;
	}

	@Override
	public Object emit(Object value, Resumable resumable) {
		return collector.emit(value, resumable);
	}
}
