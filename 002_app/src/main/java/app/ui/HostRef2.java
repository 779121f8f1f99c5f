/*
 * Holds a final reference to a CameraPreview and implements ConfigMarker.
 */
package app.ui;

public final class HostRef2 implements ConfigMarker {
    public final CameraPreview owner;

    public HostRef2(CameraPreview cameraPreview) {
        this.owner = cameraPreview;
    }
}
