/*
 * Callback pair invoked by MemoryLevelDispatcher: exit for the old level first, then entry for the
 * new one.
 */
package app.ui;

public interface MemoryLevelListener {
    void onLevelEntered(MemoryLevel level);

    void onLevelExited(MemoryLevel level);
}
