/*
 * Fallback callbacks are stored here per container id by ContainerLifecycleListener.onShow and
 * removed in onDestroy. getContainer logs a hit or a miss for each lookup.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Global cache mapping container ids to fallback callbacks.
 */
public final class ContainerCache {
    public static final ConcurrentHashMap<String, CheckoutFallbackCallback> containerMap = new ConcurrentHashMap<>();

    /**
     * No blank check is done here, and ConcurrentHashMap.get throws NullPointerException for a
     * null id.
     */
    public static CheckoutFallbackCallback getContainer(String id) {
        CheckoutFallbackCallback callback = containerMap.get(id);
        boolean hit = callback != null;
        StringBuilderUtils.log(StringBuilderUtils.obtain().append("get: containerId=").append(id).append(", hit=").append(hit));
        return callback;
    }
}
