/*
 * Handles one method call, reporting its outcome through the result.
 */
package channel;

public interface CallHandler {
	void onMethodCall(MethodInvocation call, CallResult result);
}
