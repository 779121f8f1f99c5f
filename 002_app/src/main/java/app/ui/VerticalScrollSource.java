/*
 * Supplies the vertical scroll offset and its range as {min, max}.
 */
package app.ui;

public interface VerticalScrollSource {
    public int getScrollOffsetVertically();
    public int[] getScrollRangeVertically();
}
