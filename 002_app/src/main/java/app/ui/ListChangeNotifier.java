/*
 * Relays bottom-bar add and remove events to every listener registered on the owning
 * EditorBottomBarComponent, in that collection's iteration order.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

public final class ListChangeNotifier implements BottomBarListener {
    public final EditorBottomBarComponent owner;

    public ListChangeNotifier(EditorBottomBarComponent editorBottomBarComponent) {
        this.owner = editorBottomBarComponent;
    }

    @Override
    public final void onAdded(List<String> list) {
        // Reads the owner's current listeners on each event, so listeners added after construction
        // still receive events.
        Iterator<BottomBarListener> it = this.owner.listeners.iterator();
        while (it.hasNext()) {
            // The same list object goes to each listener in turn, so if one listener changes it,
            // the later listeners see the change.
            it.next().onAdded(list);
        }
    }

    @Override
    public final void onRemoved(List<String> list) {
        Iterator<BottomBarListener> it = this.owner.listeners.iterator();
        while (it.hasNext()) {
            it.next().onRemoved(list);
        }
    }
}
