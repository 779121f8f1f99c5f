/*
 * Immutable SkuOutcome holding one availability flag. Two results are equal exactly when their
 * availableForSale flags match, and hashCode is taken from that same flag so equality and hashing
 * agree.
 */
package app.ui;

public final class AvailabilityResult implements SkuOutcome {
    public final boolean availableForSale;

    public AvailabilityResult(boolean availableForSale) {
        this.availableForSale = availableForSale;
    }

    @Override
    public final String toString() {
        // Prints as Success(availableForSale=true) or Success(availableForSale=false).
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("Success(availableForSale=").append(this.availableForSale).append(')'));
    }

    @Override
    public final int hashCode() {
        return ViewUtils.booleanHashCode(this.availableForSale);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof AvailabilityResult) && ((AvailabilityResult) other).availableForSale == this.availableForSale;
    }
}
