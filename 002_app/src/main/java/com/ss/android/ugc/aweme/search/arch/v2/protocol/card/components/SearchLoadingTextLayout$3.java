/*
 * Lifecycle observer that tears down a LoadingTextHolder's loading animator when the owner is
 * destroyed. Each lifecycle callback forwards itself and the owner to LifecycleDispatcher. Before
 * forwarding, onDestroy stops, releases and unhooks the holder's animator. onStateChanged does
 * nothing.
 */
package com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components;

import app.ui.LifecycleDispatcher;
import ui.LoadingAnimator;
import ui.LoadingTextHolder;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class SearchLoadingTextLayout$3 implements DefaultLifecycleObserver, GenericLifecycleObserver {
    /**
     * Holder whose loadingAnimator is cleaned up on destroy; it is fixed at construction.
     */
    public final LoadingTextHolder layout;

    public SearchLoadingTextLayout$3(LoadingTextHolder loadingTextHolder) {
        this.layout = loadingTextHolder;
    }

    /**
     * Empty; all handling lives in the per-event DefaultLifecycleObserver methods.
     */
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Stop the loading animation and detach it before the owner goes away.
        LoadingAnimator loadingAnimator = this.layout.loadingAnimator;
        loadingAnimator.stop();
        loadingAnimator.release();
        // Setting the callback to null drops the animator's reference to its listener after
        // release.
        loadingAnimator.setCallback(null);
        // The dispatcher learns of the destroy only after the animator has been cleaned up.
        LifecycleDispatcher.dispatchDestroy(this, lifecycleOwner);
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
    public final void onStop(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.dispatchStop(this, lifecycleOwner);
    }
}
