/*
 * Lifecycle observer that, on ON_DESTROY only, unregisters the IComponentTrigger configuration and
 * passes no host; every other event is ignored, and it keeps no state of its own.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.ui.ConfigurationFactory;

public final class BaseContentComponentTrigger$onParentSet$$inlined$registerProtocol$default$1 implements LifecycleEventObserver {

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ConfigurationFactory.unregister(null, IComponentTrigger.class, null);
        }
    }
}
