/*
 * Immutable holder for three ints, kept in constructor order first, second, third.
 */
package app.ui;

public final class TripleIntHolder {
    public final int first;
    public final int second;
    public final int third;

    public TripleIntHolder(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
