/*
 * Listener for list item removal and for changes to a range of items.
 */
package app.ui;

public interface ItemUpdateListener {

    void onItemRemoved(int position, ActionData actionData);

    void onItemChanged(int position, int count, ActionData actionData, boolean isSelected);
}
