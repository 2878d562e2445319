/*
 * Holds one state value that threads swap atomically by reference.
 */
package flow;

import internal.Symbols;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

// A null state is stored as Symbols.NULL.
public class StateCell {
	public static final AtomicReferenceFieldUpdater<StateCell, Object> STATE =
			AtomicReferenceFieldUpdater.newUpdater(StateCell.class, Object.class, "state");
	private volatile Object state;

	public StateCell(Object initial) {
		state = initial == null ? Symbols.NULL : initial;
	}

	/**
	 * Compares by reference, so expected must be the stored object itself, and Symbols.NULL when
	 * the state is null.
	 */
	public boolean compareAndSet(Object expected, Object update) {
		return STATE.compareAndSet(this, expected, update);
	}
}
