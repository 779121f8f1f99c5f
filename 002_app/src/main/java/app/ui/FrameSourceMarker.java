/*
 * Marker interface with no methods, implemented by KernelBridgeB.
 */
package app.ui;

public interface FrameSourceMarker {
}
