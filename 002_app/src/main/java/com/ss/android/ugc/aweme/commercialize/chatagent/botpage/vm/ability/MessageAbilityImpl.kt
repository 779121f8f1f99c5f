/*
 * Forwards a bot page's message operations to a MessageViewModel and starts its background work on
 * entry. onEnter builds a MessageSession keyed by bot source and id, registers it in the global
 * ConversationRegistry and in the model's own registry, and attaches the bridge. It then launches
 * the init, inbox-load and observer actions on the IO dispatcher and queues resends for cached
 * unsent messages. sendUserMessage and onMessageUpdated launch one action each after null checks,
 * and sendBotMessage tags each send with a fresh client id. sendUserMessage needs the session that
 * onEnter sets, so sends made before entry are dropped.
 */
package com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.ability

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import app.ui.BaseConversationResult
import app.ui.BotPageState
import app.ui.ChatLogger
import app.ui.ConversationRegistry
import app.ui.CoroutineLauncher
import app.ui.Dispatchers2
import app.ui.InitConversationAction
import app.ui.LoadInboxAction
import app.ui.MessageBridge
import app.ui.MessageSession
import app.ui.MessageUpdateAction
import app.ui.ObserveConversationAction
import app.ui.ObserveMessageListJob
import app.ui.ObserveSendStateAction
import app.ui.ObserveStatusAction
import app.ui.ResendMessageAction
import app.ui.ResultCallback
import app.ui.SendUserMessageAction
import app.ui.TaskMode
import app.ui.TaskScheduler
import app.ui.TextHelper
import app.ui.ValueHolder
import com.ss.android.ugc.aweme.commercialize.chatagent.api.model.AIBotInfo
import com.ss.android.ugc.aweme.commercialize.chatagent.api.model.CommerceAgentEnterParams
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar.model.CommerceAgentActiveActionItem
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.actionbar.model.CommerceAgentActiveBotItem
import com.ss.android.ugc.aweme.commercialize.chatagent.botpage.vm.MessageViewModel
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.ExtraRequestInfo
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.CommerceAgentMixFeed
import com.ss.android.ugc.aweme.commercialize.chatagent.msg.base.api.Message
import com.ss.android.ugc.aweme.commercialize.chatagent.otherpage.sheet.CommerceAgentSevenSheetVM
import java.util.UUID

class MessageAbilityImpl(
    val messageModel: MessageViewModel?,
    val params: CommerceAgentEnterParams?,
    val bridge: MessageBridge?,
    val lifecycle: Lifecycle,
    val sevenSheetVm: CommerceAgentSevenSheetVM?
) : IMessageAbility {

    /**
     * Returns silently unless the model, the message, its feed, the feed's text and the model's
     * session are all non-null.
     */
    override fun sendUserMessage(message: Message?) {
        ValueHolder<Any?>()
        messageModel ?: return
        message ?: return
        val feed: CommerceAgentMixFeed = message.feed() ?: return
        feed.text ?: return
        messageModel.session ?: return

        CoroutineLauncher.launch(
            messageModel.viewModelScope,
            Dispatchers2.io,
            null,
            SendUserMessageAction(messageModel, message, null),
            2
        )
    }

    /**
     * Reports false when there is no model.
     */
    override fun canSend(): Boolean = messageModel?.canSend() ?: false

    override fun resetState() {
        sevenSheetVm?.setState { this }
    }

    /**
     * Does nothing without a context or params; with params but no model, the session is still
     * registered globally and retries are still scheduled.
     */
    override fun onEnter(context: Context?) {
        context ?: return
        val p = params ?: return

        val botInfo: AIBotInfo = p.botInfo
        val botId = botInfo.botId
        val botSource = botInfo.botSource

        // Register a new inbox session under its conversation key
        val session = MessageSession("inbox", botId, botSource, lifecycle)
        // The key is built from (botSource, botId), source first; scheduleBufferedRetries builds
        // the same key to find cached results.
        ConversationRegistry.sessions.put(MessageSession.buildKey(botSource, botId), session)

        val model = messageModel
        if (model != null) {
            model.enterParams = p
            model.session = session
            // The session is registered a second time in the model's own registry, keyed from the
            // session's fields.
            model.sessionRegistry.sessions.put(MessageSession.buildKey(session.botSource, session.botId), session)
            bridge?.let { model.messageBridges.add(it) }

            val dispatcher = Dispatchers2.io
            // Init and inbox loading are launched before the observers, but each runs as its own
            // coroutine.
            CoroutineLauncher.launch(model.viewModelScope, dispatcher, null, InitConversationAction(model, null), 2)
            CoroutineLauncher.launch(model.viewModelScope, dispatcher, null, LoadInboxAction(model, null), 2)

            ChatLogger.log(false) { "onEnter" }

            CoroutineLauncher.launch(model.viewModelScope, dispatcher, null, ObserveConversationAction(model, null), 2)
            CoroutineLauncher.launch(model.viewModelScope, dispatcher, null, ObserveSendStateAction(model, null), 2)
            CoroutineLauncher.launch(model.viewModelScope, dispatcher, null, ObserveStatusAction(model, null), 2)
            // Unlike the other actions, the message-list observer is tied to the session and runs
            // in lifecycleScope, not viewModelScope.
            CoroutineLauncher.launch(model.lifecycleScope, dispatcher, null, ObserveMessageListJob(session, null), 2)

            // The state update runs only when autoSendMsgContent is non-empty and the model can
            // currently send.
            if (!TextHelper.isEmpty(p.autoSendMsgContent) && model.canSend()) {
                model.setState { this }
            }
        }

        // This runs after the model setup above, or straight away when there is no model.
        scheduleBufferedRetries(p, session)
    }

    /**
     * cachedResults is read while locked on MessageSession; if the bot id or source is null, no
     * lookup happens and nothing is queued.
     */
    private fun scheduleBufferedRetries(p: CommerceAgentEnterParams, session: MessageSession) {
        val botId: Long? = p.botInfo.botId
        val botSource: Int? = p.botInfo.botSource
        val cachedResult: BaseConversationResult? = synchronized(MessageSession) {
            if (botId != null && botSource != null) {
                MessageSession.cachedResults[MessageSession.buildKey(botSource, botId)]
            } else {
                null
            }
        }
        cachedResult ?: return

        // Queue a resend for cached messages of type 3 that have no server status yet
        cachedResult.messages.forEach { message ->
            val isBuffered = message.type == 3
            // Example: a cached message with type 3 and serverStatus 0 is queued; type 3 with
            // status 1, or type 1 with status 0, is skipped.
            val isUnsent = message.serverStatus == 0
            if (!isBuffered || !isUnsent) return@forEach

            // Each qualifying message gets its own QUEUE-mode task, so resends are queued in cache
            // order.
            TaskScheduler.createTask(
                TaskMode.QUEUE,
                { },
                ResendMessageAction(session, message, false, null)
            )
        }
    }

    override fun sendBotMessage(
        text: String?,
        requestBot: Boolean,
        infoMap: MutableMap<String, Any>?,
        at: CommerceAgentActiveActionItem?,
        bot: CommerceAgentActiveBotItem?,
        compat: String?,
        requestCount: Int,
        sendScene: Int,
        extra: ExtraRequestInfo?,
        callback: ResultCallback?
    ): String? {
        // Null or blank text returns null before any id is made or any callback is stored.
        if (text == null || text.isBlank()) return null

        val model = messageModel ?: return null
        // A random UUID serves as the client message id; it keys the callback, goes to
        // dispatchSend and is returned to the caller.
        val clientMsgId = UUID.randomUUID().toString()

        if (callback != null) {
            model.pendingCallbacks[clientMsgId] = callback
        }

        model.dispatchSend(
            text, requestBot, clientMsgId,
            infoMap, at, bot, compat, requestCount, sendScene, extra
        )

        return clientMsgId
    }

    override fun subscribeActiveAction(callback: ((CommerceAgentActiveActionItem) -> Unit)?) {
        // Nothing is subscribed without a model; null activeActionItem values never reach the
        // callback.
        messageModel?.let {
            it.selectSubscribe(BotPageState::activeActionItem) { item ->
                item?.let { actionItem -> callback?.invoke(actionItem) }
            }
        }
    }

    override fun getConversationId(): String? {
        // An empty conversation id is reported as null, the same as a missing model or state.
        val id = messageModel
            ?.state
            ?.conversationId
            ?.takeIf { it.length > 0 }

        return id
    }

    override fun onMessageUpdated(message: Message?) {
        // Unlike sendUserMessage, this does not require a session.
        messageModel ?: return
        message ?: return

        CoroutineLauncher.launch(
            messageModel.viewModelScope,
            Dispatchers2.io,
            null,
            MessageUpdateAction(messageModel, message, null),
            2
        )
    }
}
