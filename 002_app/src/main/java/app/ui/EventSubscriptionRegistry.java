/*
 * Shared static map from each subscriber contract to the event names it registered.
 */
package app.ui;

import java.util.HashMap;
import java.util.HashSet;

public final class EventSubscriptionRegistry {

    public static final HashMap<BonusCellContract, HashSet<String>> subscriptions = new HashMap<>();
}
