/*
 * Lifecycle observer that, when its owner is destroyed, unregisters FriendsV3ViewStateProtocol
 * from ProtocolRegistry, passing null for both host and instance, and ignores all other events.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.photo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ProtocolRegistry
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol

class RegisteredProtocolObserver : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregisterProtocol(null, FriendsV3ViewStateProtocol::class.java, null)
        }
    }
}
