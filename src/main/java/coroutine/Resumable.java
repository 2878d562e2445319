/*
 * Marker type for the handle passed when collecting or emitting values.
 */
package coroutine;

public interface Resumable {
}
