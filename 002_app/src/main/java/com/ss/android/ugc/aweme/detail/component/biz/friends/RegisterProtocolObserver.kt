/*
 * Lifecycle observer that calls ProtocolRegistry.unregister for IDetailBottomProtocol when its
 * owner reaches ON_DESTROY, passing null for both the context and the instance. Every other
 * lifecycle event is ignored.
 */
package com.ss.android.ugc.aweme.detail.component.biz.friends

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ProtocolRegistry
import com.ss.android.ugc.aweme.detail.component.bottom.protocol.IDetailBottomProtocol

class RegisterProtocolObserver : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY ->
                ProtocolRegistry.unregister(
                    null,
                    IDetailBottomProtocol::class.java,
                    null
                )
            else -> {
                // do nothing
            }
        }
    }
}
