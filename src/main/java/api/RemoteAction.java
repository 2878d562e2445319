/*
 * One remote call, run with a client and a completion handle.
 */
package api;

public interface RemoteAction {
	void execute(Object client, Object completion);
}
