/*
 * An empty final type. CameraController3.getCameraExtra declares it and returns null.
 */
package app.ui;

public final class CameraInfo {
}
