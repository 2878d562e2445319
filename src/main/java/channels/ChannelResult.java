package channels;

import channel.CallResult;

// The engine's reply, handed in with each call.
public interface ChannelResult extends CallResult {
	void success(Object result);

	void error(String code, String message, Object details);

	void notImplemented();
}
