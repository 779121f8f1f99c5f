/*
 * Mutable holder for four integer edges and a state value.
 */
package app.ui;

public final class ViewBounds2 {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public int state;
}
