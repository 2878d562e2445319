package store;

import continuation.SuspendFrame;

import flow.DataFlow;

import functions.Transform;

// Handed in by the store's host.
public interface Store {
	DataFlow getData();

	Object updateData(Transform transform, SuspendFrame frame);
}
