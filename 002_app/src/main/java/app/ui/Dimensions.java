/*
 * Immutable pair of width and height; no unit is fixed here.
 */
package app.ui;

public final class Dimensions {
	final public int width;
	final public int height;

	public Dimensions(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
