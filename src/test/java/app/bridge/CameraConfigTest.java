/*
 * Robolectric tests that build DispatchAdapter with different int kinds and arguments and check it
 * against the camera config types: preview defaults, preview settings built from a mutable config,
 * a config reader over a bundle, feature group resolution, quirk lookup and image plane values.
 * The quirk test writes to the static QuirkRegistry and clears it before it ends.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.media.Image;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;

import camera.FeatureRequest;
import camera.PreviewUseCase;

import config.CaptureKind;
import config.ConfigExtension;
import config.ConfigOption;
import config.MutableConfigBundle;
import config.OptionPriority;
import config.OutputConfigs;
import config.UseCaseSettings;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import quirks.QuirkRegistry;

import resolution.SupportedResolution;
import resolution.UnsupportedResolution;

import target.TargetConfigOptions;

@RunWith(RobolectricTestRunner.class)
public class CameraConfigTest {
	private static final ConfigOption FORMAT = config.InputConfig.INPUT_FORMAT;

	@Test
	public void previewDefaults() {
		// Kind 7 alone yields a MutableConfigBundle holding the preview defaults: the
		// PreviewUseCase target class, the PREVIEW capture kind and input format 2.
		MutableConfigBundle bundle = (MutableConfigBundle) new DispatchAdapter(7).target;
		assertEquals(PreviewUseCase.class, bundle.retrieveOption(TargetConfigOptions.TARGET_CLASS));
		assertEquals(CaptureKind.PREVIEW, bundle.retrieveOption(UseCaseSettings.CAPTURE_TYPE));
		assertEquals(2, bundle.retrieveOption(FORMAT));
		String name = (String) bundle.retrieveOption(TargetConfigOptions.TARGET_NAME);
		// The default name is the canonical class name, then a dash and a suffix, and a second
		// adapter gets a different name.
		assertTrue(name.startsWith(PreviewUseCase.class.getCanonicalName() + "-"));
		assertNotEquals(name, ((MutableConfigBundle) new DispatchAdapter(7).target).retrieveOption(TargetConfigOptions.TARGET_NAME));
		MutableConfigBundle given = MutableConfigBundle.create();
		given.insertOption(TargetConfigOptions.TARGET_NAME, "mine");
		given.insertOption(FORMAT, 35);
		// Options already in a given bundle are kept: the name "mine" and format 35 survive.
		new DispatchAdapter(given);
		assertEquals("mine", given.retrieveOption(TargetConfigOptions.TARGET_NAME));
		assertEquals(35, given.retrieveOption(FORMAT));
		MutableConfigBundle other = MutableConfigBundle.create();
		other.insertOption(TargetConfigOptions.TARGET_CLASS, String.class);
		// Any target class other than PreviewUseCase is rejected with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> new DispatchAdapter(other));
	}

	@Test
	public void buildingPreview() {
		DispatchAdapter builder = new DispatchAdapter(7);
		// Settings built before the resolution is inserted do not show it, so they hold a snapshot
		// and not a live view of the mutable config.
		UseCaseSettings settings = builder.buildUseCaseConfig();
		builder.getMutableConfig().insertOption(OutputConfigs.TARGET_RESOLUTION, "640x480");
		// getMutableConfig returns the adapter's own target bundle, not a copy.
		assertSame(builder.target, builder.getMutableConfig());
		assertFalse(settings.containsOption(OutputConfigs.TARGET_RESOLUTION));
		assertEquals(2, settings.retrieveOption(FORMAT));
		// A use case built after the insert does see the resolution.
		PreviewUseCase preview = builder.createPreviewUseCase();
		assertEquals("640x480", preview.settings.retrieveOption(OutputConfigs.TARGET_RESOLUTION));
		builder.getMutableConfig().insertOption(OutputConfigs.TARGET_ASPECT_RATIO, 1);
		// Aspect ratio and resolution together are the pair that OutputConfigs.validate rejects,
		// and here creation fails with the same exception.
		assertThrows(IllegalArgumentException.class, builder::createPreviewUseCase);
	}

	@Test
	public void configReader() {
		MutableConfigBundle bundle = MutableConfigBundle.create();
		bundle.insertOption(FORMAT, 2);
		bundle.insertOption(TargetConfigOptions.TARGET_NAME, "n");
		// Kind 4 makes a reader over this bundle, and each lookup below returns what the bundle
		// holds.
		DispatchAdapter reader = new DispatchAdapter(4, bundle);
		assertEquals(2, reader.retrieveOption(FORMAT));
		assertEquals("d", reader.retrieveOptionOrDefault(OutputConfigs.TARGET_RESOLUTION, "d"));
		assertTrue(reader.containsOption(FORMAT));
		assertEquals(OptionPriority.OPTIONAL, reader.getOptionPriority(FORMAT));
		// A held option reports exactly one priority, OPTIONAL.
		assertEquals(Set.of(OptionPriority.OPTIONAL), reader.getPriorities(FORMAT));
		assertEquals("n", reader.retrieveOptionWithPriority(TargetConfigOptions.TARGET_NAME, OptionPriority.OPTIONAL));
		// Insertion order is kept: FORMAT was inserted before TARGET_NAME.
		assertEquals(List.of(FORMAT, TargetConfigOptions.TARGET_NAME), new ArrayList<>(reader.getFeatureSet()));
		List<ConfigOption> visited = new ArrayList<>();
		// The visitor adds the option and then returns false, so the walk stops after FORMAT.
		reader.findOptions(option -> visited.add(option) && false);
		assertEquals(List.of(FORMAT), visited);
		// Passes while the bundle has no extension option; once ConfigExtension.OPTION holds a
		// String, the same call throws ClassCastException.
		reader.ensureNotConfigured();
		bundle.insertOption(ConfigExtension.OPTION, "x");
		assertThrows(ClassCastException.class, reader::ensureNotConfigured);
		// Kind 5 over the same bundle does not expose FORMAT: retrieveOption throws and
		// containsOption is false.
		DispatchAdapter empty = new DispatchAdapter(5, bundle);
		assertThrows(IllegalArgumentException.class, () -> empty.retrieveOption(FORMAT));
		assertFalse(empty.containsOption(FORMAT));
	}

	@Test
	public void featureGroupsByPriority() {
		FeatureRequest request = new FeatureRequest(Set.of("A"), List.of());
		// This checker accepts any group that does not contain feature C.
		DispatchAdapter resolver = new DispatchAdapter(0, (config.FeatureGroupChecker) (group, r) -> !group.features.contains("C"));
		ArrayList candidates = new ArrayList<>(List.of("B", "C"));
		// The requested feature A plus the candidates B and C, with C rejected, give the group A
		// then B, in that order.
		SupportedResolution resolution = (SupportedResolution) resolver.resolveFeatureGroups(request, candidates, 0, List.of());
		assertEquals(List.of("A", "B"), new ArrayList<>(resolution.group.features));
		// When the checker rejects every group, the shared UnsupportedResolution.INSTANCE comes
		// back.
		DispatchAdapter none = new DispatchAdapter(0, (config.FeatureGroupChecker) (group, r) -> false);
		assertSame(UnsupportedResolution.INSTANCE, none.resolveFeatureGroups(request, candidates, 0, List.of()));
	}

	@Test
	public void quirksAndImagePlane() {
		// With no quirks registered, kind 2 yields a null target.
		assertNull(new DispatchAdapter(2).target);
		ExtraCroppingQuirk cropping = new ExtraCroppingQuirk();
		ExtraSupportedSurfaceCombinationsQuirk combinations = new ExtraSupportedSurfaceCombinationsQuirk();
		QuirkRegistry.QUIRKS.put(ExtraCroppingQuirk.class, cropping);
		QuirkRegistry.QUIRKS.put(ExtraSupportedSurfaceCombinationsQuirk.class, combinations);
		// Kind 2 returns the registered cropping quirk and kind 0 the surface combinations quirk,
		// the same instances by identity.
		assertSame(cropping, new DispatchAdapter(2).target);
		assertSame(combinations, new DispatchAdapter(0).target);
		// The registry is static, so it is cleared to keep these quirks from reaching other tests.
		QuirkRegistry.QUIRKS.clear();
		ByteBuffer buffer = ByteBuffer.allocate(4);
		// Kind 0 given an Image.Plane must report that plane's own values: row stride 640, pixel
		// stride 2 and the same buffer.
		DispatchAdapter plane = new DispatchAdapter(0, new Image.Plane() {
			public int getRowStride() {
				return 640;
			}

			public int getPixelStride() {
				return 2;
			}

			public ByteBuffer getBuffer() {
				return buffer;
			}
		});
		assertEquals(640, plane.getRowStride());
		assertEquals(2, plane.getPixelStride());
		assertSame(buffer, plane.getBuffer());
	}
}
