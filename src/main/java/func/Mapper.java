package func;

// Handed in by the caller of the async transform.
public interface Mapper {
	Object map(Object value);
}
