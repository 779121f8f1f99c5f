/*
 * Implements ItemProvider4 by returning the shared EmptyItemList.INSTANCE on every call.
 */
package app.ui;

import java.util.List;

// Provides no items.
public final class EmptyItemProvider implements ItemProvider4 {
    @Override
    public List<ToolItem> getItems() {
        return EmptyItemList.INSTANCE;
    }
}
