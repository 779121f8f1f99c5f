/*
 * Gives access to a selector protocol and accepts events from a search host.
 */
package app.ui;

public interface ProtocolHolder {
    void dispatchEvent(ConvSearchHost host);

    SelectorProtocol getProtocol();
}
