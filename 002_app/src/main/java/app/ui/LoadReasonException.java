/*
 * Unchecked and built with no message or cause, so the LoadErrorReason read through getReason is
 * the only detail it carries.
 */
package app.ui;

// Exception carrying a LoadErrorReason
public final class LoadReasonException extends RuntimeException {
    public static final int $stable = 8;
    public final LoadErrorReason reason;

    public final LoadErrorReason getReason() {
        return reason;
    }

    public LoadReasonException(LoadErrorReason reason) {
        super();
        this.reason = reason;
    }
}
