/*
 * Lifecycle observer that clears the description-expand protocol registration from
 * ProtocolRegistry when its owner is destroyed.
 */
package com.ss.android.ugc.aweme.fcpanchor.access

import app.ui.ProtocolRegistry

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.feed.assem.desc.DescExpandModeProtocol

class DefaultRegisterProtocolObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Acts only on ON_DESTROY and passes null for both the host and the callback to
        // unregister.
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(
                null,
                DescExpandModeProtocol::class.java,
                null
            )
        }
    }
}
