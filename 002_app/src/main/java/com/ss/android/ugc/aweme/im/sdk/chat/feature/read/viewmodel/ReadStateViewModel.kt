/*
 * Keeps the read-state and sync delegates of one chat conversation up to date as messages load,
 * arrive or are pulled. The session info, the message list model and the two delegates are each
 * built on first request, and each build relies on the ones before it: session info comes from the
 * DmSessionState, the list model from the session info, and the delegates from both.
 * LazyInitConfig.mode is read once per instance and picks how they are held: Lazy delegates when
 * it is negative, the @JvmField caches otherwise. onDestroy removes this object as a listener for
 * its conversation.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.feature.read.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ui.ArgProvider
import app.ui.AssemLazyValue
import app.ui.ChatConversation
import app.ui.ChatEvent3
import app.ui.ChatMessage2
import app.ui.ChatSessionType
import app.ui.ConversationExperiments
import app.ui.ConversationFilterFactory
import app.ui.ConversationFilterImpl
import app.ui.ConversationLoadInfo
import app.ui.DmSessionState
import app.ui.LazyInitConfig
import app.ui.ListItem
import app.ui.LoadCallback2
import app.ui.MessageListModel
import app.ui.MessageListModelFactory
import app.ui.MessageListener
import app.ui.MessageLoadResult
import app.ui.MessageReaction
import app.ui.MessageUpdater
import app.ui.ReadState
import app.ui.ReadStateDelegateProviderHolder
import app.ui.ReadStatusSettings
import app.ui.SendResult
import app.ui.TypingIndicatorController
import app.ui.ViewModelState
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessagePowerAdapterProtocol
import com.ss.android.ugc.aweme.im.sdk.chat.feature.read.data.manager.ReadStateSyncDelegateV2

class ReadStateViewModel : AssemViewModel<ViewModelState>(), DefaultLifecycleObserver, MessageListener,
        IMessagePowerAdapterProtocol,
    GenericLifecycleObserver {
    @JvmField
    var sessionInfo: SessionInfo? = null
    @JvmField
    var messageList: MessageListModel? = null
    @JvmField
    var readStateDelegate : TypingIndicatorController? = null
    @JvmField
    var syncDelegate : ReadStateSyncDelegateV2? = null

    // A negative mode resolves values through lazy delegates; otherwise they are cached in the fields above.
    val lazyMode = LazyInitConfig.mode
    /**
     * Source of the DmSessionState read by currentSessionState; its value can be null before the
     * state exists.
     */
    val sessionState = AssemLazyValue(true, ArgProvider(this, DmSessionState::class.java, null))

    /**
     * Built only when lazyMode is negative, which is the only case in which the getters
     * dereference it with !!, so it is never null when read.
     */
    val sessionInfoLazy: Lazy<SessionInfo>? = if (lazyMode < 0) lazy {
        currentSessionState().sessionInfo
    } else null

    val messageListLazy: Lazy<MessageListModel>? = if (lazyMode < 0) lazy {
        MessageListModelFactory.get().create(getSessionInfo(), true)
    } else null

    val readStateDelegateLazy: Lazy<TypingIndicatorController?>? = if (lazyMode < 0) lazy {
        // A null provider value leaves the delegate null, and Lazy keeps that null for the rest of
        // this instance.
        ReadStateDelegateProviderHolder.provider.value?.createDelegate(getMessageList(), getSessionInfo().chatType == 1)
    } else null

    val syncDelegateLazy: Lazy<TypingIndicatorController?>? = if (lazyMode < 0) lazy {
        // Group chats get no sync delegate unless isReadStatusEnabled is true; every other chat
        // gets one.
        if (getSessionInfo().isGroupChat && !isReadStatusEnabled()) null
        else ReadStateSyncDelegateV2(getSessionInfo(), getMessageList())
    } else null

    override fun onMessageListChanged(oldMessages: List<ChatMessage2>, newMessages: List<ChatMessage2>) {}

    override fun onMessagePropertiesUpdated(
        conversation: ChatConversation?,
        messages: List<ChatMessage2>,
        properties: Map<String, Map<String, String>>,
        i: Int
    ) {}

    override fun onMessagesLoadedWithResult(messages: List<ChatMessage2>, result: MessageLoadResult?) {}

    override fun onMessageAdded(message: ChatMessage2?) {}

    /**
     * A finished load refreshes both delegates; either may be absent.
     */
    override fun onMessagesLoaded(list: List<ChatMessage2>, i: Int, loadCallback: LoadCallback2?) {
        getReadStateDelegate()?.refresh()
        getSyncDelegate()?.refresh()
    }

    override fun onMessagesReceived(messages: List<ChatMessage2>, events: List<ChatEvent3>, localMessages: List<ListItem>) {
        // A new message changes the list, so the readable subset is sent to the delegates again.
        updateVisibleMessages()
    }

    override fun onFlushReadState() {
        getReadStateDelegate()?.flushReadState()
    }

    override fun onLoadStarted() {}

    override fun onConversationUpdated(s: String?) {}

    override fun onMessagesDeleted(messages: List<ChatMessage2>, z: Boolean) {}

    override fun onMessageStatusChanged(message: ChatMessage2?, i: Int) {}

    override fun onMessageUpdated(message: ChatMessage2?) {}

    override fun defaultState(): ViewModelState = ReadState(12)

    override fun addChildListener(listener: MessageListener?) {}

    override fun onMessageSendResult(i: Int, result: SendResult?, message: ChatMessage2?) {}

    override fun onMessageRecalled(message: ChatMessage2?, z: Boolean) {}

    override fun onConversationLoaded(conversation: ChatConversation?, i: Int, loadInfo: ConversationLoadInfo?) {}

    override fun onMessagesInserted(messages: List<ChatMessage2>) {}

    /**
     * Both the global setting and the per-conversation experiment must be on. The experiment
     * defaults to false, and it is not queried at all when the setting is off.
     */
    fun isReadStatusEnabled(): Boolean =
        ReadStatusSettings.enabled &&
            ConversationExperiments.instance.isEnabled(
                "group_chat_operation_enable_read_status",
                getSessionInfo().conversationId,
                ChatSessionType.current(),
                false
            )

    override fun onDestroy(owner: LifecycleOwner) {
        // Stop receiving message updates for this conversation.
        val filter = ConversationFilterFactory.get()
        if (filter != null) {
            // Calling getSessionInfo here can resolve and cache the session info if it was never
            // requested before.
            val conversationId = getSessionInfo().conversationId
            (filter as ConversationFilterImpl).manager.getObserverRegistry().removeListener(conversationId, this)
        }
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {}

    fun currentSessionState(): DmSessionState {
        val value = sessionState.value as DmSessionState?
        return value ?: DmSessionState(SessionInfo(""), false, null, false, false, 56)
    }

    fun getReadStateDelegate(): TypingIndicatorController? {
        if (lazyMode < 0) {
            return readStateDelegateLazy!!.value
        }
        var delegate = readStateDelegate
        // In field mode null also means "not created yet", so a null provider result is retried on
        // every later call.
        if (delegate == null) {
            val provider = ReadStateDelegateProviderHolder.provider.value
            delegate = provider?.createDelegate(getMessageList(), getSessionInfo().chatType == 1)
            readStateDelegate = delegate
        }
        return delegate
    }

    fun getMessageList(): MessageListModel {
        if (lazyMode < 0) {
            return messageListLazy!!.value
        }
        var model = messageList
        // The model is created once and then reused by the delegates and by updateVisibleMessages.
        if (model == null) {
            model = MessageListModelFactory.get().create(getSessionInfo(), true)
            messageList = model
        }
        return model
    }

    override fun onReactionsChanged(
        conversation: ChatConversation?,
        message: ChatMessage2?,
        added: Map<String, List<MessageReaction>>,
        removed: Map<String, List<MessageReaction>>,
        l: Long?,
        l1: Long?
    ) {}

    fun getSessionInfo(): SessionInfo {
        if (lazyMode < 0) {
            return sessionInfoLazy!!.value
        }
        // Every other getter goes through here, so whichever session info is cached first decides
        // the conversation for all of them.
        var info = sessionInfo
        if (info == null) {
            info = currentSessionState().sessionInfo
            sessionInfo = info
        }
        return info
    }

    override fun removeChildListener(listener: MessageListener?) {}

    fun getSyncDelegate(): TypingIndicatorController? {
        if (lazyMode < 0) {
            return syncDelegateLazy!!.value
        }
        var delegate = syncDelegate
        if (delegate == null) {
            // Unlike the lazy path, a null result here is computed again on the next call. A
            // delegate can therefore appear later if read status becomes enabled.
            delegate = if (getSessionInfo().isGroupChat && !isReadStatusEnabled()) null
            else ReadStateSyncDelegateV2(getSessionInfo(), getMessageList())
            syncDelegate = delegate
        }
        return delegate
    }

    override fun onMessagesPulled(i: Int, s: String?, list: List<*>?, l: Long?) {
        updateVisibleMessages()
    }

    fun updateVisibleMessages() {
        // Only readable messages are passed on. For example, five messages of which two fail
        // MessageUpdater.isReadable reach each delegate as three.
        val validMessages = getMessageList().getMessages()
            .filter(MessageUpdater::isReadable)

        getReadStateDelegate()?.onMessagesChanged(validMessages)
        getSyncDelegate()?.onMessagesChanged(validMessages)
    }

    override fun onMessageRemoved(message: ChatMessage2?) {}

}
