/*
 * Contract for supplying a list of ToolItem; EmptyItemProvider implements it.
 */
package app.ui;

import java.util.List;

public interface ItemProvider4 {
    List<ToolItem> getItems();
}
