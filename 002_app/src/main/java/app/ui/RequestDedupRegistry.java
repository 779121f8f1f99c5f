package app.ui;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.b0;

/**
 * Keeps track of request keys that have already been seen.
 */
public final class RequestDedupRegistry {
    /**
     * The set is backed by ConcurrentHashMap, so concurrent add calls for one key return true to
     * exactly one caller.
     */
    public static final Set<String> keys = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public static final ConcurrentHashMap<String, AdContext4> cache = new ConcurrentHashMap<>();

    /** Returns true only the first time a non-blank key is added. */
    public static boolean addKey(String key) {
        // A null key, or one rejected by the check, is never stored and always returns false.
        if (key != null && !b0.LJJJJIZL(key)) {
            return keys.add(key);
        }
        return false;
    }
}
