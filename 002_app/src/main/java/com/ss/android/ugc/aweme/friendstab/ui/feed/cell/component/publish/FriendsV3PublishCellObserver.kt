/*
 * Observes a lifecycle and, on ON_DESTROY only, calls ProtocolRegistry.unregister for
 * FriendsV3ViewStateProtocol with a null owner and a null instance.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.publish

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.ui.ProtocolRegistry

import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol

class FriendsV3PublishCellObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other lifecycle event is ignored.
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, FriendsV3ViewStateProtocol::class.java, null)
        }
    }
}
