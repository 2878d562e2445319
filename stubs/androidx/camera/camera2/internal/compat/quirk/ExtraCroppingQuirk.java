// Stand-in for the camera library's quirk type of this name, which can't be had here.
package androidx.camera.camera2.internal.compat.quirk;

public class ExtraCroppingQuirk {
}
