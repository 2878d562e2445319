/*
 * Loads emoji metadata, reporting the outcome through the given callback.
 */
package emoji;

import support.MetadataLoadCallback;

public interface MetadataLoader {
	void load(MetadataLoadCallback callback);
}
