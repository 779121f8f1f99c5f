/*
 * Unregisters IDetailBottomProtocol from ProtocolRegistry once the observed lifecycle reaches
 * ON_DESTROY, passing null for both the scope and the instance list. Every other event is ignored.
 */
package com.ss.android.ugc.aweme.detail.component.biz

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ProtocolRegistry
import com.ss.android.ugc.aweme.detail.component.bottom.protocol.IDetailBottomProtocol

class TrashBinProtocolObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, IDetailBottomProtocol::class.java, null)
        }
    }
}
