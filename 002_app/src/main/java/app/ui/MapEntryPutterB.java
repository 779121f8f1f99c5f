/*
 * Update step for a concurrent map: stores or removes one captured key and returns the map,
 * creating an empty ConcurrentHashMap when given null.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function1;

public final class MapEntryPutterB extends Lambda implements Function1 {
    public final Object value;
    public final String key;

    public MapEntryPutterB(final Object value, final String key) {
        super(1);
        this.value = value;
        this.key = key;
    }

    @Override
    public final Object invoke(final Object o) {
        ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) o;
        // A non-null map is changed in place; null yields a fresh map, e.g. key "k" and value 5
        // give {k=5}.
        if (concurrentHashMap == null) {
            concurrentHashMap = new ConcurrentHashMap<>();
        }
        final Object value = this.value;
        final String key = this.key;
        // A null value removes the key instead of storing it.
        if (value == null) {
            concurrentHashMap.remove(key);
        } else {
            concurrentHashMap.put(key, value);
        }
        return concurrentHashMap;
    }
}
