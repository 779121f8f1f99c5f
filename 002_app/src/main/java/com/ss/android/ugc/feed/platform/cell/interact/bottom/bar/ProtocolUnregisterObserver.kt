/*
 * When the observed owner reaches ON_DESTROY, removes the FcpStandardPreloadProtocol registration
 * from ConfigurationFactory; it ignores every other lifecycle event.
 */
package com.ss.android.ugc.feed.platform.cell.interact.bottom.bar

import app.ui.ConfigurationFactory

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.feed.platform.standard.preload.FcpStandardPreloadProtocol

class ProtocolUnregisterObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ConfigurationFactory.unregisterProtocol(null, FcpStandardPreloadProtocol::class.java, null)
        }
    }
}
