/*
 * Lifecycle observer that acts only on ON_DESTROY. At that point it unregisters
 * ICommentPageVisibilityProtocol from ProtocolRegistry, passing null for both scope and list.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ProtocolRegistry
import com.ss.android.ugc.aweme.commentv2.commentpage.ICommentPageVisibilityProtocol

class PageVisibilityUnregisterObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, ICommentPageVisibilityProtocol::class.java, null)
        }
    }
}
