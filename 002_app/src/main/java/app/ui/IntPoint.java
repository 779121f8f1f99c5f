/*
 * Immutable pair of int coordinates, with a shared ZERO instance at the origin.
 */
package app.ui;

public final class IntPoint {
    public static final IntPoint ZERO = new IntPoint(0, 0);
    public final int x;
    public final int y;

    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
