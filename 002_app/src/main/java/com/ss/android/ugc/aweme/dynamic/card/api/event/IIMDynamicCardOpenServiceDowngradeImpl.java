/*
 * Do-nothing event service: listener calls are ignored, and sendEvent discards the event.
 */
package com.ss.android.ugc.aweme.dynamic.card.api.event;

import common.CoroutineCallback;
import app.ui.EventListener7;
import common.EventObserver;

import java.util.Map;

import kotlin.Unit;

public final class IIMDynamicCardOpenServiceDowngradeImpl implements IIMDynamicCardOpenService {
    @Override
    public final void addListener(String event, EventListener7 listener) {
    }

    @Override
    public final void removeListener(EventObserver observer) {
    }

    @Override
    public final Object sendEvent(String event, Map data, CoroutineCallback continuation) {
        // Returning Unit.INSTANCE right away means a caller awaiting this call never suspends.
        return Unit.INSTANCE;
    }

}
