/*
 * Lifecycle observer that ignores every event except ON_DESTROY, where it unregisters
 * IKeyboardProtocol, passing null scope and list.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ProtocolRegistry

class KeyboardProtocolUnregisterObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, IKeyboardProtocol::class.java, null)
        }
    }
}
