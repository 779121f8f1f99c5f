/*
 * Runs the supplied action when its owner is destroyed; the create, start, resume, pause and stop
 * callbacks pass this observer and the owner to the matching LifecycleDispatcher method. onDestroy
 * is the only callback that does its own work, and onStateChanged does nothing.
 */
package com.ss.android.ugc.aweme.subscription.pgc.utils.rxutils.autodispose;

import app.ui.LifecycleDispatcher;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Observes the owner's ON_DESTROY event, invokes the callback and then removes itself from the lifecycle.
 */
public final class AutoDisposeKt$bindToDestroy$observer$1 implements DefaultLifecycleObserver, GenericLifecycleObserver {
    /**
     * Invoked once for each onDestroy call this observer receives.
     */
    public final Function0<Unit> onDestroyAction;

    public AutoDisposeKt$bindToDestroy$observer$1(Function0<Unit> onDestroyAction) {
        this.onDestroyAction = onDestroyAction;
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        // Forwarded to LifecycleDispatcher together with this observer, unlike onDestroy, which is
        // handled locally.
        LifecycleDispatcher.dispatchCreate(this, lifecycleOwner);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // The action runs before removal, so if it throws, removeObserver is not reached and the
        // observer stays registered.
        onDestroyAction.invoke();
        lifecycleOwner.getLifecycle().removeObserver(this);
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

    /**
     * Empty body: events arriving through this generic callback trigger nothing here, and only the
     * per-event methods carry behaviour.
     */
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner,
                                     Lifecycle.Event event) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.dispatchStop(this, lifecycleOwner);
    }
}
