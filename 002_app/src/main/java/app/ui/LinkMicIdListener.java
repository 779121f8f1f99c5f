/*
 * Callback pair that announces a link mic id being added or removed.
 */
package app.ui;

public interface LinkMicIdListener {
    void onLinkMicIdAdded(String str);

    void onLinkMicIdRemoved(String str);
}
