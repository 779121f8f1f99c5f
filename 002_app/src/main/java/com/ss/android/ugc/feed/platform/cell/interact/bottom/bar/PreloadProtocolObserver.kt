/*
 * Clears FcpStandardPreloadProtocol registrations from ProtocolRegistry when the observed
 * lifecycle is destroyed.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.ui.ProtocolRegistry

import com.ss.android.ugc.feed.platform.standard.preload.FcpStandardPreloadProtocol

class PreloadProtocolObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Other lifecycle events are ignored; unregister receives null owner and list arguments.
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, FcpStandardPreloadProtocol::class.java, null)
        }
    }
}
