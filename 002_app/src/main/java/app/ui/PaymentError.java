/*
 * Immutable payment outcome that pairs a PaymentStatus with an optional diamond source and an
 * ApiError2; PayCancelListener builds one with a null source.
 */
package app.ui;

public final class PaymentError {
    public final PaymentStatus status;
    public final DiamondSource diamondSource;
    public final ApiError2 error;

    public PaymentError(PaymentStatus status, DiamondSource diamondSource, ApiError2 error) {
        this.status = status;
        this.diamondSource = diamondSource;
        this.error = error;
    }
}
