/*
 * Payload variant that carries a single NodeError.
 */
package app.ui;

public final class PayloadWrapper extends BasePayload {
    public final NodeError payload;

    public PayloadWrapper(NodeError nodeError) {
        this.payload = nodeError;
    }
}
