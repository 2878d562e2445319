package cursor;

// Handed in by the engine's cursor plugin.
public interface MouseCursorHandler {
	void activateSystemCursor(String kind);
}
