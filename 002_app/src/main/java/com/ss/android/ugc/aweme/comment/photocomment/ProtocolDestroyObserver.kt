/*
 * Listens to a lifecycle and, on ON_DESTROY only, calls ProtocolRegistry.unregister for
 * PhotoDetailAnimProtocol with no owner or instance; every other event is ignored.
 */
package com.ss.android.ugc.aweme.comment.photocomment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.comment.photocomment.util.PhotoDetailAnimProtocol
import app.ui.ProtocolRegistry

class ProtocolDestroyObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, PhotoDetailAnimProtocol::class.java, null)
        }
    }
}
