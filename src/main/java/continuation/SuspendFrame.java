/*
 * Marker type for the frame passed to suspending transforms.
 */
package continuation;

public interface SuspendFrame {
}
