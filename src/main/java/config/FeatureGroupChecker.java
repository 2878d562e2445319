package config;

import camera.FeatureRequest;

import feature.FeatureGroup;

// Handed in by the camera, which knows what the device supports.
public interface FeatureGroupChecker {
	boolean isSupported(FeatureGroup group, FeatureRequest request);
}
