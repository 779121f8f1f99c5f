/*
 * Process-wide map of named boolean flags; ConcurrentHashMap rejects null keys and values.
 */
package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagCache {
    public static final Map<String, Boolean> flagMap = new ConcurrentHashMap<>();
}
