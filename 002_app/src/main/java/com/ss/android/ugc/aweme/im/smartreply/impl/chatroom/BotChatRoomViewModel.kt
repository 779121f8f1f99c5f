/*
 * Holds the bot chat room's view state and serves as the SmartReplyChatRoomAbility that the assem
 * registers, reading its conversation id from the DmSessionState argument. Building the default
 * state triggers a message preload for that conversation, and one specific activity result resets
 * the state to those same default values.
 */
package com.ss.android.ugc.aweme.im.smartreply.impl.chatroom

import X.AssemArgLazy
import X.ChatSessionInfo
import X.ChatViewState
import X.CoroutineTask
import X.DmSessionState
import X.ImMessageStore
import X.MessageMenuPolicy
import X.ServiceLocator
import X.ViewModelArgProvider
import X.ViewModelState

import android.content.Intent

import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.ai.api.smartreply.SmartReplyChatRoomAbility

class BotChatRoomViewModel : AssemViewModel(), SmartReplyChatRoomAbility {
    private var job: CoroutineTask? = null

    val sessionInfoHolder = AssemArgLazy(true, ViewModelArgProvider(this, DmSessionState::class.java, null))

    override fun defaultState(): ViewModelState {
        getConversationId()?.let { conversationId ->
            ServiceLocator.find(ImMessageStore)?.preload(conversationId)
        }
        return ChatViewState(5, true)
    }

    fun getConversationId(): String? {
        // Returns null when the argument is missing or its session info is not a ChatSessionInfo,
        // and in that case no preload happens.
        return (sessionInfoHolder.value as DmSessionState?)?.let { dmSessionState ->
            (dmSessionState.sessionInfo as? ChatSessionInfo)?.conversationId
        }
    }

    /**
     * No menu policy is ever intercepted.
     */
    override fun shouldIntercept(policy: MessageMenuPolicy): Boolean {
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only this exact request and result code pair resets the state; any other pair is
        // ignored.
        if (requestCode == 32 && resultCode == 3001) {
            setState { ChatViewState(5, true) }
        }
    }
}
