/*
 * Builds the input area of a single-chat room: it mounts slot components, binds wallpaper and
 * capsule views, attaches the mention panel and registers an auto-filled-input ability with the
 * host. Abilities are looked up from the parent ChatRoomScope, which getChatRoomScope resolves
 * once through ScopeChecker, and are cached in volatile fields using double-checked locking on
 * this. View models come from AssemVMLazy delegates, and getDefaultViewModelProviderFactory builds
 * a ViewModelFactoryCache once. onCreate forces the input view model, registers the ability and
 * may start an album update check, and onDestroy unregisters that ability. The sign of featureFlag
 * decides whether the auto-filled ability is held in a Kotlin lazy or in a plain nullable field.
 */
package com.ss.android.ugc.aweme.im.b2c.input

import X.AbilityHost
import X.AbilityHost2
import X.AbilityHostResolver
import X.AbilityLocator
import X.ActionBarVMInitializer
import X.AlbumUpdateGuideSettings
import X.AssemArgsProvider
import X.AssemConfig
import X.AssemDataInitializer
import X.AssemVMFactory
import X.CapsuleStyleExperiment
import X.ChatContext
import X.ChatHierarchyLambda
import X.ChatLongPressVMInitializer
import X.ChatNoticeStateVMInitializer
import X.ConditionalAssemMounter
import X.CoroutineLauncher
import X.DeepLinkConsumeUtils
import X.DslBuilderHolder
import X.EffectRecommendationState
import X.ExperimentFlag
import X.FeatureFlags52
import X.FeatureListWrapper
import X.FlowMapping
import X.FragmentUtils3
import X.HostViewModelLazy
import X.LifecycleBinder
import X.MentionPanelStateVMInitializer
import X.MentionServiceProvider2
import X.NoopComponentMarker
import X.PanelStateVMInitializer
import X.PanelStateValue
import X.ReplyStateAbility
import X.ScopeChecker
import X.ScopeProvider
import X.ScopedLazy
import X.SendMessageVMInitializer
import X.SingleChatInputVMInitializer
import X.SlotMountHelper
import X.SlotPosition
import X.SlotRegistry2
import X.TextWatcherVMInitializer
import X.TypingRecommendationPanelSwitch
import X.TypingRecommendationSwitch
import X.ViewModelFactoryCache
import X.ViewModelFactoryProducers
import X.ViewModelHydrator
import X.WallpaperBinder
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.album.IAlbumUpdateGuideViewModel
import com.ss.android.ugc.aweme.album.IAlbumUpdateGuideViewModelProvider
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.actionbar.api.viewmodel.ActionBarViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.ability.IMInputViewUIAbility
import com.ss.android.ugc.aweme.im.chatroom.api.viewmodel.ChatNoticeStateVM
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility
import com.ss.android.ugc.aweme.im.chatroom.input.container.BaseChatInputAssem
import com.ss.android.ugc.aweme.im.common.experiment.IMGuideSendOnAlbumUpdateConfig
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.common.viewmodel.MentionPanelStateViewModel
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.edittext.TextWatcherViewModel
import com.ss.android.ugc.aweme.im.messagelist.api.viewmodel.ChatLongPressVM
import com.ss.android.ugc.aweme.im.saas.host.api.feature.camera.DMCameraFeature
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.mountCapsuleAssem
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.mountGeneratingCapsule
import com.ss.android.ugc.aweme.im.sdk.chat.canvas.mountGeneratingCapsuleWithInput
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.extrainput.IAutoFilledInputContentAbility
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.quickreply.AutoFilledInputAbilityImpl
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.input.sendmsg.SendMessageVM
import com.ss.android.ugc.aweme.im.sdk.chat.viewmodel.SingleChatInputViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository

/** 商家单聊输入区 Assem */
class BusinessSingleChatroomInputAssem : BaseChatInputAssem(),
  ScopeProvider {

  /**
   * Filled by getCachedAbility; when no scope or ability is found it stays null, so the next call
   * takes the lock and looks up the scope again.
   */
  @JvmField
  @field:Volatile
  var cachedAbility: ReplyStateAbility? = null

  @JvmField
  @field:Volatile
  var cachedState: EffectRecommendationState? = null

  /**
   * Filled by getInputFieldAbility2 with the same retry-on-null behaviour as cachedAbility.
   */
  @JvmField
  @field:Volatile
  var inputFieldAbility: IInputFieldAbility? = null

  /**
   * Built once by getDefaultViewModelProviderFactory inside its synchronized block and returned on
   * every later call.
   */
  @JvmField
  var viewModelFactoryCache: ViewModelFactoryCache? = null

  /**
   * Found once by ScopeChecker.findScopeOwner inside getChatRoomScope, then reused for the
   * parent-scope lookup.
   */
  @JvmField
  var scopeOwner: AbilityHost? = null

  /**
   * Cached result of findParentScope; if that lookup returns null, the field stays null and
   * getChatRoomScope repeats the search on its next call.
   */
  @JvmField
  var chatRoomScope: AbilityHost2? = null

  /**
   * Read once at construction; a negative value selects the lazy delegates below, and any other
   * value selects the plain nullable fields.
   */
  @JvmField
  val featureFlag: Int = FeatureFlags52.flagValue

  /**
   * Read through getChatHierarchyData, whose sessionInfo supplies the conversationId used by most
   * mounts and bindings in this class.
   */
  @JvmField
  val chatHierarchyDataLazy: ScopedLazy<ChatContext> =
    ScopedLazy<ChatContext>(checkSupervisorPrepared(), AssemDataInitializer(this, ChatContext::class.java, null))

  /**
   * Its componentConfig decides in setupInputArea whether typing recommendation is enabled for
   * this chat.
   */
  @JvmField
  val chatNoticeStateLazy: ScopedLazy<FeatureListWrapper> =
    ScopedLazy<FeatureListWrapper>(checkSupervisorPrepared(), AssemDataInitializer(this, FeatureListWrapper::class.java, null))

  /**
   * Each AssemVMLazy delegate here is tied to an owner produced from this and keyed by the view
   * model class name; callers cast value to the concrete type.
   */
  @JvmField
  val chatNoticeStateVM: AssemVMLazy = AssemVMFactory.assemViewModel<BusinessSingleChatroomInputAssem, ChatNoticeStateVM>(this, AssemVMFactory.ownerProducer(this, ChatNoticeStateVM::class), NoopComponentMarker.INSTANCE, DslBuilderHolder.DEFAULT, { ChatNoticeStateVM::class.java.name }, ChatNoticeStateVMInitializer.INSTANCE, null, true)

  @JvmField
  val singleChatInputVM: AssemVMLazy = AssemVMFactory.assemViewModel<BusinessSingleChatroomInputAssem, SingleChatInputViewModel>(this, AssemVMFactory.ownerProducer(this, SingleChatInputViewModel::class), NoopComponentMarker.INSTANCE, DslBuilderHolder.DEFAULT, { SingleChatInputViewModel::class.java.name }, SingleChatInputVMInitializer.INSTANCE, null, true)

  @JvmField
  val actionBarVM: AssemVMLazy = AssemVMFactory.assemViewModel<BusinessSingleChatroomInputAssem, ActionBarViewModel>(this, AssemVMFactory.ownerProducer(this, ActionBarViewModel::class), NoopComponentMarker.INSTANCE, DslBuilderHolder.DEFAULT, { ActionBarViewModel::class.java.name }, ActionBarVMInitializer.INSTANCE, null, true)

  @JvmField
  val sendMessageVM: AssemVMLazy = AssemVMFactory.assemViewModel<BusinessSingleChatroomInputAssem, SendMessageVM>(this, AssemVMFactory.ownerProducer(this, SendMessageVM::class), NoopComponentMarker.INSTANCE, DslBuilderHolder.DEFAULT, { SendMessageVM::class.java.name }, SendMessageVMInitializer.INSTANCE, null, true)

  /**
   * The plugged-in provider lookup runs once, while this field is initialised during construction.
   */
  @JvmField
  val albumUpdateGuideVM: HostViewModelLazy<IAlbumUpdateGuideViewModel> = run {
    val provider: HasDefaultViewModelProviderFactory? =
      pluggableSpiForReal(IAlbumUpdateGuideViewModelProvider::class.java)
    // 插件提供了默认工厂时优先使用
    val factoryProducer: (() -> ViewModelProvider.Factory)? =
      provider?.defaultViewModelProviderFactory?.let { factory -> { factory } }
    // factoryProducer is null when there is no provider or no default factory, and the elvis then
    // falls back to ViewModelFactoryProducers.defaultFactoryProducer(this).
    HostViewModelLazy(
      IAlbumUpdateGuideViewModel::class,
      null,
      ViewModelHydrator(),
      AssemVMFactory.defaultOwnerProducer(this),
      factoryProducer ?: ViewModelFactoryProducers.defaultFactoryProducer(this),
      { },
      { this },
      AssemConfig(this, true, true),
      AssemArgsProvider(this)
    )
  }

  /**
   * Supplies panelTypeFlow, which drives the conditional mount of the typing recommendation panel.
   */
  @JvmField
  val panelStateVM: AssemVMLazy = AssemVMFactory.assemViewModel<BusinessSingleChatroomInputAssem, PanelStateViewModel>(this, AssemVMFactory.ownerProducer(this, PanelStateViewModel::class), NoopComponentMarker.INSTANCE, DslBuilderHolder.DEFAULT, { PanelStateViewModel::class.java.name }, PanelStateVMInitializer.INSTANCE, null, true)

  /**
   * Its mentionPanelState is handed to the mention service in onViewCreated.
   */
  @JvmField
  val mentionPanelStateVM: AssemVMLazy = AssemVMFactory.assemViewModel<BusinessSingleChatroomInputAssem, MentionPanelStateViewModel>(this, AssemVMFactory.ownerProducer(this, MentionPanelStateViewModel::class), NoopComponentMarker.INSTANCE, DslBuilderHolder.DEFAULT, { MentionPanelStateViewModel::class.java.name }, MentionPanelStateVMInitializer.INSTANCE, null, true)

  @JvmField
  val textWatcherViewModel: AssemVMLazy = AssemVMFactory.assemViewModel<BusinessSingleChatroomInputAssem, TextWatcherViewModel>(this, AssemVMFactory.ownerProducer(this, TextWatcherViewModel::class), NoopComponentMarker.INSTANCE, DslBuilderHolder.DEFAULT, { TextWatcherViewModel::class.java.name }, TextWatcherVMInitializer.INSTANCE, null, true)

  @JvmField
  val canvasLongPressVM: AssemVMLazy = AssemVMFactory.assemViewModel<BusinessSingleChatroomInputAssem, ChatLongPressVM>(this, AssemVMFactory.ownerProducer(this, ChatLongPressVM::class), NoopComponentMarker.INSTANCE, DslBuilderHolder.DEFAULT, { ChatLongPressVM::class.java.name }, ChatLongPressVMInitializer.INSTANCE, null, true)

  /**
   * The lazy is non-null exactly when featureFlag < 0, which is what lets onCreate apply !! to it;
   * its block calls getInputFieldAbility2 on first read, so the chat room scope should be
   * resolvable by then.
   */
  @JvmField
  val autoFilledInputAbilityLazy: Lazy<AutoFilledInputAbilityImpl>? = if (featureFlag < 0) {
    lazy {
      AutoFilledInputAbilityImpl(getInputFieldAbility2())
    }
  } else {
    null
  }

  /**
   * Follows the same flag split as the ability lazy: it is created only for a negative
   * featureFlag, and otherwise mixStudioStatusRepository is the counterpart.
   */
  @JvmField
  val mixStudioStatusRepositoryLazy: Lazy<MixStudioStatusRepository>? = if (featureFlag < 0) {
    lazy {
      MixStudioStatusRepository()
    }
  } else {
    null
  }

  /**
   * Used only when featureFlag >= 0; the first onCreate creates it and stores it here, and later
   * calls reuse it.
   */
  @JvmField
  var autoFilledInputAbility: AutoFilledInputAbilityImpl? = null

  @JvmField
  var mixStudioStatusRepository: MixStudioStatusRepository? = null

  /** 能力缓存实现 */
  fun getCachedAbility(): ReplyStateAbility? {
    // The fast path reads the volatile field without locking, and the second read inside
    // synchronized keeps two threads from both querying the scope.
    val local = cachedAbility
    if (local != null) return local
    synchronized(this) {
      val local2 = cachedAbility
      if (local2 != null) return local2
      val scope = getChatRoomScope()
      val result: ReplyStateAbility?
      if (scope != null) {
        // checkAbility receives the result even when getAbility returned null.
        result = scope.getAbility(ReplyStateAbility::class.java) as ReplyStateAbility?
        ScopeChecker.checkAbility(result, ReplyStateAbility::class.java)
      } else {
        result = null
      }
      cachedAbility = result
      return result
    }
  }

  /** 状态获取实现 */
  fun getPanelStateVM2(): PanelStateViewModel = panelStateVM.value as PanelStateViewModel

  /** 状态获取实现 */
  fun getSingleChatInputVM2(): SingleChatInputViewModel
      = singleChatInputVM.value as SingleChatInputViewModel

  /**
   * ChatRoomScope is the only declared parent, which matches checkParentScope and the lookups in
   * getChatRoomScope.
   */
  override fun getParentScopes(): MutableList<Any> = mutableListOf<Any>(ChatRoomScope::class.java)

  /**
   * This method is not synchronized itself; the ability getters call it from inside their own
   * synchronized(this) blocks.
   */
  fun getChatRoomScope(): AbilityHost2? {
    var scope = this.chatRoomScope
    if (scope == null) {
      var owner = this.scopeOwner
      if (owner == null) {
        owner = ScopeChecker.findScopeOwner(this)
        this.scopeOwner = owner
      }
      scope = ScopeChecker.findParentScope(owner, ChatRoomScope::class.java)
      this.chatRoomScope = scope
    }
    return scope
  }


  override fun checkParentScope() {
    ScopeChecker.checkParentScopes(this, ChatRoomScope::class.java)
  }

  override fun onCreate() {
    super.onCreate()
    // #lazy 初始化
    getSingleChatInputVM2()
    // #lazy 初始化{end}
    if (SingleChatInputViewModel.shouldApplyInputViewUI(getChatHierarchyData().sessionInfo.conversationId)) {
      AbilityLocator.findAbility(AbilityLocator.rootOf(this), IMInputViewUIAbility::class.java, null)?.applyInputViewUI()
    }

    // Launched in lifecycleScope, so the coroutine is cancelled when this component's lifecycle is
    // destroyed.
    CoroutineLauncher.launch(lifecycleScope, null, null, ChatHierarchyLambda(this, null), 3)

    val parent = FragmentUtils3.hostOf(this)
    // The elvis binds inside the else branch. With featureFlag -1 the lazy value is registered.
    // With featureFlag 0 and an empty field, a new AutoFilledInputAbilityImpl is created, stored
    // and registered. If the host does not resolve to a locator, nothing is registered.
    AbilityHostResolver.resolve(parent)?.let { locator ->
        AbilityLocator.registerAbility(
          locator,
          if (featureFlag < 0) autoFilledInputAbilityLazy!!.value else autoFilledInputAbility
            ?: AutoFilledInputAbilityImpl(getInputFieldAbility2()).also { autoFilledInputAbility = it},
          IAutoFilledInputContentAbility::class.java,
          null,
          null
        )
    }
    DMCameraFeature.getInstance()?.prepare()
    // Without a context the method returns here, which skips only the album update check.
    val context = getContext() ?: return
    // The check needs the remote config enabled, the guide not hidden by the chat data, and a
    // full-screen session; all three must hold.
    if ((AlbumUpdateGuideSettings.config.value as IMGuideSendOnAlbumUpdateConfig).isEnabled
        && !getChatHierarchyData().hideAlbumUpdateGuide && getChatHierarchyData().sessionInfo.isFullScreen() ) {
        albumUpdateGuideVM.value.checkAlbumUpdate(context, getChatHierarchyData().sessionInfo.conversationId)
    }
  }


  /**
   * This mirrors the registration in onCreate using the same ability class key. The host is
   * resolved again, and if resolution yields null nothing is unregistered.
   */
  override fun onDestroy() {
    super.onDestroy()
    val parent = FragmentUtils3.hostOf(this)
    AbilityHostResolver.resolve(parent)?.let {   AbilityLocator.unregisterAbility(it,
      IAutoFilledInputContentAbility::class.java, null) }
  }

  /**
   * The wallpaper ability is obtained with a safe cast, so a scope without IChatWallpaperAbility
   * passes null to bindWallpaper.
   */
  override fun bindInputViews() {
    this.backgroundViewLazy.value.let { WallpaperBinder.bindWallpaper(
      it,
      ScopeChecker.findScope(AbilityLocator.rootOf(this), ChatRoomScope::class.java)
        ?.getAbility(IChatWallpaperAbility::class.java) as? IChatWallpaperAbility
    ) }
    WallpaperBinder.bindInputBar(this.getInputBar())
    WallpaperBinder.bindExtraView(this.extraViewLazy.value)
    WallpaperBinder.bindInputContainer(this.getInputContainer())
    // Capsule mounting and deep-link consumption happen only when a hosting fragment is found. The
    // generating capsules are mounted first, and consume runs between the capsule mounts.
    FragmentUtils3.findFragment(this)?.let { fragment ->
      getChatHierarchyData().sessionInfo.let { session ->
        fragment.let { f ->
          mountGeneratingCapsule(f, session.conversationId)
        }
        // The input-linked capsule observes the input view model's inputStateFlow and builds a
        // BusinessMsgItemAssem for each item.
        fragment.let { f ->
          mountGeneratingCapsuleWithInput(
            f,
            getInputContainer(),
            session.conversationId,
            getSingleChatInputVM2().getInputConfig().inputStateFlow,
            { BusinessMsgItemAssem() }
          )
        }
        fragment.let { f ->
          mountCapsuleAssem(f, session.conversationId, ::BusinessMsgItemAssem)
        }
        DeepLinkConsumeUtils.consume(fragment, getChatHierarchyData(), session.conversationId)
        fragment.let { f ->
          mountCapsuleAssem(f, session.conversationId, ::BusinessMsgItemAssem)
        }
        fragment.let { f ->
          mountCapsuleAssem(f, session.conversationId, ::BusinessMsgItemAssem)
        }
      }
    }
  }

  /**
   * The mention panel is bound only if the service exists. The wallpaper flow argument is null
   * when the chat room scope or its wallpaper ability is missing.
   */
  override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    MentionServiceProvider2.getService()?.bindMentionPanel(
      getChatHierarchyData().sessionInfo.conversationId,
      getContainerView(),
      (mentionPanelStateVM.value as MentionPanelStateViewModel).mentionPanelState,
      (ScopeChecker.findScope(AbilityLocator.rootOf(this), ChatRoomScope::class.java)
        ?.getAbility(IChatWallpaperAbility::class.java) as? IChatWallpaperAbility)?.getWallpaperFlow(),
      this
    )
  }

  /**
   * super's factory is fetched on every call, even when the cached factory is returned.
   */
  override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
    val defaultFactory = super.getDefaultViewModelProviderFactory()
    val local = viewModelFactoryCache
    if (local != null) return local
    synchronized(this) {
      val local2 = viewModelFactoryCache
      if (local2 != null) return local2
      // The array alternates class and factory producer. The three listed view model classes are
      // routed to super's factory, and any other class falls to defaultFactory.
      val entries = arrayOf<Any>(
        SingleChatInputViewModel::class.java, { super.getDefaultViewModelProviderFactory() },
        ActionBarViewModel::class.java, { super.getDefaultViewModelProviderFactory() },
        IAlbumUpdateGuideViewModel::class.java, { super.getDefaultViewModelProviderFactory() },
      )
      val result = ViewModelFactoryCache(entries, defaultFactory)
      viewModelFactoryCache = result
      return result
    }
  }

  /** 状态获取实现 */
  fun getInputFieldAbility2(): IInputFieldAbility? {
    // Same double-checked pattern as getCachedAbility, here for IInputFieldAbility; a null result
    // is not cached, so later calls retry.
    val local = inputFieldAbility
    if (local != null) return local
    synchronized(this) {
      val local2 = inputFieldAbility
      if (local2 != null) return local2
      val scope = getChatRoomScope()
      val result: IInputFieldAbility?
      if (scope != null) {
        result = scope.getAbility(IInputFieldAbility::class.java) as IInputFieldAbility?
        ScopeChecker.checkAbility(result, IInputFieldAbility::class.java)
      } else {
        result = null
      }
      inputFieldAbility = result
      return result
    }
  }

  /** 输入区各槽位挂载 */
  override fun setupInputArea() {
    // ----- SlotRegistry 槽位配置开始 -----
    SlotRegistry2.mountSlot(this, SlotPosition.SLOT_PANEL, { BottomPanelAssembler(BottomPanelUiConfigurator) })
    SlotRegistry2.mountSlot(this, SlotPosition.SLOT_INPUT_FIELD, { BusinessMsgInputFieldAssem() })
    // Computed once and reused: it gates the typing panel and is also passed to ActionBarAssem.
    val checkTypingOpen = (chatNoticeStateLazy.value as FeatureListWrapper)
        .componentConfig.componentEnable(PanelStateValue.TYPING_RECOMMEND.id)
    // When the capsule style experiment is on, SlotMountHelper takes the place of both the
    // top-area capsule buttons and the typing recommendation panel.
    if (CapsuleStyleExperiment.isEnabled()) {
      SlotMountHelper.mount(this)
    } else {
      SlotRegistry2.mountSlot(this, SlotPosition.SLOT_TOP_AREA, { CapsuleButtonsAssem() })
      if (checkTypingOpen && TypingRecommendationSwitch.isEnabled()) {
        // With the panel switch on, the panel mounts reactively from panelTypeFlow; otherwise
        // LifecycleBinder mounts it lazily.
        if (TypingRecommendationPanelSwitch.isEnabled()) {
          val panelTypeFlow = getPanelStateVM2().panelTypeFlow
          ConditionalAssemMounter.mountWhen(
            this,
            FlowMapping(panelTypeFlow, 10),
            "TypingRecommendationPanelAssem",
            ::TypingRecommendationPanelAssem
          )
        } else {
          LifecycleBinder.mountLazily(this, ::TypingRecommendationPanelAssem)
        }
      }
    }

    // The right action area is mounted in every branch, regardless of the experiments above.
    SlotRegistry2.mountSlot(this, SlotPosition.SLOT_INPUT_RIGHT_AREA, { ActionBarAssem(checkTypingOpen) })
    if (ExperimentFlag.isEnabled()) {
      SlotRegistry2.mountSlot(this, SlotPosition.SLOT_LEFT_AREA, { LeftAreaAssem() })
    }
    // 语音输入框
    if (getSingleChatInputVM2().getInputConfig().isVoiceInputEnabled()) {
      // The voice field is mounted reactively from voiceFieldFlow, and only when the input config
      // enables voice input.
      val voiceFieldFlow = getSingleChatInputVM2().getInputConfig().voiceFieldFlow
      ConditionalAssemMounter.mountWhen(
        this,
        FlowMapping(voiceFieldFlow, 11),
        "VoiceFieldAssem",
        { VoiceFieldAssem() })
    }
    // ----- SlotRegistry 槽位配置结束 -----
  }

  /**
   * The cast result is resolved on first call through chatHierarchyDataLazy and shared by all
   * callers in this class.
   */
  fun getChatHierarchyData(): ChatContext = chatHierarchyDataLazy.value as ChatContext
}
