/*
 * Immutable holder for a loaded scene: its name plus lists of all, selected and failed item
 * strings, stored as the references passed in.
 */
package app.ui;

import java.util.List;

public final class SceneLoadState {
    public final List<String> failedItems;
    public final List<String> items;
    public final String name;
    public final List<String> selectedItems;

    public SceneLoadState(List<String> items, List<String> selectedItems, List<String> failedItems, String name) {
        this.items = items;
        this.selectedItems = selectedItems;
        this.failedItems = failedItems;
        this.name = name;
    }
}
