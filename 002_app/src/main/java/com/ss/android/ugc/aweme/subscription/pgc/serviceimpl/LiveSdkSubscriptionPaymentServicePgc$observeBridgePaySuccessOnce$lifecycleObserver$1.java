/*
 * Lifecycle observer that waits for ON_DESTROY, then passes its stored callback object to the
 * bridge's onResultReceived and unregisters itself from the lifecycle. All other events are
 * ignored. The lifecycle, bridge and callback are fixed at construction.
 */
package com.ss.android.ugc.aweme.subscription.pgc.serviceimpl;

import app.ui.LiveFeedBridge;
import app.ui.Result2;
import common.ResultFailure;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;

public final class LiveSdkSubscriptionPaymentServicePgc$observeBridgePaySuccessOnce$lifecycleObserver$1 implements LifecycleEventObserver {
    public final Lifecycle lifecycle;

    public final LiveFeedBridge bridge;

    /**
     * Handed to onResultReceived unchanged; its type is not checked here.
     */
    public final Object value;

    public LiveSdkSubscriptionPaymentServicePgc$observeBridgePaySuccessOnce$lifecycleObserver$1(Lifecycle lifecycle,
                                                                                                LiveFeedBridge liveFeedBridge, Object statusCallback) {
        this.lifecycle = lifecycle;
        bridge = liveFeedBridge;
        value = statusCallback;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner,
                                     Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            LiveFeedBridge liveFeedBridge = bridge;
            Object statusCallback = value;
            try {
                liveFeedBridge.onResultReceived(statusCallback);
                Result2.constructor_impl(Unit.INSTANCE);
            } catch (Throwable e) {
                // A throw from the bridge is caught and dropped, so the removeObserver call below
                // still runs.
                Result2.constructor_impl(new ResultFailure(e));
            }
            // Detaching here means the lifecycle holds no reference to this observer after
            // delivery.
            lifecycle.removeObserver(this);
        }
    }
}
