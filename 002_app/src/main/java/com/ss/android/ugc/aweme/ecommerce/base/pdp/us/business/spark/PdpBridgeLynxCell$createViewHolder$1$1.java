/*
 * Lifecycle observer that ties a PdpSparkLiteCardHolder to the cell lifecycle it is added to in
 * PdpBridgeLynxCell.createViewHolder. Each per-event callback forwards to LifecycleDispatcher.
 * onDestroy also releases the holder, so the holder's resources go when that lifecycle ends.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.spark;

import app.ui.LifecycleDispatcher;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class PdpBridgeLynxCell$createViewHolder$1$1 implements DefaultLifecycleObserver, GenericLifecycleObserver {
    public final PdpSparkLiteCardHolder holder;

    public PdpBridgeLynxCell$createViewHolder$1$1(PdpSparkLiteCardHolder pdpSparkLiteCardHolder) {
        super();
        this.holder = pdpSparkLiteCardHolder;
    }

    @Override
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.onCreate(this, lifecycleOwner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Dispatch runs first and release second, so the holder is still intact while the destroy
        // event is dispatched.
        LifecycleDispatcher.onDestroy(this, owner);
        this.holder.release();
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.onPause(this, lifecycleOwner);
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.onResume(this, lifecycleOwner);
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.onStart(this, lifecycleOwner);
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {}

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.onStop(this, lifecycleOwner);
    }
}
