/*
 * Static pass-throughs exposing ResourcePrefetchService's class registry and its shared resource
 * cache.
 */
package app.ui;

import java.util.HashMap;

public final class ResourceCacheAccessor {
    public static HashMap getClassRegistry() {
        return ResourcePrefetchService.classRegistry;
    }

    public static PrefetchCache getResourceCache() {
        return ResourcePrefetchService.resourceCache;
    }
}
