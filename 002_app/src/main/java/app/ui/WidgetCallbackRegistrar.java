/*
 * Pairs a widget store with a priority and a group so that callbacks can be queued on the store's
 * list for that priority. WidgetLoader2.runCallbacks later invokes that list once and then drops
 * it.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WidgetCallbackRegistrar {
    public final WidgetLoader2 store;
    public final GuestBgState priority;
    public final WidgetGroup group;

    public WidgetCallbackRegistrar(WidgetLoader2 store, GuestBgState priority, WidgetGroup group) {
        this.store = store;
        this.priority = priority;
        this.group = group;
    }

    public static void registerCallback(WidgetCallbackRegistrar registrar, Function0 callback) {
        GuestBgState priority = registrar.priority;
        WidgetLoader2 store = registrar.store;
        // A null priority falls back to P2.
        if (priority == null) {
            store.getClass();
            priority = GuestBgState.P2;
        }
        // The first callback for a priority creates a new mutable list; later callbacks append to
        // it in order.
        List<Function0<Unit>> callbackList = store.callbacksByPriority.get(priority);
        if (callbackList != null) {
            callbackList.add(callback);
        } else {
            store.callbacksByPriority.put(priority, ListFactory.mutableListOf(new Function0[]{callback}));
        }
    }
}
