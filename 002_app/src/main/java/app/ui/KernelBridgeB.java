/*
 * FrameSourceMarker implementation that only holds the InteractClient given to its constructor.
 */
package app.ui;

public final class KernelBridgeB implements FrameSourceMarker {
    public final InteractClient client;

    public KernelBridgeB(InteractClient client) {
        this.client = client;
    }
}
