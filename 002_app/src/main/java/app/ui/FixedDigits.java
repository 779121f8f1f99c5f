/*
 * Value-type DigitsSpec holding a digit count. Equality, hash code and string form all derive from
 * that count.
 */
package app.ui;

/**
 * Fixed-length spec.
 */
public final class FixedDigits implements DigitsSpec {
    public final int digits;

    public FixedDigits() {
        // Always 2, so every instance equals every other and prints as Fixed(digits=2).
        this.digits = 2;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits to true, and a non-FixedDigits or null argument gives false.
        if (this != other) {
            if (!(other instanceof FixedDigits)) {
                return false;
            }
            FixedDigits fixed = (FixedDigits) other;
            return this.digits == fixed.digits;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.digits);
    }

    @Override
    public String toString() {
        return "Fixed(digits=" + this.digits + ")";
    }
}
