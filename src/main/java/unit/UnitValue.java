/*
 * An enum with one constant, used as a single shared value.
 */
package unit;

public enum UnitValue {
	INSTANCE
}
