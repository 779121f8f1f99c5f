/*
 * Supplies the horizontal scroll offset and its range as {min, max}.
 */
package app.ui;

public interface HorizontalScrollSource {
    public int getScrollOffsetHorizontally();
    public int[] getScrollRangeHorizontally();
}
