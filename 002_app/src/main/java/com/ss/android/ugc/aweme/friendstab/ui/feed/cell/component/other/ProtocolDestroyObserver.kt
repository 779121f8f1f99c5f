/*
 * Watches a lifecycle and, only on ON_DESTROY, asks ProtocolRegistry to unregister
 * FriendsV3ViewStateProtocol; every other event is ignored.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.other

import app.ui.ProtocolRegistry

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol

class ProtocolDestroyObserver : LifecycleEventObserver {

    override fun onStateChanged(lifecycleOwner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Passes null for container and instance, whereas the cell's onDestroy passes its own
            // container and itself.
            ProtocolRegistry.unregister(null, FriendsV3ViewStateProtocol::class.java, null)
        }
    }
}
