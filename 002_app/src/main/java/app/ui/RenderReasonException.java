/*
 * Unchecked exception created with no message or cause; its only payload is the RenderErrorReason
 * returned by getReason.
 */
package app.ui;

// Exception carrying a RenderErrorReason
public final class RenderReasonException extends RuntimeException {
    public static final int $stable = 8;
    public final RenderErrorReason reason;

    public final RenderErrorReason getReason() {
        return reason;
    }

    public RenderReasonException(RenderErrorReason reason) {
        super();
        this.reason = reason;
    }
}
