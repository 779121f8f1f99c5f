/*
 * Wires the social chat action bar to the view models around it, so it can show effect, vibe feed,
 * interaction and AI sticker content for the current conversation. When the Assem is created, it
 * reads the session from the chat context and sets the group text button. It starts loading the
 * effect entrance, either right away or once the message list reports ready. It then fetches
 * action bar data, loads the vibe feed entrance and starts the sticker jobs. Most work runs in
 * coroutines on lifecycleScope, and results reach the bar through lightInteractionActionBarVM.
 * onResume reloads effects marked as pending, and onDestroy releases the action bar service.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.actionbar

import shared.ActionBarConfig
import shared.ActionBarStyle
import app.ui.ActualReceiver
import shared.AssemDataFetchFragmentAssem
import shared.AssemStateRegistry
import shared.AssemViewModelLazies
import shared.ChatCommonStateSelector
import app.ui.ChatContext
import app.ui.ChatMergeAnalyticsDefault
import app.ui.ConversationGuard
import shared.DefaultActionBarClickHandler
import shared.DefaultViewModelScope
import shared.DefaultViewModelStore
import app.ui.ExperimentFlag
import app.ui.FeatureStatus
import shared.FeatureSwitches
import shared.GroupChatConversationSelector
import shared.GroupManagerInfoService
import app.ui.GroupTypeUtils
import shared.HostViewModelLazy
import app.ui.LifecycleOwnerHolder
import shared.ReceiverHolder
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import shared.ServiceLocator
import shared.SettingsManager
import shared.StickerAiServiceProvider
import shared.SubscriptionConfigs
import shared.SupervisedLazy
import shared.SupervisorContextProvider
import shared.VibeFeedEntranceSelector
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelHost
import shared.ViewModelKeyFactory
import shared.ViewModelLifecycleBinding
import shared.ViewModelStores
import shared.WaitForMessageListExperiment

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.ss.android.ugc.aweme.im.actionbar.api.viewmodel.ActionBarViewModel
import com.ss.android.ugc.aweme.im.actionbar.common.viewmodel.LiveEventActionBarViewModel
import com.ss.android.ugc.aweme.im.actionbar.common.viewmodel.SocialActionBarLightInteractionViewModel
import com.ss.android.ugc.aweme.im.actionbar.viewmodel.ActionBarViewModelImpl
import com.ss.android.ugc.aweme.im.chatroom.api.actionbar.ActionBarButtonConf
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatCommonViewModel
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.interactioncard.viewmodel.InteractionCardViewModel
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.IIMessageListViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.feature.actionbar.effect.CategoryEffectViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.group.GroupChatVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.ChatRoomCameraVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.mesagelist.MessageListViewModel
import com.ss.android.ugc.aweme.vibefeed.viewmodel.IVibeFeedEntranceViewModel
import com.ss.android.ugc.aweme.vibefeed.viewmodel.VibeFeedEntranceViewModel
import com.ss.android.ugc.aweme.viewmodel.GreetingCardViewModel

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Social ActionBar 数据获取逻辑。
 */
class SocialActionBarDataFetchAssem : AssemDataFetchFragmentAssem(), ViewModelHost, ScopeProvider {

    /**
     * Supplies the ChatContext. A null value means no chat context is available, and onCreate then
     * returns before any setup.
     */
    private val featureEnabledCache = SupervisedLazy<ChatContext>(
        checkSupervisorPrepared(),
        SupervisorContextProvider(this, ChatContext::class.java, null),
    )

    /**
     * Because this is lazy, the first read fixes the value. If the context is null at that moment,
     * sessionInfo stays null for the life of this Assem, and every method that reads it returns
     * early.
     */
    val sessionInfo: SessionInfo? by lazy {
        featureEnabledCache.value?.sessionInfo
    }

    /**
     * Filled once by the defaultViewModelProviderFactory getter and reused on later reads.
     */
    @JvmField
    var viewModelFactoryCache: ViewModelFactoryCache? = null

    private val chatCameraVM: ChatRoomCameraVM by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.hostOf(this, ChatRoomCameraVM::class),
        DefaultViewModelScope,
        DefaultViewModelStore,
        { ChatRoomCameraVM::class.java.name },
        { this },
        null,
        true,
    )

    private val hostContext by lazy { context }

    private val commonViewModel: ChatCommonViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.hostOf(this, ChatCommonViewModel::class),
        DefaultViewModelScope,
        DefaultViewModelStore,
        { ChatCommonViewModel::class.java.name },
        { this },
        null,
        true,
    )

    val lightInteractionActionBarVM: SocialActionBarLightInteractionViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.hostOf(this, SocialActionBarLightInteractionViewModel::class),
        DefaultViewModelScope,
        DefaultViewModelStore,
        { SocialActionBarLightInteractionViewModel::class.java.name },
        { this },
        null,
        true,
    )

    val categoryEffectViewModel: CategoryEffectViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.hostOf(this, CategoryEffectViewModel::class),
        DefaultViewModelScope,
        DefaultViewModelStore,
        { CategoryEffectViewModel::class.java.name },
        { this },
        null,
        true,
    )

    /**
     * Its state.featureStatus decides whether setupEffectEntrance loads effects at all.
     */
    val chatRoomCameraVM: ChatRoomCameraVM by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.hostOf(this, ChatRoomCameraVM::class),
        DefaultViewModelScope,
        DefaultViewModelStore,
        { ChatRoomCameraVM::class.java.name },
        { this },
        null,
        true,
    )

    private val interactionCardVM: InteractionCardViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.hostOf(this, InteractionCardViewModel::class),
        DefaultViewModelScope,
        DefaultViewModelStore,
        { InteractionCardViewModel::class.java.name },
        { this },
        null,
        true,
    )

    /**
     * The cast to MessageListViewModel used below relies on defaultViewModelProviderFactory
     * creating a MessageListViewModel for this interface.
     */
    val messageListVM: IIMessageListViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.hostOf(this, IIMessageListViewModel::class),
        DefaultViewModelScope,
        DefaultViewModelStore,
        { IIMessageListViewModel::class.java.name },
        { this },
        null,
        true,
    )

    /**
     * applyActionBarConfig casts this to ActionBarViewModelImpl, which matches the factory entry
     * that builds an ActionBarViewModelImpl for ActionBarViewModel.
     */
    private val actionBarVM: ActionBarViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.hostOf(this, ActionBarViewModel::class),
        DefaultViewModelScope,
        DefaultViewModelStore,
        { ActionBarViewModel::class.java.name },
        { this },
        null,
        true,
    )

    private val liveEventActionBarVM: LiveEventActionBarViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.hostOf(this, LiveEventActionBarViewModel::class),
        DefaultViewModelScope,
        DefaultViewModelStore,
        { LiveEventActionBarViewModel::class.java.name },
        { this },
        null,
        true,
    )

    /**
     * Built through HostViewModelLazy rather than AssemViewModelLazies. Its lifecycle binding and
     * state registry are supplied explicitly here.
     */
    val vibeFeedEntranceVM: IVibeFeedEntranceViewModel by HostViewModelLazy(
        IVibeFeedEntranceViewModel::class,
        { IVibeFeedEntranceViewModel::class.java.name },
        ViewModelKeyFactory(),
        AssemViewModelLazies.ownerOf(this),
        ViewModelStores.of(this),
        { this },
        { this },
        ViewModelLifecycleBinding(this, true, true),
        AssemStateRegistry(this),
    )

    private val greetingCardViewModel: GreetingCardViewModel by AssemViewModelLazies.create(
        this,
        AssemViewModelLazies.hostOf(this, GreetingCardViewModel::class),
        DefaultViewModelScope,
        DefaultViewModelStore,
        { GreetingCardViewModel::class.java.name },
        { this },
        null,
        true,
    )

    /**
     * Loads the camera effect list into the action bar and wires click reporting. Nothing is wired
     * unless every gate below passes.
     */
    fun setupEffectEntrance() {
        val sessionInfo = sessionInfo ?: return
        // Two gates in sequence: the integer setting must be above 0, and ExperimentFlag must also
        // be enabled. If the setting is 0 or below, the method returns without checking the flag.
        SettingsManager.getInstance().getInt(31744, 0, "im_effect_camera_entrance_on_action_bar", true)
            .let {
                if (it > 0) {
                    if (!ExperimentFlag.isEnabled()) {
                        return@setupEffectEntrance
                    }
                } else {
                    return@setupEffectEntrance
                }
            }
        val isSingleChat = sessionInfo.isSingleChat()
        // A group chat needs a private message in its conversation before the entrance is offered.
        // A single chat needs nothing more.
        val showPrivateEntrance =
            ConversationGuard.hasPrivateMessage(sessionInfo.conversationId, true) && sessionInfo.isGroupChat()
        if (isSingleChat || showPrivateEntrance) {
            // Under the wait experiment, the entrance is set up only once refreshingFlow is true.
            // onCreate waits for that value before calling here, so this check matters mainly for
            // any other caller.
            if (WaitForMessageListExperiment.isEnabled() &&
                !(messageListVM as MessageListViewModel).refreshingFlow.value
            ) {
                return
            }

            when (chatRoomCameraVM.state.featureStatus) {
                // Disabled or hidden camera features leave the bar untouched.
                FeatureStatus.FEATURE_STATUS_DISABLED, FeatureStatus.FEATURE_STATUS_HIDE -> {
                }

                else -> {
                    // Seeds the bar with whatever effect data is already cached before loadEffects
                    // runs, so the bar has data even before the flow emits. loadEffects is skipped
                    // when there is no context.
                    lightInteractionActionBarVM.categoryEffectData = categoryEffectViewModel.categoryEffectData
                    context?.let { categoryEffectViewModel.loadEffects(it) }

                    // Each call that gets this far launches two collectors that run until
                    // lifecycleScope is cancelled. One mirrors every effect update into the bar;
                    // the other reports each button click with buttonParams.
                    lifecycleScope.launch {
                        categoryEffectViewModel.categoryEffectFlow.collect {
                            lightInteractionActionBarVM.categoryEffectData = it
                        }
                    }
                    lifecycleScope.launch {
                        lightInteractionActionBarVM.buttonClickFlow.collect { conf ->
                            categoryEffectViewModel.reportButtonClick(buttonParams(conf))
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the click report parameters in insertion order. For example, buttonId "b1" gives
     * {button_id=b1, conversation_id=<session id>}. With no session, or a null buttonId, the map
     * is empty.
     */
    fun buttonParams(conf: ActionBarButtonConf): Map<String, String> {
        val params: HashMap<String, String> = LinkedHashMap()
        val sessionInfo = sessionInfo ?: return params
        return params.apply {
            conf.buttonId?.let {
                put("button_id", it)
                put("conversation_id", sessionInfo.conversationId)
            }
        }
    }

    /**
     * Rebinds the action bar with style 0 and the default click handler each time the group text
     * button flag is recomputed.
     */
    fun applyActionBarConfig(showGroupTextButton: Boolean) {
        (actionBarVM as ActionBarViewModelImpl).bindConfig(
            ActionBarConfig(ActionBarStyle(0), DefaultActionBarClickHandler),
            showGroupTextButton,
        )
    }

    /**
     * Requires a ChatRoomScope among the parent scopes, matching parentScopes below.
     */
    override fun checkParentScope() {
        ScopeChecker.check(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: ActualReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    /**
     * Lazily builds a shared factory with double-checked locking, so concurrent first reads create
     * at most one cache. It maps four view model types to concrete constructors and is given the
     * superclass factory as well.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val oriFactory = super.defaultViewModelProviderFactory
            var realFactory = viewModelFactoryCache
            if (realFactory == null) {
                synchronized(this) {
                    // Reads again inside the lock, because another thread may have stored a
                    // factory after the first null check.
                    realFactory = viewModelFactoryCache
                    if (realFactory == null) {
                        val created = ViewModelFactoryCache(
                            arrayOf<Any>(
                                ChatCommonViewModel::class.java, { ChatCommonViewModel() },
                                IIMessageListViewModel::class.java, { MessageListViewModel() },
                                ActionBarViewModel::class.java, { ActionBarViewModelImpl() },
                                IVibeFeedEntranceViewModel::class.java, { VibeFeedEntranceViewModel() },
                            ),
                            oriFactory,
                        )
                        viewModelFactoryCache = created
                        return created
                    }
                }
            }
            // Reached only when the field was already set, either before the lock or by another
            // thread inside it, so the value is non-null here.
            return realFactory!!
        }

    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val parentScopes: List<Class<*>>
        get() = arrayListOf(ChatRoomScope::class.java)

    override val receiverForHostVM: ActualReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    override fun onCreate() {
        super.onCreate()

        // Without a chat context, no action bar setup happens. sessionInfo would be null anyway.
        if (featureEnabledCache.value == null) return

        // Group chats only. The group text button is set once from the conversation returned by
        // GroupManagerInfoService, which may be null if the service is missing. It is then
        // recomputed on every conversation change GroupChatVM emits.
        sessionInfo?.takeIf { it.isGroupChat() }?.let { groupSession ->
            val groupChatVM: GroupChatVM by AssemViewModelLazies.create(
                this,
                AssemViewModelLazies.hostOf(this, GroupChatVM::class),
                DefaultViewModelScope,
                DefaultViewModelStore,
                { GroupChatVM::class.java.name },
                { this },
                null,
                true,
            )
            val groupManagerInfoService = ServiceLocator.find(GroupManagerInfoService)
            val conversation = groupManagerInfoService?.getConversation(groupSession.conversationId)
            applyActionBarConfig(ChatMergeAnalyticsDefault.shouldShowGroupTextButton(conversation))
            selectSubscribe(groupChatVM, GroupChatConversationSelector) { updated ->
                applyActionBarConfig(ChatMergeAnalyticsDefault.shouldShowGroupTextButton(updated))
            }
        }

        // If the message list is already refreshed, the entrance is set up now. Otherwise a
        // coroutine suspends until refreshingFlow first emits true, then runs setupEffectEntrance
        // once.
        if (WaitForMessageListExperiment.isEnabled()) {
            if ((messageListVM as MessageListViewModel).refreshingFlow.value) {
                setupEffectEntrance()
            } else {
                // 等消息列表就绪后再初始化特效入口
                lifecycleScope.launch {
                    (messageListVM as MessageListViewModel).refreshingFlow.first { it }
                    setupEffectEntrance()
                }
            }
        } else {
            setupEffectEntrance()
        }

        // Fetches once now, then again on each change that ChatCommonStateSelector picks out. The
        // distinct() config keeps equal consecutive values from triggering a refetch.
        lightInteractionActionBarVM.fetchActionBarData()
        selectSubscribe(commonViewModel, ChatCommonStateSelector, SubscriptionConfigs.distinct()) {
            lightInteractionActionBarVM.fetchActionBarData()
        }

        // The vibe feed entrance is loaded in one of two ways. Single chats pass the peer user id
        // with the group flag false. Allowed group chats pass an empty user id with the flag true.
        sessionInfo?.let { sessionInfo ->
            if (FeatureSwitches.isVibeFeedEnabled()) {
                when {
                    sessionInfo.isSingleChat() -> {
                        vibeFeedEntranceVM.loadEntrance(
                            sessionInfo.singleChatFromUserId,
                            sessionInfo.conversationId,
                            false,
                        )
                    }

                    FeatureSwitches.isGroupVibeFeedEnabled() && !GroupTypeUtils.isExcludedGroup(
                        sessionInfo.conversationId
                    ) -> {
                        vibeFeedEntranceVM.loadEntrance(
                            "",
                            sessionInfo.conversationId,
                            true,
                        )
                    }

                    else -> {
                        // Any other chat returns from the let block, so the entrance subscription
                        // below is never registered.
                        return@let
                    }
                }

                // With the sticky config, every entrance value the view model holds, including one
                // already set, is pushed into the action bar.
                selectSubscribe(vibeFeedEntranceVM, VibeFeedEntranceSelector, SubscriptionConfigs.sticky()) { entrance ->
                    lightInteractionActionBarVM.updateVibeFeedEntrance(entrance)
                }
            }
        }

        // Runs in its own coroutine so it doesn't block the rest of onCreate.
        lifecycleScope.launch {
            lightInteractionActionBarVM.initInteractionData()
        }

        // 初始化 AI 贴纸消息
        sessionInfo?.let { messageParams ->
            val aiMojiFeature = StickerAiServiceProvider.get()
            // Preloading and message sync run as two independent coroutines. The sync callbacks
            // write updated messages into the message list and remove deleted ones by id.
            if (aiMojiFeature.isEnabled()) {
                lifecycleScope.launch {
                    aiMojiFeature.preloadStickers(messageParams, context)
                }
                lifecycleScope.launch {
                    aiMojiFeature.syncMessages(
                        messageParams,
                        { packedMsg -> messageListVM.updateMessage(packedMsg) },
                        { messageId -> messageListVM.deleteMessage(messageId) },
                    )
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy. The release call is skipped when the view model returns no
        // service.
        lightInteractionActionBarVM.getActionBarService()?.release()
    }

    /**
     * Reloads effects that were marked pending, but only while the integer setting is above 0.
     * Under the wait experiment, the message list must also be refreshed.
     */
    override fun onResume() {
        super.onResume()
        if (WaitForMessageListExperiment.isEnabled()) {
            if (SettingsManager.getInstance()
                    .getInt(31744, 0, "im_effect_camera_entrance_on_action_bar", true) > 0 &&
                categoryEffectViewModel.pendingRefresh &&
                (messageListVM as MessageListViewModel).refreshingFlow.value
            ) {
                // The pending flag is cleared only after a reload starts. With no context, it
                // stays set, and the next resume tries again.
                context?.let {
                    lightInteractionActionBarVM.categoryEffectData =
                        categoryEffectViewModel.categoryEffectData
                    categoryEffectViewModel.loadEffects(it)
                    categoryEffectViewModel.pendingRefresh = false
                }
            }
        } else {
            if (SettingsManager.getInstance()
                    .getInt(31744, 0, "im_effect_camera_entrance_on_action_bar", true) > 0 &&
                categoryEffectViewModel.pendingRefresh
            ) {
                // Same reload as the branch above, but without waiting for the message list.
                context?.let {
                    lightInteractionActionBarVM.categoryEffectData =
                        categoryEffectViewModel.categoryEffectData
                    categoryEffectViewModel.loadEffects(it)
                    categoryEffectViewModel.pendingRefresh = false
                }
            }
        }
    }
}
