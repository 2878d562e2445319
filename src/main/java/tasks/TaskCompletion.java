package tasks;

// Handed in by the service API.
public interface TaskCompletion {
	void setResult(Object result);
}
