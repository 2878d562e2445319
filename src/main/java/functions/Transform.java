package functions;

import continuation.SuspendFrame;

// Handed in by the store's host.
public interface Transform {
	Object invoke(Object value, SuspendFrame frame);
}
