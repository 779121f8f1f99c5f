/*
 * Immutable holder of three int values, fixed by the constructor in order.
 */
package app.ui;

public final class Triple2 {
    public final int first;
    public final int second;
    public final int third;
    public Triple2(int first, int second, int third) { this.first = first; this.second = second; this.third = third; }
}
