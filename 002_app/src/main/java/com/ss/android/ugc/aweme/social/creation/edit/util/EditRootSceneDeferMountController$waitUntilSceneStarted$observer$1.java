/*
 * Lifecycle observer that holds a DeferredMountController, a host context, a DeferMountReason and
 * a timeout. When the owner starts, it passes the last three to the controller's mountWhenStarted.
 * On destroy it cancels the controller. Create, resume, pause and stop are forwarded to
 * LifecycleDispatcher, and onStateChanged does nothing. All four values are fixed at construction,
 * so every start event repeats the same call with the same arguments.
 */
package com.ss.android.ugc.aweme.social.creation.edit.util;

import app.ui.AiLiveHostContext;
import app.ui.DeferMountReason;
import app.ui.DeferredMountController;
import app.ui.LifecycleDispatcher;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class EditRootSceneDeferMountController$waitUntilSceneStarted$observer$1
        implements DefaultLifecycleObserver,
        GenericLifecycleObserver {
    public final DeferredMountController $controller;
    public final AiLiveHostContext $hostContext;
    /**
     * Timeout in milliseconds, passed unchanged to mountWhenStarted.
     */
    public final long $timeoutMillis;
    public final DeferMountReason $waiter;

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.dispatchCreate(this, lifecycleOwner);
    }

    public EditRootSceneDeferMountController$waitUntilSceneStarted$observer$1(DeferredMountController deferredMountController, AiLiveHostContext aiLiveHostContext, DeferMountReason deferMountReason, long timeoutMillis) {
        this.$controller = deferredMountController;
        this.$hostContext = aiLiveHostContext;
        this.$waiter = deferMountReason;
        this.$timeoutMillis = timeoutMillis;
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
        // Runs on every ON_START, not just the first one, so a stop followed by a restart calls
        // mountWhenStarted again.
        this.$controller.mountWhenStarted(this.$hostContext, this.$waiter, this.$timeoutMillis);
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.dispatchStop(this, lifecycleOwner);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Cancels on destroy, so the controller is not left waiting after its owner is gone.
        this.$controller.cancel();
    }
}
