package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.singlechat

import X.Ability
import X.AbilityNode
import X.AbilityRegistry
import X.AbilityScope
import X.AlbumUpdateGuideSettings
import X.AssemHosts
import X.AssemLifecycleOwnerProvider
import X.AssemScopeStoreProvider
import X.AssemSubscriptions
import X.AssemViewModels
import X.ChatCanvasMount
import X.ChatHierarchyData
import X.ChatStateFactory
import X.ConditionalAssemMount
import X.CoroutineBuilders
import X.DefaultStateFactory
import X.DefaultVMDependency
import X.DefaultVMOwner
import X.EffectRecommendationState
import X.EmptyStateArguments
import X.HostAbilityNodes
import X.InputLeftAreaSetting
import X.InputSlot
import X.LazyModeConfig
import X.MentionServices
import X.ProvidedViewModelFactory
import X.ReplyStateAbility
import X.ResolvedVMLazy
import X.ScopeChild
import X.ScopeUtils
import X.SlotMounter
import X.SupervisedLazy
import X.SupervisorDataProvider
import X.TypingRecommendationMount
import X.TypingRecommendationPanelSetting
import X.TypingRecommendationSetting
import X.UnifiedInputMount
import X.UnifiedInputSetting
import X.WallpaperStyler
import X._0nTq
import X._0nTr
import X._0naU
import X._0nam
import X._0nan
import X._0nao
import X._0nap
import X._0naq
import X._0nar
import X._0nas
import X._0nat
import X._0nau
import X._0nav
import X._0o8k
import Y.AObjectS48S0000000_21_I1
import Y.AObjectS86S0100000_21_I1
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.album.IAlbumUpdateGuideViewModel
import com.ss.android.ugc.aweme.album.IAlbumUpdateGuideViewModelProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.actionbar.api.viewmodel.ActionBarViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.ability.IMInputViewUIAbility
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatCommonViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatNoticeStateVM
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility
import com.ss.android.ugc.aweme.im.chatroom.input.container.BaseChatInputAssem
import com.ss.android.ugc.aweme.im.common.experiment.IMGuideSendOnAlbumUpdateConfig
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.common.viewmodel.MentionPanelStateViewModel
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.edittext.TextWatcherViewModel
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.ChatLongPressVM
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.bindGeneratingCapsuleInput
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.mountGeneratingCapsule
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.observeGeneratingCapsule
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.ChatRoomCameraVM
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.camera.IMMediaServiceInternalBridge
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.extrainput.IAutoFilledInputContentAbility
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.quickreply.AutoFilledInputAbilityImpl
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageVM
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS243S0300000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1

class SingleChatroomInputAssem : BaseChatInputAssem(), ScopeChild {

    @JvmField
    var mixStudioStatusRepository: MixStudioStatusRepository? = null

    @JvmField
    var autoFilledInputAbility: AutoFilledInputAbilityImpl? = null

    @Volatile
    @JvmField
    var inputFieldVMCache: IInputFieldAbility? = null

    @Volatile
    @JvmField
    var effectRecommendationStateCache: EffectRecommendationState? = null

    @Volatile
    @JvmField
    var replyStateAbilityCache: ReplyStateAbility? = null

    @JvmField
    var viewModelFactoryCache: ProvidedViewModelFactory? = null

    @JvmField
    var abilityNode: AbilityNode? = null

    @JvmField
    var chatRoomScopeCache: AbilityScope? = null

    // Negative values switch the lazily created members to real Lazy instances.
    @JvmField
    val lazyMode: Int = LazyModeConfig.MODE

    private val chatHierarchyDataLazy = SupervisedLazy<ChatHierarchyData>(
        checkSupervisorPrepared(),
        SupervisorDataProvider(this, ChatHierarchyData::class.java, null),
    )

    private val sendMessageVM: SendMessageVM by AssemViewModels.create(
        this,
        AssemViewModels.keyFactoryOf(this, SendMessageVM::class),
        DefaultVMDependency.INSTANCE,
        ChatStateFactory.get(),
        AObjectS86S0100000_21_I1(SendMessageVM::class, 293),
        _0nan.LL,
        null,
        true,
    )

    val singleChatInputVM: SingleChatInputViewModel by AssemViewModels.create(
        this,
        AssemViewModels.keyFactoryOf(this, SingleChatInputViewModel::class),
        DefaultVMDependency.INSTANCE,
        ChatStateFactory.get(),
        AObjectS86S0100000_21_I1(SingleChatInputViewModel::class, 294),
        _0nao.LL,
        null,
        true,
    )

    private val actionBarVM: ActionBarViewModel by AssemViewModels.create(
        this,
        AssemViewModels.keyFactoryOf(this, ActionBarViewModel::class),
        DefaultVMDependency.INSTANCE,
        DefaultStateFactory.INSTANCE,
        AObjectS86S0100000_21_I1(ActionBarViewModel::class, 295),
        _0nap.LL,
        null,
        true,
    )

    private val chatNoticeStateVM: ChatNoticeStateVM by AssemViewModels.create(
        this,
        AssemViewModels.keyFactoryOf(this, ChatNoticeStateVM::class),
        DefaultVMDependency.INSTANCE,
        DefaultStateFactory.INSTANCE,
        AObjectS86S0100000_21_I1(ChatNoticeStateVM::class, 296),
        _0naq.LL,
        null,
        true,
    )

    private val chatCommonVM: ChatCommonViewModel by AssemViewModels.create(
        this,
        AssemViewModels.keyFactoryOf(this, ChatCommonViewModel::class),
        DefaultVMDependency.INSTANCE,
        ChatStateFactory.get(),
        AObjectS86S0100000_21_I1(ChatCommonViewModel::class, 297),
        _0nar.LL,
        null,
        true,
    )

    val panelStateVM: PanelStateViewModel by AssemViewModels.create(
        this,
        AssemViewModels.keyFactoryOf(this, PanelStateViewModel::class),
        DefaultVMDependency.INSTANCE,
        ChatStateFactory.get(),
        AObjectS86S0100000_21_I1(PanelStateViewModel::class, 298),
        _0nas.LL,
        null,
        true,
    )

    private val mentionPanelStateVM: MentionPanelStateViewModel by AssemViewModels.create(
        this,
        AssemViewModels.keyFactoryOf(this, MentionPanelStateViewModel::class),
        DefaultVMDependency.INSTANCE,
        DefaultStateFactory.INSTANCE,
        AObjectS86S0100000_21_I1(MentionPanelStateViewModel::class, 299),
        _0nat.LL,
        null,
        true,
    )

    private val canvasLongPressVM: ChatLongPressVM by AssemViewModels.create(
        this,
        AssemViewModels.keyFactoryOf(this, ChatLongPressVM::class),
        DefaultVMDependency.INSTANCE,
        DefaultStateFactory.INSTANCE,
        AObjectS86S0100000_21_I1(ChatLongPressVM::class, 300),
        _0nau.LL,
        null,
        true,
    )

    private val chatroomCameraVM: ChatRoomCameraVM by AssemViewModels.create(
        this,
        AssemViewModels.keyFactoryOf(this, ChatRoomCameraVM::class),
        DefaultVMDependency.INSTANCE,
        ChatStateFactory.get(),
        AObjectS86S0100000_21_I1(ChatRoomCameraVM::class, 301),
        _0nav.LL,
        null,
        true,
    )

    private val textWatcherViewModel: TextWatcherViewModel by AssemViewModels.create(
        this,
        AssemViewModels.keyFactoryOf(this, TextWatcherViewModel::class),
        DefaultVMDependency.INSTANCE,
        DefaultStateFactory.INSTANCE,
        AObjectS86S0100000_21_I1(TextWatcherViewModel::class, 292),
        _0nam.LL,
        null,
        true,
    )

    @JvmField
    val staticValueLazy: Lazy<Any?>? =
        if (lazyMode < 0) lazy(AFwS142S0000000_21_I1.`get$arr$`(192)) else null

    private val albumUpdateGuideVM: ResolvedVMLazy<IAlbumUpdateGuideViewModel> = run {
        val factory = pluggableSpiForReal(IAlbumUpdateGuideViewModelProvider::class.java)
        val defaultViewModelProviderFactory = factory?.defaultViewModelProviderFactory
        // Prefer the provider's own factory when the plugin is present.
        val function: (() -> Any?)? = if (defaultViewModelProviderFactory != null) {
            AwS524S0100000_21_I1(defaultViewModelProviderFactory, 399)
        } else {
            null
        }
        ResolvedVMLazy(
            IAlbumUpdateGuideViewModel::class,
            null,
            EmptyStateArguments(),
            AssemViewModels.scopeKeyOf(this),
            function ?: DefaultVMOwner.of(this),
            AFwS187S0000000_21_I1.`get$arr$`(126),
            AwS524S0100000_21_I1(this, 400),
            AssemScopeStoreProvider(this, true, true),
            AssemLifecycleOwnerProvider(this),
        )
    }

    @JvmField
    val autoFilledInputAbilityLazy: Lazy<Any?>? =
        if (lazyMode < 0) lazy(AwS524S0100000_21_I1(this, 401)) else null

    val replyStateAbility: ReplyStateAbility?
        get() {
            var ability = replyStateAbilityCache
            if (ability == null) {
                synchronized(this) {
                    ability = replyStateAbilityCache
                    if (ability == null) {
                        val scope = chatRoomScope
                        val found: ReplyStateAbility?
                        if (scope != null) {
                            found = scope.getAbility(ReplyStateAbility::class.java) as ReplyStateAbility?
                            ScopeUtils.checkAbility(found, ReplyStateAbility::class.java)
                        } else {
                            found = null
                        }
                        replyStateAbilityCache = found
                        return found
                    }
                }
            }
            return ability
        }

    override fun checkParentScope() {
        ScopeUtils.checkParentScopes(this, ChatRoomScope::class.java)
    }

    fun getChatHierarchyData(): ChatHierarchyData? = chatHierarchyDataLazy.value

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
        viewModelFactoryCache?.let { return it }
        synchronized(this) {
            viewModelFactoryCache?.let { return it }
            val pairs = arrayOf<Any>(
                SingleChatInputViewModel::class.java, AObjectS86S0100000_21_I1(this, 534),
                ActionBarViewModel::class.java, AObjectS48S0000000_21_I1(this, 42),
                ChatCommonViewModel::class.java, AObjectS48S0000000_21_I1(this, 40),
                IAlbumUpdateGuideViewModel::class.java, AObjectS48S0000000_21_I1(this, 43),
            )
            return ProvidedViewModelFactory(pairs, defaultViewModelProviderFactory).also {
                viewModelFactoryCache = it
            }
        }
    }

    override fun getParentScopes(): MutableList<Class<*>> {
        return ArrayList<Class<*>>().apply {
            add(ChatRoomScope::class.java)
        }
    }

    override fun mountSlotAssems() {
        SlotMounter.mount(this, InputSlot.SLOT_PANEL, AwS555S0100000_21_I1(this, 186))
        SlotMounter.mount(this, InputSlot.SLOT_INPUT_FIELD, AwS555S0100000_21_I1(this, 187))
        if (UnifiedInputSetting.isEnabled()) {
            UnifiedInputMount.mount(this)
        } else {
            SlotMounter.mount(this, InputSlot.SLOT_TOP_AREA, AwS555S0100000_21_I1(this, 188))
            if (TypingRecommendationSetting.isEnabled()) {
                if (TypingRecommendationPanelSetting.isEnabled()) {
                    val panelState = panelStateVM.panelStateFlow
                    ConditionalAssemMount.mount(
                        this,
                        _0o8k(panelState, 32),
                        "TypingRecommendationPanelAssem",
                        AwS555S0100000_21_I1(this, 189),
                    )
                } else {
                    TypingRecommendationMount.mountDefault(this, AwS555S0100000_21_I1(this, 190))
                }
            }
        }
        SlotMounter.mount(this, InputSlot.SLOT_INPUT_RIGHT_AREA, AwS555S0100000_21_I1(this, 191))
        if (InputLeftAreaSetting.isEnabled()) {
            SlotMounter.mount(this, InputSlot.SLOT_LEFT_AREA, AwS555S0100000_21_I1(this, 192))
        }
        if (singleChatInputVM.inputState().supportsVoiceField()) {
            val voiceFieldState = singleChatInputVM.inputState().voiceFieldState
            ConditionalAssemMount.mount(
                this,
                _0o8k(voiceFieldState, 33),
                "VoiceFieldAssem",
                AwS555S0100000_21_I1(this, 185),
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        val chatHierarchyData = getChatHierarchyData()
        if (chatHierarchyData != null) {
            if (singleChatInputVM.needsCustomInputView(chatHierarchyData.sessionInfo.conversationId)) {
                val ability = AbilityRegistry.find(
                    AbilityRegistry.ownerOf(this),
                    IMInputViewUIAbility::class.java,
                    null,
                )
                ability?.applyCustomInputView()
            }
        }
        CoroutineBuilders.launchDefault(lifecycleScope, null, null, _0nTr(this, null), 3)
        val node = HostAbilityNodes.nodeOf(AssemHosts.hostOf(this))
        if (node != null) {
            val value: Ability
            if (lazyMode < 0) {
                value = autoFilledInputAbilityLazy!!.value as Ability
            } else {
                var impl = autoFilledInputAbility
                if (impl == null) {
                    impl = AutoFilledInputAbilityImpl(inputFieldVM)
                    autoFilledInputAbility = impl
                }
                value = impl
            }
            AbilityRegistry.register(node, value, IAutoFilledInputContentAbility::class.java, null, null)
        }
        val bridge = IMMediaServiceInternalBridge.getInstance()
        bridge?.prepare()
        AssemSubscriptions.selectSubscribe(
            this,
            chatroomCameraVM,
            _0naU.LL,
            null,
            AwS586S0100000_21_I1(this, 90),
            6,
        )
        val context = getContext_2()
        if (context != null) {
            val hierarchyData = getChatHierarchyData()
            if (hierarchyData != null &&
                (AlbumUpdateGuideSettings.CONFIG.value as IMGuideSendOnAlbumUpdateConfig).isEnabled &&
                !hierarchyData.isRestricted &&
                hierarchyData.sessionInfo.isFullScreen
            ) {
                albumUpdateGuideVM.value.tryShowGuide(context, hierarchyData.sessionInfo.conversationId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val node = HostAbilityNodes.nodeOf(AssemHosts.hostOf(this))
        if (node != null) {
            AbilityRegistry.unregister(node, IAutoFilledInputContentAbility::class.java, null)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val chatHierarchyData = getChatHierarchyData()
        if (chatHierarchyData != null) {
            val info: SessionInfo? = chatHierarchyData.sessionInfo
            if (info != null) {
                val fragment = AssemHosts.fragmentOf(this)
                if (fragment != null) {
                    mountGeneratingCapsule(fragment, info.conversationId)
                    bindGeneratingCapsuleInput(
                        fragment,
                        inputPanelView(),
                        info.conversationId,
                        singleChatInputVM.inputState().capsuleState,
                        AwS524S0100000_21_I1(this, 1147),
                    )
                    observeGeneratingCapsule(
                        fragment,
                        info.conversationId,
                        AwS243S0300000_21_I1(fragment, this, info, 15),
                    )
                    ChatCanvasMount.mount(fragment, getChatHierarchyData(), info.conversationId)
                    observeGeneratingCapsule(
                        fragment,
                        info.conversationId,
                        AwS243S0300000_21_I1(fragment, this, info, 16),
                    )
                    observeGeneratingCapsule(
                        fragment,
                        info.conversationId,
                        AwS243S0300000_21_I1(fragment, this, info, 17),
                    )
                }
            }
        }
        val service = MentionServices.get()
        if (service != null) {
            val conversationId = getChatHierarchyData()?.sessionInfo?.conversationId
            val anchorView = inputRootView()
            val mentionPanelState = mentionPanelStateVM.mentionPanelState
            val scope = ScopeUtils.findScope(AbilityRegistry.ownerOf(this), ChatRoomScope::class.java)
            val ability = scope?.getAbility(IChatWallpaperAbility::class.java)
            val wallpaperAbility = ability as? IChatWallpaperAbility
            service.bindMentionPanel(
                conversationId,
                anchorView,
                mentionPanelState,
                wallpaperAbility?.currentWallpaper(),
                this,
            )
        }
        CoroutineBuilders.launchDefault(lifecycleScope, null, null, _0nTq(this, null), 3)
    }

    override fun applyWallpaperStyle() {
        val rootView = rootViewLazy.value as View
        val scope = ScopeUtils.findScope(AbilityRegistry.ownerOf(this), ChatRoomScope::class.java)
        val ability = scope?.getAbility(IChatWallpaperAbility::class.java)
        WallpaperStyler.bindWallpaper(rootView, ability as? IChatWallpaperAbility)
        WallpaperStyler.styleInputBackground(inputBackgroundView())
        WallpaperStyler.styleTopArea(topAreaViewLazy.value as View)
        WallpaperStyler.stylePanel(inputPanelView())
    }

    val chatRoomScope: AbilityScope?
        get() {
            var scope = chatRoomScopeCache
            if (scope == null) {
                var node = abilityNode
                if (node == null) {
                    node = ScopeUtils.nodeOf(this)
                    abilityNode = node
                }
                scope = ScopeUtils.findScopeOf(node, ChatRoomScope::class.java)
                chatRoomScopeCache = scope
            }
            return scope
        }

    val inputFieldVM: IInputFieldAbility?
        get() {
            var ability = inputFieldVMCache
            if (ability == null) {
                synchronized(this) {
                    ability = inputFieldVMCache
                    if (ability == null) {
                        val scope = chatRoomScope
                        val found: IInputFieldAbility?
                        if (scope != null) {
                            found = scope.getAbility(IInputFieldAbility::class.java) as IInputFieldAbility?
                            ScopeUtils.checkAbility(found, IInputFieldAbility::class.java)
                        } else {
                            found = null
                        }
                        inputFieldVMCache = found
                        return found
                    }
                }
            }
            return ability
        }
}
