/*
 * Shared static table, read and written across threads by the data subscribe, unsubscribe and
 * release paths.
 */
package app.ui;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 订阅虚拟表
 * 结构：containerId -> (key -> Set<sessionId>)
 */
public final class RavenDataSubscriptions {
    public static final ConcurrentHashMap<String, ConcurrentHashMap<String, Set<String>>> subscriptions = new ConcurrentHashMap<>();
}
