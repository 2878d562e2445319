/*
 * One image plane: its byte buffer with its row and pixel strides.
 */
package app.bridge;

import java.nio.ByteBuffer;

public interface ImagePlane {
	int getRowStride();

	int getPixelStride();

	ByteBuffer getBuffer();
}
