package camera;

// Handed in by the camera.
public interface CloseableResource {
	void close() throws Exception;
}
