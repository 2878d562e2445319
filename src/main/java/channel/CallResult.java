/*
 * Marker type for the object a call handler answers through.
 */
package channel;

public interface CallResult {
}
