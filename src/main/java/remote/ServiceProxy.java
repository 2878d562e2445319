/*
 * A binder proxy for a remote service, with no members of its own.
 */
package remote;

import android.os.IBinder;

import binder.BaseProxy;

public class ServiceProxy extends BaseProxy {
	public ServiceProxy(IBinder remote, String descriptor) {
		super(remote, descriptor);
	}
}
