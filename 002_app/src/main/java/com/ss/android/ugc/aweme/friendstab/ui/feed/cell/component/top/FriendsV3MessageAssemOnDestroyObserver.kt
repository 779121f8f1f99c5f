/*
 * Lifecycle observer that, when its owner reaches ON_DESTROY, calls
 * ProtocolRegistry.unregisterProtocol for FriendsV3ViewStateProtocol with a null host and a null
 * instance; every other event is ignored.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.top

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ProtocolRegistry
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3ViewStateProtocol

class FriendsV3MessageAssemOnDestroyObserver : LifecycleEventObserver {

    override fun onStateChanged(
        source: LifecycleOwner,
        event: Lifecycle.Event
    ) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry
                .unregisterProtocol(
                    null,
                    FriendsV3ViewStateProtocol::class.java,
                    null
                )
        }
    }

}
