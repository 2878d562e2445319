/*
 * Covers DispatchAdapter as a state cell, as store and flow delegates, and as callback adapters.
 * Each test builds a fresh adapter for each role and checks the value or side effect it passes on.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import camera.CloseableResource;

import consumers.ValueConsumer;

import errors.UnhandledCaseException;

import flow.DataFlow;

import func.Mapper;

import intrinsics.SuspendMarker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import store.DataState;
import store.FinalState;
import store.ReadFailedState;
import store.Store;
import store.StoreState;
import store.UninitializedState;

import unit.UnitValue;

@RunWith(RobolectricTestRunner.class)
public class StoreAndCallbacksTest {
	@Test
	public void stateCellKeepsNewestUntilFinal() {
		DispatchAdapter cell = new DispatchAdapter(12);
		assertSame(UninitializedState.INSTANCE, cell.getCurrentState());
		StoreState[] offers = {new DataState("a", 1), new DataState("b", 1), new DataState("c", 2),
				new ReadFailedState(3), new DataState("d", 1), new FinalState(5), new DataState("e", 9)};
		// Holds the index of the offer expected to be current after each step. b has the same
		// version as a and is ignored, and c is newer. The read failure replaces c, d replaces the
		// failure despite its lower version, and the final state is never replaced.
		int[] expected = {0, 0, 2, 3, 4, 5, 5};
		for (int i = 0; i < offers.length; i++) {
			cell.offerState(offers[i]);
			assertSame(offers[expected[i]], cell.getCurrentState());
		}
		DispatchAdapter odd = new DispatchAdapter(12);
		// From the uninitialized state an unknown StoreState subclass is accepted, but offering
		// anything after it throws.
		odd.offerState(new StoreState(1) {
		});
		assertThrows(UnhandledCaseException.class, () -> odd.offerState(new DataState("f", 2)));
	}

	@Test
	public void storeAndFlowDelegates() {
		List<Object> values = new ArrayList<>(List.of(1));
		DataFlow flow = (collector, resumable) -> {
			for (Object value : List.copyOf(values)) {
				collector.emit(value, resumable);
			}
			return "done";
		};
		Store memory = new Store() {
			public DataFlow getData() {
				return flow;
			}

			public Object updateData(functions.Transform transform, continuation.SuspendFrame frame) {
				values.set(0, transform.invoke(values.get(0), frame));
				return values.get(0);
			}
		};
		DispatchAdapter store = new DispatchAdapter(0, memory);
		assertSame(flow, store.getData());
		// The transform runs on the stored 1, and the adapter returns the new stored value, 2.
		assertEquals(2, store.updateData((value, frame) -> (Integer) value + 1, null));
		values.add(3);
		List<Object> collected = new ArrayList<>();
		// Collecting through the adapter gathers 2 and 3 and answers UnitValue rather than the
		// flow's own done.
		assertSame(UnitValue.INSTANCE, new DispatchAdapter(0, flow).collect((value, r) -> collected.add(value), null));
		assertEquals(List.of(2, 3), collected);
		DataFlow suspended = (collector, resumable) -> SuspendMarker.COROUTINE_SUSPENDED;
		// A suspended flow's marker is passed back unchanged; that flow never uses the collector,
		// so null is enough.
		assertSame(SuspendMarker.COROUTINE_SUSPENDED, new DispatchAdapter(0, suspended).collect(null, null));
	}

	@Test
	public void callbackRoles() throws Exception {
		List<Object> seen = new ArrayList<>();
		DispatchAdapter observer = new DispatchAdapter(0, (ValueConsumer) seen::add);
		observer.onNewData("v");
		// The error is logged under ObserverToConsumerAdapter and does not reach the consumer.
		observer.onError(new IllegalStateException("boom"));
		assertEquals(List.of("v"), seen);
		assertEquals("boom", ShadowLog.getLogsForTag("ObserverToConsumerAdapter").get(0).throwable.getMessage());
		DispatchAdapter closer = new DispatchAdapter(0, (CloseableResource) () -> seen.add("closed"));
		// Success leaves the resource open; failure closes it.
		closer.onSuccess("r");
		assertEquals(List.of("v"), seen);
		closer.onFailure(new IllegalStateException());
		assertEquals(List.of("v", "closed"), seen);
		IOException closing = new IOException("close failed");
		DispatchAdapter failing = new DispatchAdapter(0, (CloseableResource) () -> {
			throw closing;
		});
		// An exception from close comes out of onFailure as the same instance.
		assertSame(closing, assertThrows(IOException.class, () -> failing.onFailure(new IllegalStateException())));
		// apply returns a future that is already done with the mapped value.
		Future result = new DispatchAdapter(0, (Mapper) value -> value + "!").apply("x");
		assertTrue(result.isDone());
		assertEquals("x!", result.get());
	}
}
