/*
 * Unregisters highlight-animation protocols when the observed lifecycle reaches ON_DESTROY,
 * passing null for both scope and instance. All other lifecycle events are ignored.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.product

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ProtocolRegistry
import com.ss.android.ugc.aweme.tako.botpage.cards.base.ITakoHighLightAnimProtocol

class RegisterProtocolDefaultObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, ITakoHighLightAnimProtocol::class.java, null)
        }
    }
}
