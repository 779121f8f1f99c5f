/*
 * When the observed lifecycle reaches ON_DESTROY, the LemonAdaptionProtocol registration is
 * removed with a null host and a null instance. Every other lifecycle event is ignored.
 */
package com.ss.android.ugc.aweme.lemon.feed.component

import app.ui.ProtocolRegistry

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.lemon.feed.config.LemonAdaptionProtocol

class ProtocolDestroyObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregisterProtocol(null, LemonAdaptionProtocol::class.java, null)
        }
    }
}
