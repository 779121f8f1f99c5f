/*
 * Lifecycle observer that owns a ComponentState for a link listener and wipes that state when its
 * owner is destroyed. It implements both DefaultLifecycleObserver and GenericLifecycleObserver.
 * onCreate, onStart, onResume, onPause and onStop each pass this observer and the owner to the
 * matching LifecycleDispatcher method, while onStateChanged does nothing.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.component.sei;

import shared.ComponentState;
import app.ui.LifecycleDispatcher;
import app.ui.LinkListener;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class SeiPlayComponent$1 implements DefaultLifecycleObserver, GenericLifecycleObserver {
    public final ComponentState<LinkListener> componentState;

    public SeiPlayComponent$1(ComponentState<LinkListener> componentState) {
        this.componentState = componentState;
    }

    // Detaches itself and clears the component state once the owner is destroyed.
    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        lifecycleOwner.getLifecycle().removeObserver(this);
        // The destroyed flag is set before the listeners, callbacks, tasks and link listener are
        // cleared.
        this.componentState.destroyed = true;
        this.componentState.listeners.clear();
        this.componentState.callbacks.clear();
        this.componentState.tasks.clear();
        this.componentState.linkListener = null;
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.dispatchCreate(this, lifecycleOwner);
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.dispatchPause(this, lifecycleOwner);
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.dispatchResume(this, lifecycleOwner);
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.dispatchStart(this, lifecycleOwner);
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.dispatchStop(this, lifecycleOwner);
    }
}
