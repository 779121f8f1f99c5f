/*
 * Immutable value holding why checkout is blocked; equality uses == on reason and hashing
 * delegates to it, so reason is expected to be non-null.
 */
package app.ui;

public final class CheckoutBlock {
    public final BlockReason reason;

    public CheckoutBlock(BlockReason reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckoutBlock)) {
            return false;
        }
        return this.reason == ((CheckoutBlock) obj).reason;
    }

    @Override
    public final int hashCode() {
        // Matches equals: equal reasons give equal hashes.
        return this.reason.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.buildAndRelease(StringBuilderUtils.obtainBuilder().append("CheckoutBlock(reason=").append(this.reason).append(')'));
    }
}
