/*
 * Item source that holds a live read-only view of its backing list, a separate frozen snapshot,
 * and a set of change listeners.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ObservableItemList implements ItemsSource {
    public final List<Object> items;
    public final ArrayList<Object> mutableItems = new ArrayList<>();
    /**
     * Starts empty and changes only when refreshSnapshot copies the backing list, so it can lag
     * behind items.
     */
    public List<? extends Object> snapshot = EmptyItemList.INSTANCE;
    /**
     * Copy-on-write lets listeners add or remove themselves while notifyChanged iterates, and
     * addIfAbsent keeps duplicates out.
     */
    public final CopyOnWriteArrayList<ItemChangeListener> listeners = new CopyOnWriteArrayList<>();

    public ObservableItemList() {
        this.items = Collections.unmodifiableList(this.mutableItems);
    }

    @Override
    public final void addListener(ItemsListener listener) {
        this.listeners.addIfAbsent(listener);
    }

    @Override
    public final List<Object> getItems() {
        return this.items;
    }

    @Override
    public final List<Object> getSnapshot() {
        return (List<Object>) this.snapshot;
    }

    public final void notifyChanged() {
        for (ItemChangeListener listener : this.listeners) {
            // notifyChanged never calls onItemChanged.
            listener.onChanged();
        }
    }

    public final void refreshSnapshot() {
        this.snapshot = Collections.unmodifiableList(new ArrayList<>(this.mutableItems));
    }

    @Override
    public final void removeListener(ItemsListener listener) {
        this.listeners.remove(listener);
    }
}
