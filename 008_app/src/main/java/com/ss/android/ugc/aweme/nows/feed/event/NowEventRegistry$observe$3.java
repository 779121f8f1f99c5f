/*
 * Lifecycle observer that takes one event observer out of its registry's observers when the
 * watched owner reaches ON_DESTROY, so that registration lasts no longer than the owner. Every
 * other lifecycle event passes through without effect.
 */
package com.ss.android.ugc.aweme.nows.feed.event;

import app.ui.EventObserver;
import app.ui.EventObserverRef;
import app.ui.EventRegistry;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class NowEventRegistry$observe$3 implements LifecycleEventObserver {
    public final EventObserver<Object> observer;
    public final EventRegistry<Object> registry;

    public NowEventRegistry$observe$3(EventRegistry eventRegistry, EventObserverRef eventObserverRef) {
        this.registry = eventRegistry;
        this.observer = eventObserverRef;
    }

    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.registry.observers.remove(this.observer);
        }
    }
}
