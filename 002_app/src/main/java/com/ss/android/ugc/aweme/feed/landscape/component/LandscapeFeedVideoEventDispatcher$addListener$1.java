/*
 * Lifecycle observer that ties one listener's registration on a VideoEventDispatcher to a
 * lifecycle owner. It holds the dispatcher and the listener. When the owner reaches ON_DESTROY, it
 * removes that listener from the dispatcher's listeners collection and ignores every other event.
 */
package com.ss.android.ugc.aweme.feed.landscape.component;

import app.ui.VideoEvent;
import app.ui.VideoEventDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LandscapeFeedVideoEventDispatcher$addListener$1 implements LifecycleEventObserver {
    public final VideoEventDispatcher dispatcher;
    public final Function1<VideoEvent, Unit> listener;

    public LandscapeFeedVideoEventDispatcher$addListener$1(VideoEventDispatcher videoEventDispatcher, Function1<? super VideoEvent, Unit> function1) {
        this.dispatcher = videoEventDispatcher;
        // The cast narrows the wildcard type. Removal goes by the reference stored here, so it
        // must be the same listener instance that was added to the dispatcher.
        this.listener = (Function1<VideoEvent, Unit>) function1;
    }

    // Drops the listener once its owner is destroyed
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // No other event removes the listener, and this observer does not unregister itself from
        // the lifecycle.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.dispatcher.listeners.remove(this.listener);
        }
    }
}
