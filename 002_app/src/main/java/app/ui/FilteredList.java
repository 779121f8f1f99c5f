/*
 * Keeps a source list and, while filterEnabled is set, a second list of the source items that
 * passesFilters rejects, rebuilt from scratch by rebuildFiltered. Size, index lookup and view
 * methods switch to that second list while filtering is on. Both lists are handed out only through
 * unmodifiable wrappers made once in the constructor, and these follow later changes to the lists.
 * filterEnabled and filters are public, so changing them leaves the second list stale until
 * rebuildFiltered runs again.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public final class FilteredList<T> {

    /**
     * Used only as the initial capacity of source; nothing here bounds the number of items.
     */
    public final int capacity;
    public final ArrayList<T> source;
    public final LinkedList<T> filtered;
    public final List<T> sourceView;
    public final List<T> filteredView;
    /**
     * A LinkedHashSet, so filters run in insertion order and the same filter object is kept only
     * once.
     */
    public final Set<MessageFilter5<T>> filters;
    public boolean filterEnabled;

    public FilteredList(int capacity) {
        this.capacity = capacity;
        source = new ArrayList<>(capacity);
        filtered = new LinkedList<>();
        sourceView = Collections.unmodifiableList(source);
        filteredView = Collections.unmodifiableList(filtered);
        filters = new LinkedHashSet<>();
    }

    /**
     * Keeps the rejected items in source order. With filtering on and no filters, passesFilters is
     * false for every item, so every item is copied; with filtering off the list is only emptied.
     */
    public final void rebuildFiltered() {
        filtered.clear();
        if (filterEnabled) {
            for (T item : source) {
                if (!passesFilters(item)) {
                    filtered.add(item);
                }
            }
        }
    }

    // True only when filtering is on, filters exist and every filter accepts the item.
    public final boolean passesFilters(T item) {
        if (!filterEnabled || filters.size() == 0) {
            return false;
        }
        boolean allMatch = true;
        for (MessageFilter5<T> filter : filters) {
            // Because of the && short-circuit, filters after the first rejection are not called.
            if (allMatch && filter.filter(item)) {
                allMatch = true;
            } else {
                allMatch = false;
            }
        }
        return allMatch;
    }

    // --- 公开方法 ---

    public final int getSize() {
        return source.size();
    }

    public final int getViewSize() {
        return filterEnabled ? filtered.size() : source.size();
    }

    public final T getItem(int index) {
        // Reads source whatever filterEnabled is, whereas indexOfItem and getView switch to
        // filtered while filtering is on.
        return ListProtector.get(source, index);
    }

    public final int indexOfItem(T element) {
        return filterEnabled ? filtered.indexOf(element) : source.indexOf(element);
    }

    public final List<T> getView() {
        return filterEnabled ? filteredView : sourceView;
    }


    public final void removeItem(ExtendedMessage item) {
        source.remove(item);
        // The filtered copy is removed only when the item fails passesFilters at this moment, the
        // same rule rebuildFiltered used to add it.
        if (filterEnabled && !passesFilters((T) item)) {
            filtered.remove(item);
        }
    }

}
