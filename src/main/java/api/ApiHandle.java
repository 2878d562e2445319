package api;

// Handed in by the service API that the remote call is made for.
public interface ApiHandle {
}
