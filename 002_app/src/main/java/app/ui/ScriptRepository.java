/*
 * Contract for a store of CacheItem values: add, offer, remove, filter, list all or pending items,
 * clear and release.
 */
package app.ui;

import java.util.List;

public interface ScriptRepository {
    void add(final CacheItem p0);

    void clear();

    List<CacheItem> filterAll(final List<CacheItem> p0);

    List<CacheItem> getItems();

    List<CacheItem> getPending();

    boolean offer(final CacheItem p0);

    void release();

    void remove(final CacheItem p0);
}
