/*
 * A store state that carries only a version number.
 */
package store;

public class FinalState extends StoreState {
	public FinalState(int version) {
		super(version);
	}
}
