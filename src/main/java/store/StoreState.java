/*
 * Base of the store states; each carries an int version.
 */
package store;

public abstract class StoreState {
	public final int version;

	protected StoreState(int version) {
		this.version = version;
	}
}
