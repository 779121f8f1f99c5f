/*
 * Watches a lifecycle and, at ON_DESTROY, removes the AdaptionProtocol registration from
 * ProtocolRegistry, passing null for both the owner and the instance; it ignores every other
 * event.
 */
package com.ss.android.ugc.aweme.story.feed.immersive.component.toparea

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ProtocolRegistry
import com.ss.android.ugc.aweme.story.feed.immersive.protocol.AdaptionProtocol

class ProtocolRegistryObserver : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, AdaptionProtocol::class.java, null)
        }
    }
}
