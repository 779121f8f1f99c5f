package com.ss.android.ugc.aweme.chatroom

import adapters.ObjectFunctionAdapter
import adapters.ReceiverFunctionAdapter
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.album.IAlbumUpdateGuideViewModel
import com.ss.android.ugc.aweme.album.IAlbumUpdateGuideViewModelProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.actionbar.api.viewmodel.ActionBarViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.ability.IMInputViewUIAbility
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatCommonViewModel
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility
import com.ss.android.ugc.aweme.im.chatroom.input.container.BaseChatInputAssem
import com.ss.android.ugc.aweme.im.common.experiment.IMGuideSendOnAlbumUpdateConfig
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.common.viewmodel.MentionPanelStateViewModel
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.edittext.TextWatcherViewModel
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.ChatLongPressVM
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.mountCapsuleAnchor
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.mountGeneratingCapsule
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.observeGeneratingCapsule
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.extrainput.IAutoFilledInputContentAbility
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.quickreply.AutoFilledInputAbilityImpl
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageVM
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.mention.IMentionService
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import helpers.Ability2
import helpers.AbilityHost
import app.ui.AbilityHost2
import helpers.AbilityHostResolver
import helpers.AbilityLocator
import helpers.AbilityOwner
import app.ui.ActionBarVMFactory
import app.ui.AssemArgsProvider
import helpers.AssemConfig
import helpers.AssemMounter
import app.ui.AssemVMFactory
import helpers.CanvasSwitch
import app.ui.ChatCommonVMFactory
import app.ui.ChatLongPressVMFactory
import app.ui.ChatMergeAnalyticsDefault
import app.ui.ConversationGuard
import helpers.CoroutineLauncher
import app.ui.DeepLinkConsumeUtils
import helpers.DefaultFactoryProvider
import helpers.DefaultVMParams
import helpers.DmSessionState
import app.ui.DslBuilderHolder
import app.ui.FeatureFlags52
import app.ui.FeatureSwitch14
import app.ui.FlowBridge
import app.ui.FragmentUtils3
import app.ui.ImMessageStore
import helpers.InputAssemLaunchBlock
import helpers.LazyFactory
import app.ui.LazyValue3
import app.ui.MentionPanelVMFactory
import app.ui.MentionServiceProvider2
import app.ui.PanelStateVMFactory
import helpers.Reflection
import app.ui.ReplyStateAbility
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SendMessageVMFactory
import app.ui.SendOnAlbumUpdateConfigs
import app.ui.ServiceLocator15
import app.ui.SingleChatVMFactory
import app.ui.SlotMountHelper
import app.ui.SlotPosition
import app.ui.SlotRegistry2
import app.ui.TextWatcherVMFactory
import helpers.TypingPanelMounter
import app.ui.TypingRecommendationSwitch
import helpers.VMStoreOwnerProvider
import app.ui.ViewModelFactoryCache
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.WallpaperBinder
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS243S0300000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1

/**
 * 群聊输入区域 Assem。
 */
class GroupChatroomInputAssem : BaseChatInputAssem(), ScopeProvider {

    @JvmField
    var mixStudioStatusRepository: MixStudioStatusRepository? = null

    private var conversationIdCache: String? = null

    private var autoFilledInputAbility: AutoFilledInputAbilityImpl? = null

    @Volatile
    private var inputFieldAbilityCache: IInputFieldAbility? = null

    @Volatile
    private var replyStateAbilityCache: ReplyStateAbility? = null

    private var viewModelFactoryCache: ViewModelFactoryCache? = null

    private var abilityHost: AbilityHost? = null

    private var chatRoomAbilityHost: AbilityHost2? = null

    // A negative value switches conversation id and auto-filled ability to lazy values.
    val flag = FeatureFlags52.INIT_MODE

    // ─── VM Delegates ────────────────────────────────────────────────
    private val groupChatInputVMLazy = run {
        val vmClass = Reflection.classOf(SingleChatInputViewModel::class.java)
        AssemVMFactory.create(
            this, AssemVMFactory.ownerFor(this, vmClass), AssemConfig.DEFAULT, DslBuilderHolder.DEFAULT,
            ObjectFunctionAdapter(vmClass, 83), SingleChatVMFactory.INSTANCE, null, true,
        )
    }

    private val actionBarVMLazy = run {
        val vmClass = Reflection.classOf(ActionBarViewModel::class.java)
        AssemVMFactory.create(
            this, AssemVMFactory.ownerFor(this, vmClass), AssemConfig.DEFAULT, DslBuilderHolder.DEFAULT,
            ObjectFunctionAdapter(vmClass, 84), ActionBarVMFactory.INSTANCE, null, true,
        )
    }

    // ─── Payload Wiring ──────────────────────────────────────────────
    private val chatHierarchyDataLazy = LazyValue3<DmSessionState>(
        checkSupervisorPrepared(),
        AssemArgsProvider(this, DmSessionState::class.java, null),
    )

    private val panelStateVMLazy = run {
        val vmClass = Reflection.classOf(PanelStateViewModel::class.java)
        AssemVMFactory.create(
            this, AssemVMFactory.ownerFor(this, vmClass), AssemConfig.DEFAULT, DslBuilderHolder.DEFAULT,
            ObjectFunctionAdapter(vmClass, 77), PanelStateVMFactory.INSTANCE, null, true,
        )
    }

    private val textWatcherViewModelLazy = run {
        val vmClass = Reflection.classOf(TextWatcherViewModel::class.java)
        AssemVMFactory.create(
            this, AssemVMFactory.ownerFor(this, vmClass), AssemConfig.DEFAULT, DslBuilderHolder.DEFAULT,
            ObjectFunctionAdapter(vmClass, 78), TextWatcherVMFactory.INSTANCE, null, true,
        )
    }

    private val mentionPanelStateVMLazy = run {
        val vmClass = Reflection.classOf(MentionPanelStateViewModel::class.java)
        AssemVMFactory.create(
            this, AssemVMFactory.ownerFor(this, vmClass), AssemConfig.DEFAULT, DslBuilderHolder.DEFAULT,
            ObjectFunctionAdapter(vmClass, 79), MentionPanelVMFactory.INSTANCE, null, true,
        )
    }

    private val sendMessageVMLazy = run {
        val vmClass = Reflection.classOf(SendMessageVM::class.java)
        AssemVMFactory.create(
            this, AssemVMFactory.ownerFor(this, vmClass), AssemConfig.DEFAULT, DslBuilderHolder.DEFAULT,
            ObjectFunctionAdapter(vmClass, 80), SendMessageVMFactory.INSTANCE, null, true,
        )
    }

    private val chatCommonVMLazy = run {
        val vmClass = Reflection.classOf(ChatCommonViewModel::class.java)
        AssemVMFactory.create(
            this, AssemVMFactory.ownerFor(this, vmClass), AssemConfig.DEFAULT, DslBuilderHolder.DEFAULT,
            ObjectFunctionAdapter(vmClass, 81), ChatCommonVMFactory.INSTANCE, null, true,
        )
    }

    private val canvasLongPressVMLazy = run {
        val vmClass = Reflection.classOf(ChatLongPressVM::class.java)
        AssemVMFactory.create(
            this, AssemVMFactory.ownerFor(this, vmClass), AssemConfig.DEFAULT, DslBuilderHolder.DEFAULT,
            ObjectFunctionAdapter(vmClass, 82), ChatLongPressVMFactory.INSTANCE, null, true,
        )
    }

    private val conversationIdLazy = if (flag < 0) {
        LazyFactory.create(AwS524S0100000_21_I1(this, 153))
    } else {
        null
    }

    private val sharedValueLazy = if (flag < 0) {
        LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(79))
    } else {
        null
    }

    private val albumUpdateVMLazy = run {
        val provider: HasDefaultViewModelProviderFactory? =
            pluggableSpiForReal(IAlbumUpdateGuideViewModelProvider::class.java)
        val providerFactory = provider?.defaultViewModelProviderFactory
        val factoryFunction: Function0<*>? = if (providerFactory != null) {
            AwS524S0100000_21_I1(providerFactory, 152)
        } else {
            null
        }
        ViewModelLazy2<IAlbumUpdateGuideViewModel>(
            Reflection.classOf(IAlbumUpdateGuideViewModel::class.java),
            null,
            DefaultVMParams(),
            AssemVMFactory.argumentsFor(this),
            factoryFunction ?: DefaultFactoryProvider.of(this),
            AFwS187S0000000_21_I1.`get$arr$`(54),
            AwS524S0100000_21_I1(this as AbilityOwner, 151),
            VMStoreOwnerProvider(this, true, true),
            ViewModelOwnerProvider(this),
        )
    }

    private val lazyChatRoomAbility = if (flag < 0) {
        LazyFactory.create(AwS524S0100000_21_I1(this, 154))
    } else {
        null
    }

    val groupChatInputVM: SingleChatInputViewModel
        get() = groupChatInputVMLazy.value as SingleChatInputViewModel

    val panelStateVM: PanelStateViewModel
        get() = panelStateVMLazy.value as PanelStateViewModel

    private val mentionPanelStateVM: MentionPanelStateViewModel
        get() = mentionPanelStateVMLazy.value as MentionPanelStateViewModel

    // Resolved once from the chat room scope, guarded by double-checked locking.
    val inputFieldAbility: IInputFieldAbility?
        get() {
            val cached = inputFieldAbilityCache
            if (cached == null) {
                synchronized(this) {
                    val current = inputFieldAbilityCache
                    if (current == null) {
                        val host = getChatRoomAbilityHost()
                        val ability: IInputFieldAbility?
                        if (host != null) {
                            ability = host.getAbility(IInputFieldAbility::class.java) as IInputFieldAbility?
                            ScopeChecker.checkAbility(ability, IInputFieldAbility::class.java)
                        } else {
                            ability = null
                        }
                        inputFieldAbilityCache = ability
                        return ability
                    }
                    return current
                }
            }
            return cached
        }

    // ─── Reply State Ability ────────────────────────────────────────
    val replyStateAbility: ReplyStateAbility?
        get() {
            val cached = replyStateAbilityCache
            if (cached == null) {
                synchronized(this) {
                    val current = replyStateAbilityCache
                    if (current == null) {
                        val host = getChatRoomAbilityHost()
                        val ability: ReplyStateAbility?
                        if (host != null) {
                            ability = host.getAbility(ReplyStateAbility::class.java) as ReplyStateAbility?
                            ScopeChecker.checkAbility(ability, ReplyStateAbility::class.java)
                        } else {
                            ability = null
                        }
                        replyStateAbilityCache = ability
                        return ability
                    }
                    return current
                }
            }
            return cached
        }

    override fun checkParentScope() {
        ScopeChecker.checkParentScope(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    fun getChatHierarchyData(): DmSessionState {
        return chatHierarchyDataLazy.value
    }

    fun getConversationId(): String {
        if (flag < 0) {
            return conversationIdLazy!!.value as String
        }
        var id = conversationIdCache
        if (id == null) {
            id = getChatHierarchyData().sessionInfo.conversationId
            conversationIdCache = id
        }
        return id
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultFactory = super.getDefaultViewModelProviderFactory()
        val cached = viewModelFactoryCache
        if (cached == null) {
            synchronized(this) {
                val current = viewModelFactoryCache
                if (current == null) {
                    val creators = arrayOf<Any>(
                        SingleChatInputViewModel::class.java, ObjectFunctionAdapter(this, 21),
                        ActionBarViewModel::class.java, ReceiverFunctionAdapter(this, 3),
                        ChatCommonViewModel::class.java, ReceiverFunctionAdapter(this, 4),
                        IAlbumUpdateGuideViewModel::class.java, ReceiverFunctionAdapter(this, 5),
                    )
                    val created = ViewModelFactoryCache(creators, defaultFactory)
                    viewModelFactoryCache = created
                    return created
                }
                return current
            }
        }
        return cached
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatRoomScope::class.java)
        return list
    }

    override fun setupInputArea() {
        SlotRegistry2.mount(this, SlotPosition.SLOT_PANEL, AwS555S0100000_21_I1(this, 88))
        SlotRegistry2.mount(this, SlotPosition.SLOT_INPUT_FIELD, AwS555S0100000_21_I1(this, 89))

        // ─── Top Area: Canvas vs Classic ────────────────────────────────
        if (CanvasSwitch.isEnabled()) {
            SlotMountHelper.mountTopArea(this)
        } else {
            SlotRegistry2.mount(this, SlotPosition.SLOT_TOP_AREA, AwS555S0100000_21_I1(this, 90))
            if (FeatureSwitch14.isEnabled()) {
                if (TypingRecommendationSwitch.isEnabled()) {
                    val typingState = panelStateVM.typingPanelState
                    AssemMounter.mountWhen(
                        this, FlowBridge(typingState, 8), "TypingRecommendationPanelAssem",
                        AwS555S0100000_21_I1(this, 91),
                    )
                } else {
                    TypingPanelMounter.mount(this, AwS555S0100000_21_I1(this, 92))
                }
            }
        }

        if (ConversationGuard.check(getConversationId(), true)) {
            SlotRegistry2.mount(this, SlotPosition.SLOT_LEFT_AREA, AwS555S0100000_21_I1(this, 93))
        }

        SlotRegistry2.mount(this, SlotPosition.SLOT_INPUT_RIGHT_AREA, AwS555S0100000_21_I1(this, 94))

        // Voice field is mounted only when the input config enables voice.
        if (groupChatInputVM.getInputConfig().isVoiceEnabled()) {
            val voiceState = groupChatInputVM.getInputConfig().voiceState
            AssemMounter.mountWhen(
                this, FlowBridge(voiceState, 9), "VoiceFieldAssem",
                AwS555S0100000_21_I1(this, 87),
            )
        }
    }

    fun getChatRoomAbilityHost(): AbilityHost2? {
        var host = chatRoomAbilityHost
        if (host == null) {
            var root = abilityHost
            if (root == null) {
                root = ScopeChecker.abilityHostOf(this)
                abilityHost = root
            }
            host = ScopeChecker.findAbilityHost(root, arrayOf<Class<*>>(ChatRoomScope::class.java))
            chatRoomAbilityHost = host
        }
        return host
    }

    // ─── Lifecycle Observers ────────────────────────────────────────

    override fun onCreate() {
        super.onCreate()
        val context = getContext_2()
        if (context != null &&
            (SendOnAlbumUpdateConfigs.CONFIG.value as IMGuideSendOnAlbumUpdateConfig).isEnabled &&
            !getChatHierarchyData().isPreviewMode &&
            getChatHierarchyData().sessionInfo.isFullScreen()
        ) {
            (albumUpdateVMLazy.value as IAlbumUpdateGuideViewModel).showGuide(context, getConversationId())
        }
        // Register the auto-filled input ability on the host ability tree.
        val activityHost = AbilityHostResolver.resolve(FragmentUtils3.hostOf(this))
        if (activityHost != null) {
            val ability: Ability2
            if (flag < 0) {
                ability = lazyChatRoomAbility!!.value as Ability2
            } else {
                var impl = autoFilledInputAbility
                if (impl == null) {
                    impl = AutoFilledInputAbilityImpl(inputFieldAbility)
                    autoFilledInputAbility = impl
                }
                ability = impl
            }
            AbilityLocator.register(activityHost, ability, IAutoFilledInputContentAbility::class.java, null, this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val activityHost = AbilityHostResolver.resolve(FragmentUtils3.hostOf(this))
        if (activityHost != null) {
            AbilityLocator.unregister(activityHost, IAutoFilledInputContentAbility::class.java, null)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // ─── Canvas fragment-level mounts ────────────────
        val hostFragment: Fragment? = FragmentUtils3.fragmentOf(this)
        if (hostFragment != null) {
            val info: SessionInfo = getChatHierarchyData().sessionInfo
            mountGeneratingCapsule(hostFragment, info.conversationId)
            mountCapsuleAnchor(
                hostFragment, rightLayout, info.conversationId, groupChatInputVM.getInputConfig().capsuleState,
                AwS524S0100000_21_I1(this, 29),
            )
            observeGeneratingCapsule(hostFragment, info.conversationId, AwS243S0300000_21_I1(hostFragment, this, info, 2))
            DeepLinkConsumeUtils.consume(hostFragment, getChatHierarchyData(), info.conversationId)
            observeGeneratingCapsule(hostFragment, info.conversationId, AwS243S0300000_21_I1(hostFragment, this, info, 3))
            observeGeneratingCapsule(hostFragment, info.conversationId, AwS243S0300000_21_I1(hostFragment, this, info, 4))
        }

        // ─── MentionPanelService wiring ───────────────────
        val service: IMentionService? = MentionServiceProvider2.get()
        if (service != null) {
            val conversationId = getConversationId()
            val panelView = getPanelContainerView()
            val mentionPanelState = mentionPanelStateVM.mentionPanelState
            val scopeHost = ScopeChecker.findScopeHost(AbilityLocator.hostOf(this), ChatRoomScope::class.java)
            val ability = scopeHost?.getAbility(IChatWallpaperAbility::class.java)
            val wallpaperAbility = ability as? IChatWallpaperAbility
            service.bindMentionPanel(
                conversationId,
                panelView,
                mentionPanelState,
                wallpaperAbility?.getWallpaperConfig(),
                this,
            )
        }

        CoroutineLauncher.launch(lifecycleScope, null, null, InputAssemLaunchBlock(this, null), 3)
    }

    override fun setupInputBackground() {
        val messageStore = ServiceLocator15.get(ImMessageStore.KEY)
        val conversation = messageStore?.getConversation(getChatHierarchyData().sessionInfo.conversationId)

        if (!ChatMergeAnalyticsDefault.INSTANCE.matches(conversation)) {
            val inputViewAbility = AbilityLocator.find(AbilityLocator.hostOf(this), IMInputViewUIAbility::class.java, null)
            inputViewAbility?.refreshInputView()
        }

        val backgroundView = backgroundViewLazy.value as View
        val scopeHost = ScopeChecker.findScopeHost(AbilityLocator.hostOf(this), ChatRoomScope::class.java)
        val ability = scopeHost?.getAbility(IChatWallpaperAbility::class.java)
        WallpaperBinder.mountBackground(backgroundView, ability as? IChatWallpaperAbility)
        WallpaperBinder.mountBlurLayer(leftLayout)
        WallpaperBinder.mountMaskLayer(maskViewLazy.value as View)
        WallpaperBinder.mountRightLayer(rightLayout)
    }
}
