/*
 * Shared constants: four lowercase HTTP method names, and one PrefetchCache for the "data" service
 * that getDefaultCache hands back to every caller.
 */
package app.ui;

import java.util.List;

public final class CacheDefaults {
    public static final List<String> HTTP_METHODS = ListUtils.listOf(new String[]{"get", "post", "put", "delete"});
    public static final PrefetchCache<DslRequest, HttpContext> DEFAULT_CACHE = new PrefetchCache<>("data", false, 300000L, Long.MAX_VALUE, CacheMode.REMOVE_ON_CONSUME, false, 25, 40, new DslRequestHandler(), 576);

    public static PrefetchCache getDefaultCache() {
        return DEFAULT_CACHE;
    }
}
