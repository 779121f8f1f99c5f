/*
 * Per-view record of extra top padding: the base padding to restore, the extra amount, the target
 * position and its screen top, and the listener attached while the extra is active.
 */
package app.ui;

public final class ScrollPaddingState {
    public int originalPaddingTop;
    public int extraPaddingPx;
    public int targetTopOnScreenPx;
    public boolean hasCleared;
    public boolean pinned;
    public ScrollListenerBase scrollListener;
    public int targetPos;

    public ScrollPaddingState(int i) {
        // The target fields start at -1 and Integer.MIN_VALUE instead of 0.
        this.targetPos = -1;
        this.targetTopOnScreenPx = Integer.MIN_VALUE;
        this.scrollListener = null;
    }

    public ScrollPaddingState() {
        this(0);
    }
}
