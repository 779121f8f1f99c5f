/*
 * Process-wide set of string keys that can be queried and removed, kept in insertion order by
 * LinkedHashSet.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class LockedKeySet {
    public static final Set<String> keys = new LinkedHashSet<>();
    public static final LockedKeySet INSTANCE = new LockedKeySet();

    /**
     * Synchronized on the instance, so calls made through INSTANCE are serialized against each
     * other.
     */
    public synchronized void removeKey(String key) {
        keys.remove(key);
    }

    public synchronized boolean containsKey(String key) {
        return keys.contains(key);
    }
}
