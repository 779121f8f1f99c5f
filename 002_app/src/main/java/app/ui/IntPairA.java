/*
 * PlayState value holding two ints; two IntPairA objects are equal when both ints match, and
 * toString gives a form such as IntPairA_3_7.
 */
package app.ui;

public final class IntPairA extends PlayState {
    public final int left;
    public final int right;

    public IntPairA(final int left, final int right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof IntPairA)) return false;
        final IntPairA o = (IntPairA) other;
        return this.left == o.left && this.right == o.right;
    }

    @Override
    public final int hashCode() {
        // Example: left 2, right 5 gives 2*31+5 = 67; large values wrap on int overflow.
        return this.left * 31 + this.right;
    }

    @Override
    public final String toString() {
        return IntPairA.class.getSimpleName() + '_' + this.left + '_' + this.right;
    }
}
