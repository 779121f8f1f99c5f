/*
 * Reacts on the main thread to recall, delete and update events for a chat screen. A recall is
 * written into the fragment-scoped RecallMsgViewModel. It becomes the current recalled message, or
 * a pending one while another message is pending, and the tip decision also controls whether a
 * background sync runs. All three event kinds are then checked against the message currently being
 * replied to. That message is found through the ChatRoomScope host's ReplyStateAbility, so the
 * reply state can react when its target is recalled, deleted or updated.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.ui.ActivityScope
import app.ui.AiChatbotChecker
import app.ui.AssemVMLazyFactory
import app.ui.ChatEvent
import app.ui.ChatSessionType
import app.ui.CustomScope
import app.ui.CustomScopeVMLazy
import app.ui.DefaultArgumentsAcceptor
import app.ui.DeleteMessageEvent
import app.ui.Dispatchers2
import app.ui.EventThread
import app.ui.FragmentScope
import app.ui.FragmentUtils
import app.ui.HostContextProducer
import app.ui.HostLifecycleProducer
import app.ui.HostOwnerProducer
import app.ui.HostStoreProducer
import app.ui.HostViewProducer
import app.ui.MessageUpdater
import app.ui.RecallConfig
import app.ui.RecallMessageEvent
import app.ui.RecallMsgReducer
import app.ui.ReplyStateAbility
import app.ui.UpdateMessageEvent
import app.ui.findHost
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.recallmessage.RecallMsgViewModel
import kotlinx.coroutines.launch

/**
 * 撤回消息事件处理组件
 */
class RecallMsgEventProtocol(
    private val fragment: Fragment
) : IMessageEventProtocol {

    override val thread: EventThread = EventThread.MAIN

    /**
     * Returns false for every event; all of this class's work happens in onEvent.
     */
    override suspend fun shouldHandle(event: ChatEvent): Boolean = false

    /**
     * 主线程事件处理
     * 处理消息撤回事件
     */
    override fun onEvent(event: ChatEvent) {
        when (event) {
            is RecallMessageEvent -> {
                val viewModel = recallMsgViewModel
                // The tip flag computed below is true only when the message's session type equals
                // the current one and the message is either not an AI chatbot message or the
                // group_chat_recall_anyone_message config is off. For example, an AI chatbot
                // message in a matching session with that config on gives false, so no tip is
                // shown and no sync is started.
                val message = event.message

                // 检查消息撤回配置（群聊 group_chat_recall_anyone_message）
                val isShowRecallTip = MessageUpdater.sessionTypeOf(message) == ChatSessionType.current() &&
                    (!AiChatbotChecker.isAiChatbotMessage(message) || !RecallConfig.isEnabled(
                        "group_chat_recall_anyone_message",
                        message.conversationId,
                        ChatSessionType.current(),
                        false
                    ))

                // A pendingMsgId of 0 means no message is pending, so the recall becomes the
                // current one at once; otherwise it is stored in pendingRecallMessage and the
                // current recall state is left unchanged.
                if (viewModel.vmDispatcher.getState().pendingMsgId == 0L) {
                    // The message and its tip flag are written in one state copy, so the stored
                    // flag always belongs to the stored message.
                    viewModel.setStateImmediate {
                        copy(recallMessage = message, isShowRecallTip = isShowRecallTip)
                    }
                    if (isShowRecallTip) {
                        // The sync runs on the IO dispatcher in the view model's scope, so it is
                        // tied to the view model's lifetime, and it is started only when a tip is
                        // shown.
                        viewModel.viewModelScope.launch(Dispatchers2.io) {
                            viewModel.syncRecalledMessage(message)
                        }
                    }
                } else {
                    viewModel.setState {
                        copy(pendingRecallMessage = message)
                    }
                }

                // 处理回复消息的撤回
                replyStateAbility?.let { ability ->
                    val replyMessageCombine = ability.getReplyMessageFlow()?.value
                    val replyMessage = replyMessageCombine?.message
                    // The reply state is told about the recall only when the recalled message is
                    // the one currently being replied to; with no flow or no reply in progress,
                    // replyMessage is null and nothing is called.
                    if (replyMessage?.msgId == event.message.msgId) {
                        ability.onMessageRecalled(event.message)
                    }
                }
            }

            is DeleteMessageEvent -> {
                // 处理回复消息的删除
                replyStateAbility?.let { ability ->
                    val replyMessageCombine = ability.getReplyMessageFlow()?.value
                    val replyMessage = replyMessageCombine?.message
                    if (replyMessage?.msgId == event.message.msgId) {
                        ability.onMessageDeleted(event.message)
                    }
                }
            }

            is UpdateMessageEvent -> {
                // 处理回复消息的更新
                replyStateAbility?.let { ability ->
                    val replyMessageCombine = ability.getReplyMessageFlow()?.value
                    val replyMessage = replyMessageCombine?.message
                    if (replyMessage != null) {
                        // An update event carries a batch of messages; only the entry whose msgId
                        // matches the reply target is forwarded, and if none matches nothing
                        // happens.
                        val updatedMessage = event.messages.find { it.msgId == replyMessage.msgId }
                        if (updatedMessage != null) {
                            ability.onMessageUpdated(updatedMessage)
                        }
                    }
                }
            }
        }
    }

    // 消息撤回的ViewModel
    private val recallMsgViewModel: RecallMsgViewModel by run {
        // scope is the constant FragmentScope, so only the FragmentScope branch builds the
        // delegate, using the fragment's own store, owner and default factory. The ActivityScope
        // and custom-scope branches apply only to other scope values, and any other value throws.
        // The view model is keyed by its class name and gets its initial state from
        // RecallMsgReducer.
        val scope: Any = FragmentScope
        val viewModelClass = RecallMsgViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val initialStateProvider = RecallMsgReducer
        when {
            scope == ActivityScope -> AssemVMLazy(
                AssemVMLazyFactory.viewModelClassOf(fragment, viewModelClass),
                keyFactory,
                DefaultArgumentsAcceptor(),
                HostStoreProducer(fragment, true),
                HostOwnerProducer(fragment, true),
                { fragment.requireActivity().defaultViewModelProviderFactory },
                initialStateProvider,
                HostLifecycleProducer(fragment, true),
                HostViewProducer(fragment, true),
                HostContextProducer(fragment, true)
            )
            scope is CustomScope -> CustomScopeVMLazy.create(
                fragment,
                scope,
                AssemVMLazyFactory.viewModelClassOf(fragment, viewModelClass),
                keyFactory,
                { fragment.defaultViewModelProviderFactory },
                initialStateProvider,
                null,
                null,
                null
            )
            scope == FragmentScope -> AssemVMLazy(
                AssemVMLazyFactory.viewModelClassOf(fragment, viewModelClass),
                keyFactory,
                DefaultArgumentsAcceptor(),
                AssemVMLazyFactory.storeProducerOf(fragment),
                AssemVMLazyFactory.ownerProducerOf(fragment),
                { fragment.defaultViewModelProviderFactory },
                initialStateProvider,
                HostLifecycleProducer(fragment, false),
                HostViewProducer(fragment, false),
                HostContextProducer(fragment, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * Looked up again on every read; null when there is no ChatRoomScope host or its ability is
     * not a ReplyStateAbility, in which case the reply handling in onEvent is skipped.
     */
    private val replyStateAbility: ReplyStateAbility?
        get() = FragmentUtils.scopeOwner(fragment, null)
            .findHost(ChatRoomScope::class.java)
            ?.getAbility(ReplyStateAbility::class.java) as? ReplyStateAbility
}
