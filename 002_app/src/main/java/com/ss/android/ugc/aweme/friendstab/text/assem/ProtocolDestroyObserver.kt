/*
 * Observes a lifecycle and, only on ON_DESTROY, calls ProtocolRegistry.unregister for
 * FriendsV3CommentProtocol with a null owner and a null instance, ignoring every other event.
 */
package com.ss.android.ugc.aweme.friendstab.text.assem

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ProtocolRegistry
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3CommentProtocol

class ProtocolDestroyObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, FriendsV3CommentProtocol::class.java, null)
        }
    }
}
