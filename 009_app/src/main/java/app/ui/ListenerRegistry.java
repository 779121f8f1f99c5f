/*
 * Keeps a set of registered items and a list of listeners, and tells every listener when an item
 * is actually added or removed. All four methods are synchronized on the registry, so listener
 * callbacks run while its lock is held. A listener added later is replayed every item already
 * present, so it sees the same items as earlier listeners. Adding the same listener twice stores
 * it twice, and it then receives each notification twice.
 */
package app.ui;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class ListenerRegistry implements FeatureActivationManager {
    public final List<ItemListener> listeners = new ArrayList<>();
    public final HashSet<RegisteredItem> items = new HashSet<>();

    @Override
    public final synchronized void removeItem(final RegisteredItem item) {
        // An item that was never added returns early, so listeners hear only about real removals.
        if (!items.contains(item)) {
            return;
        }
        items.remove(item);
        final Iterator listenerIter = listeners.iterator();
        while (listenerIter.hasNext()) {
            ((ItemListener)listenerIter.next()).onItemRemoved(item);
        }
    }

    @Override
    public final synchronized void addItem(final RegisteredItem item) {
        // Duplicates, as decided by RegisteredItem's equals and hashCode, are ignored and no
        // listener is notified.
        if (items.contains(item)) {
            return;
        }
        items.add(item);
        final Iterator listenerIter = listeners.iterator();
        while (listenerIter.hasNext()) {
            ((ItemListener)listenerIter.next()).onItemAdded(item);
        }
    }

    @Override
    public final synchronized void removeListener(final ItemListener listener) {
        // Only the first matching entry is removed when a listener was added more than once.
        listeners.remove(listener);
    }

    @Override
    public final synchronized void addListener(final ItemListener listener) {
        listeners.add(listener);
        // replay the items registered so far to the new listener
        if (!items.isEmpty()) {
            // The replay follows HashSet order, which need not match the order in which items were
            // added.
            final Iterator itemIter = items.iterator();
            while (itemIter.hasNext()) {
                listener.onItemAdded((RegisteredItem) itemIter.next());
            }
        }
    }
}
