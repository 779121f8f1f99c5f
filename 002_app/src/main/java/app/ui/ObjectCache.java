/*
 * Wraps a ConcurrentHashMap from String to Object, which rejects null keys and values.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class ObjectCache {

    public final ConcurrentHashMap<String, Object> cache = new ConcurrentHashMap<>();
}
