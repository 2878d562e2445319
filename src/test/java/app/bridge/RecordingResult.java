package app.bridge;

import channel.MethodInvocation;

import channels.ChannelResult;

import java.util.ArrayList;
import java.util.List;

// Records the engine's reply: each answer's name, and the last value or error message.
public class RecordingResult implements ChannelResult {
	public final List<String> calls = new ArrayList<>();
	public Object value;

	// Sends one call to the handler and records its reply.
	public static RecordingResult call(DispatchAdapter handler, String method, Object arguments) {
		RecordingResult result = new RecordingResult();
		handler.onMethodCall(new MethodInvocation(method, arguments), result);
		return result;
	}

	@Override
	public void success(Object result) {
		calls.add("success");
		value = result;
	}

	@Override
	public void error(String code, String message, Object details) {
		calls.add(code);
		value = message;
	}

	@Override
	public void notImplemented() {
		calls.add("notImplemented");
	}
}
