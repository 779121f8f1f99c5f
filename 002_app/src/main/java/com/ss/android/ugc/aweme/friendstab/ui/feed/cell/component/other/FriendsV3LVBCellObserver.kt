/*
 * Listens to a lifecycle and, only on its ON_DESTROY event, calls the protocol registry's
 * unregister for FriendsV3ViewStateProtocol.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.other

import app.ui.ProtocolRegistry

import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol

class FriendsV3LVBCellObserver : LifecycleEventObserver{
    override fun onStateChanged(owner: LifecycleOwner, event: androidx.lifecycle.Lifecycle.Event) {
        if(event == androidx.lifecycle.Lifecycle.Event.ON_DESTROY){
            // Unlike the cell's own onDestroy, this passes null for both the owner and the
            // instance instead of a specific cell.
            ProtocolRegistry.unregister(null, FriendsV3ViewStateProtocol::class.java, null)
        }
    }
}
