/*
 * Listener told of a general change or of a change at one item index.
 */
package app.ui;

public interface ItemChangeListener {
    void onChanged();

    void onItemChanged(int index);
}
