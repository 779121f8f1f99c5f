/*
 * Watches a lifecycle and, only on ON_DESTROY, asks ProtocolRegistry to unregister
 * IRepostInteractionSyncProtocol, passing null for both the owner and the instance.
 */
package com.ss.android.ugc.aweme.friendstab.ui.feed.cell.component.interaction.repost

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ProtocolRegistry
import com.ss.android.ugc.aweme.upvote.callback.IRepostInteractionSyncProtocol

/**
 * 普通类，用来监听注册的全局协议是否需要注销
 */
class RegisterProtocolObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Every other lifecycle event is ignored, so nothing is unregistered while the owner is
        // still alive.
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, IRepostInteractionSyncProtocol::class.java, null)
        }
    }
}
