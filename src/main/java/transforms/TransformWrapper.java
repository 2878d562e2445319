/*
 * A Transform that passes each value and frame to the wrapped transform and returns its result
 * unchanged.
 */
package transforms;

import continuation.SuspendFrame;

import functions.Transform;

// Applies the wrapped transform.
public class TransformWrapper implements Transform {
	private final Transform transform;

	public TransformWrapper(Transform transform, SuspendFrame completion) {
		this.transform = transform;
	}

	@Override
	public Object invoke(Object value, SuspendFrame frame) {
		return transform.invoke(value, frame);
	}
}
