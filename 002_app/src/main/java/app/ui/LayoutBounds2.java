/*
 * Immutable holder for four ViewBounds3 values, set once in the constructor and never changed.
 */
package app.ui;

public final class LayoutBounds2 {

	public final ViewBounds3 first;
	public final ViewBounds3 second;
	public final ViewBounds3 third;
	public final ViewBounds3 fourth;

	public LayoutBounds2(ViewBounds3 first, ViewBounds3 second, ViewBounds3 third, ViewBounds3 fourth) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
	}
}
