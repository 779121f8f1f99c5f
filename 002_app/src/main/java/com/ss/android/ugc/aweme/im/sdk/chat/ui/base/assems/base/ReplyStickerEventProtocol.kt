/*
 * Keeps the reply-to-sticker recommendation in step with chat events, on a worker thread. Each
 * event first reads the fragment-scoped ReplyToStickerRecommendationViewModel. When a
 * ConversationStore service is available, it also looks up the conversation of the view model's
 * session, and if that conversation matches ConversationFlag the event is ignored. Otherwise a
 * reply event resets the recommendation. A recall or delete of the message the recommendation is
 * shown for clears that message and then resets the recommendation.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base

import androidx.fragment.app.Fragment
import app.ui.ActivityScope
import app.ui.AssemVMLazyFactory
import app.ui.ChatEvent
import app.ui.ConversationFlag
import app.ui.ConversationStore
import app.ui.CustomScope
import app.ui.CustomScopeVMLazy
import app.ui.DefaultArgumentsAcceptor
import app.ui.DeleteMessageEvent
import app.ui.EventThread
import app.ui.FragmentScope
import app.ui.HostContextProducer
import app.ui.HostLifecycleProducer
import app.ui.HostOwnerProducer
import app.ui.HostStoreProducer
import app.ui.HostViewProducer
import app.ui.ImServices
import app.ui.RecallMessageEvent
import app.ui.ReplyEvent
import app.ui.ReplyStickerReducer
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.sdk.chat.feature.replytosticker.ReplyToStickerRecommendationViewModel

/**
 * 回复贴纸事件处理组件
 */
class ReplyStickerEventProtocol(
    fragment: Fragment
) : IMessageEventProtocol {

    override val thread: EventThread
        get() = EventThread.WORKER

    /**
     * Returns false for every event; the handling is done in onEvent.
     */
    override suspend fun shouldHandle(event: ChatEvent): Boolean = false

    /**
     * 工作线程事件处理
     * 处理各种事件对回复推荐的更新
     */
    override fun onEvent(event: ChatEvent) {
        val viewModel = replyToStickerRecommendViewModel

        // 当前会话满足条件时不处理事件
        val conversationStore = ImServices.find(ConversationStore.KEY)
        // With no ConversationStore service the flag check is skipped and every event is handled;
        // the conversationId read from the session may be null and is passed to getConversation as
        // it is.
        if (conversationStore != null) {
            val conversationId = viewModel.sessionState.value?.sessionInfo?.conversationId
            val conversation = conversationStore.getConversation(conversationId)
            // A matching conversation stops handling of every event kind, including ReplyEvent.
            if (conversation != null && ConversationFlag.matches(conversation)) return
        }

        when (event) {
            is ReplyEvent -> {
                // Any reply event resets the recommendation, whichever message it targets.
                viewModel.resetRecommendation(null, true)
            }

            is RecallMessageEvent -> {
                val sticker = event.message
                val showSticker = viewModel.replyMessage
                // Only a recall of the message the recommendation is tied to matters; replyMessage
                // is cleared first and the recommendation is then reset, the same two steps used
                // for deletion below.
                if (showSticker != null && sticker.msgId == showSticker.msgId) {
                    viewModel.replyMessage = null
                    viewModel.resetRecommendation(null, true)
                }
            }

            is DeleteMessageEvent -> {
                val sticker = event.message
                val showSticker = viewModel.replyMessage
                // Deletion of any other message leaves replyMessage and the recommendation
                // untouched.
                if (showSticker != null && sticker.msgId == showSticker.msgId) {
                    viewModel.replyMessage = null
                    viewModel.resetRecommendation(null, true)
                }
            }
        }
    }

    /**
     * scope is the constant FragmentScope, so the fragment-scoped AssemVMLazy branch is the one
     * used, with the fragment's own store, owner and default factory. The view model is keyed by
     * its class name and gets its initial state from ReplyStickerReducer; other scope values would
     * pick the activity or custom-scope branch, and unknown ones throw.
     */
    private val replyToStickerRecommendViewModel: ReplyToStickerRecommendationViewModel by run {
        val scope: Any = FragmentScope
        val viewModelClass = ReplyToStickerRecommendationViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val initialStateProvider = ReplyStickerReducer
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
}
