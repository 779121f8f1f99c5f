package com.ss.android.ugc.aweme.chatnotice

import app.ui.LongParser
import app.ui.CoroutineLauncher
import app.ui.LazyValue3
import app.ui.LazyFactory4
import app.ui.ViewState
import app.ui.ImMessageStore
import app.ui.ServiceLocator15
import app.ui.ChatSessionRegistry
import app.ui.GroupNoticeState
import app.ui.NoticeAware
import app.ui.ResultCallback18
import app.ui.SafeConversationBlockType
import app.ui.ConversationStateHolder
import app.ui.StateHolderLocator
import app.ui.ViewModelSessionInfo
import app.ui.NoticeTypeUpdate
import app.ui.NoticeVisibilityUpdate
import adapters.ConversationObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.prompts.api.chatnotice.flow.base.IChatNoticeFlowEngine
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1

/**
 * 群聊通知ViewModel
 */
class GroupChatNoticeViewModel(noticeFlowEngine: IChatNoticeFlowEngine) : AssemViewModel(),
    NoticeAware {

    var viewModelCreated = false

    val noticeFlowEngine = noticeFlowEngine

    val messageStore = ServiceLocator15.get(ImMessageStore.Companion)

    val stateHolder = LazyValue3(true, StateHolderLocator(this, ConversationStateHolder::class.java, null))
    val sessionInfoLazy = LazyFactory4.lazy(AwS524S0100000_21_I1(this, 1282))
    val noticeConfig = LazyFactory4.lazy(AFwS142S0000000_21_I1.`get$arr$`(626))

    val messageCount = MutableLiveData<Int>()
    val messageCountObserver = ConversationObserver(this, 28)

    val sessionInfo: ViewModelSessionInfo?
        get() = sessionInfoLazy.value as ViewModelSessionInfo?

    companion object {
        const val INITIAL_UNREAD_COUNT = 0
    }

    override fun defaultState(): ViewState = GroupNoticeState(0)

    fun updateNoticeType(noticeType: SafeConversationBlockType) {
        CoroutineLauncher.launch(viewModelScope, null, null, NoticeTypeUpdate(this, noticeType, null), 3)
    }

    override fun onCleared() {
        super.onCleared()
        sessionInfo?.conversationId?.let { LongParser.toLongOrNull(it) }?.let { lock ->
            ChatSessionRegistry.unregister(lock, messageCount)
        }
        messageCount.removeObserver(messageCountObserver)
    }

    override fun onPrepared() {
        super.onPrepared()
        messageStore?.let { cache ->
            cache.findConversation(sessionInfo?.conversationId)?.let { conv ->
                ChatSessionRegistry.register(conv.conversationShortId, messageCount)
            } ?: run {
                messageCount.value = 0
            }
        } ?: run {
            messageCount.value = 0
        }
        messageCount.observeForever(messageCountObserver)
    }

    fun updateNoticeVisibility(noticeType: SafeConversationBlockType, isVisible: Boolean) {
        CoroutineLauncher.launch(viewModelScope, null, null, NoticeVisibilityUpdate(isVisible, noticeType, this, null), 3)
    }

    override fun refreshNoticeType() {
        messageStore?.fetchConversation(sessionInfo?.conversationId ?: "", ResultCallback18(this, 9))
    }

}
