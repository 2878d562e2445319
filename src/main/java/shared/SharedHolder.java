/*
 * Holds a mutable value; Symbols.NULL uses one as a marker object.
 */
package shared;

public class SharedHolder {
	public Object value;

	public SharedHolder(Object value) {
		this.value = value;
	}
}
