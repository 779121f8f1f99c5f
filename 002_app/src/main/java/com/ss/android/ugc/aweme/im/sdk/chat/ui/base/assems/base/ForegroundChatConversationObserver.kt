/*
 * Marks its conversation as the foreground conversation in ConversationHolder while the owner is
 * resumed, and removes the mark on pause or destroy, but only if the mark is still its own.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base

import shared.ConversationHolder
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ForegroundChatConversationObserver(
    private val conversationId: String
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                val trimmedId = conversationId.trim()
                // A blank id such as "  " trims to empty and never becomes the foreground
                // conversation.
                if (trimmedId.isNotEmpty()) {
                    ConversationHolder.foregroundConversationId.value = trimmedId
                }
            }

            Lifecycle.Event.ON_DESTROY, Lifecycle.Event.ON_PAUSE -> {
                val trimmedId = conversationId.trim()
                // Clearing only when the stored id matches this one means that when this chat
                // pauses or is destroyed, a chat that resumed in the meantime keeps its mark.
                if (ConversationHolder.foregroundConversationId.value == trimmedId) {
                    ConversationHolder.foregroundConversationId.value = null
                }
            }

            else -> {}
        }
    }
}
