/*
 * Last recorded screen size (left, top) and content size (right, bottom); initialized marks that
 * the first snapshot has been stored.
 */
package app.ui;

public final class LayoutBounds {
    public int left;
    public int top;
    public int right;
    public int bottom;
    public boolean initialized;
}
