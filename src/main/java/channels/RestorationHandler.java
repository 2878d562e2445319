/*
 * Holds restoration bytes together with the flags and pending result of one restoration exchange.
 */
package channels;

import java.util.HashMap;

public class RestorationHandler {
	public byte[] data;
	public boolean dataRequested;
	public boolean dataProvided;
	public boolean waitForData;
	public ChannelResult pendingResult;

	public RestorationHandler(boolean waitForData) {
		this.waitForData = waitForData;
	}

	/**
	 * Puts the bytes under "data", with "enabled" always set to true.
	 */
	public static HashMap packageData(byte[] data) {
		HashMap map = new HashMap();
		map.put("enabled", true);
		map.put("data", data);
		return map;
	}
}
