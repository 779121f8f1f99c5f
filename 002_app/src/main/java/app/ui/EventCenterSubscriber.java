/*
 * Subscribes a callback contract to named events on the IEventCenter service and records the names
 * in the shared registry map. unsubscribe later removes that entry and unregisters each recorded
 * name, so only events subscribed through this class are undone.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.HashSet;
import java.util.Iterator;

public final class EventCenterSubscriber {

    public static void unsubscribe(PageFragmentCallbacks contract) {
        IEventCenter center = ServiceManager.get().getService(IEventCenter.class);
        HashSet<String> events = EventSubscriptionRegistry.subscriptions.remove(contract);
        // A contract that was never subscribed, or was already unsubscribed, has no entry, so
        // nothing is unregistered.
        if (events == null) return;
        Iterator<String> it = events.iterator();
        while (it.hasNext()) {
            center.unregister(it.next(), contract);
        }
    }

    public static void subscribe(PageFragmentCallbacks contract, String... events) {
        IEventCenter center = ServiceManager.get().getService(IEventCenter.class);
        HashSet<String> stored = EventSubscriptionRegistry.subscriptions.get(contract);
        // Reuses any set already stored for the contract, so repeated calls add to it; the HashSet
        // keeps each name once.
        if (stored == null) {
            stored = new HashSet<>();
        }
        for (String e : events) {
            center.register(e, contract);
        }
        ListUtils2.addAll(stored, events);
        // Needed when the set is new; for an existing set it stores the same object again.
        EventSubscriptionRegistry.subscriptions.put(contract, stored);
    }
}
