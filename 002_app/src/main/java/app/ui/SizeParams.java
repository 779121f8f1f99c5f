/*
 * Immutable width and height pair, stored as doubles.
 */
package app.ui;

public final class SizeParams {
    public final double width;
    public final double height;

    public SizeParams(double width, double height) {
        this.width = width;
        this.height = height;
    }
}
