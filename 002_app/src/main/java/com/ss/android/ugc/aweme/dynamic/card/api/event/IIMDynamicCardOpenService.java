/*
 * Event contract for dynamic cards: register or remove listeners and send named events with a data
 * map through a coroutine-style call; DEFAULT exposes a shared factory.
 */
package com.ss.android.ugc.aweme.dynamic.card.api.event;

import common.CoroutineCallback;
import app.ui.EventListener7;
import common.EventObserver;
import common.OpenServiceFactory;

import java.util.Map;

public interface IIMDynamicCardOpenService {
    public static final OpenServiceFactory DEFAULT = OpenServiceFactory.INSTANCE;
    public void addListener(String event, EventListener7 listener);
    public void removeListener(EventObserver observer);
    public Object sendEvent(String event, Map data, CoroutineCallback continuation);
}
