/*
 * Reads or clears the reply held by a MessageReplyVM, found in the lifecycle owner's view model
 * store under the conversation id. This lets callers outside the chat input reach that reply
 * state. Both methods build the lookup again on each call and keep no reference to the view model
 * between calls.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import com.ss.android.ugc.aweme.im.chatroom.api.reply.IReplyingMessageService
import shared.AssemViewModelFactory
import shared.AssemViewModelLazy
import shared.DefaultFactoryProducers
import shared.ImMessage
import shared.ViewModelStoreOwners

class ReplyingMessageServiceImpl : IReplyingMessageService {
    override fun clearReplyingMessage(conversationId: String?, lifecycleOwner: LifecycleOwner) {
        // The conversation id, even when null, is handed to the lookup unchanged as its key.
        val keyFactory = { conversationId }
        // The view model is scoped to the given owner and keyed by the conversation
        val messageReplyVM = AssemViewModelLazy(
            MessageReplyVM::class,
            { keyFactory() },
            AssemViewModelFactory(),
            ViewModelStoreOwners.of(lifecycleOwner),
            DefaultFactoryProducers.of(lifecycleOwner as? HasDefaultViewModelProviderFactory),
            { this },
            null,
            null,
            null
        ).value
        messageReplyVM.clearReply()
    }

    /**
     * Reads the current reply without subscribing to it, so later changes to the reply are not
     * seen by the caller.
     */
    override fun getReplyingMessage(conversationId: String?, lifecycleOwner: LifecycleOwner): ImMessage? {
        val keyFactory = { conversationId }
        val messageReplyVM = AssemViewModelLazy(
            MessageReplyVM::class,
            { keyFactory() },
            AssemViewModelFactory(),
            ViewModelStoreOwners.of(lifecycleOwner),
            DefaultFactoryProducers.of(lifecycleOwner as? HasDefaultViewModelProviderFactory),
            { this },
            null,
            null,
            null
        ).value
        // Taking value gives a snapshot of the reply state flow at this moment.
        val replyData = messageReplyVM.replyStateFlowRo.value
        // When no reply is active the state is null, and so is the returned message.
        return replyData?.message
    }
}
