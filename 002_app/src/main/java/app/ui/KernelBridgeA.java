/*
 * KernelBinder implementation that only holds the InteractClient given to its constructor.
 */
package app.ui;

public final class KernelBridgeA implements KernelBinder {
    public final InteractClient client;

    public KernelBridgeA(InteractClient client) {
        this.client = client;
    }
}
