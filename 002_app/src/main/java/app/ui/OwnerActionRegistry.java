/*
 * Per-owner bookkeeping for ActionManagerImpl: subscription sets keyed by type, and a set of
 * registered action names. Each pair of fields names one object, so a write through either name
 * shows through the other.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class OwnerActionRegistry {
    public final ConcurrentHashMap<String, Set<Subscription>> pendingSubscriptions = new ConcurrentHashMap<>();
    public final Map<String, Set<Subscription>> subscriptions = pendingSubscriptions;
    public final Set<String> actionNames = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public final Set<String> registeredNames = actionNames;
}
