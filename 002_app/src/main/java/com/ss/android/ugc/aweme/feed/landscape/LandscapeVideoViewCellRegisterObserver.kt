/*
 * Lifecycle observer that, once its owner reaches ON_DESTROY, calls ProtocolRegistry to unregister
 * the ETParamsProvider protocol with null for the other two arguments; it ignores every other
 * lifecycle event.
 */
package com.ss.android.ugc.aweme.feed.landscape

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.cla.et.ETParamsProvider
import app.ui.ProtocolRegistry

class LandscapeVideoViewCellRegisterObserver : LifecycleEventObserver {
    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, ETParamsProvider::class.java, null)
        }
    }
}
