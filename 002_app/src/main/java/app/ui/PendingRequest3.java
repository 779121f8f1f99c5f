/*
 * Mutable pairing of an RtcClient with an attempt counter that starts at 0.
 */
package app.ui;

public final class PendingRequest3 {
    public RtcClient request;
    public int attempt;

    public PendingRequest3() {
        super();
    }
}
