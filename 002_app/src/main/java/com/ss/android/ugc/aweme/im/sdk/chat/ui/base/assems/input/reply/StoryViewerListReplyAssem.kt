/*
 * Starts a reply that the chat parameters hold in storyViewerListReplyMsg, each time the chat
 * screen resumes. The chat context comes from the supervisor. The reply view model is scoped to
 * this assem and bound to it through its config and binder.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.reply

import shared.AssemHost
import shared.AssemViewModelBinder
import shared.AssemViewModelConfig
import shared.AssemViewModelFactory
import shared.AssemViewModelLazy
import app.ui.ChatContext
import shared.DefaultFactoryProducers
import app.ui.ReplyMessageType
import app.ui.ReplyMsgData
import shared.SupervisorLazy
import shared.SupervisorValueProvider
import shared.ViewModelStoreOwners

class StoryViewerListReplyAssem : AssemHost() {

    val chatContextLazy = SupervisorLazy(
        checkSupervisorPrepared(),
        SupervisorValueProvider(this, ChatContext::class.java, null)
    )

    val messageReplyVMLazy = run {
        // The key is this class's name, not a conversation id as in ReplyingMessageServiceImpl.
        val keyFactory = { javaClass.name }
        AssemViewModelLazy(
            MessageReplyVM::class,
            { keyFactory() },
            AssemViewModelFactory(),
            ViewModelStoreOwners.of(this),
            DefaultFactoryProducers.of(this),
            { this },
            { this@StoryViewerListReplyAssem },
            AssemViewModelConfig(this, true, true),
            AssemViewModelBinder(this)
        )
    }

    override fun onResume() {
        super.onResume()
        // If the supervisor has no chat context yet, nothing is done on this resume.
        val chatContext = chatContextLazy.value ?: return
        val replyMessage = chatContext.chatParams.storyViewerListReplyMsg
        if (replyMessage != null) {
            // The message is wrapped with the story-viewer-list reply type before it is handed to
            // the view model.
            messageReplyVMLazy.value.startReply(
                ReplyMsgData(replyMessage, ReplyMessageType.STORY_VIEWER_LIST_REPLY)
            )
            // The pending reply is consumed only once
            chatContext.chatParams.storyViewerListReplyMsg = null
        }
    }
}
