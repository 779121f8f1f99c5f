/*
 * Immutable rectangle of four int edges; the constructor does not check that left ≤ right or top ≤
 * bottom.
 */
package app.ui;

public final class ViewBounds3 {

	public final int left;
	public final int top;
	public final int right;
	public final int bottom;

	public ViewBounds3(int left, int top, int right, int bottom) {
		this.left = left;
		this.top = top;
		this.right = right;
		this.bottom = bottom;
	}
}
