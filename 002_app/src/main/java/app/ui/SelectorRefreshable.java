/*
 * Callbacks for refresh progress, reporting refreshing and emptiness together, and for completion.
 */
package app.ui;

public interface SelectorRefreshable {
    void onStateChanged(boolean refreshing, boolean empty);

    void onRefreshFinished();
}
