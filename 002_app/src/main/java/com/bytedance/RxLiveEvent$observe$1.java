/*
 * Lifecycle observer that holds one subscription and disposes it when its owner is destroyed.
 * onStateChanged receives every lifecycle event and acts only on ON_DESTROY, forwarding it to
 * onDestroy; all other events are ignored.
 */
package com.bytedance;

import shared.Disposable2;
import app.ui.Disposable3;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

public final class RxLiveEvent$observe$1 implements GenericLifecycleObserver {
    public final Disposable2 disposable;

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void onDestroy() {
        disposable.dispose();
    }


    /**
     * Keeps the given subscription so that onDestroy can dispose it later.
     */
    public RxLiveEvent$observe$1(Disposable3 disposable3) {
        disposable = disposable3;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            onDestroy();
        }
    }
}
