/*
 * Lifecycle observer tied to one DeferredMountController that cancels that controller when the
 * observed owner is destroyed. Create, start, resume, pause and stop are each forwarded to
 * LifecycleDispatcher with this observer and the owner. The generic onStateChanged callback does
 * nothing.
 */
package com.ss.android.ugc.aweme.social.creation.edit.util;

import app.ui.DeferredMountController;
import app.ui.LifecycleDispatcher;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class EditRootSceneDeferMountController$observeLifecycle$observer$1
        implements DefaultLifecycleObserver,
        GenericLifecycleObserver {
    /**
     * Controller fixed at construction and the only state this observer holds; only onDestroy
     * touches it.
     */
    public final DeferredMountController $controller;

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.dispatchCreate(this, lifecycleOwner);
    }

    public EditRootSceneDeferMountController$observeLifecycle$observer$1(DeferredMountController deferredMountController) {
        this.$controller = deferredMountController;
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
     * Ignores the raw event; all behaviour sits in the per-event methods.
     */
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.dispatchStop(this, lifecycleOwner);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Destroy is the one event handled here rather than forwarded.
        this.$controller.cancel();
    }
}
