/*
 * Fans each event out to the listeners in a copy-on-write set. Each broadcast iterates a snapshot,
 * so listeners added or removed during a broadcast do not affect it. Equal listeners are held only
 * once.
 */
package app.ui;

import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

public final class ListenerBroadcaster implements EventListener {
    public final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();

    @Override
    public final void onEvent(long time, String event) {
        for (EventListener eventListener : listeners) {
            eventListener.onEvent(time, event);
        }
    }

    @Override
    public final void onEventV3(long time, String event, JSONObject params) {
        for (EventListener eventListener : listeners) {
            eventListener.onEventV3(time, event, params);
        }
    }

    @Override
    public final void onEventV1(long time, String event, JSONObject params) {
        for (EventListener eventListener : listeners) {
            eventListener.onEventV1(time, event, params);
        }
    }
}
