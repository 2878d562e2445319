package channel;

import java.nio.ByteBuffer;

public class BinaryCodec {
	// Binary messages pass through unchanged.
	public static ByteBuffer decode(ByteBuffer message) {
		return message;
	}
}
