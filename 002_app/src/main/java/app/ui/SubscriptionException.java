/*
 * Runtime exception that optionally carries a cause and a PurchaseResult. The no-argument
 * constructor leaves both null.
 */
package app.ui;

public final class SubscriptionException extends RuntimeException {
    public static final int $stable = 8;
    public final PurchaseResult result;

    public SubscriptionException() {
        this(null, null);
    }

    public final PurchaseResult getResult() {
        return this.result;
    }

    public SubscriptionException(Throwable th, PurchaseResult purchaseResult) {
        super(th);
        this.result = purchaseResult;
    }
}
