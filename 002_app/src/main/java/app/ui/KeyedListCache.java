/*
 * Interface for caching item lists per key of type K.
 */
package app.ui;

import java.util.List;

public interface KeyedListCache<K, V> {
    void put(Object o);

    void remove(K key);

    int indexOf(K listId);

    List<V> merge(K key, List<V> list);

    List<V> get(K key);
}
