/*
 * Lifecycle observer that removes one e-commerce photo index-set callback from the scope it was
 * registered in once its owner is destroyed, so the registry does not keep calling it.
 */
package com.ss.android.ugc.aweme.fcpanchor.access

import app.ui.AbilityHost
import app.ui.ProtocolCallback
import app.ui.ProtocolRegistry

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ParentSetProtocolObserver(private val protocolHost: AbilityHost,
                                private val callback: ProtocolCallback)
    : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Acts only on ON_DESTROY; the callback and host are the same ones passed to the
        // constructor when registering.
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(
                protocolHost,
                ECommercePhotoOnIndexSetProtocol::class.java,
                callback
            )
        }
    }
}
