/*
 * Lifecycle observer that removes the ICommentPageReusedProtocol registration on ON_DESTROY and
 * ignores every other event.
 */
package com.ss.android.ugc.aweme.comment.keyboard.keyboardv2.refactor

import app.ui.ProtocolRegistry

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.ss.android.ugc.aweme.comment.api.ICommentPageReusedProtocol

class RegisterProtocolObserver : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_DESTROY -> {
                // Null is passed for the scope and the list, so neither a scene root nor an
                // instance is named.
                ProtocolRegistry.unregister(null, ICommentPageReusedProtocol::class.java, null);
            }
            else -> {
            }
        }
    }
}
