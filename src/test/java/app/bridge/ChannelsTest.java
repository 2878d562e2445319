/*
 * Drives two channel handlers through DispatchAdapter, with RecordingResult recording each reply
 * by name. The cursor test swaps the handler held in a SharedHolder between calls, so one adapter
 * meets a working handler, a throwing one and a missing one. The restoration test contrasts a
 * handler that answers get at once with one that holds its reply back.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static app.bridge.RecordingResult.call;

import channels.RestorationHandler;

import cursor.MouseCursorHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import shared.SharedHolder;

public class ChannelsTest {
	@Test
	public void mouseCursor() {
		List<String> asked = new ArrayList<>();
		SharedHolder holder = new SharedHolder((MouseCursorHandler) asked::add);
		DispatchAdapter handler = new DispatchAdapter(19, holder);
		HashMap arguments = new HashMap(Map.of("kind", "click"));
		RecordingResult result = call(handler, "activateSystemCursor", arguments);
		assertEquals(List.of("click"), asked);
		assertEquals(List.of("success"), result.calls);
		assertEquals(true, result.value);
		// Any other method name gets no reply at all, not even notImplemented.
		assertEquals(List.of(), call(handler, "deactivate", arguments).calls);
		holder.value = (MouseCursorHandler) kind -> {
			throw new IllegalStateException("no cursor");
		};
		result = call(handler, "activateSystemCursor", arguments);
		assertEquals(List.of("error"), result.calls);
		assertEquals("Error when setting cursors: no cursor", result.value);
		// With no handler held, the call is dropped without a reply.
		holder.value = null;
		assertEquals(List.of(), call(handler, "activateSystemCursor", arguments).calls);
	}

	@Test
	public void restoration() {
		RestorationHandler restoration = new RestorationHandler(false);
		DispatchAdapter handler = new DispatchAdapter(0, restoration);
		byte[] data = {1, 2};
		assertEquals(List.of("success"), call(handler, "put", data).calls);
		RecordingResult result = call(handler, "get", null);
		assertTrue(restoration.dataRequested);
		assertEquals(Map.of("enabled", true, "data", data), result.value);
		assertEquals(List.of("notImplemented"), call(handler, "delete", null).calls);
		// Built with true, the handler keeps the result as pending instead of answering, and it
		// has no data yet.
		RestorationHandler waiting = new RestorationHandler(true);
		result = call(new DispatchAdapter(0, waiting), "get", null);
		assertEquals(List.of(), result.calls);
		assertSame(result, waiting.pendingResult);
		assertNull(waiting.data);
	}
}
