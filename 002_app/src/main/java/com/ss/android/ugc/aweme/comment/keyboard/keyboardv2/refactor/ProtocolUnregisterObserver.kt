/*
 * When the observed lifecycle reaches ON_DESTROY, removes the IKeyboardProtocol registration from
 * ProtocolRegistry, the type that CommentMentionAssem registers in onViewCreated.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.ProtocolRegistry

class ProtocolUnregisterObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(null, IKeyboardProtocol::class.java, null)
        }
    }
}
