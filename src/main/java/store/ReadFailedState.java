/*
 * A store state for a failed read, carrying only its version.
 */
package store;

public class ReadFailedState extends StoreState {
	public ReadFailedState(int version) {
		super(version);
	}
}
