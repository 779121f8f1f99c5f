/*
 * Immutable pair of int values, width and height.
 */
package app.ui;

public final class SizeHolder {

    public final int width;

    public final int height;

    public SizeHolder(int width, int height) {
        this.width = width;
        this.height = height;
    }

}
