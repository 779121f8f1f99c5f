/*
 * Lifecycle observer that ties one session observer to an owner's lifecycle. When the owner is
 * destroyed, it removes that observer from the session's observer collection so the session no
 * longer holds it. Other lifecycle events are ignored.
 */
package com.ss.android.ugc.aweme.base.ui.session;

import shared.ObserverBase;
import shared.Session;
import shared.SessionObserver;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public class Session$1 implements GenericLifecycleObserver {
    public final SessionObserver observer;
    public final Session session;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        SessionObserver sessionObserver = this.observer;
        // Only this observer is removed, and the session and its other observers stay in place.
        this.session.observers.remove(sessionObserver);
    }

    public Session$1(Session session, ObserverBase observerBase) {
        this.session = session;
        this.observer = observerBase;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    }
}
