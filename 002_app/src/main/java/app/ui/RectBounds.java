/*
 * Immutable rectangle given by left, top, right and bottom doubles, plus one extra double value;
 * constructor order matches field order.
 */
package app.ui;

public final class RectBounds {
    public final double left;
    public final double top;
    public final double right;
    public final double bottom;
    public final double value;

    public RectBounds(double d, double d2, double d3, double d4, double d5) {
        this.left = d;
        this.top = d2;
        this.right = d3;
        this.bottom = d4;
        this.value = d5;
    }
}
