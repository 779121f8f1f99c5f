/*
 * Unregisters the On This Day adaption protocol from ProtocolRegistry when the observed lifecycle
 * owner is destroyed, undoing the card component's registration in onParentSet.
 */
package com.ss.android.ugc.aweme.creation.fyp.onthisday.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ProtocolRegistry
import com.ss.android.ugc.aweme.creation.fyp.onthisday.protocol.OnThisDayCreationAdaptionProtocol

class ProtocolObserver : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Every other lifecycle event is ignored, so the registration stays in place until
        // destruction.
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, OnThisDayCreationAdaptionProtocol::class.java, null)
        }
    }
}
