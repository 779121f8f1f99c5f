/*
 * Failed purchase result carrying a ClientParam reason, with equals, hashCode and toString based
 * on that reason.
 */
package app.ui;

public final class PurchaseFailure extends PurchaseResult {

    public final ClientParam reason;

    public PurchaseFailure(ClientParam reason) {
        this.reason = reason;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PurchaseFailure)) return false;
        PurchaseFailure that = (PurchaseFailure) obj;
        // Reasons compare by reference, so two failures are equal only when they share the same
        // reason object.
        return reason == that.reason;
    }

    @Override
    public int hashCode() {
        return reason.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(reason=" + reason + ")";
    }
}
