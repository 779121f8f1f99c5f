/*
 * A scroll source that also reports pixel position and bounds as {min, max}, tests offsets against
 * them, and can start a nested scroll.
 */
package app.ui;

public interface NestedScrollable extends ScrollSource3 {
    public boolean isPastEnd(int scrollOffsetY, int scrollBounds[]);
    public int[] getScrollBounds(boolean vertical);
    public boolean isPastStart(int scrollOffsetY, int scrollBounds[]);
    public int getScrollX();
    public int getScrollY();
    public boolean startNestedScroll(int axes, int type);
}
