/*
 * FlaggedResult that carries a failure reason, with its flag always false.
 */
package app.ui;

public final class FailureValue extends FlaggedResult {
    public final String reason;

    public FailureValue(final String reason) {
        super(false);
        this.reason = reason;
    }
}
