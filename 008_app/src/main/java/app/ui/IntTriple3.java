/*
 * Immutable holder of three ints, stored in constructor order as first, second and third.
 */
package app.ui;

public final class IntTriple3 {
    public final int first;
    public final int second;
    public final int third;

    public IntTriple3(int a, int b, int c) {
        this.first = a;
        this.second = b;
        this.third = c;
    }
}
