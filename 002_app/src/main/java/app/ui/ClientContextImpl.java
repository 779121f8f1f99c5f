/*
 * Exposes one RTCEngineWrapper through the empty ClientContext interface as a public final field.
 */
package app.ui;

public final class ClientContextImpl implements ClientContext {
    public final RTCEngineWrapper engine;

    public ClientContextImpl(RTCEngineWrapper engine) {
        this.engine = engine;
    }
}
