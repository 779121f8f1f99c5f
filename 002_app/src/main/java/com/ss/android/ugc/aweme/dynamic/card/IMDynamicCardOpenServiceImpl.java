/*
 * Holds process-wide state for dynamic card events: a map from key to a copy-on-write listener
 * list, and one event channel that sendEvent emits into. All state is static and reached through
 * the INSTANCE singleton, which the nested Service class forwards to.
 */
package com.ss.android.ugc.aweme.dynamic.card;

import common.ChannelFactory;
import common.CoroutineCallback;
import common.CoroutineMarkers;
import common.EventChannel;
import common.EventData;
import app.ui.EventListener7;
import common.EventObserver;

import com.ss.android.ugc.aweme.dynamic.card.api.event.IIMDynamicCardOpenService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

public final class IMDynamicCardOpenServiceImpl implements IIMDynamicCardOpenService {
    /**
     * Keyed by listener key; addListener creates the lists on demand, and this class never removes
     * a key from the map.
     */
    public static final ConcurrentHashMap<String, CopyOnWriteArrayList<EventListener7>> LISTENERS;
    public static final IMDynamicCardOpenServiceImpl INSTANCE;
    public static final EventChannel eventChannel;
    public static final EventChannel sharedFlow;

    @Override
    public final Object sendEvent(String event, Map data, CoroutineCallback continuation) {
        Object suspended;
        suspended = CoroutineMarkers.getCoroutineSuspended();
        // Wraps the name and map in one EventData. If emit returns the suspension marker, it is
        // passed back so the caller suspends; otherwise the emit has finished and Unit is
        // returned.
        Object result = eventChannel.emit(new EventData(event, data), continuation) == suspended ?
                suspended : Unit.INSTANCE;
        return result;
    }

    @Override
    public final void removeListener(EventObserver observer) {
        CopyOnWriteArrayList<EventListener7> arrayList;
        // Looks only in the list stored under "piq_card"; when no such list exists, there is
        // nothing to remove.
        arrayList = LISTENERS.get("piq_card");
        if (arrayList != null) {
            arrayList.remove(observer);
        }
    }

    @Override
    public final void addListener(String key, EventListener7 listener) {
        CopyOnWriteArrayList<EventListener7> arrayList;
        CopyOnWriteArrayList<EventListener7> existing;
        arrayList = LISTENERS.get(key);
        if (arrayList == null) {
            arrayList = new CopyOnWriteArrayList<>();
            // putIfAbsent settles a race between threads adding the first listener for a key: the
            // losing thread drops its new list and uses the stored one, so no listener is lost.
            existing = LISTENERS.putIfAbsent(key, arrayList);
            if (existing != null) {
                arrayList = existing;
            }
        }
        // addIfAbsent keeps each listener at most once per key, so adding the same listener twice
        // has no extra effect.
        arrayList.addIfAbsent(listener);
    }


    public static final class Service implements IIMDynamicCardOpenService {
        public final IMDynamicCardOpenServiceImpl impl = IMDynamicCardOpenServiceImpl.INSTANCE;

        @Override
        public final Object sendEvent(String event, Map data, CoroutineCallback continuation) {
            return impl.sendEvent(event, data, continuation);
        }

        @Override
        public final void removeListener(EventObserver observer) {
            impl.removeListener(observer);
        }

        @Override
        public final void addListener(String event, EventListener7 listener) {
            impl.addListener(event, listener);
        }
    }

    static {
        INSTANCE = new IMDynamicCardOpenServiceImpl();
        LISTENERS = new ConcurrentHashMap<>();
        int bufferSize = 0;
        int flags = 7;
        eventChannel = ChannelFactory.create(bufferSize, bufferSize, null, flags);
        // sharedFlow refers to the same channel object, so both fields see the same events.
        sharedFlow = eventChannel;
    }
}
