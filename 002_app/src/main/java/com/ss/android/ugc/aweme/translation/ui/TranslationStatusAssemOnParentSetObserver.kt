/*
 * Lifecycle observer that ignores every event except ON_DESTROY, when it unregisters
 * ETParamsProvider from ProtocolRegistry, passing null for both the scope and the provider list.
 */
package com.ss.android.ugc.aweme.translation.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import X.ProtocolRegistry
import com.ss.android.ugc.aweme.cla.et.ETParamsProvider

class TranslationStatusAssemOnParentSetObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, ETParamsProvider::class.java, null)
        }
    }
}
