/*
 * Builds a chat message list on a recycler view and exposes scrolling, message lookup and
 * event-protocol registration for it. bindMessage is the entry point: with a valid session and a
 * view binding present, it creates one MessageListCore, copies pendingProtocols into its
 * dispatcher, and calls bindView. bindView assembles the environment, delegates, provider factory
 * and component holder, registers abilities on the recycler view, and attaches scroll and touch
 * listeners. Later calls reach the list through chatRoom.componentHolder's ability holder and
 * return quietly while any link in that chain is null. Scroll requests end in resetScrollState,
 * which shares scrollState and loadingMore with the scroll listener.
 */
package com.ss.android.ugc.tools.chat.message.component

import X.AbilityLocator
import X.AbilityRegistry
import X.AiChatLog
import X.AiImagineLogger
import X.BottomSmoothScroller
import X.ChatEntryType
import X.ChatLayoutManagerProviderImpl
import X.ChatMessage
import X.ChatRenderer
import X.ChatSessionCore
import X.ChatSessionInfo
import X.ChatSessionProvider
import X.ChatroomOptions
import X.ComponentHost
import X.ConfigProvider
import X.ConversationRepositoryFactoryHolder
import X.DefaultMessageListOptions
import X.DiContainer
import X.DiContainerOwner
import X.DiProvider
import X.DimenUtils
import X.DpConverter
import X.EmptyConversationRepository
import X.FadingEdgeRecyclerView
import X.GestureListener
import X.LazyFactory
import X.LazyInitConfig
import X.LazyValue
import X.ListConfig
import X.LiveEventTracker
import X.LogChannel
import X.MessageListComponentHolder
import X.MessageListConfig
import X.MessageListCore
import X.MessageListDelegates
import X.MessageListEnvironment
import X.MessageListProviderFactory
import X.MessageListScene
import X.MessageListTracker
import X.PendingInitiationParams
import X.PowerListView
import X.SceneHost
import X.ScrollAlignment
import X.TouchListener
import X.TypingIndicatorController

import android.view.GestureDetector
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import be.BaseComponent
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.IMessageEventProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListScrollAbility
import com.ss.android.ugc.aweme.im.messagelist.api.data.ConversationRepository
import com.ss.android.ugc.aweme.im.streaming.sugar.internal.IStreamingComponent
import com.ss.android.ugc.tools.chat.common.bridge.AssemCallComponentBridge
import com.ss.android.ugc.tools.chat.message.AiChatMessageInfraApi
import com.ss.android.ugc.tools.chat.message.compact.AiChatReadStateHandler

class AiChatMessageInfraComponent(
    host: SceneHost,
    diContainer: DiContainer,
    private val config: MessageListConfig
) : BaseComponent<AiChatMessageInfraApi, MessageListScene, ConfigProvider, ChatSessionProvider>(host), AiChatMessageInfraApi, ComponentHost, DiContainerOwner {
    /**
     * Handed, possibly null, to applyToView callers together with messageList.
     */
    private var rootView: View? = null

    /**
     * Set from the binding in bindView; padding and scroll calls do nothing while it is null.
     */
    private var messageList: PowerListView? = null

    /**
     * While this is null, bindMessage stores the session in config and stops before creating a
     * chat room.
     */
    private var viewBinding: PendingInitiationParams? = null

    /**
     * Created at most once in bindMessage; once set, later bindMessage calls only update config.
     */
    private var chatRoom: MessageListCore? = null

    /**
     * A negative value selects the lazy path in getSessionInfo and decides whether sessionInfoLazy
     * exists.
     */
    private var initMode = LazyInitConfig.mode

    private var sessionInfo: ChatSessionInfo? = null

    /**
     * Last state reported by the scroll listener; resetScrollState puts it back to idle.
     */
    private var scrollState: Int = 0

    /**
     * When true, resetScrollState clears it and reports false through loadMoreCallback.
     */
    private var loadingMore: Boolean = false

    /**
     * Single slot: each runWhenReady call replaces it, and only invokeReadyCallback runs it.
     */
    private var readyCallback: (() -> Unit)? = null

    /**
     * Single slot filled by postOnLoad; each call replaces the previous function.
     */
    private var disposeCallback: (() -> Unit)? = null

    /**
     * Filled by observeVisibility; resetScrollState passes it false.
     */
    private var loadMoreCallback: ((Boolean) -> Unit)? = null

    override val diContainer: DiContainer = diContainer

    // Only used when the lazy init mode is active; otherwise the session info is cached in sessionInfo.
    private val sessionInfoLazy: LazyValue<ChatSessionInfo>? =
        if (initMode < 0) LazyFactory.create { getConfig().sessionInfo } else null

    /**
     * Keeps protocols added before the chat room exists so bindMessage can copy them into the new
     * dispatcher.
     */
    private val pendingProtocols: MutableSet<IMessageEventProtocol> = mutableSetOf()

    /**
     * Resolved from the DI container on first access; when it is null, bindView skips the
     * streaming binding.
     */
    private val streamingComponent: IStreamingComponent? by DiProvider.provideLazy(
        diContainer,
        IStreamingComponent::class.java,
        null
    )

    /**
     * Needs chatRoom to be set already; if it is null, only the bridge ability and the scroll and
     * touch listeners are attached.
     */
    private fun bindView(binding: PendingInitiationParams) {
        messageList = binding.recyclerView

        (messageList as? FadingEdgeRecyclerView)?.let { view ->
            view.setAsymmetricFadingEdgeEnabled(config.fadingEdge)
        }
        // Replaces any existing padding: left, top and right become 0, and the bottom comes from
        // config.bottomPadding passed through both converters.
        binding.recyclerView.setPadding(0, 0, 0,
            DimenUtils.toPx(DpConverter.toPx(config.bottomPadding)))

        for (itemDecoration in config.decorations) {
            binding.recyclerView.addItemDecoration(itemDecoration)
        }

        binding.recyclerView.setListConfig(ListConfig().apply {
            disallowDropDraw = true
        })

        // Ties the EVENT_FPS tracker to this list.
        LiveEventTracker.track(EVENT_FPS, false).bind(binding.recyclerView)

        AiImagineLogger.log(LogChannel.DEFAULT, TAG, "chat room is created: ${getSessionInfo().uuid}")

        chatRoom?.let { messageListCore ->
            val recyclerView = binding.recyclerView
            val lifecycleOwner = binding.owner
            val viewModelStoreOwner = binding.viewModelStore
            val streamComponent = streamingComponent
            val layoutManagerProvider = ChatLayoutManagerProviderImpl(true)
            val recyclerViewLazy = LazyFactory.create { recyclerView }
            val sceneConfig = messageListCore.sceneConfig
            // In lazy mode the repository comes from the lazy value. Otherwise the cached one is
            // reused, or one is made by the registered factory, or EmptyConversationRepository is
            // used if there is no factory. The result is stored back so later binds reuse it.
            val conversationRepository: ConversationRepository = if (messageListCore.initMode < 0) {
                messageListCore.conversationRepositoryLazy.value as ConversationRepository
            } else {
                messageListCore.conversationRepository
                    ?: (ConversationRepositoryFactoryHolder.getFactory()?.create(messageListCore.sessionInfo)
                        ?: EmptyConversationRepository()).also {
                        messageListCore.conversationRepository = it
                    }
            }
            val sessionCoreProvider = messageListCore.sessionCoreProvider
            val entryType = ChatEntryType.IC_VISUAL_POET
            val renderer = ChatRenderer()
            val environment = MessageListEnvironment(
                recyclerViewLazy,
                lifecycleOwner,
                viewModelStoreOwner,
                sceneConfig,
                conversationRepository,
                sessionCoreProvider,
                layoutManagerProvider,
                entryType,
                renderer
            )
            val listOptions = DefaultMessageListOptions
            val coreConfig = messageListCore.config
            // The same eventDispatcher is passed as the only entry in both listener lists.
            val delegates = MessageListDelegates(
                coreConfig.cellProviders,
                coreConfig.interceptors,
                listOf(messageListCore.eventDispatcher),
                listOf(messageListCore.eventDispatcher)
            )
            // Created once per chat room, guarded by the chat room itself.
            val providerFactory = messageListCore.providerFactory ?: synchronized(messageListCore) {
                // Checked again inside the lock so a thread that waited on it reuses the factory
                // the first thread built.
                messageListCore.providerFactory ?: run {
                    val sessionCore = if (messageListCore.initMode < 0) {
                        messageListCore.sessionCoreLazy.value as ChatSessionCore
                    } else {
                        // Outside lazy mode the session core is fetched from its provider once and
                        // cached on the chat room for the next caller.
                        messageListCore.sessionCore ?: messageListCore.sessionCoreProvider.get().also {
                            messageListCore.sessionCore = it
                        }
                    }
                    MessageListProviderFactory(sessionCore).also {
                        messageListCore.providerFactory = it
                    }
                }
            }
            val trackerLazy = LazyFactory.create { MessageListTracker() }
            val componentHolder = MessageListComponentHolder(
                environment,
                delegates,
                listOptions,
                providerFactory,
                trackerLazy
            )
            // The streaming component gets a lazy ability holder and an initializer supplier, so
            // it resolves them only when it uses them, which can be after init() below.
            streamComponent?.bindMessageList(
                LazyFactory.create { componentHolder.getAbilityHolder() },
                { componentHolder.getInitializer() }
            )
            // Initialization runs before the holder is registered, so the abilities are usable
            // once lookups find them.
            componentHolder.getInitializer()?.init()
            // The same holder is registered under both ability types, scoped to the binding's
            // lifecycle owner.
            componentHolder.getAbilityHolder()?.let { holder ->
                AbilityRegistry.register(
                    AbilityLocator.find(recyclerView, null),
                    holder,
                    MessageListScrollAbility::class.java,
                    null,
                    lifecycleOwner
                )
                AbilityRegistry.register(
                    AbilityLocator.find(recyclerView, null),
                    holder,
                    ChatroomEventAbility::class.java,
                    null,
                    lifecycleOwner
                )
            }
            messageListCore.componentHolder = componentHolder
            // The handler is stored on the core so release can reach its typing indicator. It is
            // added both as a protocol and as a read-state listener.
            val readStateHandler = AiChatReadStateHandler(environment.getSessionCore(), lifecycleOwner)
            messageListCore.readStateHandler = readStateHandler
            messageListCore.eventDispatcher.protocols.add(readStateHandler)
            messageListCore.eventDispatcher.readStateListeners.add(readStateHandler)
        }

        // Registered even when no chat room exists, so the bridge is always reachable from the
        // recycler view.
        AbilityRegistry.register(
            AbilityLocator.find(binding.recyclerView, null),
            AssemCallComponentBridge(diContainer),
            AssemCallComponentBridge::class.java,
            null,
            binding.owner
        )

        addScrollListener(binding.recyclerView)
        addTouchListener(binding.recyclerView)
    }

    fun invokeReadyCallback() {
        readyCallback?.invoke()
    }

    override val configProvider: () -> ConfigProvider = { ConfigProvider() }

    override val sessionProvider: () -> ChatSessionProvider
        get() = { ChatSessionProvider(this) }

    /**
     * Passes the current views, either of which may be null before bindView runs.
     */
    override fun <T> applyToView(function: (rootView: View?, messageList: PowerListView?) -> T): T {
        return function(rootView, messageList)
    }

    override fun observeVisibility(function: (Boolean) -> Unit) {
        loadMoreCallback = function
    }

    override fun postOnLoad(function: () -> Unit) {
        disposeCallback = function
    }

    override fun runWhenReady(function: () -> Unit) {
        readyCallback = function
    }

    /**
     * The position is applied as bottom padding. If the padding is already 48 and 48 is passed,
     * only a relayout is requested; passing 60 resets the bottom to 60 and keeps the other three
     * sides.
     */
    override fun setScrollPosition(position: Int) {
        messageList?.apply {
            if (this.paddingBottom == position) {
                requestLayout()
            } else {
                setPadding(this.paddingLeft, this.paddingTop, this.paddingRight, position)
            }
        }
    }

    /**
     * Removed from both places so a protocol dropped before the chat room exists is not copied in
     * later.
     */
    override fun removeEventProtocol(protocol: IMessageEventProtocol) {
        pendingProtocols.remove(protocol)
        chatRoom?.eventDispatcher?.protocols?.remove(protocol)
    }

    fun getConfig(): MessageListConfig {
        return config
    }

    /**
     * Recorded in the pending set and, if a chat room exists, in its live dispatcher, so a
     * protocol added early still takes effect after bindMessage.
     */
    override fun addEventProtocol(protocol: IMessageEventProtocol) {
        pendingProtocols.add(protocol)
        chatRoom?.eventDispatcher?.protocols?.add(protocol)
    }

    /**
     * The order matters: an invalid session is dropped, a valid one always updates config, and the
     * chat room and views are built only when a binding exists and no chat room was made before.
     */
    override fun bindMessage(sessionInfo: ChatSessionInfo) {
        if (!isValidSession(sessionInfo)) return

        // Update config
        config.sessionInfo = sessionInfo

        val binding = viewBinding ?: return

        // create chatroom.
        if (chatRoom != null) return
        AiChatLog.log(TAG, "initSessionInfo: $sessionInfo")

        // Protocols are copied in before bindView, so the dispatcher already has them when the
        // read-state handler is added.
        MessageListCore(sessionInfo, config).apply {
            pendingProtocols.forEach { eventDispatcher.protocols.add(it) }
        }.apply {
            chatRoom = this
        }

        // bind view.
        bindView(binding)
    }

    /**
     * In lazy mode this reads sessionInfoLazy, which exists whenever initMode is negative because
     * both are set at construction. Otherwise the first config value is cached, and later changes
     * to config.sessionInfo are not seen here.
     */
    fun getSessionInfo(): ChatSessionInfo {
        return if (initMode < 0) {
            sessionInfoLazy!!.value
        } else {
            sessionInfo ?: getConfig().sessionInfo.also {
                sessionInfo = it
            }
        }
    }

    /**
     * The scroll is delegated to the ability holder, with a callback that posts a smooth scroll by
     * msgId. resetScrollState runs at once, not when the scroll finishes.
     */
    override fun scrollToMessage(messageId: Long) {
        val chatRoom = chatRoom ?: return
        val holder = chatRoom.componentHolder?.getAbilityHolder() ?: return
        holder.scrollTo(messageId, ScrollAlignment.TOP, true, null, { scrollToMessageId(messageId) }, null)
        resetScrollState()
    }

    override fun updateMessageState(
        messageId: String,
        sequenceId: Long,
        smooth: Boolean
    ) {
        val chatRoom = chatRoom ?: return
        val holder = chatRoom.componentHolder?.getAbilityHolder() ?: return
        // Finds the message by uuid: with uuids a, b, c and messageId b, the index is 1 and
        // scrollToIndex is used. If it is not found, the holder scrolls by sequenceId instead.
        val targetIndex = holder.getMessages().indexOfFirst { it.uuid == messageId }
        val onScrolled = { scrollToUuid(messageId) }
        if (targetIndex != -1) {
            holder.scrollToIndex(targetIndex, ScrollAlignment.TOP, smooth, null, onScrolled, null)
        } else {
            holder.scrollToId(sequenceId, ScrollAlignment.TOP, smooth, null, onScrolled, null)
        }
        resetScrollState()
    }

    /**
     * Compares the message's list index with the visible adapter range, both ends included: with
     * items 3 to 7 visible, index 5 gives true and 8 gives false. Without a linear layout manager,
     * visible items or messages, the result is false.
     */
    override fun hasMessage(messageId: String): Boolean {
        val layoutManager = messageList?.layoutManager as? LinearLayoutManager ?: return false
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        if (firstVisibleItem == -1 || lastVisibleItem == -1) return false

        val messages = chatRoom?.componentHolder?.getAbilityHolder()?.getMessages() ?: return false
        val targetIndex = messages.indexOfFirst { it.uuid == messageId }
        return targetIndex != -1 && targetIndex >= firstVisibleItem && targetIndex <= lastVisibleItem
    }

    override fun getMessages(): List<ChatMessage>? {
        return chatRoom?.componentHolder?.getAbilityHolder()?.getMessages()
    }

    /**
     * Jumps without smoothing and with no callbacks.
     */
    override fun setHighlightPosition(index: Int) {
        chatRoom?.componentHolder?.getAbilityHolder()
            ?.scrollToIndex(index, ScrollAlignment.TOP, false, null, null, null)
    }

    /**
     * true smooth-scrolls to adapter position 0 and sends no event. false sends
     * ChatroomOptions(true) to the holder and resets the scroll state.
     */
    override fun setEnabled(enabled: Boolean) {
        if (enabled) {
            val messageList = messageList ?: return
            val layoutManager = messageList.layoutManager
            if (layoutManager is LinearLayoutManager) {
                layoutManager.startSmoothScroll(BottomSmoothScroller(messageList.context).apply {
                    targetPosition = 0
                })
            }
            return
        }
        chatRoom?.componentHolder?.getAbilityHolder()?.sendEvent(ChatroomOptions(true))
        resetScrollState()
    }

    /**
     * Only the typing indicator is destroyed; with no read-state handler, or if the lazy value is
     * null, nothing happens.
     */
    override fun release() {
        val readStateHandler = chatRoom?.readStateHandler ?: return
        (readStateHandler.typingIndicatorLazy.value as TypingIndicatorController?)?.onDestroy()
    }

    /**
     * Sends ChatroomOptions(false) to the ability holder, if one exists.
     */
    override fun refreshList() {
        chatRoom?.componentHolder?.getAbilityHolder()?.sendEvent(ChatroomOptions(false))
    }

    /**
     * Sends the same ChatroomOptions(false) event as refreshList.
     */
    override fun clearMessages() {
        chatRoom?.componentHolder?.getAbilityHolder()?.sendEvent(ChatroomOptions(false))
    }

    /**
     * Callback target for updateMessageState; a uuid not present in the messages causes no scroll.
     */
    fun scrollToUuid(uuid: String) {
        val chatRoom = chatRoom ?: return
        val holder = chatRoom.componentHolder?.getAbilityHolder() ?: return
        val targetIndex = holder.getMessages().indexOfFirst { it.uuid == uuid }
        if (targetIndex != -1) {
            postScrollTo(targetIndex)
        }
    }

    /**
     * Callback target for scrollToMessage; it matches on msgId, and no scroll happens if the id is
     * not present.
     */
    fun scrollToMessageId(messageId: Long) {
        val chatRoom = chatRoom ?: return
        val holder = chatRoom.componentHolder?.getAbilityHolder() ?: return
        val targetIndex = holder.getMessages().indexOfFirst { it.msgId == messageId }
        if (targetIndex != -1) {
            postScrollTo(targetIndex)
        }
    }

    /**
     * Posted to the view's message queue through HandlerHook, so the smooth scroll runs later
     * rather than inside the current call.
     */
    private fun postScrollTo(targetIndex: Int) {
        val messageList = messageList ?: return
        HandlerHook.viewPost(messageList, Runnable {
            messageList.smoothScrollToPosition(targetIndex)
        })
    }

    /**
     * Both id and uuid must contain a non-whitespace character; an id of only spaces is rejected.
     */
    private fun isValidSession(info: ChatSessionInfo): Boolean {
        return !info.id.isBlank() && !info.uuid.isBlank()
    }

    /**
     * Used after each programmatic scroll; the callback fires only if a load-more was flagged, and
     * then it gets false.
     */
    private fun resetScrollState() {
        scrollState = RecyclerView.SCROLL_STATE_IDLE
        if (loadingMore) {
            loadingMore = false
            loadMoreCallback?.invoke(false)
        }
    }

    /**
     * Only records the newest state; nothing else reacts to it here.
     */
    private fun addScrollListener(recyclerView: PowerListView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                scrollState = newState
            }
        })
    }

    /**
     * Touch events go to a GestureDetector whose GestureListener holds this component.
     */
    private fun addTouchListener(recyclerView: PowerListView) {
        recyclerView.addOnItemTouchListener(
            TouchListener(
                GestureDetector(
                    recyclerView.context,
                    GestureListener(this@AiChatMessageInfraComponent)
                )
            )
        )
    }

    /**
     * TAG labels this component's log lines; EVENT_FPS names the frame-rate tracking event bound
     * in bindView.
     */
    companion object {
        private const val TAG = "AiChatMessageComponent"
        private const val EVENT_FPS: String = "ai_chat_message_fps"
    }
}
