/*
 * Lifecycle observer that calls ProtocolRegistry.unregister for CollectionCleanModeProtocol when
 * its owner reaches ON_DESTROY and does nothing on any other event. The lifecycleOwner parameter
 * is not used, and the remaining unregister arguments are null.
 */
package com.ss.android.ugc.aweme.feed.collection.common.protocol;

import app.ui.ProtocolRegistry;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class CollectionCleanModeProtocolConfig$applyCleanModeProtocolConfig$lambda$2$$inlined$registerProtocol$default$1 implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, CollectionCleanModeProtocol.class, null);
        }
    }
}
