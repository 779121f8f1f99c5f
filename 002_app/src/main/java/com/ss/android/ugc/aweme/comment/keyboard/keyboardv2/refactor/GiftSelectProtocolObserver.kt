/*
 * Clears IKeyboardProtocol entries from ProtocolRegistry once the observed lifecycle reaches
 * ON_DESTROY, passing null scope and instance. Every other lifecycle event is ignored.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import X.ProtocolRegistry

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class GiftSelectProtocolObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, IKeyboardProtocol::class.java, null)
        }
    }
}
