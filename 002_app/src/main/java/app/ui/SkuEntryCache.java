/*
 * ConcurrentHashMap from String keys to PackWrapper entries. findEntry returns null for a null key
 * instead of calling get, which rejects null keys.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class SkuEntryCache {

    public static final int DEFAULT_SIZE = 0;

    public final ConcurrentHashMap<String, PackWrapper> entries =
            new ConcurrentHashMap<>();

    public final PackWrapper findEntry(String key) {
        return key != null ? this.entries.get(key) :
                null;
    }
}
