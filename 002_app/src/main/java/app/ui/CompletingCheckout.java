/*
 * Checkout event announcing completion at a given step; hashing delegates to step, so step should
 * not be null.
 */
package app.ui;

public final class CompletingCheckout extends CheckoutEvent {
    public final CheckoutStep step;

    public CompletingCheckout(CheckoutStep step) {
        this.step = step;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletingCheckout)) {
            return false;
        }
        // == is used, so two events match only when they hold the same step instance.
        return this.step == ((CompletingCheckout) obj).step;
    }

    @Override
    public final int hashCode() {
        return this.step.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildAndRelease(StringBuilderUtils.obtainBuilder().append("CompletingCheckout(step=").append(this.step).append(')'));
    }
}
