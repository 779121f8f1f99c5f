/*
 * Shared map of pending user-query callbacks per user id, cleared by the query handlers.
 */
package app.ui;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class PendingUserCallbacks {
    public static final Map<Long, Set<UserQueryCallback>> callbacksByUserId = new LinkedHashMap<>();
}
