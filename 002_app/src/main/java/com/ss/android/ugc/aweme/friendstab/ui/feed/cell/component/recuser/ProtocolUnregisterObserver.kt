/*
 * Calls ProtocolRegistry.unregister for FriendsV3ViewStateProtocol when the observed lifecycle
 * reaches ON_DESTROY.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.recuser

import app.ui.ProtocolRegistry

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol

/**
 * 在 ON_DESTROY 时 unregister FriendsV3ViewStateProtocol
 */
class ProtocolUnregisterObserver: LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // All other lifecycle events are ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Passes null for both owner and instance, unlike the cell's onDestroy, which passes
            // its owner and itself; source is unused.
            ProtocolRegistry.unregister(null, FriendsV3ViewStateProtocol::class.java, null)
        }
    }
}
