/*
 * Callbacks for an item's recycling, render failure and visibility changes.
 */
package app.ui;

public interface BoardItemStatusListener {
    void onRecycled();

    void onRenderError();

    void onVisibilityChanged(boolean visible);
}
