/*
 * Immutable triple of ints. copy builds a new triple and uses a bit mask to take each position
 * from either the arguments or an existing triple.
 */
package app.ui;

public final class IntTriple {

    public final int first;
    public final int second;
    public final int third;

    public IntTriple(int a, int b, int c) {
        first = a;
        second = b;
        third = c;
    }

    // Each set bit in mask keeps the existing value for that position
    public static IntTriple copy(IntTriple existing, int a, int b, int c, int mask) {
        // For example, mask 5 sets bits 1 and 4, so first and third come from existing while b is
        // taken from the arguments.
        if ((mask & 1) != 0) {
            a = existing.first;
        }
        if ((mask & 2) != 0) {
            b = existing.second;
        }
        if ((mask & 4) != 0) {
            c = existing.third;
        }
        return new IntTriple(a, b, c);
    }
}
