/*
 * Hosts one chat room screen: it builds a SessionInfo either from a session saved in the fragment
 * arguments or from the EnterChatParams a subclass supplies, inflates the layout, and hands the
 * rest of the setup to a ChatRoomAssembler. It also acts as an ability host for ChatRoomScope:
 * components hand abilities to bindAbility, which stores each in a field keyed by its class;
 * getAbility returns them by class, and unbindAbility clears them. The lifecycle callbacks must
 * run in order: onCreate fills sessionInfo, onCreateView sets rootView, and onViewCreated needs
 * both. onDestroy then puts back the window state and releases the shared services. For deferred
 * values, lazyInitMode picks either kotlin Lazy holders or plain cached fields.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.powerpage

import X._03Sq
import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.ss.android.ugc.aweme.GroupChatProtocol
import com.ss.android.ugc.aweme.analysis.Analysis
import com.ss.android.ugc.aweme.base.component.AnalysisActivityComponent
import com.ss.android.ugc.aweme.chatroom.assembler.ChatRoomAssembler
import com.ss.android.ugc.aweme.im.actionbar.api.ability.ActionBarDataAssemUnloadAbility
import com.ss.android.ugc.aweme.im.ai.api.smartreply.SmartReplyChatRoomAbility
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.common.protocol.ChatBackgroundColorProtocol
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.contacts.api.IMContactApi
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperController
import com.ss.android.ugc.aweme.im.lightinteract.api.platform.service.ILightInteractionPlatformService
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListHasRenderedProvider
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListInteractionAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListScrollAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.messagelist.perf.MessageListCLSTracker
import com.ss.android.ugc.aweme.im.push.api.IMPushApi
import com.ss.android.ugc.aweme.im.saas.host.api.feature.foundation.FoundationFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.story.StoryRemixDmFeature
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMChatFunnelAnalytics
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMChatRoomAnalytics
import com.ss.android.ugc.aweme.im.sdk.common.controller.analytics.IMAnalyticsUtil
import com.ss.android.ugc.aweme.im.service.IAuthorSupporterHelper
import com.ss.android.ugc.aweme.im.service.IAwemeImManager
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatPerfLogger
import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils
import com.ss.android.ugc.aweme.im.service.network.IMChatRoomNetDispatchConfigService
import com.ss.android.ugc.aweme.im.service.resourcemanage.IDMResourceManagementService
import com.ss.android.ugc.aweme.viewmodel.Photo2StickerCreateEventAbility
import common.AbilityBinder
import common.AbilityCarrier
import common.AbilityFinder
import common.AbilityHost
import common.AbilityLoadListener
import common.AbilityLocator
import common.ActionBarStateAbility
import app.ui.ActiveStatusCompanion
import app.ui.ActivityBinder
import app.ui.AlbumUpdateGuidePresenter
import common.AnalyticsParams
import common.AssemVMExt
import app.ui.AssemVMFactory
import common.AttrResolver
import app.ui.B2CRequestBody
import common.ChatEntryType
import common.ChatPanelPreloader
import common.ChatRoomAbilityPanel
import common.ChatRoomBottomAbility
import common.ChatRoomCleaner
import app.ui.ChatRoomFragmentAction
import common.ChatRoomHeaderAbility
import common.ChatRoomInfoAbility
import common.ChatRoomMenuAbility
import common.ChatRoomNoticeAbility
import common.ChatRoomPageAbility
import common.ChatRoomPageComponent
import common.ChatRoomPanelAbility
import common.ChatRoomStateAbility
import common.ChatRoomStateUpdater
import common.ChatRoomWarmUpGate
import common.ChatRoomWarmUpTask
import app.ui.ChatStateCallback
import common.ContextSupplier
import app.ui.ConversationFilterFactory
import common.ConversationListModel
import common.CustomVMScope
import app.ui.DarkModeChecker
import common.DefaultVMScope
import app.ui.DimenUtils
import common.DirectPerfUtil
import app.ui.DpConverter
import common.EmptyArgumentsSupplier
import common.ForestExtKt
import common.ForestHolder
import common.ForestPreloadSwitch
import common.FragmentVMScope
import common.GroupOwnerHelper
import common.HostActivity
import common.HostBridge
import common.ImClient
import app.ui.ImMessageStore
import app.ui.ImRuntimeBridge
import app.ui.ImmersionBarHelper
import common.InputPanelAbility
import common.LastReadTimePanel
import common.LazyInitConfig
import common.LifecycleOwnerSupplier
import app.ui.LiveEventTracker
import app.ui.MarginHolder
import app.ui.MessageAbilityMarker
import app.ui.MessageExtraAbility
import common.MessageListStateAbility
import app.ui.MessageScrollController
import common.MultiGroupGate
import app.ui.NavigationBarColorListener
import common.PageVisibilityHelper
import common.PerfEvent
import common.PerfTimer
import app.ui.ProtocolRegistry
import app.ui.ReplyStateAbility
import app.ui.SafeConversationBlockType
import common.SavedStateSupplier
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import common.SendConfigProvider
import common.SlotConfig
import common.SlotProvider
import app.ui.StreakEnabledGate
import common.ViewModelFactorySupplier
import common.ViewModelStoreOwnerSupplier
import common.ViewUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

/**
 * Subclasses only have to supply getEnterChatParams. Most lifecycle callbacks are final, so only
 * onStart and initSessionInfo can be overridden.
 */
abstract class BaseChatRoomFragment : BaseFragment(), AbilityCarrier, AbilityHost, ScopeProvider {
  // Negative: deferred values go through kotlin.Lazy; otherwise they are cached in plain fields
  private val lazyInitMode = LazyInitConfig.mode

  /**
   * This runs at construction, before onCreate. The "enter_chat_fps" tracker and the enter-chat
   * mark therefore start when the fragment object is created, not when it is attached.
   */
  init {
    LiveEventTracker.create("enter_chat_fps", false).start()
    IIMChatPerfLogger.get()?.markEnterChatStart()
  }

  /**
   * This is built only in Lazy mode, where getBackgroundColorAttr reads it. The other mode caches
   * the same attribute in cachedBackgroundColorAttr, so both modes return R.attr.a04.
   */
  private val backgroundColorAttrLazy: Lazy<Int>? = if (lazyInitMode < 0) lazy { R.attr.a04 } else null

  /**
   * This is the Lazy counterpart of cachedPerfTracker. In either mode each fragment gets its own
   * "chat_room" tracker, created the first time getPerfTracker is called.
   */
  private val perfTrackerLazy: Lazy<PerfTimer>? =
    if (lazyInitMode < 0) lazy { LiveEventTracker.create("chat_room", false) } else null

  /**
   * onResume tells this helper the page is shown, and onPause tells it the page is hidden.
   */
  private val visibilityHelper = PageVisibilityHelper(ChatRoomFragmentAction(this))

  // Resolves InputFieldVM for the view model scope chosen below
  private val inputFieldVM: InputFieldVM by run {
    // The scope value chooses the branch below. Only DefaultVMScope and FragmentVMScope are
    // compared by equality; custom scopes are matched by type.
    val scope: Any = DefaultVMScope
    val viewModelClass = InputFieldVM::class
    // The key for the view model is the fully qualified class name of InputFieldVM.
    val keyFactory = { viewModelClass.java.name }
    // For FragmentVMScope, the store owner, factory, lifecycle owner, context and saved state all
    // come from this fragment, each supplier built with the flag set to true.
    if (scope == FragmentVMScope) {
      AssemVMLazy(
        AssemVMExt.vmClassOf(this, viewModelClass), keyFactory, EmptyArgumentsSupplier(),
        ViewModelStoreOwnerSupplier(this, true), ViewModelFactorySupplier(this, true),
        { this@BaseChatRoomFragment }, {},
        LifecycleOwnerSupplier(this, true), ContextSupplier(this, true), SavedStateSupplier(this, true)
      )
    } else if (scope is CustomVMScope) {
      // A custom scope object is passed straight to AssemVMFactory, which builds the delegate
      // itself. The three trailing arguments are null.
      AssemVMFactory.createScopedLazy(
        this, scope, AssemVMExt.vmClassOf(this, viewModelClass), keyFactory,
        { this@BaseChatRoomFragment }, {}, null, null, null
      )
    } else if (scope == DefaultVMScope) {
      // For the default scope, the store owner and factory come from AssemVMExt. The remaining
      // suppliers are built with the flag set to false.
      AssemVMLazy(
        AssemVMExt.vmClassOf(this, viewModelClass), keyFactory, EmptyArgumentsSupplier(),
        AssemVMExt.storeOwnerOf(this), AssemVMExt.factoryOf(this),
        { this@BaseChatRoomFragment }, {},
        LifecycleOwnerSupplier(this, false), ContextSupplier(this, false), SavedStateSupplier(this, false)
      )
    } else {
      // The run block is evaluated while the fragment is being constructed, so an unsupported
      // scope throws from the constructor rather than on first access.
      throw IllegalArgumentException("Do not support this scope here.")
    }
  }

  /**
   * The factory receives sessionInfo and getEnterChatParams() at the moment of first access. The
   * only read is in onViewCreated, after onCreate has run initSessionInfo. Reading it earlier
   * would pass a null session.
   */
  private val assemblerLazy: Lazy<ChatRoomAssembler?>? = if (lazyInitMode < 0) lazy {
    ChatRoomAssembler.create(this, sessionInfo, getEnterChatParams(), false, false)
  } else null

  /**
   * This is a Lazy in both modes. If there is no context at the first read, the result is null,
   * and Lazy keeps that null for the life of the fragment.
   */
  private val backgroundColorLazy: Lazy<Int?> = lazy {
    context?.let { AttrResolver.resolveColor(getBackgroundColorAttr(), it) }
  }

  /**
   * requireContext throws if this is first read while the fragment is not attached.
   */
  private val themeColorLazy: Lazy<Int?>? = if (lazyInitMode < 0) lazy {
    AttrResolver.resolveColor(R.attr.a04, requireContext())
  } else null

  /**
   * A bare ValueAnimator with no values or listeners set here. startBackgroundAnimation only
   * starts it when it is not already running.
   */
  private val animatorLazy: Lazy<ValueAnimator?> = lazy { ValueAnimator() }

  private val navigationBarColorListener = NavigationBarColorListener(this)

  /**
   * This is bound to the main looper, so a Runnable posted from updateBackgroundColor runs on the
   * UI thread whatever thread called it.
   */
  val bpeaHandler = BPEAHandler(Looper.getMainLooper())

  private var cachedThemeColor: Int? = null

  /**
   * This field and the next two are the plain caches used when lazyInitMode is not negative.
   * getBackgroundColorAttr fills this one, onViewCreated fills cachedAssembler, and getPerfTracker
   * fills cachedPerfTracker, each on first use.
   */
  private var cachedBackgroundColorAttr: Int? = null

  private var cachedAssembler: ChatRoomAssembler? = null

  private var cachedPerfTracker: PerfTimer? = null

  /**
   * This is assigned in onCreateView. Any read before that, such as from the background protocol
   * or the debug panels, would throw UninitializedPropertyAccessException.
   */
  lateinit var rootView: View

  /**
   * Created in onCreate and set back to null in onDestroy.
   */
  private var analysisComponent: AnalysisActivityComponent? = null

  /**
   * This is null when neither the arguments nor getEnterChatParams give a session; onViewCreated
   * then finishes the activity. onSaveInstanceState writes it under "key_session_info", which is
   * the same key initSessionInfo reads from the arguments.
   */
  private var sessionInfo: SessionInfo? = null

  /**
   * The activity's soft input mode as it was in onCreate, before this fragment changed it. It
   * stays null if there was no activity then, and in that case onDestroy restores nothing.
   */
  private var softInputMode: Int? = null

  /**
   * Each of these slots holds the latest ability bound for exactly one class. sessionInfoAbility
   * is the SessionInfo bound as an ability and is separate from the sessionInfo field built by
   * initSessionInfo.
   */
  private var chatRoomPageAbility : ChatRoomPageAbility? = null
  private var actionBarDataUnloadAbility : ActionBarDataAssemUnloadAbility? = null
  private var actionBarStateAbility : ActionBarStateAbility? = null
  private var chatRoomInfoAbility : ChatRoomInfoAbility? = null
  private var sessionInfoAbility : SessionInfo? = null
  private var inputFieldAbility : IInputFieldAbility? = null
  private var albumUpdateGuidePresenter : AlbumUpdateGuidePresenter? = null
  private var chatWallpaperAbility : IChatWallpaperAbility? = null
  private var chatWallpaperController : IChatWallpaperController? = null
  private var chatRoomPanelAbility: ChatRoomPanelAbility? = null
  private var chatRoomNoticeAbility : ChatRoomNoticeAbility? = null
  private var chatRoomStateAbility: ChatRoomStateAbility? = null
  private var messageListInteractionAbility : MessageListInteractionAbility? = null
  private var messageScrollController : MessageScrollController? = null
  private var messageListCLSTracker : MessageListCLSTracker? = null
  private var messageListStateAbility : MessageListStateAbility? = null
  private var messagePowerListAbility : MessagePowerListAbility? = null
  private var messageListScrollAbility : MessageListScrollAbility? = null
  private var messageListRenderedProvider : MessageListHasRenderedProvider? = null
  private var chatroomEventAbility : ChatroomEventAbility? = null
  private var messageExtraAbility : MessageExtraAbility? = null
  private var messageAbilityMarker : MessageAbilityMarker? = null
  private var slotProvider : SlotProvider? = null
  private var slotConfig : SlotConfig? = null
  private var inputPanelAbility : InputPanelAbility? = null
  private var replyStateAbility : ReplyStateAbility? = null
  private var chatRoomHeaderAbility : ChatRoomHeaderAbility? = null
  private var chatRoomBottomAbility : ChatRoomBottomAbility? = null
  private var marginHolder : MarginHolder? = null
  private var chatStateCallback : ChatStateCallback? = null
  private var chatRoomMenuAbility : ChatRoomMenuAbility? = null
  private var photoStickerAbility : Photo2StickerCreateEventAbility? = null

  /**
   * The list is created on the first registration, so it is null until then. It is passed
   * unchanged to ScopeChecker, null included. Registering the same listener twice adds it twice.
   */
  private var abilityLoadListeners : MutableList<AbilityLoadListener>? = null

  /**
   * The tracker is created on the first call, and every later call returns that same instance.
   * This is why the start, addParam and stop calls in onStart and onStop all act on one tracker.
   */
  fun getPerfTracker(): PerfTimer {
    if (lazyInitMode < 0) {
      return perfTrackerLazy!!.value
    }
    var tracker = cachedPerfTracker
    if (tracker == null) {
      tracker = LiveEventTracker.create("chat_room", false)
      cachedPerfTracker = tracker
    }
    return tracker
  }

  /**
   * Single chat is checked first, so a session flagged as both single and group is reported as
   * "private". If there is no session, or neither flag is set, the category is null.
   */
  final override fun getAnalysis(): Analysis {
    val characterType = when {
      sessionInfo?.isSingleChat == true -> "private"
      sessionInfo?.isGroupChat == true -> "group"
      else -> null
    }
    return Analysis().apply {
      setLabelName("chat")
      setCategory(characterType)
      setExt_json(IMChatRoomAnalytics.buildExtJson(sessionInfo))
    }
  }

  /**
   * super.onDestroy runs first, then the shared services are released. The soft input mode saved
   * in onCreate is put back, and the static analytics session is reset. The send config's
   * enterTimestamp is set to -1, and its pending tasks are flushed in a coroutine launched on the
   * config's own scope, which onDestroy does not wait for.
   */
  final override fun onDestroy() {
    super.onDestroy()
    StoryRemixDmFeature.get()?.clear()
    IDMResourceManagementService.get()?.release()
    softInputMode?.let {
      activity?.window?.setSoftInputMode(it)
    }
    resetAnalyticsSession()
    IMChatRoomNetDispatchConfigService.get()?.release()
    ChatRoomCleaner.instance?.onChatRoomDestroyed()
    val sendConfig = SendConfigProvider.get()
    sendConfig.enterTimestamp = -1L
    sendConfig.scope.launch { sendConfig.flushPendingTasks() }
    sendConfig.reset()
    analysisComponent = null
    ILightInteractionPlatformService.get()?.release()
  }

  final override fun onPause() {
    super.onPause()
    visibilityHelper.onPageHidden()
  }

  /**
   * Status bar styling is applied only when the streak gate is on. The font is dark unless the
   * context reports dark mode; a null context counts as not dark, so it gets dark font too.
   */
  final override fun onResume() {
    super.onResume()
    FoundationFeature.get()?.start("ChatPage")
    visibilityHelper.onPageShown()
    if (StreakEnabledGate.isStreakEnabled) {
      val context = context
      val isDarkMode = context != null && DarkModeChecker.isDarkMode(context)
      val bar = ImmersionBarHelper.with(this)
      bar.options.transparentStatusBar()
      bar.options.statusBarDarkFont(!isDarkMode)
      bar.fitsSystemWindows(false)
      bar.commit()
    }
  }

  /**
   * This returns early when there is no context or no session, so neither the push handler nor the
   * tracker starts. The chat_type parameter falls back to -1 only when the session's chatType is
   * null.
   */
  override fun onStart() {
    super.onStart()
    val context = context ?: return
    val info = sessionInfo ?: return
    IMPushApi.get()?.chatPushHandler()?.onEnterChat(context, info.conversationId, info.chatType, info.enterFromForMob)
    getPerfTracker().start()
    getPerfTracker().addParam(sessionInfo?.chatType ?: -1, "chat_type")
  }

  /**
   * The tracker is stopped before super.onStop.
   */
  final override fun onStop() {
    getPerfTracker().stop()
    super.onStop()
  }

  /**
   * When isDoubleClick is true, any session stored in the arguments is ignored and the session is
   * rebuilt from getEnterChatParams. Otherwise a SessionInfo found in the arguments is used as it
   * is, and the params path runs only when none is found.
   */
  open fun initSessionInfo(isDoubleClick: Boolean) {
    // The safe cast gives null when the key is missing or holds another type. Both cases fall
    // through to the params path below.
    sessionInfo = if (isDoubleClick) null else arguments?.getSerializable("key_session_info") as? SessionInfo
    sessionInfo?.let {
      val conversationId = it.conversationId
      // The conversation preload is launched in a new CoroutineScope and is not awaited. No Job is
      // kept, so nothing here can cancel it.
      CoroutineScope(_03Sq.LIZJ).launch { DirectPerfUtil.preloadConversationInfo(conversationId) }
    }
    if (sessionInfo == null) {
      getEnterChatParams()?.run {
        // The analytics parameters are set up from the params before any session field is derived
        // from them.
        AnalyticsParams.init(this)

        this.sessionId?.let { id ->
          CoroutineScope(_03Sq.LIZJ).launch { DirectPerfUtil.preloadConversationInfo(id) }
        }

        // sessionId and chatType are vars because later steps overwrite them. A risky talk sets
        // chatType to 1, a supporter chat sets it to 4, and a one-to-one chat can get its
        // sessionId from the user id.
        var sessionId = this.sessionId
        var chatType = this.chatType
        val enterFrom = this.enterFrom
        val enterFromForMob = this.enterFromForMob
        val enterMethod = this.enterMethodForMob
        val unreadCount = this.unreadCount
        val searchTargetIndex = this.searchTargetIndex
        val matchedKeyword = this.matchedKeyword

        // An empty collabUserType becomes null, so the guarded write further down leaves the
        // session's own value untouched.
        val collabUserType = this.collabUserType.ifEmpty { null }

        // group chat
        if (chatType == 3) {
          // chatType 3 builds a group session from the uuid. The cached group size is copied only
          // when the null-group ban modal gate is on.
          val groupSessionInfo = SafeConversationBlockType(this.uuid)
          groupSessionInfo.lastMsgReadersWhenEnterChatRoom = this.readers
          if (MultiGroupGate.shouldShowNullGroupBanModal()) {
            groupSessionInfo.initialGroupSize = GroupOwnerHelper.getCacheGroupSize(sessionId)
          }
          sessionInfo = groupSessionInfo
        } else {
          // Every chatType other than 3 builds a one-to-one session around fromUser.
          var fromUser = imUser
          if (fromUser != null && fromUser.isFake) {
            // 如果是fake user 则优先用本地DB 数据，如果没有再fallback 使用 IMUser 数据，
            val targetUser = IMContactApi.get()?.userRepository()?.queryUser(fromUser.uid, fromUser.secUid, "im_local_db")
            // fromUser is replaced only when the local lookup returns a user; otherwise the user
            // from the params is kept.
            if (targetUser != null) fromUser = targetUser
          }
          val talkInfo = B2CRequestBody(uuid).apply {
            this.shareUserId = this@run.shareUserId
            this.chatExt = this@run.chatExt
            this.recommendedChat = this@run.isRecommendedChat
            this.fromUser = fromUser
            this.isTCM = this@run.isTCM
            this.isRisky = this@run.isRisky
            this.lastMsgAllReadWhenEnterChatRoom = this@run.isLastMsgAllRead
            this.innerPushType = this@run.innerPushType
            // This is true only for ACTIVE_NOW or ACTIVE_ON_WHEE; any other status gives false.
            this.onlineWhenEnterChat = this@run.activityStatus.let { status ->
              status == ActiveStatusCompanion.ACTIVE_NOW || status == ActiveStatusCompanion.ACTIVE_ON_WHEE
            }
            this.enterProfileGroupId = this@run.enterProfileGroupId
            this.contentContext = this@run.contentContext
          }
          // A risky talk forces chatType 1 whatever the params said. The supporter check below
          // runs later and can still change it to 4.
          if (talkInfo.isRisky) {
            chatType = 1
          }
          sessionInfo = talkInfo

          IIMErrorUtils.get()?.saveSessionForCompliantSeek(fromUser, sessionId, enterFrom, "BaseChatRoomFragment")

          // A uid that is missing or not numeric gives null, which stops the conversation id from
          // being derived below.
          val fromUid = fromUser?.uid?.toLongOrNull()

          // The conversation id is derived only when the params give none and the uid parses. For
          // example, sessionId "" with uid "123" becomes conversationIdOf(123). Group sessions
          // never take this step.
          if (sessionId.isNullOrEmpty() && fromUid != null) {
            sessionId = ImRuntimeBridge.conversationIdOf(fromUid)
          }
        }
        // author supporter chat
        if (enterFrom == 12) {
          // enterFrom 12 records this conversation as a supporter chat and forces chatType 4. Any
          // other entry still gets 4 if the conversation was recorded that way before. Because
          // this runs after the risky check, a risky talk entered with enterFrom 12 ends up with
          // chatType 4.
          IAuthorSupporterHelper.get()?.markSupporterChat(sessionId)
          chatType = 4
        } else {
          if (IAuthorSupporterHelper.get()?.isSupporterChat(sessionId) == true) {
            chatType = 4
          }
        }
        // conversationId is overwritten only when a sessionId is known; otherwise the value the
        // session was built with stays.
        sessionId?.let { sessionInfo?.conversationId = it }
        sessionInfo?.lastMsgUUIdWhenEnterChatRoom = this.lastMsgUUId
        sessionInfo?.enterFrom = enterFrom
        sessionInfo?.isNewGroupChat = this.isNewGroupChat
        sessionInfo?.inviteeGroupStatus = this.inviteeGroupStatus
        // A null enterFromForMob is stored as an empty string rather than as null.
        sessionInfo?.enterFromForMob = enterFromForMob ?: ""
        sessionInfo?.enterMethod = enterMethod ?: ""
        sessionInfo?.chatType = chatType
        sessionInfo?.isQuickChat = this.isQuickChat
        sessionInfo?.unreadCount = unreadCount
        sessionInfo?.pushReferenceInfo = this.pushReferenceInfo
        sessionInfo?.enterMethod = this.enterMethodForMob ?: ""
        sessionInfo?.highRiskConversation = this.isHighRiskConversation
        sessionInfo?.msgIdFromPush = this.msgIdFromPush
        sessionInfo?.msgIdFromInAppPush = this.msgIdFromInAppPush
        sessionInfo?.isMediaMsgMasking = this.isMediaMsgMasking
        sessionInfo?.isDissolvedGroup = this.isDissolvedGroup
        sessionInfo?.searchTargetIndex = searchTargetIndex
        sessionInfo?.matchedKeyword = matchedKeyword
        sessionInfo?.scrollToMsgId = this.scrollToMsgId
        sessionInfo?.effectIds = this.effectIds
        sessionInfo?.inboxSearchPosition = this.inboxSearchPosition
        sessionInfo?.inboxSearchCellType = this.inboxSearchCellType
        sessionInfo?.inboxSearchTabName = this.inboxSearchTabName
        sessionInfo?.imSearchNeedBounce = this.imSearchNeedBounce
        sessionInfo?.outPushLabel = this.outPushLabel
        sessionInfo?.appLaunchFrom = this.appLaunchFrom
        sessionInfo?.entranceType = this.entranceType
        sessionInfo?.trafficType = this.trafficType
        sessionInfo?.extrasInfoMobParams = this.extrasInfoMobParams
        sessionInfo?.extraMobParams = this.extraMobParams
        sessionInfo?.bizInfoExtra = this.bizInfoExtra
        sessionInfo?.showKeyBoardByDefault = this.showKeyBoardByDefault
        sessionInfo?.positionForMob = this.positionForMob
        sessionInfo?.siteId = this.siteId
        sessionInfo?.isFromNewFollow = this.isFromNewFollow
        sessionInfo?.inputAutoFillContent = this.inputAutoFillContent
        sessionInfo?.inputAutoFilledSyncExt = this.inputAutoFilledSyncExt
        sessionInfo?.inputAutoFilledAweType = this.inputAutoFilledAweType
        sessionInfo?.inputHint = this.inputHint
        sessionInfo?.clickOutPushParams = this.clickOutPushParams

        sessionInfo?.forbidSugQuestionPanel = this.forbidSugQuestionPanel
        sessionInfo?.disableLandingMessage = this.disableLandingMessage

        // The session's collabUserType is written only when the params gave a non-empty value.
        if (collabUserType != null) {
          sessionInfo?.collabUserType = collabUserType
        }
        sessionInfo?.showTitleBar = this.showTitleBar

        sessionInfo?.previewConfig = this.previewConfig
        // Preview mode turns off the wallpaper and also blocks interaction and analytics. A report
        // page only turns off the wallpaper. For example, a report page outside preview mode gets
        // enableWallpaper false, chatroomInteractionBlocked false and chatroomAnalyticsBlocked
        // false.
        sessionInfo?.enableWallpaper = !this.isPreviewMode && !this.isReportPage
        sessionInfo?.chatroomInteractionBlocked = this.isPreviewMode
        sessionInfo?.chatroomAnalyticsBlocked = this.isPreviewMode

        // A lastMessageMsgType of -1 together with a known sessionId triggers a lookup of the
        // stored conversation's last shown message type. If the conversation or its last message
        // is missing, the value stays -1.
        if (sessionId != null && this.lastMessageMsgType == -1) {
          val conversation = ImMessageStore.get(ConversationListModel)?.findConversation(sessionId)
          sessionInfo?.lastMessageMsgType = conversation?.lastShowMessage?.msgType
                  ?: this.lastMessageMsgType
        } else {
          sessionInfo?.lastMessageMsgType = this.lastMessageMsgType
        }

        // reportParams are copied only for the report page.
        if (this.isReportPage) {
          sessionInfo?.reportParams = this.reportParams
        }
      }
    }
  }

  /**
   * This only delegates to super; being final, it keeps subclasses from handling configuration
   * changes here.
   */
  final override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
  }

  /**
   * The order matters here. Arguments are restored before initSessionInfo reads them, and the
   * session exists before the page component and the warm-up that follow. The soft input mode is
   * saved before it is replaced.
   */
  final override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    IMChatFunnelAnalytics.start(HostBridge.account())
    // only on first creation, not when restored from saved state
    if (savedInstanceState == null) {
      // This ends the navigation timing only on a fresh creation, so a restore does not close an
      // event that was never started.
      DurationPerfMon.end(PerfEvent("chatroom_navigation")) {}
    }
    ConversationFilterFactory.get()?.recordEntry(ChatEntryType.ENTER_CHAT_ROOM)
    if (savedInstanceState != null) {
      // A saved state is merged back into the arguments first, so initSessionInfo can find the
      // session that onSaveInstanceState stored under "key_session_info".
      arguments?.let { ViewUtils.restoreArguments(it, savedInstanceState) }
    }
    initSessionInfo(false)
    activity?.apply {
      // The current mode is recorded before being replaced with ADJUST_NOTHING, so onDestroy can
      // restore it.
      softInputMode = window.attributes.softInputMode
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
      // The window background is set only when the attribute resolves to a color in this
      // activity's theme.
      AttrResolver.resolveColor(R.attr.a04, this)?.let {
        window.decorView.setBackgroundColor(it)
      }
    }
    analysisComponent = AnalysisActivityComponent(this)
    IAwemeImManager.get()?.initUnread()
    ImmersionBarHelper.with(this).navigationBarColorAttr(getBackgroundColorAttr())
    addComponent(ChatRoomPageComponent(this))
    // Forest is initialized when either the Forest switch or its preload switch is on.
    if (ForestExtKt.isForestEnable() || ForestPreloadSwitch.isEnabled()) {
      ForestHolder.init()
    }
    if (!ChatRoomWarmUpGate.shouldSkip()) {
      val sendConfig = SendConfigProvider.get()
      val warmUpTask = ChatRoomWarmUpTask()
      // queue the task while the scheduler is busy and below its pending limit
      val deferred = sendConfig.config.enabled && sendConfig.isBusy() &&
        sendConfig.pendingCount().let { it != 0 && it < sendConfig.config.maxPending }
      // Example: with the config enabled and busy, a pendingCount of 2 and a maxPending of 5, the
      // warm-up is queued. A pendingCount of 0 or of 5, or an idle config, runs it at once on this
      // thread.
      if (deferred) {
        sendConfig.taskQueue.offer(warmUpTask)
      } else {
        warmUpTask.invoke()
      }
      // The group preload runs only in the non-skipped warm-up branch, and only when the
      // null-group ban modal gate is on.
      if (MultiGroupGate.shouldShowNullGroupBanModal()) {
        ImClient.instance.groupManager().preload()
      }
    }
  }

  /**
   * Nothing is written when there is no session. A later restore then finds no session in the
   * arguments, and initSessionInfo falls back to the params.
   */
  final override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    sessionInfo?.apply {
      ViewUtils.putSerializable(outState, "key_session_info", this)
    }
  }

  /**
   * The list is created on the first registration. Listeners are kept in registration order, and
   * duplicates are allowed.
   */
  final override fun registerAbilityLoadListener(l: AbilityLoadListener) {
    if (abilityLoadListeners == null) {
      abilityLoadListeners = ArrayList()
    }
    abilityLoadListeners?.add(l)
  }

  /**
   * The stub is inflated first, then the session is checked, the background protocol is
   * registered, any debug panels are added, the background is set, and finally the room is
   * assembled. The view-created and assemble phases are timed as separate perf events.
   */
  final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val e = PerfEvent("charoom_onview_created")
    DurationPerfMon.start(e, true)

    val stub = view.findViewById<ViewStub>(R.id.u26)
    // The placeholder R.id.u26 is given R.layout.cv1 before it is inflated.
    stub?.layoutResource = R.layout.cv1
    ViewUtils.inflateStub(stub)
    if (sessionInfo == null) {
      // finish() does not return from this method, so the debug panels, background and assembly
      // steps below still run with a null session.
      requireActivity().finish()
    } else {
      ChatPanelPreloader.preload()
      // The scope found here is the one the protocol is registered in and later unregistered from.
      val scope = AbilityFinder.findScope(this, null)
      val chatBackgroundColorProtocol = object : ChatBackgroundColorProtocol {
        override fun updateBackgroundColor() {
          // This uses backgroundColorLazy, so a color that could not be resolved at the first read
          // stays null and no update is posted.
          val color = backgroundColorLazy.value
          if (color != null) {
            // Posting through bpeaHandler makes the root view change run on the main thread.
            ViewUtils.post(bpeaHandler, Runnable { rootView.setBackgroundColor(color) })
          }
        }

        override fun startBackgroundAnimation() {
          val animator = animatorLazy.value
          if (animator != null && !animator.isRunning) {
            animator.start()
          }
        }
      }
      ProtocolRegistry.register(scope, ChatBackgroundColorProtocol::class.java, listOf(chatBackgroundColorProtocol))
      // The observer watches the fragment's lifecycle, not viewLifecycleOwner, so the registration
      // lasts until the fragment itself is destroyed.
      lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
          if (event == Lifecycle.Event.ON_DESTROY) {
            ProtocolRegistry.unregister(scope, ChatBackgroundColorProtocol::class.java, chatBackgroundColorProtocol)
          }
        }
      })
    }
    // The ability panel is shown only in a debug build or on the "local_test" channel, and only
    // when the debug setting is enabled. It is pinned to the top-end corner, 16dp from the end and
    // 60dp from the top.
    if ((HostBridge.appInfo().isDebug() || TextUtils.equals(HostBridge.appInfo().getChannel(), "local_test"))
        && HostBridge.debugSettings().showAbilityPanel()) {
      rootView.findViewById<ViewGroup>(R.id.dxt)?.let {
        val abilityPanel = ChatRoomAbilityPanel(requireContext())
        it.addView(abilityPanel, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
          gravity = Gravity.TOP or Gravity.END
          marginEnd = DimenUtils.toIntPx(DpConverter.dpToPx(16))
          topMargin = DimenUtils.toIntPx(DpConverter.dpToPx(60))
        })
      }
    }
    // The last-read panel uses the same gate and the same corner and margins as the ability panel,
    // so with both settings on they sit in the same place. Its time comes from the conversation's
    // local ext; a missing or non-numeric value leaves the panel unset.
    if ((HostBridge.appInfo().isDebug() || TextUtils.equals(HostBridge.appInfo().getChannel(), "local_test"))
        && HostBridge.debugSettings().showLastReadTimePanel()) {
      rootView.findViewById<ViewGroup>(R.id.dxt)?.apply {
        val lastReadTimePanel = LastReadTimePanel(requireContext())
        this.addView(lastReadTimePanel, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
          gravity = Gravity.TOP or Gravity.END
          marginEnd = DimenUtils.toIntPx(DpConverter.dpToPx(16))
          topMargin = DimenUtils.toIntPx(DpConverter.dpToPx(60))
        })
        ImMessageStore.get(ConversationListModel)
          ?.findConversation(sessionInfo?.conversationId)
          ?.localExt
          ?.get("key_local_ext_last_read_time_millis")
          ?.toLongOrNull()
          ?.let {
            lastReadTimePanel.setLastReadTime(it)
          }
      }
    }
    // The root background is set directly here from the view's context. The protocol path above
    // only repaints it later, on request.
    AttrResolver.resolveColor(getBackgroundColorAttr(), view.context)?.let {
      rootView.setBackgroundColor(it)
    }
    DurationPerfMon.end(e) {}
    val assembleEvent = PerfEvent("chatroom_assemble")
    DurationPerfMon.start(assembleEvent, true)
    // In the non-Lazy mode, the assembler built on the first onViewCreated is cached and reused if
    // the view is created again. A null result skips assembly.
    val assembler: ChatRoomAssembler? = if (lazyInitMode < 0) {
      assemblerLazy!!.value
    } else {
      cachedAssembler ?: ChatRoomAssembler.create(this, sessionInfo, getEnterChatParams(), false, false)
        .also { cachedAssembler = it }
    }
    assembler?.assemble()
    // Focus is requested only when the session asks for the keyboard to be shown by default.
    if (sessionInfo?.showKeyBoardByDefault == true) {
      inputFieldVM.requestFocus(false)
    }
    DurationPerfMon.end(assembleEvent) {}
  }

  /**
   * The result is passed to every GroupChatProtocol registered in this scope, then to the smart
   * reply ability if one is found, and finally to ChatRoomStateUpdater. Each lookup resolves the
   * scope again.
   */
  final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    ProtocolRegistry.getAll(AbilityFinder.findScope(this, null), GroupChatProtocol::class.java, false)?.forEach {
      it.onActivityResult(requestCode, resultCode, data)
    }
    AbilityLocator.find(AbilityFinder.findScope(this, null), SmartReplyChatRoomAbility::class.java, null)
      ?.onActivityResult(requestCode, resultCode, data)
    ChatRoomStateUpdater.handleActivityResult(requestCode, resultCode, data, this)
  }

  final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val e = PerfEvent("charoom_fragment_inflate")
    DurationPerfMon.start(e, true)

    // rootView must be set here, before onViewCreated. The protocol and panel code there read it.
    rootView = ViewUtils.inflate(inflater, R.layout.ckc, container, false)
    DurationPerfMon.end(e) {}
    val view: View? = rootView
    // runCatching swallows any exception from the view-tree setup, so the inflated view is
    // returned even if an owner cannot be attached.
    runCatching {
      if (view != null) {
        // Views inside the tree can then find the view lifecycle, this fragment's view model store
        // and its saved state registry by walking up the tree.
        ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
        ViewTreeViewModelStoreOwner.set(view, this)
        view.setTag(R.id.view_tree_saved_state_registry_owner, this)
        ActivityBinder.bind(activity as? HostActivity)
      }
    }
    return view
  }

  /**
   * Both modes return R.attr.a04. The non-Lazy mode stores it on the first call.
   */
  fun getBackgroundColorAttr(): Int {
    if (lazyInitMode < 0) {
      return backgroundColorAttrLazy!!.value
    }
    var attr = cachedBackgroundColorAttr
    if (attr == null) {
      attr = R.attr.a04
      cachedBackgroundColorAttr = attr
    }
    return attr
  }

  /**
   * Supplies the params used when the arguments hold no session. It is also passed to the
   * assembler. Returning null leaves sessionInfo null unless the arguments supplied one.
   */
  abstract fun getEnterChatParams(): EnterChatParams?

  final override fun bindAbility(ability: Any, clazz: Class<*>) {
    // clazz is matched by equality against each known class, so any other class, a subclass
    // included, is stored nowhere here. The cast throws if ability is not of type clazz. Binding a
    // class again replaces the earlier instance. AbilityBinder.onBind is called in every case.
    when (clazz) {
      ChatRoomPageAbility::class.java -> {
        chatRoomPageAbility = ability as ChatRoomPageAbility
      }
      ActionBarDataAssemUnloadAbility::class.java -> {
        actionBarDataUnloadAbility = ability as ActionBarDataAssemUnloadAbility
      }
      ActionBarStateAbility::class.java -> {
        actionBarStateAbility = ability as ActionBarStateAbility
      }
      ChatRoomInfoAbility::class.java -> {
        chatRoomInfoAbility = ability as ChatRoomInfoAbility
      }
      SessionInfo::class.java -> {
        sessionInfoAbility = ability as SessionInfo
      }
      IInputFieldAbility::class.java -> {
        inputFieldAbility = ability as IInputFieldAbility
      }
      AlbumUpdateGuidePresenter::class.java -> {
        albumUpdateGuidePresenter = ability as AlbumUpdateGuidePresenter
      }
      IChatWallpaperAbility::class.java -> {
        chatWallpaperAbility = ability as IChatWallpaperAbility
      }
      IChatWallpaperController::class.java -> {
        chatWallpaperController = ability as IChatWallpaperController
      }
      ChatRoomPanelAbility::class.java -> {
        chatRoomPanelAbility = ability as ChatRoomPanelAbility
      }
      ChatRoomNoticeAbility::class.java -> {
        chatRoomNoticeAbility = ability as ChatRoomNoticeAbility
      }
      ChatRoomStateAbility::class.java -> {
        chatRoomStateAbility = ability as ChatRoomStateAbility
      }
      MessageListInteractionAbility::class.java -> {
        messageListInteractionAbility = ability as MessageListInteractionAbility
      }
      MessageScrollController::class.java -> {
        messageScrollController = ability as MessageScrollController
      }
      MessageListCLSTracker::class.java -> {
        messageListCLSTracker = ability as MessageListCLSTracker
      }
      MessageListStateAbility::class.java -> {
        messageListStateAbility = ability as MessageListStateAbility
      }
      MessagePowerListAbility::class.java -> {
        messagePowerListAbility = ability as MessagePowerListAbility
      }
      MessageListScrollAbility::class.java -> {
        messageListScrollAbility = ability as MessageListScrollAbility
      }
      MessageListHasRenderedProvider::class.java -> {
        messageListRenderedProvider = ability as MessageListHasRenderedProvider
        // This class, like MessageExtraAbility, is also checked against the current load
        // listeners, which may be null.
        ScopeChecker.validateAddAbilityInLoadableAbility(this, abilityLoadListeners, ability, clazz)
      }
      ChatroomEventAbility::class.java -> {
        chatroomEventAbility = ability as ChatroomEventAbility
      }
      MessageExtraAbility::class.java -> {
        messageExtraAbility = ability as MessageExtraAbility
        ScopeChecker.validateAddAbilityInLoadableAbility(this, abilityLoadListeners, ability, clazz)
      }
      MessageAbilityMarker::class.java -> {
        messageAbilityMarker = ability as MessageAbilityMarker
      }
      SlotProvider::class.java -> {
        slotProvider = ability as SlotProvider
      }
      SlotConfig::class.java -> {
        slotConfig = ability as SlotConfig
      }
      InputPanelAbility::class.java -> {
        inputPanelAbility = ability as InputPanelAbility
      }
      ReplyStateAbility::class.java -> {
        replyStateAbility = ability as ReplyStateAbility
      }
      ChatRoomHeaderAbility::class.java -> {
        chatRoomHeaderAbility = ability as ChatRoomHeaderAbility
      }
      ChatRoomBottomAbility::class.java -> {
        chatRoomBottomAbility = ability as ChatRoomBottomAbility
      }
      MarginHolder::class.java -> {
        marginHolder = ability as MarginHolder
      }
      ChatStateCallback::class.java -> {
        chatStateCallback = ability as ChatStateCallback
      }
      ChatRoomMenuAbility::class.java -> {
        chatRoomMenuAbility = ability as ChatRoomMenuAbility
      }
      Photo2StickerCreateEventAbility::class.java -> {
        photoStickerAbility = ability as Photo2StickerCreateEventAbility
      }
      else -> {}
    }
    AbilityBinder.onBind(this, ability, clazz)
  }

  final override fun checkParentScope() {
    // ChatRoomScope is the only parent scope this host requires.
    ScopeChecker.verifyParentScopes(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
  }

  /**
   * This resolves the same classes as bindAbility. It returns null for unknown classes and for
   * known ones that are not bound yet or have been unbound.
   */
  final override fun getAbility(clazz: Class<*>): Any? {
    return when (clazz) {
      ChatRoomPageAbility::class.java -> chatRoomPageAbility
      ActionBarDataAssemUnloadAbility::class.java -> actionBarDataUnloadAbility
      ActionBarStateAbility::class.java -> actionBarStateAbility
      ChatRoomInfoAbility::class.java -> chatRoomInfoAbility
      SessionInfo::class.java -> sessionInfoAbility
      IInputFieldAbility::class.java -> inputFieldAbility
      AlbumUpdateGuidePresenter::class.java -> albumUpdateGuidePresenter
      IChatWallpaperAbility::class.java -> chatWallpaperAbility
      IChatWallpaperController::class.java -> chatWallpaperController
      ChatRoomPanelAbility::class.java -> chatRoomPanelAbility
      ChatRoomNoticeAbility::class.java -> chatRoomNoticeAbility
      ChatRoomStateAbility::class.java -> chatRoomStateAbility
      MessageListInteractionAbility::class.java -> messageListInteractionAbility
      MessageScrollController::class.java -> messageScrollController
      MessageListCLSTracker::class.java -> messageListCLSTracker
      MessageListStateAbility::class.java -> messageListStateAbility
      MessagePowerListAbility::class.java -> messagePowerListAbility
      MessageListScrollAbility::class.java -> messageListScrollAbility
      MessageListHasRenderedProvider::class.java -> messageListRenderedProvider
      ChatroomEventAbility::class.java -> chatroomEventAbility
      MessageExtraAbility::class.java -> messageExtraAbility
      MessageAbilityMarker::class.java -> messageAbilityMarker
      SlotProvider::class.java -> slotProvider
      SlotConfig::class.java -> slotConfig
      InputPanelAbility::class.java -> inputPanelAbility
      ReplyStateAbility::class.java -> replyStateAbility
      ChatRoomHeaderAbility::class.java -> chatRoomHeaderAbility
      ChatRoomBottomAbility::class.java -> chatRoomBottomAbility
      MarginHolder::class.java -> marginHolder
      ChatStateCallback::class.java -> chatStateCallback
      ChatRoomMenuAbility::class.java -> chatRoomMenuAbility
      Photo2StickerCreateEventAbility::class.java -> photoStickerAbility
      else -> {
        null
      }
    }
  }

  final override fun getParentScopes(): List<Class<*>> {
    // A new list is built on each call. getScopes returns the same single entry.
    val list = ArrayList<Class<*>>()
    list.add(ChatRoomScope::class.java)
    return list
  }

  final override fun getScopes(): List<Class<*>> {
    val list = ArrayList<Class<*>>()
    list.add(ChatRoomScope::class.java)
    return list
  }

  /**
   * The slot is cleared by class alone; the ability argument is passed on only to
   * AbilityBinder.onUnbind.
   */
  final override fun unbindAbility(ability: Any, clazz: Class<*>) {
    when (clazz) {
      ChatRoomPageAbility::class.java -> {
        chatRoomPageAbility = null
      }
      ActionBarDataAssemUnloadAbility::class.java -> {
        actionBarDataUnloadAbility = null
      }
      ActionBarStateAbility::class.java -> {
        actionBarStateAbility = null
      }
      ChatRoomInfoAbility::class.java -> {
        chatRoomInfoAbility = null
      }
      SessionInfo::class.java -> {
        sessionInfoAbility = null
      }
      IInputFieldAbility::class.java -> {
        inputFieldAbility = null
      }
      AlbumUpdateGuidePresenter::class.java -> {
        albumUpdateGuidePresenter = null
      }
      IChatWallpaperAbility::class.java -> {
        chatWallpaperAbility = null
      }
      IChatWallpaperController::class.java -> {
        chatWallpaperController = null
      }
      ChatRoomPanelAbility::class.java -> {
        chatRoomPanelAbility = null
      }
      ChatRoomNoticeAbility::class.java -> {
        chatRoomNoticeAbility = null
      }
      ChatRoomStateAbility::class.java -> {
        chatRoomStateAbility = null
      }
      MessageListInteractionAbility::class.java -> {
        messageListInteractionAbility = null
      }
      MessageScrollController::class.java -> {
        messageScrollController = null
      }
      MessageListCLSTracker::class.java -> {
        messageListCLSTracker = null
      }
      MessageListStateAbility::class.java -> {
        messageListStateAbility = null
      }
      MessagePowerListAbility::class.java -> {
        messagePowerListAbility = null
      }
      MessageListScrollAbility::class.java -> {
        messageListScrollAbility = null
      }
      MessageListHasRenderedProvider::class.java -> {
        messageListRenderedProvider = null
      }
      ChatroomEventAbility::class.java -> {
        chatroomEventAbility = null
      }
      MessageExtraAbility::class.java -> {
        messageExtraAbility = null
      }
      MessageAbilityMarker::class.java -> {
        messageAbilityMarker = null
      }
      SlotProvider::class.java -> {
        slotProvider = null
      }
      SlotConfig::class.java -> {
        slotConfig = null
      }
      InputPanelAbility::class.java -> {
        inputPanelAbility = null
      }
      ReplyStateAbility::class.java -> {
        replyStateAbility = null
      }
      ChatRoomHeaderAbility::class.java -> {
        chatRoomHeaderAbility = null
      }
      ChatRoomBottomAbility::class.java -> {
        chatRoomBottomAbility = null
      }
      MarginHolder::class.java -> {
        marginHolder = null
      }
      ChatStateCallback::class.java -> {
        chatStateCallback = null
      }
      ChatRoomMenuAbility::class.java -> {
        chatRoomMenuAbility = null
      }
      Photo2StickerCreateEventAbility::class.java -> {
        photoStickerAbility = null
      }
      else -> {}
    }
    AbilityBinder.onUnbind(this, ability, clazz)
  }

  final override fun unregisterAbilityLoadListener(l: AbilityLoadListener) {
    // This does nothing when no listener was ever registered. Removal drops only the first equal
    // entry, so a listener registered twice stays once.
    val list = abilityLoadListeners ?: return
    list.remove(l)
  }

  companion object {
    /**
     * onDestroy calls this. Because the label and params live on the shared IMAnalyticsUtil
     * object, the reset applies to all users of that state, not only to this fragment.
     */
    fun resetAnalyticsSession() {
      IMAnalyticsUtil.sessionLabel = ""
      IMAnalyticsUtil.sessionParams.clear()
    }
  }
}
