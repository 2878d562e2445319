/*
 * Handles one binary message, answering through the given reply handler.
 */
package channel;

import java.nio.ByteBuffer;

import reply.ReplyHandler;

public interface BinaryHandler {
	void processBuffer(ByteBuffer buffer, ReplyHandler reply);
}
