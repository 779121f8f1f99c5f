package app.ui;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Map 缓存
 * 缓存 Map<String, Object> 对象
 */
public final class MapCache {
    /**
     * Concurrent map: null keys and null values throw instead of being stored.
     */
    public static final ConcurrentHashMap<String, Map<String, Object>> cache = new ConcurrentHashMap<>();
}
