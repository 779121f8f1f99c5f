/*
 * Connects the bot chat room to its enclosing ChatRoomScope. On create it registers the bot view
 * model as the smart-reply ability, subscribes to the view model's state and to the conversation
 * and chat-event streams, and, if a fragment is found and streaming is enabled, builds a streaming
 * component and attaches it to the message list. injectMode decides how dependencies are resolved:
 * through lazy delegates when it is negative, otherwise through nullable fields that are filled on
 * first use. onDestroy undoes the registration, launches an exit coroutine and clears the input
 * view model's impression flag.
 */
package com.ss.android.ugc.aweme.im.smartreply.impl.chatroom

import X.AIAsstChatExitCoroutine
import X.AbilityBinder
import X.AbilityNode
import X.AbilityNodeFinder
import X.AbilityRegistry
import X.AbilityScope
import X.AbilityScopes
import X.ActionBarVMArgs
import X.ActivityTracker
import X.AnalyticsHelper
import X.AssemArgLazy
import X.AssemArgProvider
import X.AssemViewModels
import X.BotChatMenuPolicy
import X.BotChatRoomVMArgs
import X.BotConversationEventHandler
import X.CachedViewModelFactory
import X.ChatRoomPolicy
import X.ChatRoomStreamingDelegate
import X.ChatViewStateCountProp
import X.ChatViewStateFlagProp
import X.ChatViewStateUiProp
import X.ConversationRepositoryProvider
import X.CoroutineLauncher
import X.DefaultVMOwner
import X.DefaultVMStateHolder
import X.DmSessionState
import X.FragmentFinder
import X.ImBizType
import X.ImBusinessType
import X.InjectConfig
import X.InterceptorHandle
import X.LazyFactory
import X.LazyValue
import X.LifecycleLazyFactory
import X.MessageListVMArgs
import X.PowerRecyclerView
import X.RepositoryProvider
import X.SingleChatInputVMArgs
import X.StateSubscriber
import X.StreamSubscriber
import X.StreamingCollectJob
import X.StreamingInterceptors
import X.StreamingStateEvent
import X.StringBuilderPool
import X.SubscribeConfigs

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.im.core.api.proxy.IIMCoreProxyService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.actionbar.api.viewmodel.ActionBarViewModel
import com.ss.android.ugc.aweme.im.ai.api.smartreply.SmartReplyChatRoomAbility
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.messagelist.api.data.ConversationRepository
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IIMessageListViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel
import com.ss.android.ugc.aweme.im.streaming.sugar.IStreamingAbility
import com.ss.android.ugc.aweme.im.streaming.sugar.internal.IStreamingComponent
import com.ss.android.ugc.aweme.im.streaming.ui.chatroom.`IMChatRoomStreamingDelegate$attach$4`
import com.ss.android.ugc.aweme.search.ISearchMarkdownService

/**
 * ChatRoomScope is required as the parent scope, and both checkParentScope and getParentScopes
 * name only that class.
 */
class BotChatRoomAbilityAssem : BaseSmartReplyChatRoomAbilityAssem(), AbilityBinder {
    /**
     * Used only when injectMode is not negative; onCreate fills it on first use and reuses it
     * afterwards.
     */
    private var conversationRepository: ConversationRepository? = null

    /**
     * Stays null when onCreate finds no fragment, and in that case each onCreate call returns
     * before streaming setup.
     */
    private var streamingDelegate: ChatRoomStreamingDelegate? = null

    /**
     * Volatile because getImConvRepoProvider reads it outside its lock in a double-checked
     * pattern.
     */
    @Volatile
    private var imConvRepoProvider: ConversationRepositoryProvider? = null

    /**
     * Filled by the locked lookup in onCreate; volatile so the unlocked first read sees a value
     * written under the lock.
     */
    @Volatile
    private var chatroomEventAbility: ChatroomEventAbility? = null

    /**
     * Built once under a lock in getDefaultViewModelProviderFactory and returned on later calls.
     */
    private var viewModelFactory: CachedViewModelFactory? = null

    /**
     * Cached by getAbilityScope, so the node is looked up only once even when finding a scope
     * fails.
     */
    private var abilityNode: AbilityNode? = null

    /**
     * Cached only once a scope is found; a null result leaves this null, and the search repeats on
     * the next call.
     */
    private var abilityScope: AbilityScope? = null

    // A negative mode resolves dependencies through the lazy delegates instead of the cached fields
    private val injectMode: Int = InjectConfig.MODE

    override val providers: List<ChatRoomPolicy> = listOf(BotChatMenuPolicy)

    /**
     * Supplies the DmSessionState whose conversation id keys both the conversation subscription
     * and the streaming delegate.
     */
    private val sessionArg =
        AssemArgLazy(checkSupervisorPrepared(), AssemArgProvider(this, DmSessionState::class.java, null))

    /**
     * Created only when injectMode is negative; onCreate dereferences it with !! under that same
     * condition.
     */
    private val conversationRepositoryLazy: LazyValue? =
        if (injectMode < 0) {
            LazyFactory.create { (getImConvRepoProvider() as ConversationRepositoryProvider).provideRepository() }
        } else {
            null
        }

    /**
     * Each view model lazy resolves its owner through AssemViewModels and passes a lambda that
     * returns the view model's class name.
     */
    private val botChatRoomVMLazy: AssemVMLazy = AssemViewModels.assemViewModel(
        this,
        AssemViewModels.resolveOwner(this, BotChatRoomViewModel::class),
        DefaultVMOwner,
        DefaultVMStateHolder,
        { BotChatRoomViewModel::class.java.name },
        BotChatRoomVMArgs,
        null,
        true,
    )

    private val actionBarVMLazy: AssemVMLazy = AssemViewModels.assemViewModel(
        this,
        AssemViewModels.resolveOwner(this, ActionBarViewModel::class),
        DefaultVMOwner,
        DefaultVMStateHolder,
        { ActionBarViewModel::class.java.name },
        ActionBarVMArgs,
        null,
        true,
    )

    private val chatroomEventAbilityLazy: LazyValue =
        LifecycleLazyFactory.create { getAbilityScope()?.getAbility(ChatroomEventAbility::class.java) }

    private val messageListVMLazy: AssemVMLazy = AssemViewModels.assemViewModel(
        this,
        AssemViewModels.resolveOwner(this, IIMessageListViewModel::class),
        DefaultVMOwner,
        DefaultVMStateHolder,
        { IIMessageListViewModel::class.java.name },
        MessageListVMArgs,
        null,
        true,
    )

    private val singleChatInputVMLazy: AssemVMLazy = AssemViewModels.assemViewModel(
        this,
        AssemViewModels.resolveOwner(this, SingleChatInputViewModel::class),
        DefaultVMOwner,
        DefaultVMStateHolder,
        { SingleChatInputViewModel::class.java.name },
        SingleChatInputVMArgs,
        null,
        true,
    )

    /**
     * Yields null when FragmentFinder finds no fragment, and onCreate then returns before
     * attaching anything.
     */
    private val streamingDelegateLazy: LazyValue? =
        if (injectMode < 0) {
            LazyFactory.create {
                FragmentFinder.findFragment(this)?.let { fragment ->
                    ChatRoomStreamingDelegate(
                        fragment,
                        (sessionArg.value as DmSessionState).sessionInfo.conversationId,
                        ImBusinessType.IM_SMART_REPLY,
                    ) { true }
                }
            }
        } else {
            null
        }

    /**
     * Resolves the node first and then searches it for a ChatRoomScope, caching both so repeated
     * calls avoid repeated lookups.
     */
    fun getAbilityScope(): AbilityScope? {
        var scope = abilityScope
        if (scope == null) {
            var node = abilityNode
            if (node == null) {
                node = AbilityScopes.nodeOf(this)
                abilityNode = node
            }
            scope = AbilityScopes.findScope(node, arrayOf<Class<*>>(ChatRoomScope::class.java))
            abilityScope = scope
        }
        return scope
    }

    fun getBotChatRoomVM(): BotChatRoomViewModel = botChatRoomVMLazy.value as BotChatRoomViewModel

    /**
     * Double-checked locking: the second read inside the lock keeps two threads from each creating
     * a provider.
     */
    fun getImConvRepoProvider(): RepositoryProvider {
        imConvRepoProvider?.let { return it }
        synchronized(this) {
            imConvRepoProvider?.let { return it }
            return ConversationRepositoryProvider().also { imConvRepoProvider = it }
        }
    }

    override fun checkParentScope() {
        AbilityScopes.verifyParentScope(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    /**
     * The superclass factory is fetched on every call. When no factory is cached yet, it is
     * wrapped in a new CachedViewModelFactory together with constructors for three view model
     * classes.
     */
    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val factory = super.getDefaultViewModelProviderFactory()
        return viewModelFactory ?: synchronized(this) {
            viewModelFactory ?: CachedViewModelFactory(
                arrayOf<Any>(
                    ActionBarViewModel::class.java, { ActionBarViewModel() },
                    IIMessageListViewModel::class.java, { IIMessageListViewModel() },
                    SingleChatInputViewModel::class.java, { SingleChatInputViewModel() },
                ),
                factory,
            ).also {
                viewModelFactory = it
            }
        }
    }

    override fun getParentScopes(): List<Class<out ChatRoomScope>?> = arrayListOf(ChatRoomScope::class.java)

    override fun onCreate() {
        super.onCreate()
        // Publishes the bot view model as SmartReplyChatRoomAbility in ChatRoomScope; onDestroy
        // unregisters the same scope and ability pair.
        AbilityRegistry.register(this, ChatRoomScope::class.java, getBotChatRoomVM(), SmartReplyChatRoomAbility::class.java, null, null)

        StateSubscriber.subscribe(this, getBotChatRoomVM(), ChatViewStateCountProp, null, { }, 6)
        StateSubscriber.subscribe(this, getBotChatRoomVM(), ChatViewStateFlagProp, null, { }, 6)
        StateSubscriber.subscribe(this, getBotChatRoomVM(), ChatViewStateUiProp, SubscribeConfigs.mainThread(), { }, 4)

        // Whichever branch runs, the repository comes from the shared provider's
        // provideRepository; only the caching differs.
        val repository: ConversationRepository
        if (injectMode < 0) {
            repository = conversationRepositoryLazy!!.value as ConversationRepository
        } else {
            repository = conversationRepository
                ?: (getImConvRepoProvider() as ConversationRepositoryProvider).provideRepository().also {
                    conversationRepository = it
                }
        }
        // Added to disposables so that the conversation stream subscription is released with them,
        // and its events are handled against the bot view model.
        disposables.add(
            StreamSubscriber.subscribe(
                repository.observeConversation((sessionArg.value as DmSessionState).sessionInfo.conversationId),
                StreamSubscriber.ON_ERROR,
                StreamSubscriber.ON_COMPLETE,
                BotConversationEventHandler(getBotChatRoomVM()),
            ),
        )

        // A double-checked lookup of the event ability. If no scope is found, the value stays null
        // and the !! dereference below throws, so a ChatRoomScope must be reachable by this point.
        var eventAbility = chatroomEventAbility
        if (eventAbility == null) {
            synchronized(this) {
                eventAbility = chatroomEventAbility
                if (eventAbility == null) {
                    val scope = getAbilityScope()
                    eventAbility = if (scope != null) {
                        (scope.getAbility(ChatroomEventAbility::class.java) as ChatroomEventAbility?).also {
                            // requireAbility runs on the ability just fetched before it is cached.
                            AbilityScopes.requireAbility(it, ChatroomEventAbility::class.java)
                        }
                    } else {
                        null
                    }
                    chatroomEventAbility = eventAbility
                }
            }
        }
        disposables.add(
            StreamSubscriber.subscribe(
                eventAbility!!.chatEventFlow,
                StreamSubscriber.ON_ERROR,
                StreamSubscriber.ON_COMPLETE,
                { },
            ),
        )

        // The preload runs only when both a top activity and the markdown service are available;
        // otherwise it is skipped.
        ActivityTracker.current()?.getTopActivity()?.let { activity ->
            pluggableSpi(ISearchMarkdownService::class.java)?.preload(activity)
        }

        val delegate: ChatRoomStreamingDelegate
        if (injectMode < 0) {
            // A null delegate ends onCreate here, so nothing below runs without a fragment.
            delegate = streamingDelegateLazy!!.value as ChatRoomStreamingDelegate? ?: return
        } else {
            delegate = streamingDelegate ?: (FragmentFinder.findFragment(this)?.let { fragment ->
                ChatRoomStreamingDelegate(
                    fragment,
                    (sessionArg.value as DmSessionState).sessionInfo.conversationId,
                    ImBusinessType.IM_SMART_REPLY,
                ) { true }
            }.also {
                streamingDelegate = it
            } ?: return)
        }

        val onStreamEvent = { _: Any? -> }
        // Streaming replies are attached only while the delegate reports itself enabled
        if (delegate.isEnabled.invoke()) {
            // The node comes from the delegate's fragment, and every scope lookup in this block
            // goes through it.
            val node = AbilityNodeFinder.fromFragment(delegate.fragment, null)
            val component = IStreamingComponent.create(
                delegate.bizType,
                delegate.fragment,
                delegate.fragment,
                delegate.componentConfig,
            )
            // The scope is passed as a lazy value, so it is resolved only when the component asks
            // for it.
            component.bind(LazyFactory.create { AbilityScopes.scopeOf(node, ChatRoomScope::class.java) }, { })
            delegate.component = component

            // This is null when the scope or MessagePowerListAbility is missing; the listener
            // attachment below is then skipped.
            val powerListAbility = AbilityScopes.scopeOf(node, ChatRoomScope::class.java)
                ?.getAbility(MessagePowerListAbility::class.java) as? MessagePowerListAbility
            val recyclerView = powerListAbility?.getRecyclerView() as? PowerRecyclerView
            delegate.recyclerView = recyclerView
            delegate.component?.getStreamingAbility()?.let { streamingAbility ->
                AbilityRegistry.bind(node, streamingAbility, IStreamingAbility::class.java, null, delegate.fragment)
            }

            // addIfAbsent keeps the local interceptor list free of duplicates if onCreate runs
            // again with the same interceptor.
            StreamingInterceptors.registered.addIfAbsent(delegate.sendInterceptor)
            // If any step in this chain returns null, result is null and interceptorHandle is set
            // to null.
            val result = IIMCoreProxyService.getInstance()
                ?.getCore(ImBizType.TIKTOK_SOCIAL_IM)
                ?.streaming()
                ?.interceptorRegistry()
                ?.register(delegate.sendInterceptor)
            delegate.interceptorHandle = result?.value as InterceptorHandle?
            if (result != null && result.isFailure()) {
                val builder = StringBuilderPool.acquire().append("streaming send interceptor rejected: ")
                val error = result.error
                StringBuilderPool.release(builder.append(error?.message))
            }

            if (recyclerView != null) {
                recyclerView.addOnScrollListener(delegate.scrollListener)
                recyclerView.addOnChildAttachStateChangeListener(delegate.childAttachListener)
            }

            val chatroomEvents = AbilityScopes.scopeOf(node, ChatRoomScope::class.java)
                ?.getAbility(ChatroomEventAbility::class.java) as? ChatroomEventAbility
            // Posts a StreamingStateEvent with false to the chat-room event ability, if one is
            // found in the node's scope.
            chatroomEvents?.postEvent(StreamingStateEvent(false))

            // Launched in the fragment's lifecycleScope, so the collection job is cancelled when
            // that fragment's lifecycle is destroyed.
            delegate.job = CoroutineLauncher.launch(
                delegate.fragment.lifecycleScope,
                null,
                null,
                StreamingCollectJob(delegate, onStreamEvent, null),
                3,
            )
            // The observer receives the delegate and the possibly null recycler view found above.
            delegate.fragment.lifecycle.addObserver(`IMChatRoomStreamingDelegate$attach$4`(delegate, recyclerView))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AbilityRegistry.unregister(this, ChatRoomScope::class.java, SmartReplyChatRoomAbility::class.java, null)
        // Runs on AnalyticsHelper.scope instead of this component's scope, so it is not bound to
        // the component being destroyed.
        CoroutineLauncher.launch(AnalyticsHelper.scope, null, null, AIAsstChatExitCoroutine(null), 3)

        (singleChatInputVMLazy.value as SingleChatInputViewModel).isInAssociationalWordImpression.value = false
    }
}
