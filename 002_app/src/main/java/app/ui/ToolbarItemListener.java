/*
 * Callbacks for toolbar item changes by position, bindings of a component item, and removals.
 */
package app.ui;

import java.util.List;

public interface ToolbarItemListener {
    void onItemsChanged(int position, List<String> payloads);
    void onItemBound(int viewType, int styleType, ComponentItem item, ItemBinding binding, boolean virtualized);
    void onItemRemoved(int position);
}
