package remote;

// Handed in: the connected client.
public interface RemoteClient {
	Object getService();
}
