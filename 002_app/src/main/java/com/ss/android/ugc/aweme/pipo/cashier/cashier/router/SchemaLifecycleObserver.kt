/*
 * Runs the given callback when its owner reaches ON_DESTROY, then removes itself from that
 * lifecycle so that lifecycle cannot invoke it again.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.router

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class SchemaLifecycleObserver(val featureEnabledCache: () -> Unit) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            featureEnabledCache.invoke()
            source.lifecycle.removeObserver(this)
        }
    }
}
