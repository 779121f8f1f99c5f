/*
 * String-keyed cache backed by a ConcurrentHashMap whose writes depend on the preheat experiment
 * flag. putStrict stores only when the flag is 1, putLenient when it is 1 or 2, and any other flag
 * value silently drops the write. Reads ignore the flag; get returns null for a key that was never
 * stored.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class PreheatCacheImpl<T> implements PreheatCache<T> {
    public final ConcurrentHashMap<String, T> store = new ConcurrentHashMap<>();

    @Override
    public final T get(String key) {
        return store.get(key);
    }

    @Override
    public final boolean hasCache(String key) {
        return store.containsKey(key);
    }

    // stored only in preheat mode 1
    @Override
    public final void putStrict(Object value, String key) {
        if (((Number) PreheatFlagHolder.preheatFlag.getValue()).intValue() == 1) {
            // ConcurrentHashMap throws NullPointerException on a null key or value, so both put
            // methods need non-null arguments.
            store.put(key, (T) value);
            return;
        }
    }

    // stored in preheat mode 1 or 2
    @Override
    public final void putLenient(Object value, String key) {
        LazyValue flag = PreheatFlagHolder.preheatFlag;
        if (((Number) flag.getValue()).intValue() != 1 && ((Number) flag.getValue()).intValue() != 2) {
            return;
        }
        store.put(key, (T) value);
    }
}
