/*
 * Lifecycle observer that, when its owner reaches ON_DESTROY, drops the FriendsV3CommentProtocol
 * registration from ProtocolRegistry and ignores every other lifecycle event.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.comment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import app.ui.ProtocolRegistry

import com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.protocol.FriendsV3CommentProtocol

class CommentDestroyObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Passes null for both locator and instance, unlike the per-instance unregister calls
            // in FriendsV3CommentInputAssem.onBeforeDestroy.
            ProtocolRegistry.unregister(null, FriendsV3CommentProtocol::class.java, null)
        }
    }
}
