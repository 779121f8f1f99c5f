/*
 * Tracks a first and a last index, both -1 until set, plus an enabled flag fixed at construction.
 */
package app.ui;

public final class ScrollState {
    public int firstIndex;
    public final boolean enabled;
    public int lastIndex;
    public ScrollState(boolean enabled) {
        this.enabled = enabled;
        this.firstIndex = -1;
        this.lastIndex = -1;
    }
}
