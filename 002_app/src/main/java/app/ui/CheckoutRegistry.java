/*
 * Holds one SessionInfo2 per container id in a static concurrent map that callers fill and clear
 * directly. getRegistration logs a hit or a miss for each lookup.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt;

public final class CheckoutRegistry {
    public static final ConcurrentHashMap<String, SessionInfo2> registrations = new ConcurrentHashMap<>();

    public static SessionInfo2 getRegistration(String id) {
        // A null or blank id returns null before the map is read, and nothing is logged for it.
        if (id != null && !StringsKt.isBlank(id)) {
            SessionInfo2 info = registrations.get(id);
            boolean hit = info != null;
            StringBuilderUtils.log(StringBuilderUtils.obtain().append("get: containerId=").append(id).append(", hit=").append(hit));
            return info;
        } else {
            return null;
        }
    }
}
