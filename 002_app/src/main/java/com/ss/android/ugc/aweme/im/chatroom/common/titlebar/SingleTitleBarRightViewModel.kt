/*
 * Tracks whether the single-chat title bar shows the notice state for the current conversation.
 * onPrepared resolves the conversation handler, and if notices are enabled and the conversation
 * passes the analytics filter, attaches a NoticeListener and sets showNotice; onCleared detaches
 * that listener. getConversation caches the handler so that adding and removing reach the same
 * one.
 */
package com.ss.android.ugc.aweme.im.chatroom.common.titlebar

import X.AnalyticsParams
import X.AppDispatchers
import X.ArchiveStatusHelper
import X.ArgLazy
import X.ChatSessionHandler
import X.Conversation
import X.ConversationModel
import X.CoroutineLauncher
import X.DeviceUtils
import X.ImRuntimeBridge
import X.LazyFactory
import X.LazyInitExperiment
import X.NoticeListener
import X.SessionState
import X.SingleTitleBarRightState
import X.ViewModelArgProvider
import androidx.lifecycle.viewModelScope
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.saas.host.api.feature.notice.NoticeFeature

class SingleTitleBarRightViewModel : AssemViewModel<SingleTitleBarRightState>() {
    private var cachedConversation : ConversationModel? = null
    private var noticeListener: NoticeListener? = null
    private val featureFlag = LazyInitExperiment.value
    private val sessionLazy = ArgLazy<SessionState>(true, ViewModelArgProvider(this, SessionState::class.java, null))
    /**
     * Built only when featureFlag is below zero; a missing session, session info or conversation
     * id yields null.
     */
    private val conversationLazy = if (featureFlag < 0) LazyFactory.create {
        sessionLazy.value?.sessionInfo?.conversationId?.run {
            ImRuntimeBridge.forConversation(this)
        }
    } else null

    override fun defaultState(): SingleTitleBarRightState = SingleTitleBarRightState(null, null)

    override fun onPrepared() {
        val enable = NoticeFeature.get()?.isNoticeEnabled == true
        if (enable) {
            val conversation = getConversation()
                ?.getCurrentConversation()
            // A filtered or missing conversation gets no listener, and showNotice stays at its
            // default null.
            if (conversation != null && !AnalyticsParams.getInstance().isFiltered(conversation)) {
                val listener = NoticeListener(this)
                // In the non-lazy path the handler resolved above is now in cachedConversation, so
                // this call and the one in onCleared return that same handler.
                getConversation()?.addListener(listener)
                noticeListener = listener
                updateNoticeState(conversation)
            }
        }
        if (DeviceUtils.isSupported()) {
            CoroutineLauncher.launch(viewModelScope, AppDispatchers.Main, null, { }, 2)
        }
    }

    fun getConversation(): ChatSessionHandler? {
        return if (featureFlag < 0) {
            conversationLazy?.value
        } else {
            // A null handler is not stored, so later calls retry the lookup.
            cachedConversation ?: run {
                val session = sessionLazy.value
                val session2 = if ((session != null)) {
                    session.sessionInfo?.let { info ->
                        val convId = info.conversationId
                        val session2 = if ((convId != null)) {
                            ImRuntimeBridge.forConversation(convId)
                        } else {
                            null
                        }
                        session2
                    }
                } else {
                    null
                }
                session2.also { cachedConversation = it }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        noticeListener?.also {
            getConversation()?.removeListener(it)
        }
        noticeListener = null
    }

    fun updateNoticeState(conversation: Conversation?) {
        // showNotice has three outcomes: null for a missing or archived conversation, otherwise
        // the pinned flag; e.g. pinned and not archived gives true, unpinned gives false, archived
        // and pinned still gives null.
        if (conversation == null || ArchiveStatusHelper.isArchived(conversation, false)) {
            setState {
                this.copy(
                    showNotice = null
                )
            }
        } else {
            val isPin = ArchiveStatusHelper.isPinned(conversation)
            setState {
                this.copy(
                    showNotice = isPin
                )
            }
        }
    }

}
