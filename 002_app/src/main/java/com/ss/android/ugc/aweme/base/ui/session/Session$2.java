/*
 * Lifecycle observer that ends a session when its owner is destroyed: it empties the session's
 * observer collection and then removes the session from the shared session manager.
 */
package com.ss.android.ugc.aweme.base.ui.session;

import shared.Session;
import shared.SessionManager;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public class Session$2 implements GenericLifecycleObserver {
    public final Session session;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        Session session = this.session;
        session.observers.clear();
        SessionManager manager = SessionManager.getInstance();
        // The map is changed under the manager's lock. values().remove drops only one entry mapped
        // to this session, so other keys holding it remain.
        synchronized (manager) {
            manager.sessions.values().remove(session);
        }
    }

    public Session$2(Session session) {
        this.session = session;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    }
}
