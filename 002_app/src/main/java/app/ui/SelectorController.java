/*
 * A ProtocolHolder that owns one ProtocolState, created with it, and remembers the host last
 * passed to dispatchEvent.
 */
package app.ui;

public final class SelectorController implements ProtocolHolder {
    public ConvSearchHost host;

    public final ProtocolState protocol = new ProtocolState();

    public SelectorController() {
        new SelectorHelper();
    }

    @Override
    public final SelectorProtocol getProtocol() {
        // Always returns the same ProtocolState instance for this controller.
        return protocol;
    }

    @Override
    public final void dispatchEvent(ConvSearchHost holder) {
        // Each call replaces the previously stored host.
        this.host = holder;
    }
}
