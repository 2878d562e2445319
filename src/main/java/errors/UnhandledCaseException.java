/*
 * Thrown when a kind code reaches a branch that has no case for it.
 */
package errors;

public class UnhandledCaseException extends RuntimeException {
	public UnhandledCaseException(int kind) {
		super("Unhandled case in kind " + kind);
	}
}
