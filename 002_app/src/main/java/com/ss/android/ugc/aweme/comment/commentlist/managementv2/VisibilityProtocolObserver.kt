/*
 * A lifecycle observer that, when its owner reaches ON_DESTROY, removes the
 * ICommentPageVisibilityProtocol entry from ProtocolRegistry, passing null for both other
 * arguments; all other lifecycle events are ignored.
 */
package com.ss.android.ugc.aweme.comment.commentlist.managementv2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ProtocolRegistry
import com.ss.android.ugc.aweme.commentv2.commentpage.ICommentPageVisibilityProtocol

class VisibilityProtocolObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) ProtocolRegistry.unregister(null, ICommentPageVisibilityProtocol::class.java, null)
    }
}
