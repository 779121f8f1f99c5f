/*
 * Clears every FriendsV3CellTrackParamsProtocol registration in ProtocolRegistry when the observed
 * lifecycle reaches ON_DESTROY, and ignores all other events.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ProtocolRegistry
import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3CellTrackParamsProtocol

class CellTrackParamsProtocolObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Passes null for the first and third arguments, where
            // FriendsV3CommentAssem.onBeforeDestroy passes its host and itself.
            ProtocolRegistry.unregister(
                null,
                FriendsV3CellTrackParamsProtocol::class.java,
                null,
            )
        }
    }
}
