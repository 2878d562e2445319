package consumers;

// Handed in by the observer's host.
public interface ValueConsumer {
	void accept(Object value);
}
