/*
 * Lifecycle observer that unregisters CreationFeedCardAdaptionProtocol from ProtocolRegistry when
 * its owner is destroyed.
 */
package com.ss.android.ugc.aweme.creation.fyp.common.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ProtocolRegistry
import com.ss.android.ugc.aweme.creation.fyp.common.protocol.CreationFeedCardAdaptionProtocol

class ProtocolUnregisterObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other event is ignored, so this observer leaves the registration in place through
        // pause and stop.
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, CreationFeedCardAdaptionProtocol::class.java, null)
        }
    }
}
