/*
 * Implements the script repository interface without storing anything: offer always returns false,
 * getAll, snapshot and filterAll return null, and release, clear, add and remove do nothing, so
 * callers must handle a null list.
 */
package app.ui;

import java.util.List;

public final class NoOpCache implements ScriptRepository {
    @Override
    public final boolean offer(CacheItem cacheItem) {
        return false;
    }

    @Override
    public final List<CacheItem> getAll() {
        return null;
    }

    @Override
    public final void release() {
    }

    @Override
    public final void clear() {
    }

    @Override
    public final void add(CacheItem cacheItem) {
    }

    @Override
    public final void remove(CacheItem cacheItem) {
    }

    @Override
    public final List<CacheItem> snapshot() {
        return null;
    }

    @Override
    public final List<CacheItem> filterAll(List<CacheItem> list) {
        return null;
    }
}
