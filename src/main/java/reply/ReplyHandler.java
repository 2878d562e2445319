package reply;

// Handed in by the engine with each binary message.
public interface ReplyHandler {
}
