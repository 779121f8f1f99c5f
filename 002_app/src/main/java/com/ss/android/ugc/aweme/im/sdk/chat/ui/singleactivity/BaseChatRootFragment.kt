/*
 * Turns a chat room's launch data into a SessionInfo, builds the page from it, and hosts abilities
 * and protocols for chat components. onCreate calls resolveSessionInfo, which restores a
 * SessionInfo from the arguments or builds one from getEnterChatParams. onCreateView and
 * onViewCreated then read it to choose the layout, register a nav-bar color protocol and run the
 * lazy ChatRoomAssembler, so that order must hold. bindAbility stores each known ability type in
 * its own field for getAbility, and unbindAbility clears it. Touch, back-press and result events
 * fan out to protocols in ProtocolRegistry. onDestroy restores the saved soft-input mode and
 * resets shared holders such as the send configuration.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.singleactivity

import app.lambdas.ChatBackgroundRunnable
import app.ui.AbilityBinder
import app.ui.AbilityBindingHost
import app.ui.AbilityFinder
import app.ui.AbilityLoadListener
import app.ui.AbilityLocator
import app.ui.AbilityRegistry
import app.ui.ActiveStatus
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.ActivityVMScope
import app.ui.AITheaterServiceLocator
import app.ui.AlbumUpdateGuidePresenter
import app.ui.AssemContextProducer
import app.ui.AssemFactoryProducer
import app.ui.AssemHostProducer
import app.ui.AssemLifecycleProducer
import app.ui.AssemOwnerProducer
import app.ui.AssemVMStateFactory
import app.ui.AssemVMSupport
import app.ui.AttrResolver
import app.ui.AuthorSupporterProvider
import app.ui.B2CRequestBody
import app.ui.ChatAvailability
import app.ui.ChatBaseAbility
import app.ui.ChatDeferredSetupAction
import app.ui.ChatEntryType
import app.ui.ChatEventAbility
import app.ui.ChatFirstShowAbility
import app.ui.ChatFlagsHolder
import app.ui.ChatInitAction
import app.ui.ChatLayoutHelper
import app.ui.ChatLayoutMode
import app.ui.ChatMergeAnalyticsDefault
import app.ui.ChatPaddingInsetsListener
import app.ui.ChatPanelInsetsListener
import app.ui.ChatPerfConfig
import app.ui.ChatResultDispatcher
import app.ui.ChatRoomComponentAbility
import app.ui.ChatRoomExtensionAbility
import app.ui.ChatRoomFeatureAbility
import app.ui.ChatRoomLifecycleHelper
import app.ui.ChatRoomModuleAbility
import app.ui.ChatRoomPluginAbility
import app.ui.ChatRoomTracker
import app.ui.ChatRoomWidgetAbility
import app.ui.ChatroomStateProvider
import app.ui.ChatRuntimeFlags
import app.ui.ChatSettingsAbility
import app.ui.ChatStateCallback
import app.ui.ChatTracer
import app.ui.ContactApiProvider
import app.ui.ConversationBlockEvaluator
import app.ui.ConversationFilterFactory
import app.ui.ConversationIdHelper
import app.ui.ConversationPreloadTask
import app.ui.CoroutineDispatchers
import app.ui.CoroutineLauncher
import app.ui.CoroutineScopeFactory
import app.ui.DarkModeChecker
import app.ui.DebugBadgeView
import app.ui.DebugReadTimeView
import app.ui.DefaultVMScope
import app.ui.DimenUtils
import app.ui.DirectMessageManager
import app.ui.DMServiceHolder
import app.ui.DpConverter
import app.ui.EnterParamsHelper
import app.ui.ForestHolder
import app.ui.FullScreenFlagHolder
import app.ui.HostServices
import app.ui.HostVMLazyFactory
import app.ui.HostVMScope
import app.ui.ImLogApiProvider
import app.ui.ImManagerProvider
import app.ui.ImMessageStore
import app.ui.ImRuntimeBridge
import app.ui.ImServiceHolder
import app.ui.IMErrorUtilsHolder
import app.ui.ImmersionBarHelper
import app.ui.InputFieldVMActivityArgs
import app.ui.InputFieldVMFragmentArgs
import app.ui.InputFieldVMHostArgs
import app.ui.InputFieldVMInitializer
import app.ui.InputFieldVMKeyProducer
import app.ui.InteractionBlockable
import app.ui.LightInteractionService
import app.ui.LiveEventTracker
import app.ui.LiveStatusChecker
import app.ui.MarginHolder
import app.ui.MessageAbilityMarker
import app.ui.MessageExtraAbility
import app.ui.MessageScrollController
import app.ui.MixStickerEnterTask
import app.ui.NavBarAnimatorInitializer
import app.ui.NestedServiceHolder
import app.ui.NetDispatchConfigHolder
import app.ui.NoopInsetsListener
import app.ui.PageTracker
import app.ui.PageTrackerCallback
import app.ui.PendingSendTask
import app.ui.PerfEvent
import app.ui.PerfLoggerProvider
import app.ui.PovLayoutHelper
import app.ui.ProtocolRegistry
import app.ui.RenderDelayTracker
import app.ui.ReplyStateAbility
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SendConfig
import app.ui.SendQueueResetTask
import app.ui.SlotConfig
import app.ui.SlotProvider
import app.ui.StreakEnabledGate
import app.ui.ThemeColorResolver
import app.ui.ViewInsetsHelper
import app.ui.ViewUtils

import android.animation.ValueAnimator
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.SAFTikTokFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.deeplink.glue.LinkPhase
import com.ss.android.ugc.aweme.GroupChatProtocol
import com.ss.android.ugc.aweme.analysis.Analysis
import com.ss.android.ugc.aweme.base.component.AnalysisActivityComponent
import com.ss.android.ugc.aweme.chatroom.assembler.ChatRoomAssembler
import com.ss.android.ugc.aweme.deeplink.IDeeplinkTrackingService
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.actionbar.api.ability.ActionBarDataAssemUnloadAbility
import com.ss.android.ugc.aweme.im.ai.api.smartreply.SmartReplyChatRoomAbility
import com.ss.android.ugc.aweme.im.chatroom.api.gesture.ChatroomBackPressProtocol
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.DurationPerfMon
import com.ss.android.ugc.aweme.im.common.protocol.ChatBackgroundColorProtocol
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperController
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListHasRenderedProvider
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListInteractionAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListScrollAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.messagelist.perf.MessageListCLSTracker
import com.ss.android.ugc.aweme.im.messagelist.perf.OnChatRoomTouchListener
import com.ss.android.ugc.aweme.im.saas.host.api.feature.foundation.FoundationFeature
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMChatFunnelAnalytics
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMChatRoomAnalytics
import com.ss.android.ugc.aweme.im.sdk.common.controller.analytics.IMAnalyticsUtil
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioEntranceControl
import com.ss.android.ugc.aweme.socialavatar.saas.mixstudio.MixStudioStatusRepository
import com.ss.android.ugc.aweme.viewmodel.Photo2StickerCreateEventAbility

import java.util.ArrayList

import online.lihon.tiktok.R

/**
 * 聊天页 Fragment 基类
 */
abstract class BaseChatRootFragment : SAFTikTokFragment(), AbilityRegistry, AbilityBindingHost, ScopeProvider {
    /**
     * Runs during construction, before any lifecycle callback. It starts the "enter_chat_fps"
     * tracker, logs entry through the perf logger when one exists, and hands a ChatInitAction to
     * MS.
     */
    init {
        LiveEventTracker.createTracker("enter_chat_fps", false).start()
        PerfLoggerProvider.getLogger()?.logEnter()
        MS(ChatInitAction())
    }

    /**
     * Resolved once, on first read, and null when the plugin service cannot be found.
     * refreshMixStudioEntrance stops at once in that case.
     */
    private val mixStudioEntranceControl: MixStudioEntranceControl? by lazy {
        pluggableSpiForReal(MixStudioEntranceControl::class.java)
    }

    /**
     * Also resolved lazily and nullable. Only its resetState is used, and only while the entrance
     * panel is open.
     */
    private val mixStudioStatusRepository: MixStudioStatusRepository? by lazy {
        pluggableSpiForReal(MixStudioStatusRepository::class.java)
    }

    /**
     * Theme attribute for the page background. backgroundColor reads it, and onViewCreated reads
     * it again to resolve it against the view context.
     */
    val backgroundAttr: Int by lazy {
        R.attr.a04
    }

    /**
     * Started in onStart and stopped in onStop. onStart also tags it with the session chat type
     * under "chat_type".
     */
    val chatRoomTracker: ChatRoomTracker by lazy {
        LiveEventTracker.createTracker("chat_room", false)
    }

    /**
     * Paused in onPause and resumed in onResume, so its timing follows the periods when this page
     * is in the foreground.
     */
    private val pageTracker = PageTracker(PageTrackerCallback(this))

    /**
     * The run block executes during construction, so the delegate object exists before onCreate.
     * The branch follows the scope value: activity-scoped producers, a host-scope factory, or the
     * fragment's own view-model store. Within this class, inputFieldVM is read only in
     * onViewCreated, to request input focus when the session asks for the keyboard by default.
     */
    private val inputFieldVM: InputFieldVM by run {
        val scope: Any = DefaultVMScope
        val vmClass = InputFieldVM::class
        val keyProducer = InputFieldVMKeyProducer(vmClass)
        val initializer = InputFieldVMInitializer
        when {
            // In the activity branch every producer gets true. The fragment branch below passes
            // false to each producer and takes the store owner and factory from AssemVMSupport.
            scope == ActivityVMScope -> AssemVMLazy(
                AssemVMSupport.viewModelKey(this, vmClass),
                keyProducer,
                AssemVMStateFactory(),
                AssemOwnerProducer(this, true),
                AssemFactoryProducer(this, true),
                InputFieldVMActivityArgs(this),
                initializer,
                AssemHostProducer(this, true),
                AssemLifecycleProducer(this, true),
                AssemContextProducer(this, true)
            )
            // The host branch passes the scope object itself and null for the last three
            // producers.
            scope is HostVMScope -> HostVMLazyFactory.create(
                this,
                scope,
                AssemVMSupport.viewModelKey(this, vmClass),
                keyProducer,
                InputFieldVMHostArgs(this),
                initializer,
                null,
                null,
                null
            )
            else -> AssemVMLazy(
                AssemVMSupport.viewModelKey(this, vmClass),
                keyProducer,
                AssemVMStateFactory(),
                AssemVMSupport.fragmentStoreOwner(this),
                AssemVMSupport.fragmentFactory(this),
                InputFieldVMFragmentArgs(this),
                initializer,
                AssemHostProducer(this, false),
                AssemLifecycleProducer(this, false),
                AssemContextProducer(this, false)
            )
        }
    }

    /**
     * Reads sessionInfo and getEnterChatParams on first access, so it must not be touched before
     * resolveSessionInfo has run in onCreate. onViewCreated is its first reader. The last argument
     * is true only when this instance is a ChatRootFragment.
     */
    private val chatRoomAssembler: ChatRoomAssembler? by lazy {
        ChatRoomAssembler.create(
            this,
            sessionInfo,
            getEnterChatParams(),
            false,
            this is ChatRootFragment
        )
    }

    // 查找导航栏颜色
    val navBarColor: Int? by lazy {
        // Kotlin lazy caches whatever the first read returns, including null. Reading this before
        // the fragment has a context leaves it null for the rest of the fragment's life, and
        // onNavBarPrepare and applyImmersiveStyle then skip the navigation bar color.
        context?.let {
            AttrResolver.resolveColor(
                R.attr.a25, it
            )
        }
    }

    /**
     * Follows the same caching rule as navBarColor. onCreateView applies it to rootView only when
     * it is non-null.
     */
    val backgroundColor: Int? by lazy {
        context?.let { AttrResolver.resolveColor(backgroundAttr, it) }
    }

    /**
     * NavBarAnimatorInitializer builds it on first read. Only the background-color protocol's
     * onNavBarAnimate starts it.
     */
    private val navBarColorAnimator: ValueAnimator? by lazy(NavBarAnimatorInitializer(this))

    private val chatRoomLifecycleHelper = ChatRoomLifecycleHelper(this)

    /**
     * Main-looper handler that onNavBarPrepare uses to post ChatBackgroundRunnable.
     */
    private val mainHandler: BPEAHandler = BPEAHandler(Looper.getMainLooper())

    /**
     * Assigned in onCreateView. addDebugBadge, addDebugReadTimeView and applyWindowInsets read it
     * directly, so they may run only after inflation. onPause checks isInitialized first because
     * it can run without a view.
     */
    lateinit var rootView: View
    /**
     * Set only by resolveSessionInfo. It stays null when neither the arguments nor
     * getEnterChatParams supply data, and initChatPanel then finishes the page.
     */
    private var sessionInfo: SessionInfo? = null

    /**
     * This field and the ability fields after it follow one pattern: bindAbility writes the field,
     * getAbility returns it and unbindAbility sets it to null, with exactly one field per ability
     * type.
     */
    private var chatBaseAbility: ChatBaseAbility? = null

    private var actionBarDataAbility: ActionBarDataAssemUnloadAbility? = null

    private var isFirstShow: ChatFirstShowAbility? = null

    private var chatSettingsAbility: ChatSettingsAbility? = null

    /**
     * Holds the SessionInfo ability bound by a component, which is separate from the sessionInfo
     * field resolved in onCreate. getAbility(SessionInfo) returns this field, not the resolved
     * one.
     */
    private var sessionInfoAbility: SessionInfo? = null

    private var inputFieldAbility: IInputFieldAbility? = null

    private var albumGuideAbility: AlbumUpdateGuidePresenter? = null

    private var chatWallpaperAbility: IChatWallpaperAbility? = null

    private var chatWallpaperController: IChatWallpaperController? = null

    private var chatRoomFeatureAbility: ChatRoomFeatureAbility? = null

    private var chatRoomExtensionAbility: ChatRoomExtensionAbility? = null

    private var chatRecyclerAbility: ChatroomStateProvider? = null

    private var messageListInteractionAbility: MessageListInteractionAbility? = null

    private var chatGestureAbility: MessageScrollController? = null

    private var messageListClsTracker: MessageListCLSTracker? = null

    private var chatEventAbility: ChatEventAbility? = null
    private var messagePowerListAbility: MessagePowerListAbility? = null
    private var messageScrollAbility: MessageListScrollAbility? = null
    private var messageRenderedProvider: MessageListHasRenderedProvider? = null
    private var chatroomEventAbility: ChatroomEventAbility? = null

    private var messageExtraAbility: MessageExtraAbility? = null

    private var messageAbilityMarker: MessageAbilityMarker? = null

    private var slotProvider: SlotProvider? = null

    private var slotConfig: SlotConfig? = null

    private var chatRoomWidgetAbility: ChatRoomWidgetAbility? = null

    private var replyStateAbility: ReplyStateAbility? = null

    private var chatRoomPluginAbility: ChatRoomPluginAbility? = null

    private var chatRoomModuleAbility: ChatRoomModuleAbility? = null

    private var marginHolder: MarginHolder? = null

    private var chatStateCallback: ChatStateCallback? = null

    private var chatRoomComponentAbility: ChatRoomComponentAbility? = null

    private var photo2StickerAbility: Photo2StickerCreateEventAbility? = null

    /**
     * Null until the first registerAbilityLoadListener call creates it. ScopeChecker.onBound
     * receives it, possibly still null, when MessageListHasRenderedProvider or MessageExtraAbility
     * is bound.
     */
    private var abilityLoadListeners: MutableList<AbilityLoadListener>? = null

    /**
     * applyImmersiveStyle checks this before setting the navigation bar color. onNavBarAnimate
     * sets it to false whenever it starts the animator.
     */
    private var navBarColorApplied = false

    /**
     * Window soft-input mode captured in onCreate before it is switched to
     * SOFT_INPUT_ADJUST_NOTHING, so that onDestroy can put it back. It stays null when there was
     * no activity during onCreate, and then onDestroy restores nothing.
     */
    private var savedSoftInputMode: Int? = null

    /**
     * Created in onCreate and dropped in onDestroy.
     */
    var analysisComponent: AnalysisActivityComponent? = null

    /**
     * Open, so subclasses can replace it. onCreate calls it only when the session is missing or
     * full screen. It does nothing while ChatFlagsHolder reports deferred mode; otherwise it hands
     * MS a ChatDeferredSetupAction bound to this fragment.
     */
    open fun scheduleChatSetup() {
        if (ChatFlagsHolder.isDeferred()) {
            return
        }
        MS(ChatDeferredSetupAction(this))
    }

    // 刷新 MixStudio 入口状态
    fun refreshMixStudioEntrance() {
        // Acts only while the entrance panel is open. It first resets the status repository. It
        // then launches MixStickerEnterTask on a new IO scope, but only when the enter params
        // carry a "mix_sticker_id" extra and both the conversation id and the activity exist. Only
        // the presence of the extra is checked; its value is not passed to the task. onViewCreated
        // calls this near its end.
        val mixStudioEntranceControl = mixStudioEntranceControl ?: return
        if (mixStudioEntranceControl.isPanelOpen()) {
            mixStudioStatusRepository?.resetState()
            val mixStickerId = getEnterChatParams()?.extras?.get("mix_sticker_id")
            if (mixStickerId != null) {
                val conversationId = sessionInfo?.conversationId
                if (conversationId != null) {
                    val activity = activity ?: return
                    CoroutineLauncher.launch(
                        CoroutineScopeFactory.create(CoroutineDispatchers.IO),
                        null,
                        null,
                        MixStickerEnterTask(conversationId, this, activity, null),
                        3
                    )
                }
            }
        }
    }

    /**
     * The category is "private" for a single chat, "group" for a group chat, and null when
     * sessionInfo is missing or is neither. For example, a group session yields label "chat",
     * category "group", and extra JSON built from the same sessionInfo.
     */
    final override fun getAnalysis(): Analysis {
        val category = if (sessionInfo?.isSingleChat() == true) {
            "private"
        } else if (sessionInfo?.isGroupChat() == true) {
            "group"
        } else {
            null
        }
        val analysis = Analysis()
        analysis.setLabelName("chat")
        analysis.setCategory(category)
        analysis.setExt_json(IMChatRoomAnalytics.buildExtJson(sessionInfo))
        return analysis
    }

    /**
     * DebugBadgeView 调试叠加层
     */
    fun addDebugBadge() {
        // Shown only in a debug build or on the "local_test" channel, and only when the debug
        // badge setting is on. The badge is pinned to the top-end corner of the R.id.dxt
        // container, with a 16dp end margin and a 60dp top margin. When that container is missing,
        // the method returns without adding anything.
        if ((HostServices.getAppContext()
                .isDebug || TextUtils.equals(
                HostServices.getAppContext().getChannel(),
                "local_test"
            )) && HostServices.getDebugSettings().shouldShowDebugBadge()
        ) {
            val root = rootView.findViewById<ViewGroup>(R.id.dxt) ?: return
            val badge = DebugBadgeView(requireContext())
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.TOP or Gravity.END
            params.marginEnd = DimenUtils.toPx(DpConverter.of(16))
            params.topMargin = DimenUtils.toPx(DpConverter.of(60))
            root.addView(badge, params)
        }
    }

    /**
     * DebugReadTimeView 调试叠加层
     */
    fun addDebugReadTimeView() {
        // Uses the same gate, container and placement as addDebugBadge, but checks the read-time
        // setting. It then looks up the stored conversation for the current conversation id and
        // shows that conversation's last-read time.
        if ((HostServices.getAppContext()
                .isDebug || TextUtils.equals(
                HostServices.getAppContext().getChannel(),
                "local_test"
            )) && HostServices.getDebugSettings().shouldShowReadTime()
        ) {
            val root = rootView.findViewById<ViewGroup>(R.id.dxt) ?: return
            val debugReadTimeView = DebugReadTimeView(requireContext())
            val params = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.gravity = Gravity.TOP or Gravity.END
            params.marginEnd = DimenUtils.toPx(DpConverter.of(16))
            params.topMargin = DimenUtils.toPx(DpConverter.of(60))
            root.addView(debugReadTimeView, params)

            // The time comes from the conversation's local extension map under
            // "key_local_ext_last_read_time_millis". Any lookup step may yield null, and the view
            // is then left without a time. For example, "12345" is shown as 12345, while a
            // non-numeric string makes toLongOrNull return null and nothing is set.
            val imMessageStore = ImRuntimeBridge.getService(ImMessageStore)
            val findMessage = imMessageStore?.findMessage(sessionInfo?.conversationId)
            if (findMessage != null) {
                val localExt = findMessage.getLocalExt()
                if (localExt != null) {
                    val str = localExt["key_local_ext_last_read_time_millis"]
                    if (str != null) {
                        val parseLong = str.toLongOrNull()
                        if (parseLong != null) {
                            debugReadTimeView.setLastReadTime(parseLong)
                        }
                    }
                }
            }
        }
    }

    /**
     * 是否有返回键协议拦截返回
     */
    fun shouldInterceptBackPress(): Boolean {
        // Asks every registered ChatroomBackPressProtocol. The call sits before the ||, so a true
        // result from an earlier protocol does not stop later ones from running. For handlers
        // returning false, true and false, all three run and the result is true. With no protocols
        // the result is false.
        var isIntercept = false
        val protocols = ProtocolRegistry.getProtocols(
            AbilityLocator.resolveHost(this, null),
            ChatroomBackPressProtocol::class.java,
            false
        )
        if (protocols != null) {
            for (protocol in protocols) {
                isIntercept = (protocol as ChatroomBackPressProtocol).handlesBackPress() || isIntercept
            }
        }
        return isIntercept
    }

    /**
     * Called from onViewCreated. Without a sessionInfo it finishes the page and registers nothing.
     * Otherwise it registers a ChatBackgroundColorProtocol implementation on this fragment's
     * ability host, where components that look up that protocol reach these callbacks. The
     * registration is removed when the fragment lifecycle reaches ON_DESTROY.
     */
    fun initChatPanel() {
        if (sessionInfo == null) {
            finish()
            return
        }
        ChatTracer.trace()
        val abilityHost = AbilityLocator.resolveHost(this, null)
        val chatBackgroundColorProtocolImpl: ChatBackgroundColorProtocol = object : ChatBackgroundColorProtocol {
            // Does nothing in immersive mode or when the navigation bar color did not resolve.
            // Otherwise it posts ChatBackgroundRunnable, built with this fragment and 10, through
            // the main-looper handler.
            override fun onNavBarPrepare() {
                if (ChatFlagsHolder.isImmersive()) {
                    return
                }
                val navBarColor = navBarColor
                if (navBarColor != null) {
                    ViewUtils.postOnMain(mainHandler, ChatBackgroundRunnable(this@BaseChatRootFragment, 10))
                }
            }

            // Does nothing in immersive mode, and never restarts an animator that is already
            // running. Starting the animator also clears navBarColorApplied, so a later
            // applyImmersiveStyle call does not set the navigation bar color.
            override fun onNavBarAnimate() {
                if (ChatFlagsHolder.isImmersive()) {
                    return
                }
                val rotationAnimator = navBarColorAnimator
                if (rotationAnimator != null && !rotationAnimator.isRunning) {
                    rotationAnimator.start()
                    navBarColorApplied = false
                }
            }
        }
        ProtocolRegistry.registerProtocols(
            abilityHost,
            ChatBackgroundColorProtocol::class.java,
            listOf(chatBackgroundColorProtocolImpl)
        )
        // Observes the fragment lifecycle, not the view lifecycle. The protocol therefore stays
        // registered until the fragment itself is destroyed.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(
                source: LifecycleOwner,
                event: Lifecycle.Event
            ) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    ProtocolRegistry.unregisterProtocol(
                        abilityHost,
                        ChatBackgroundColorProtocol::class.java,
                        chatBackgroundColorProtocolImpl
                    )
                }
            }
        })
    }

    /**
     * Tears down shared state. It releases the direct-message service, restores the saved
     * soft-input mode, clears the current chat tag and cached chat params, resets the network
     * dispatch config, releases the nested and light-interaction services, and resets the send
     * configuration.
     */
    override fun onDestroy() {
        super.onDestroy()
        DMServiceHolder.getService()
            ?.release()
        val softInputMode = savedSoftInputMode
        if (softInputMode != null) {
            activity?.window
                ?.setSoftInputMode(softInputMode)
        }
        // The chat tag and the param cache live on IMAnalyticsUtil rather than on this fragment,
        // so clearing them here is seen by any later reader.
        IMAnalyticsUtil.currentChatTag = ""
        IMAnalyticsUtil.chatParamCache.clear()
        NetDispatchConfigHolder.getService()
            ?.reset()
        NestedServiceHolder.serviceLazy.value
            ?.release()
        // lastActiveTime is set to -1 first, then SendQueueResetTask is launched on the config's
        // own coroutine scope. The launch is not awaited, so the reset() call that follows runs
        // without waiting for that task.
        val sendConfig = SendConfig.getConfig()
        sendConfig.lastActiveTime = -1L
        CoroutineLauncher.launch(
            sendConfig.coroutineScope,
            null,
            null,
            SendQueueResetTask(sendConfig, null),
            3
        )
        sendConfig.reset()
        analysisComponent = null
        LightInteractionService.getService()
            ?.release()
    }

    /**
     * The logged displaySize is the message list adapter's item count. It is 0 when the view was
     * never created or when the list or its adapter is missing. For example, 42 loaded messages
     * log displaySize=42.
     */
    override fun onPause() {
        super.onPause()
        val itemCount = if (::rootView.isInitialized) {
            rootView.findViewById<RecyclerView>(R.id.u25)?.adapter?.itemCount ?: 0
        } else {
            0
        }
        val iMLogApi = ImLogApiProvider.getService()
        if (iMLogApi != null) {
            iMLogApi.log(
                Log.INFO,
                "BaseChatRootFragment",
                "leave chatroom, conversationId=${sessionInfo?.conversationId}, displaySize=$itemCount"
            )
        }
        pageTracker.pause()
    }

    /**
     * Logs entry with the conversation id, marks "ChatPage" through FoundationFeature when
     * present, and resumes the page tracker.
     */
    override fun onResume() {
        super.onResume()
        val iMLogApi = ImLogApiProvider.getService()
        if (iMLogApi != null) {
            iMLogApi.log(
                Log.INFO,
                "BaseChatRootFragment",
                "enter chat, conversationId=${sessionInfo?.conversationId}"
            )
        }
        val foundationFeature = FoundationFeature.get()
        if (foundationFeature != null) {
            foundationFeature.markPage("ChatPage")
        }
        pageTracker.resume()
        // On every resume, immersive styling is reapplied only when the full-screen flag is on and
        // the session is missing or full screen. A session that is not full screen skips it.
        if (FullScreenFlagHolder.enabled.value as Boolean) {
            val info = sessionInfo
            if (info == null || info.isFullScreen()) {
                applyImmersiveStyle()
                return
            }
        }
    }

    /**
     * 应用沉浸式样式
     */
    fun applyImmersiveStyle() {
        // isDarkMode is false when there is no context, so the calls that take !isDarkMode then
        // receive true. Outside deferred mode, the method only sets the navigation bar color, and
        // only when that color resolved and navBarColorApplied is true. In deferred mode it makes
        // other builder calls and, on API 29 and above, turns off the enforced navigation bar
        // contrast. Both branches end with LIZLLL.
        val context = context
        val isDarkMode = context != null && DarkModeChecker.isDark(context)

        val immersionBar = ImmersionBarHelper.create(this)
        immersionBar.LIZIZ.LJIILL()
        immersionBar.LIZIZ.LJIILIIL(!isDarkMode)
        immersionBar.LIZ(false)

        if (!ChatFlagsHolder.isDeferred()) {
            // 设置底部导航栏颜色
            val navBarColor = navBarColor
            if (navBarColor != null) {
                if (navBarColorApplied) {
                    immersionBar.LJFF(navBarColor)
                }
            }
        } else {
            immersionBar.LIZIZ.LJIILJJIL()
            immersionBar.LJI(!isDarkMode)
            val window = activity?.window
            // API 29+ 取消底部导航栏对比度强制
            if (window != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                window.isNavigationBarContrastEnforced = false
            }
        }
        immersionBar.LIZLLL()
    }

    /**
     * 分发给所有注册的 OnChatRoomTouchListener
     */
    final override fun dispatchTouchEvent(ev: MotionEvent): Boolean? {
        // Each OnChatRoomTouchListener sees the event before normal dispatch. Their results are
        // ignored, so no listener can consume the event, and the return value is whatever the
        // superclass returns.
        ProtocolRegistry.getProtocols(
            AbilityLocator.resolveHost(this, null),
            OnChatRoomTouchListener::class.java,
            false
        )?.forEach { listener ->
            val chatRoomTouchListener = listener as OnChatRoomTouchListener
            chatRoomTouchListener.onChatRoomTouch(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Shows the push helper for this conversation and starts chatRoomTracker, but only when both a
     * context and a sessionInfo exist. Otherwise neither happens.
     */
    override fun onStart() {
        super.onStart()
        val context = context ?: return  // 非空保护
        val sessionInfo = sessionInfo ?: return  // 非空保护

        // The push helper receives the conversation id, chat type and enterFromForMob from the
        // resolved session.
        val pushHelper = DirectMessageManager.getService()?.getPushHelper()
        pushHelper?.showPush(
            context,
            sessionInfo.conversationId,
            sessionInfo.chatType,
            sessionInfo.enterFromForMob
        )

        chatRoomTracker.start()
        chatRoomTracker.setParam(this.sessionInfo?.chatType ?: -1, "chat_type")
    }

    /**
     * Stops the tracker before the superclass stop. It does so even when onStart returned early
     * and never started the tracker.
     */
    final override fun onStop() {
        chatRoomTracker.stop()
        super.onStop()
    }

    /**
     * Order matters here. Arguments are restored before resolveSessionInfo reads them, and
     * sessionInfo must be resolved before the full-screen check below and before onCreateView
     * chooses a layout.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IMChatFunnelAnalytics.onEnterChatRoom(HostServices.getContext())
        // The deeplink tracking service is looked up again for each of the four phases and for the
        // flush. When the service is absent, every one of these calls is skipped.
        pluggableSpiForReal(IDeeplinkTrackingService::class.java)?.trackPhase(LinkPhase.PAGE_OPEN)
        pluggableSpiForReal(IDeeplinkTrackingService::class.java)?.trackPhase(LinkPhase.PAGE_UI_READY)
        pluggableSpiForReal(IDeeplinkTrackingService::class.java)?.trackPhase(LinkPhase.TARGET_ACTIVATION)
        pluggableSpiForReal(IDeeplinkTrackingService::class.java)?.trackPhase(LinkPhase.TOTAL)
        pluggableSpiForReal(IDeeplinkTrackingService::class.java)?.flush()
        // The "chatroom_navigation" timing ends only on a fresh creation. A restore from saved
        // state leaves it open.
        if (savedInstanceState == null) {
            DurationPerfMon.monitor.end(
                PerfEvent("chatroom_navigation"),
                ChatPerfConfig.DEFAULT
            )
        }
        ConversationFilterFactory.getFilter()
            ?.applyFilter(ChatEntryType.ENTER_CHAT_ROOM)
        // resolveSessionInfo(false) reads the arguments, not the saved bundle. The
        // "key_session_info" entry written by onSaveInstanceState can reach it only through this
        // restore step.
        if (savedInstanceState != null) {
            val arguments = arguments
            if (arguments != null) {
                ViewUtils.restoreArguments(
                    arguments,
                    savedInstanceState
                )
            }
        }
        resolveSessionInfo(false)
        val activity = activity
        if (activity != null) {
            // The previous mode is kept before being replaced, so that onDestroy can restore it.
            savedSoftInputMode = activity.window.attributes.softInputMode
            activity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
        analysisComponent = AnalysisActivityComponent(this)
        ImManagerProvider.getService()
            ?.init()
        val info = sessionInfo
        // Deferred chat setup is scheduled only when no session resolved or when the session is
        // full screen.
        if (info == null || info.isFullScreen()) {
            scheduleChatSetup()
        }
        // ForestHolder is initialized when either gate is on.
        if (ChatAvailability.isEnabled() || StreakEnabledGate.isStreakEnabled()) {
            ForestHolder.init()
        }
        if (!LiveStatusChecker.isDisabled()) {
            val sendConfig = SendConfig.getConfig()
            val pendingTask = PendingSendTask()
            // 批量发送开启且队列未满时先排队，否则立即执行
            val shouldQueue = sendConfig.config.batchEnabled && sendConfig.canBatch() &&
                sendConfig.pendingCount().let { it != 0 && it < sendConfig.config.maxBatch }
            // With batching enabled, canBatch true, 2 pending tasks and a maxBatch of 5, the task
            // is queued. With 0 pending tasks, or with 5 pending and a maxBatch of 5, it runs
            // immediately.
            if (shouldQueue) {
                sendConfig.pendingQueue.offer(pendingTask)
            } else {
                pendingTask.invoke()
            }
            // The message store is initialized here only while LiveStatusChecker is not disabled
            // and ChatRuntimeFlags is enabled.
            if (ChatRuntimeFlags.isEnabled()) {
                ImServiceHolder.instance
                    .getMessageStore()
                    .init()
            }
        }
    }

    /**
     * Writes sessionInfo under "key_session_info", the same key that resolveSessionInfo(false)
     * reads from the arguments. When there is no sessionInfo, nothing is stored.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val info = sessionInfo
        if (info != null) {
            ViewUtils.putSerializable(
                outState,
                "key_session_info",
                info
            )
        }
    }

    /**
     * 解析会话信息
     */
    open fun resolveSessionInfo(func: Boolean) {
        // When func is false, a SessionInfo serialized in the arguments takes priority: it is
        // stored, its conversation is preloaded on an IO scope, and the method ends. When func is
        // true, or the arguments hold none, a SessionInfo is built from getEnterChatParams. If
        // that is null too, sessionInfo stays null.
        var sessionInfo: SessionInfo? = null
        if (!func) {
            val serializable = arguments?.getSerializable("key_session_info")
            if (serializable is SessionInfo) sessionInfo = serializable
        }
        this.sessionInfo = sessionInfo
        // Preloads the conversation of the restored session in the background. The launch is not
        // awaited.
        if (sessionInfo != null) {
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(CoroutineDispatchers.IO),
                null,
                null,
                ConversationPreloadTask(sessionInfo.conversationId, null),
                3
            )
        }
        // Only this path builds a new SessionInfo, and every value below comes from the enter
        // params after normalization.
        if (this.sessionInfo == null) {
            val enterChatParams = getEnterChatParams() ?: return
            // Normalizing first means the session id, chat type and other values read below are
            // the normalized ones.
            EnterParamsHelper.normalize(enterChatParams)
            val sessionId = enterChatParams.sessionId
            if (sessionId != null) {
                CoroutineLauncher.launch(
                    CoroutineScopeFactory.create(CoroutineDispatchers.IO),
                    null,
                    null,
                    ConversationPreloadTask(sessionId, null),
                    3
                )
            }
            var sessionId2 = enterChatParams.sessionId
            var chatType = enterChatParams.chatType
            val enterFrom = enterChatParams.enterFrom
            val enterFromForMob = enterChatParams.enterFromForMob
            val enterMethodForMob = enterChatParams.enterMethodForMob
            val unreadCount = enterChatParams.unreadCount
            val searchTargetIndex = enterChatParams.searchTargetIndex
            val matchedKeyword = enterChatParams.matchedKeyword
            val rawCollabUserType = enterChatParams.collabUserType
            // An empty collabUserType becomes null, and the later check then leaves the session's
            // own collabUserType untouched. An empty string is therefore never copied over.
            val collabUserType: String? = if (rawCollabUserType.length == 0) null else rawCollabUserType
            // A chatType of 3 builds a ConversationBlockEvaluator that carries the readers of the
            // last message, plus the initial group size when ChatRuntimeFlags is enabled. Any
            // other type builds a B2CRequestBody.
            if (chatType == 3) {
                val groupSessionInfo = ConversationBlockEvaluator(enterChatParams.uuid)
                groupSessionInfo.setLastMsgReadersWhenEnterChatRoom(enterChatParams.readers)
                if (ChatRuntimeFlags.isEnabled()) {
                    groupSessionInfo.setInitialGroupSize(
                        ChatMergeAnalyticsDefault.initialGroupSize(sessionId2)
                    )
                }
                this.sessionInfo = groupSessionInfo
            } else {
                // A user marked fake is replaced by the copy in the local contact database when
                // the lookup finds one. Otherwise the passed user is kept.
                var imUser: IMUser? = enterChatParams.imUser
                if (imUser != null && imUser.isFake()) {
                    val contactRepository = ContactApiProvider.getService()?.getContactRepository()
                    val localUser = contactRepository?.queryUser(imUser.uid, imUser.secUid, "im_local_db")
                    if (localUser != null) {
                        imUser = localUser
                    }
                }
                val b2CRequestBody = B2CRequestBody(enterChatParams.uuid)
                b2CRequestBody.setShareUserId(enterChatParams.shareUserId)
                b2CRequestBody.setChatExt(enterChatParams.chatExt)
                b2CRequestBody.setRecommendedChat(enterChatParams.isRecommendedChat())
                b2CRequestBody.setFromUser(imUser)
                b2CRequestBody.setTCM(enterChatParams.isTCM())
                b2CRequestBody.setRisky(enterChatParams.isRisky())
                b2CRequestBody.setLastMsgAllReadWhenEnterChatRoom(enterChatParams.isLastMsgAllRead())
                b2CRequestBody.setInnerPushType(enterChatParams.getInnerPushType())
                val activityStatus = enterChatParams.getActivityStatus()
                // Online at entry is true for ACTIVE_NOW and ACTIVE_ON_WHEE and false for any
                // other status.
                b2CRequestBody.setOnlineWhenEnterChat(
                    activityStatus == ActiveStatus.ACTIVE_NOW || activityStatus == ActiveStatus.ACTIVE_ON_WHEE
                )
                b2CRequestBody.setEnterProfileGroupId(enterChatParams.enterProfileGroupId)
                b2CRequestBody.setContentContext(enterChatParams.getContentContext())
                // A body flagged risky forces chatType to 1. The author-supporter checks below can
                // still change it.
                if (b2CRequestBody.isRisky()) {
                    chatType = 1
                }
                this.sessionInfo = b2CRequestBody
                val impl = IMErrorUtilsHolder.getUtils()
                if (impl != null) {
                    // The enter-chat report uses the possibly replaced user and the session id as
                    // passed, before any id is derived below.
                    impl.reportEnterChat(imUser, sessionId2, enterFrom, "BaseChatRootFragment")
                }
                // When no session id was passed and the user's uid parses as a number, the id is
                // derived from it. For example, uid "123" gives singleChatConversationId(123). A
                // non-numeric or missing uid leaves the id empty.
                val l = imUser?.uid?.toLongOrNull()
                if (sessionId2.isNullOrEmpty() && l != null) {
                    sessionId2 = ConversationIdHelper.singleChatConversationId(l)
                }
            }
            // enterFrom 12 marks the conversation as a supporter chat and forces chatType to 4.
            // For any other enterFrom, chatType becomes 4 only if the helper already reports a
            // supporter chat. This runs after the risky override, so a risky body entered with
            // enterFrom 12 ends with chatType 4.
            if (enterFrom == 12) {
                val authorSupporterHelper = AuthorSupporterProvider.getHelper()
                if (authorSupporterHelper != null) {
                    authorSupporterHelper.markSupporter(sessionId2)
                }
                chatType = 4
            } else {
                val authorSupporterHelper = AuthorSupporterProvider.getHelper()
                if (authorSupporterHelper != null && authorSupporterHelper.isSupporterChat(sessionId2)) {
                    chatType = 4
                }
            }
            // A null id leaves the conversation id as the newly built SessionInfo set it.
            if (sessionId2 != null) {
                this.sessionInfo?.conversationId = sessionId2
            }
            this.sessionInfo?.setLastMsgUUIdWhenEnterChatRoom(
                enterChatParams.lastMsgUUId
            )
            this.sessionInfo?.enterFrom = enterFrom
            this.sessionInfo?.newGroupChat = enterChatParams.isNewGroupChat()
            this.sessionInfo?.setInviteeGroupStatus(
                enterChatParams.inviteeGroupStatus
            )
            // Missing mob fields become empty strings rather than null.
            this.sessionInfo?.enterFromForMob = enterFromForMob ?: ""
            this.sessionInfo?.enterMethod = enterMethodForMob ?: ""
            this.sessionInfo?.chatType = chatType
            this.sessionInfo?.setQuickChat(enterChatParams.isQuickChat())
            this.sessionInfo?.setUnreadCount(unreadCount)
            this.sessionInfo?.pushReferenceInfo =
                enterChatParams.pushReferenceInfo
            this.sessionInfo?.enterMethod =
                enterChatParams.enterMethodForMob ?: ""
            this.sessionInfo?.setHighRiskConversation(
                enterChatParams.isHighRiskConversation()
            )
            this.sessionInfo?.setMsgIdFromPush(enterChatParams.msgIdFromPush)
            this.sessionInfo?.msgIdFromInAppPush =
                enterChatParams.msgIdFromInAppPush
            this.sessionInfo?.setMediaMsgMasking(
                enterChatParams.isMediaMsgMasking()
            )
            this.sessionInfo?.setDissolvedGroup(
                enterChatParams.isDissolvedGroup()
            )
            this.sessionInfo?.setSearchTargetIndex(searchTargetIndex)
            this.sessionInfo?.setImSearchNeedBounce(
                enterChatParams.imSearchNeedBounce
            )
            this.sessionInfo?.matchedKeyword = matchedKeyword
            this.sessionInfo?.setScrollToMsgId(enterChatParams.scrollToMsgId)
            this.sessionInfo?.setEffectIds(enterChatParams.effectIds)
            this.sessionInfo?.setInboxSearchPosition(
                enterChatParams.inboxSearchPosition
            )
            this.sessionInfo?.setInboxSearchCellType(
                enterChatParams.inboxSearchCellType
            )
            this.sessionInfo?.inboxSearchTabName =
                enterChatParams.inboxSearchTabName
            this.sessionInfo?.setOutPushLabel(enterChatParams.outPushLabel)
            this.sessionInfo?.setAppLaunchFrom(enterChatParams.appLaunchFrom)
            this.sessionInfo?.setEntranceType(enterChatParams.getEntranceType())
            this.sessionInfo?.setTrafficType(enterChatParams.getTrafficType())
            this.sessionInfo?.setExtrasInfoMobParams(
                enterChatParams.getExtrasInfoMobParams()
            )
            this.sessionInfo?.setExtraMobParams(enterChatParams.getExtraMobParams())
            this.sessionInfo?.setBizInfoExtra(enterChatParams.getBizInfoExtra())
            this.sessionInfo?.setShowKeyBoardByDefault(
                enterChatParams.showKeyBoardByDefault
            )
            this.sessionInfo?.setPositionForMob(enterChatParams.positionForMob)
            this.sessionInfo?.setSiteId(enterChatParams.siteId)
            this.sessionInfo?.setFromNewFollow(enterChatParams.isFromNewFollow())
            this.sessionInfo?.setInputAutoFillContent(
                enterChatParams.inputAutoFillContent
            )
            this.sessionInfo?.setInputAutoFilledSyncExt(
                enterChatParams.inputAutoFilledSyncExt
            )
            this.sessionInfo?.setInputAutoFilledAweType(
                enterChatParams.inputAutoFilledAweType
            )
            this.sessionInfo?.setInputHint(enterChatParams.inputHint)
            this.sessionInfo?.setClickOutPushParams(
                enterChatParams.clickOutPushParams
            )
            this.sessionInfo?.setForbidSugQuestionPanel(
                enterChatParams.getForbidSugQuestionPanel()
            )
            this.sessionInfo?.setDisableLandingMessage(
                enterChatParams.getDisableLandingMessage()
            )
            if (collabUserType != null) {
                this.sessionInfo?.collabUserType = collabUserType
            }
            this.sessionInfo?.setShowTitleBar(enterChatParams.showTitleBar)
            this.sessionInfo?.setPreviewConfig(enterChatParams.previewConfig)
            // Preview and report pages disable the wallpaper. Preview mode also blocks chat room
            // interaction and analytics.
            this.sessionInfo?.setEnableWallpaper(
                !enterChatParams.isPreviewMode() && !enterChatParams.isReportPage()
            )
            this.sessionInfo?.setChatroomInteractionBlocked(
                enterChatParams.isPreviewMode()
            )
            this.sessionInfo?.setChatroomAnalyticsBlocked(
                enterChatParams.isPreviewMode()
            )
            this.sessionInfo?.setFullScreen(
                enterChatParams.isFullScreen()
            )
            // When the params carry -1 as the last message type and an id is known, the type is
            // taken from the stored conversation's last shown message. Without such a message, -1
            // is kept. Any other value is copied as is.
            if (sessionId2 != null && enterChatParams.getLastMessageMsgType() == -1) {
                val imMessageStore = ImRuntimeBridge.getService(ImMessageStore)
                val findMessage = imMessageStore?.findMessage(sessionId2)
                val info = this.sessionInfo
                if (info != null) {
                    val lastShowMessage = findMessage?.getLastShowMessage()
                    val msgType = if (lastShowMessage != null) {
                        lastShowMessage.msgType
                    } else {
                        enterChatParams.getLastMessageMsgType()
                    }
                    info.lastMessageMsgType = msgType
                }
            } else {
                this.sessionInfo?.lastMessageMsgType =
                    enterChatParams.getLastMessageMsgType()
            }
            // Report params are copied only for a report page.
            if (enterChatParams.isReportPage()) {
                this.sessionInfo?.setReportParams(
                    enterChatParams.reportParams
                )
            }
        }
    }

    /**
     * Creates the list on first use. The same listener can be added more than once.
     */
    final override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
        if (abilityLoadListeners == null) {
            abilityLoadListeners = ArrayList()
        }
        abilityLoadListeners?.add(listener)
    }

    /**
     * Verifies this fragment against ChatRoomScope through ScopeChecker.
     */
    final override fun checkParentScope() {
        ScopeChecker.verify(
            this,
            arrayOf<Class<*>>(
                ChatRoomScope::class.java
            )
        )
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflation is timed under the "charoom_fragment_inflate" event, which ends after the
        // background color is applied.
        val perfEvent = PerfEvent("charoom_fragment_inflate")
        val perfMonitor = DurationPerfMon.monitor
        perfMonitor.start(perfEvent, true)
        // The layout choice depends on sessionInfo, so resolveSessionInfo must already have run.
        // The last flag is true when sessionInfo is null, because null != false, so a missing
        // session is treated the same as a full-screen one here.
        rootView = ViewUtils.inflate(
            inflater,
            ChatLayoutHelper.layoutFor(
                ChatLayoutMode.FULL_SCREEN,
                ChatFlagsHolder.isImmersive(),
                this is ChatRootFragment,
                sessionInfo?.isReportPage() == true,
                sessionInfo?.isFullScreen() != false
            ),
            container,
            false
        )

        val color = backgroundColor
        if (color != null) {
            rootView.setBackgroundColor(color)
        }
        perfMonitor.end(perfEvent, ChatPerfConfig.DEFAULT)
        // Registers this fragment's view lifecycle, view-model store and saved-state owner on
        // rootView so that views below it can find them. It then binds the activity when it is an
        // ActivityHost. runCatching swallows any failure, so rootView is returned either way.
        runCatching {
            ViewTreeLifecycleOwner.set(rootView, viewLifecycleOwner)
            ViewTreeViewModelStoreOwner.set(rootView, this)
            rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
            ActivityHostBinder.bind(activity as? ActivityHost)
        }
        return rootView
    }

    /**
     * In immersive mode, the padding listener targets R.id.dxe, or the given view when that is
     * absent. It receives the target's paddings as they were before the listener was set, and
     * PovLayoutHelper is attached to the view. Outside immersive mode, API 35 and above get
     * NoopInsetsListener, and lower levels get no listener.
     */
    fun applyWindowInsets(view: View) {
        if (ChatFlagsHolder.isImmersive()) {
            val target = rootView.findViewById<View>(R.id.dxe) ?: view
            val paddingLeft = target.getPaddingLeft()
            val paddingTop = target.getPaddingTop()
            val paddingRight = target.getPaddingRight()
            val paddingBottom = target.getPaddingBottom()
            ViewInsetsHelper.setListener(
                view,
                ChatPaddingInsetsListener(target, paddingLeft, this, paddingTop, paddingRight, paddingBottom)
            )
            PovLayoutHelper.attach(view)
        } else if (Build.VERSION.SDK_INT >= 35) {
            ViewInsetsHelper.setListener(view, NoopInsetsListener)
        }
    }

    /**
     * Runs after onCreateView. Any exception is logged as "BaseChatRootFragmentException" and then
     * rethrown, so failures still surface. The order is: insets, stub, layout adjustments, chat
     * panel, debug overlays, background, panel insets, assembly, keyboard focus, entrance refresh
     * and render timing.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            applyWindowInsets(view)
            // The stub's layout is set to R.layout.cv1 before inflation. A missing stub is passed
            // to inflateStub as null.
            val viewStub = view.findViewById<ViewStub>(R.id.u26)
            viewStub?.setLayoutResource(R.layout.cv1)
            ViewUtils.inflateStub(viewStub)

            ChatLayoutHelper.applyLayout(
                view.context,
                rootView,
                this is ChatRootFragment,
                sessionInfo?.isReportPage() == true,
                sessionInfo?.isFullScreen() != false
            )

            initChatPanel()

            addDebugBadge()
            addDebugReadTimeView()

            // Resolves the background again against the view context, replacing the color set in
            // onCreateView whenever this one resolves.
            val bgColor = AttrResolver.resolveColor(backgroundAttr, view.context)
            if (bgColor != null) rootView.setBackgroundColor(bgColor)
            val overlayGroup = rootView.findViewById<FrameLayout>(R.id.dxt)
            // The panel gets the R.attr.a04 theme color. ChatPanelInsetsListener is installed on
            // the overlay container, and requestApplyInsets asks for a new insets pass so the
            // listener receives current insets. If either view is missing, both steps are skipped.
            if (overlayGroup != null) {
                val panelLayout = rootView.findViewById<View>(R.id.x73)
                if (panelLayout != null) {
                    panelLayout.setBackgroundColor(
                        ThemeColorResolver.resolveColorAttr(R.attr.a04)
                    )
                    ViewInsetsHelper.setListener(overlayGroup, ChatPanelInsetsListener(this, panelLayout))
                    overlayGroup.requestApplyInsets()
                }
            }

            val assemblePerf = PerfEvent("chatroom_assemble")
            val perfMonitor = DurationPerfMon.monitor
            perfMonitor.start(assemblePerf, true)
            // The finally block closes the assembly timing even if assemble() throws. The
            // exception then reaches the outer catch.
            try {
                chatRoomAssembler?.assemble()
            } finally {
                perfMonitor.end(assemblePerf, ChatPerfConfig.DEFAULT)
            }

            // A null session or an unset flag means no focus request.
            val sessionInfoHit = sessionInfo?.showKeyBoardByDefault ?: false
            if (sessionInfoHit) {
                inputFieldVM.requestFocus(false)
            }

            refreshMixStudioEntrance()

            // The render timing starts here and is handed to a RenderDelayTracker on the message
            // list. If the list is not found, no tracker is attached.
            val renderPerf = PerfEvent("im_message_list_render_delay")
            perfMonitor.start(renderPerf, true)
            val msgList = view.findViewById<InteractionBlockable>(R.id.u25)
            if (msgList != null) {
                msgList.renderListener = RenderDelayTracker(renderPerf)
            }
        } catch (error: Exception) {
            ImLogApiProvider.getService()
                ?.logError(
                    "BaseChatRootFragmentException",
                    error
                )
            throw error
        }
    }

    /**
     * Forwards the result in order to each GroupChatProtocol, the smart-reply ability, the theater
     * result handler and ChatResultDispatcher. It always returns false, whatever those handlers
     * did.
     */
    final override fun onResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        val protocols = ProtocolRegistry.getProtocols(
            AbilityLocator.resolveHost(this, null),
            GroupChatProtocol::class.java,
            false
        )
        protocols?.forEach {
            (it as GroupChatProtocol).onActivityResult(requestCode, resultCode, data)
        }
        val chatRoomAbility = AbilityFinder.find(
            AbilityLocator.resolveHost(this, null),
            SmartReplyChatRoomAbility::class.java,
            null
        )
        chatRoomAbility?.onActivityResult(requestCode, resultCode, data)
        val theaterService = AITheaterServiceLocator.getService()
        val resultHandler = theaterService?.getResultHandler()
        resultHandler?.onActivityResult(requestCode, resultCode, data, this)
        ChatResultDispatcher.dispatch(requestCode, resultCode, data, this)
        return false
    }

    /**
     * Known types are cast and stored. The cast requires a non-null instance of that type and
     * throws otherwise. Unknown types are not stored here, but every call, known type or not, ends
     * in AbilityBinder.bind.
     */
    final override fun bindAbility(abilityInstance: Any?, abilityType: Class<*>) {
        when (abilityType) {
            ChatBaseAbility::class.java -> {
                this.chatBaseAbility = abilityInstance as ChatBaseAbility
            }
            ActionBarDataAssemUnloadAbility::class.java -> {
                this.actionBarDataAbility = abilityInstance as ActionBarDataAssemUnloadAbility
            }
            ChatFirstShowAbility::class.java -> {
                this.isFirstShow = abilityInstance as ChatFirstShowAbility
            }
            ChatSettingsAbility::class.java -> {
                this.chatSettingsAbility = abilityInstance as ChatSettingsAbility
            }
            SessionInfo::class.java -> {
                this.sessionInfoAbility = abilityInstance as SessionInfo
            }
            IInputFieldAbility::class.java -> {
                this.inputFieldAbility = abilityInstance as IInputFieldAbility
            }
            AlbumUpdateGuidePresenter::class.java -> {
                this.albumGuideAbility = abilityInstance as AlbumUpdateGuidePresenter
            }
            IChatWallpaperAbility::class.java -> {
                this.chatWallpaperAbility = abilityInstance as IChatWallpaperAbility
            }
            IChatWallpaperController::class.java -> {
                this.chatWallpaperController = abilityInstance as IChatWallpaperController
            }
            ChatRoomFeatureAbility::class.java -> {
                this.chatRoomFeatureAbility = abilityInstance as ChatRoomFeatureAbility
            }
            ChatRoomExtensionAbility::class.java -> {
                this.chatRoomExtensionAbility = abilityInstance as ChatRoomExtensionAbility
            }
            ChatroomStateProvider::class.java -> {
                this.chatRecyclerAbility = abilityInstance as ChatroomStateProvider
            }
            MessageListInteractionAbility::class.java -> {
                this.messageListInteractionAbility = abilityInstance as MessageListInteractionAbility
            }
            MessageScrollController::class.java -> {
                this.chatGestureAbility = abilityInstance as MessageScrollController
            }
            MessageListCLSTracker::class.java -> {
                messageListClsTracker = abilityInstance as MessageListCLSTracker
            }
            ChatEventAbility::class.java -> {
                this.chatEventAbility = abilityInstance as ChatEventAbility
            }
            MessagePowerListAbility::class.java -> {
                this.messagePowerListAbility = abilityInstance as MessagePowerListAbility
            }
            MessageListScrollAbility::class.java -> {
                this.messageScrollAbility = abilityInstance as MessageListScrollAbility
            }
            // These two types also notify the registered load listeners through
            // ScopeChecker.onBound.
            MessageListHasRenderedProvider::class.java -> {
                this.messageRenderedProvider = abilityInstance as MessageListHasRenderedProvider
                ScopeChecker.onBound(this, abilityLoadListeners, abilityInstance, abilityType)
            }
            ChatroomEventAbility::class.java -> {
                this.chatroomEventAbility = abilityInstance as ChatroomEventAbility
            }
            MessageExtraAbility::class.java -> {
                this.messageExtraAbility = (abilityInstance as MessageExtraAbility)
                ScopeChecker.onBound(this, abilityLoadListeners, abilityInstance, abilityType)
            }
            MessageAbilityMarker::class.java -> {
                this.messageAbilityMarker = (abilityInstance as MessageAbilityMarker)
            }
            SlotProvider::class.java -> {
                this.slotProvider = (abilityInstance as SlotProvider)
            }
            SlotConfig::class.java -> {
                this.slotConfig = (abilityInstance as SlotConfig)
            }
            ChatRoomWidgetAbility::class.java -> {
                this.chatRoomWidgetAbility = (abilityInstance as ChatRoomWidgetAbility)
            }
            ReplyStateAbility::class.java -> {
                this.replyStateAbility = (abilityInstance as ReplyStateAbility)
            }
            ChatRoomPluginAbility::class.java -> {
                this.chatRoomPluginAbility = (abilityInstance as ChatRoomPluginAbility)
            }
            ChatRoomModuleAbility::class.java -> {
                this.chatRoomModuleAbility = (abilityInstance as ChatRoomModuleAbility)
            }
            MarginHolder::class.java -> {
                this.marginHolder = (abilityInstance as MarginHolder)
            }
            ChatStateCallback::class.java -> {
                this.chatStateCallback = (abilityInstance as ChatStateCallback)
            }
            ChatRoomComponentAbility::class.java -> {
                this.chatRoomComponentAbility = (abilityInstance as ChatRoomComponentAbility)
            }
            Photo2StickerCreateEventAbility::class.java -> {
                this.photo2StickerAbility = (abilityInstance as Photo2StickerCreateEventAbility)
            }
        }
        // Runs after the field is set, so code reached from here can already read the ability
        // through getAbility.
        AbilityBinder.bind(this, abilityInstance, abilityType)
    }

    /**
     * Supplies the launch parameters. resolveSessionInfo, chatRoomAssembler and
     * refreshMixStudioEntrance read it. A null result leaves sessionInfo unresolved when the
     * arguments hold none.
     */
    abstract fun getEnterChatParams(): EnterChatParams?

    final override fun getAbility(abilityType: Class<*>): Any? {
        // Returns the field that bindAbility stored, or null when the type is unbound or not one
        // of those listed. For SessionInfo it returns the bound ability, not the sessionInfo
        // resolved in onCreate.
        when (abilityType) {
            ChatBaseAbility::class.java -> return this.chatBaseAbility
            ActionBarDataAssemUnloadAbility::class.java -> return this.actionBarDataAbility
            ChatFirstShowAbility::class.java -> return this.isFirstShow
            ChatSettingsAbility::class.java -> return this.chatSettingsAbility
            SessionInfo::class.java -> return this.sessionInfoAbility
            IInputFieldAbility::class.java -> return this.inputFieldAbility
            AlbumUpdateGuidePresenter::class.java -> return this.albumGuideAbility
            IChatWallpaperAbility::class.java -> return this.chatWallpaperAbility
            IChatWallpaperController::class.java -> return this.chatWallpaperController
            ChatRoomFeatureAbility::class.java -> return this.chatRoomFeatureAbility
            ChatRoomExtensionAbility::class.java -> return this.chatRoomExtensionAbility
            ChatroomStateProvider::class.java -> return this.chatRecyclerAbility
            MessageListInteractionAbility::class.java -> return this.messageListInteractionAbility
            MessageScrollController::class.java -> return this.chatGestureAbility
            MessageListCLSTracker::class.java -> return this.messageListClsTracker
            ChatEventAbility::class.java -> return this.chatEventAbility
            MessagePowerListAbility::class.java -> return this.messagePowerListAbility
            MessageListScrollAbility::class.java -> return this.messageScrollAbility
            MessageListHasRenderedProvider::class.java -> return this.messageRenderedProvider
            ChatroomEventAbility::class.java -> return this.chatroomEventAbility
            MessageExtraAbility::class.java -> return this.messageExtraAbility
            MessageAbilityMarker::class.java -> return this.messageAbilityMarker
            SlotProvider::class.java -> return this.slotProvider
            SlotConfig::class.java -> return this.slotConfig
            ChatRoomWidgetAbility::class.java -> return this.chatRoomWidgetAbility
            ReplyStateAbility::class.java -> return this.replyStateAbility
            ChatRoomPluginAbility::class.java -> return this.chatRoomPluginAbility
            ChatRoomModuleAbility::class.java -> return this.chatRoomModuleAbility
            MarginHolder::class.java -> return this.marginHolder
            ChatStateCallback::class.java -> return this.chatStateCallback
            ChatRoomComponentAbility::class.java -> return this.chatRoomComponentAbility
            Photo2StickerCreateEventAbility::class.java -> return this.photo2StickerAbility
            else -> return null
        }
    }

    /**
     * Each call builds a new list that contains only ChatRoomScope. getScopes below does the same.
     */
    final override fun getParentScopes(): List<Class<*>> {
        return ArrayList<Class<*>>().apply {
            add(ChatRoomScope::class.java)
        }
    }

    final override fun getScopes(): List<Class<*>> {
        return ArrayList<Class<*>>().apply {
            add(ChatRoomScope::class.java)
        }
    }

    /**
     * Clears the field for the given type without comparing abilityInstance to the stored
     * instance, then always calls AbilityBinder.unbind.
     */
    final override fun unbindAbility(abilityInstance: Any?, abilityType: Class<*>) {
        when (abilityType) {
            ChatBaseAbility::class.java -> this.chatBaseAbility = null
            ActionBarDataAssemUnloadAbility::class.java -> this.actionBarDataAbility = null
            ChatFirstShowAbility::class.java -> this.isFirstShow = null
            ChatSettingsAbility::class.java -> this.chatSettingsAbility = null
            SessionInfo::class.java -> this.sessionInfoAbility = null
            IInputFieldAbility::class.java -> this.inputFieldAbility = null
            AlbumUpdateGuidePresenter::class.java -> this.albumGuideAbility = null
            IChatWallpaperAbility::class.java -> this.chatWallpaperAbility = null
            IChatWallpaperController::class.java -> this.chatWallpaperController = null
            ChatRoomFeatureAbility::class.java -> this.chatRoomFeatureAbility = null
            ChatRoomExtensionAbility::class.java -> this.chatRoomExtensionAbility = null
            ChatroomStateProvider::class.java -> this.chatRecyclerAbility = null
            MessageListInteractionAbility::class.java -> this.messageListInteractionAbility = null
            MessageScrollController::class.java -> this.chatGestureAbility = null
            MessageListCLSTracker::class.java -> this.messageListClsTracker = null
            ChatEventAbility::class.java -> this.chatEventAbility = null
            MessagePowerListAbility::class.java -> this.messagePowerListAbility = null
            MessageListScrollAbility::class.java -> this.messageScrollAbility = null
            MessageListHasRenderedProvider::class.java -> this.messageRenderedProvider = null
            ChatroomEventAbility::class.java -> this.chatroomEventAbility = null
            MessageExtraAbility::class.java -> this.messageExtraAbility = null
            MessageAbilityMarker::class.java -> this.messageAbilityMarker = null
            SlotProvider::class.java -> this.slotProvider = null
            SlotConfig::class.java -> this.slotConfig = null
            ChatRoomWidgetAbility::class.java -> this.chatRoomWidgetAbility = null
            ReplyStateAbility::class.java -> this.replyStateAbility = null
            ChatRoomPluginAbility::class.java -> this.chatRoomPluginAbility = null
            ChatRoomModuleAbility::class.java -> this.chatRoomModuleAbility = null
            MarginHolder::class.java -> this.marginHolder = null
            ChatStateCallback::class.java -> this.chatStateCallback = null
            ChatRoomComponentAbility::class.java -> this.chatRoomComponentAbility = null
            Photo2StickerCreateEventAbility::class.java -> this.photo2StickerAbility = null
        }
        // Runs after the field is cleared, so getAbility already returns null for this type while
        // AbilityBinder.unbind executes.
        AbilityBinder.unbind(this, abilityInstance, abilityType)
    }

    /**
     * Removes one matching entry. It does nothing when no listener was ever registered.
     */
    final override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
        abilityLoadListeners?.remove(listener)
    }
}
