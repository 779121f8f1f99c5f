package com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.fragment

import X.AbilityBinder
import X.AbilityCollector
import X.AbilityFinder
import X.AbilityHost
import X.AbilityHosts
import X.AbilityLoadListener
import X.AbilityScope
import X.AbilityScopeHelper
import X.ActionBarAbility
import X.ActivityUtils
import X.AnalysisPage
import X.AnalyticsServices
import X.AssemLifecycleHost
import X.AssemReceiver
import X.AssemReceiverHost
import X.AssemVMHelper
import X.AssemVMLazyFactory
import X.BizCommonAbility
import X.BizMessageAbility
import X.BtmHelper
import X.ChatRoomLayoutHelper
import X.ChatRoomType
import X.ChatViewModelAbility
import X.CouponAbility
import X.CustomVMScope
import X.DarkModeUtils
import X.EventReporter
import X.GreetingCardSetting
import X.GreetingCardState
import X.GroupChatAbility
import X.GroupMemberUtils
import X.GroupSessionInfo
import X.HostArgumentsProvider
import X.HostContextProvider
import X.HostLifecycleOwnerProvider
import X.HostReceiverProvider
import X.HostStoreOwnerProvider
import X.HostVMScope
import X.IdentityTagAbility
import X.InputBusinessGroupAbility
import X.InputPanelSizeState
import X.LayoutPreloader
import X.LazyFieldConfig
import X.LeaveGroupEvent
import X.LifecycleOwnerHolder
import X.MessageListAbility
import X.MinorGuardAbility
import X.MultiSceneAbility
import X.MultiViewModelFactory
import X.NavigationBarUtils
import X.NumberUtils
import X.ParentShadowStatusBarAbility
import X.QuickChatActivityResultDispatcher
import X.QuickChatBackgroundTask
import X.QuickChatEnterTask
import X.QuickChatHeightRatio
import X.QuickChatLandingAbility
import X.QuickChatLayoutExperiment
import X.QuickChatLifecycleSetting
import X.QuickChatPanelEvents
import X.QuickChatPerfTracker
import X.QuickChatPreloadSetting
import X.QuickChatPreloader
import X.QuickChatStateCollector
import X.QuickChatVisibility
import X.QuickChatVisibilityTracker
import X.ReceiverHolder
import X.SceneAbility
import X.SceneListAbility
import X.ScopeCache
import X.ScreenUtils
import X.SelfVMScope
import X.ShareMessageEvent
import X.ShareToastTextHelper
import X.SheetDismissAction
import X.SheetFragmentHelper
import X.SheetStateListener
import X.SingleSessionInfo
import X.StatusBarUtils
import X.Stopwatch
import X.SubscribeDisposable
import X.SubscriberConfig
import X.SubscriberDelegate
import X.TeenModeAbility
import X.TeenModeContainerAbility
import X.TeenModeContainerV2Ability
import X.TeenModeV2Ability
import X.ThemeUtils
import X.ToastBuilder
import X.Tuple1
import X.Tuple2
import X.Tuple3
import X.Tuple4
import X.Tuple5
import X.UserActivityStatus
import X.VMStateFactory
import X.VideoPlayerManager
import X.ViewHooks
import X.ViewModelState
import X.ViewStateHelper
import X.ViewStateHost
import X.ViewTreeOwnerHelper
import X.WeeklyTabInfoAbility
import X._01zq
import X._02dv
import X._03Sq
import X._0nc2
import X._0nc3
import X._0ntT
import X._0ntU
import X._0ntV
import X._0ntW
import X._0ntX
import X._0ntY

import Y.ACListenerS102S0200000_21_I1
import Y.ACListenerS406S0100000_21_I1
import Y.AObjectS86S0100000_21_I1

import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.foundation.fragment.BaseFragment
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.GroupChatProtocol
import com.ss.android.ugc.aweme.IShareMessageToastHelper
import com.ss.android.ugc.aweme.analysis.Analysis
import com.ss.android.ugc.aweme.base.component.AnalysisActivityComponent
import com.ss.android.ugc.aweme.chatroom.assembler.ChatRoomAssembler
import com.ss.android.ugc.aweme.im.actionbar.api.ability.ActionBarDataAssemUnloadAbility
import com.ss.android.ugc.aweme.im.actionbar.api.ability.ActionBarViewInfoAbility
import com.ss.android.ugc.aweme.im.chatroom.api.gesture.ChatroomBackPressProtocol
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.IInputFieldAbility
import com.ss.android.ugc.aweme.im.chatroom.input.components.inputfield.InputFieldVM
import com.ss.android.ugc.aweme.im.common.perfmonitor.api.IStopwatchFactory
import com.ss.android.ugc.aweme.im.common.scope.ChatRoomScope
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperAbility
import com.ss.android.ugc.aweme.im.customize.api.ui.wallpaper.IChatWallpaperController
import com.ss.android.ugc.aweme.im.messagelist.api.ability.ChatroomEventAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListHasRenderedProvider
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListInteractionAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessageListScrollAbility
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.messagelist.perf.MessageListCLSTracker
import com.ss.android.ugc.aweme.im.push.api.IMPushApi
import com.ss.android.ugc.aweme.im.saas.host.api.feature.share.ShareFeature
import com.ss.android.ugc.aweme.im.sdk.chat.analytics.IMChatRoomAnalytics
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quickinteraction.viewmodel.QuickChatViewModel
import com.ss.android.ugc.aweme.im.sdk.common.controller.analytics.IMAnalyticsUtil
import com.ss.android.ugc.aweme.im.sdk.performance.IMResourceLogger
import com.ss.android.ugc.aweme.im.service.analytics.IIMChatPerfLogger
import com.ss.android.ugc.aweme.im.service.viewmodel.ChatRoomStreakViewModel
import com.ss.android.ugc.aweme.im.viewmodel.InputPanelSizeViewModel
import com.ss.android.ugc.aweme.im.viewmodel.PanelStateViewModel
import com.ss.android.ugc.aweme.utils.IChatCustomizeHelper
import com.ss.android.ugc.aweme.viewmodel.GreetingCardViewModel
import com.ss.android.ugc.aweme.viewmodel.Photo2StickerCreateEventAbility

import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

import kotlin.jvm.internal.AFwS142S0000000_21_I1
import kotlin.jvm.internal.AwS524S0100000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1
import kotlin.jvm.internal.AwS586S0100000_21_I1
import kotlin.jvm.internal.AwS594S0100000_29_I1
import kotlin.reflect.KProperty1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import online.lihon.tiktok.R

import org.greenrobot.eventbus.EventBus
import app.ui.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BaseQuickChatRoomFragment : BaseFragment(), ViewStateHost, AssemLifecycleHost, AssemReceiverHost,
    AnalysisPage, AbilityScope, SheetStateListener {

    @JvmField
    var backgroundColorAttr: Int? = null

    @JvmField
    var statusBarHeight: Int? = null

    @JvmField
    var chatAssembler: ChatRoomAssembler? = null

    @JvmField
    var expandToFullscreen: Boolean? = null

    @JvmField
    var sessionInfo: SessionInfo? = null

    @JvmField
    var enterParams: EnterChatParams? = null

    lateinit var containerView: View

    @JvmField
    var analysisComponent: AnalysisActivityComponent? = null

    @JvmField
    var lifecycleObserverRef: WeakReference<DefaultLifecycleObserver>? = null

    @JvmField
    var panelHeightType: Int = 0

    @JvmField
    var lastOrientation: Int = 0

    @JvmField
    var rotationAnimator: ValueAnimator? = null

    @JvmField
    var isPausedFlag: Boolean = false

    @Volatile
    @JvmField
    var scopeCache: ScopeCache? = null

    @JvmField
    var viewModels: MultiViewModelFactory? = null

    @JvmField
    var actionBarAbility: ActionBarAbility? = null

    @JvmField
    var actionBarDataAssemUnloadAbility: ActionBarDataAssemUnloadAbility? = null

    @JvmField
    var parentShadowStatusBarAb: ParentShadowStatusBarAbility? = null

    @JvmField
    var quickChatLandingManager: QuickChatLandingAbility? = null

    @JvmField
    var sessionInfoAbility: SessionInfo? = null

    @JvmField
    var inputFieldAbility: IInputFieldAbility? = null

    @JvmField
    var multiScene: MultiSceneAbility? = null

    @JvmField
    var chatWallpaperAbility: IChatWallpaperAbility? = null

    @JvmField
    var chatWallpaperController: IChatWallpaperController? = null

    @JvmField
    var scene: SceneAbility? = null

    @JvmField
    var scenes: SceneListAbility? = null

    @JvmField
    var inputBusinessGroup: InputBusinessGroupAbility? = null

    @JvmField
    var messageListInteractionAbility: MessageListInteractionAbility? = null

    @JvmField
    var messageListAbility: MessageListAbility? = null

    @JvmField
    var messageListScene: MessageListCLSTracker? = null

    @JvmField
    var groupChat: GroupChatAbility? = null

    @JvmField
    var singleChat: MessagePowerListAbility? = null

    @JvmField
    var groupChatWithBullet: MessageListScrollAbility? = null

    @JvmField
    var _simpleGroupChat: MessageListHasRenderedProvider? = null

    @JvmField
    var _commentMessage: ChatroomEventAbility? = null

    @JvmField
    var coupon: CouponAbility? = null

    @JvmField
    var teenMode: TeenModeAbility? = null

    @JvmField
    var teenModeContainer: TeenModeContainerAbility? = null

    @JvmField
    var teenModeContainer2: TeenModeContainerV2Ability? = null

    @JvmField
    var teenModeV2Holder: TeenModeV2Ability? = null

    @JvmField
    var minorGuardProvider: MinorGuardAbility? = null

    @JvmField
    var bizCommon: BizCommonAbility? = null

    @JvmField
    var viewModel: ChatViewModelAbility? = null

    @JvmField
    var weeklyTabInfoViewModel: WeeklyTabInfoAbility? = null

    @JvmField
    var identityTagHolder: IdentityTagAbility? = null

    @JvmField
    var bizMessage: BizMessageAbility? = null

    @JvmField
    var scene2Sticker: Photo2StickerCreateEventAbility? = null

    @JvmField
    var eventListeners: MutableList<AbilityLoadListener>? = null

    @JvmField
    var uniqueOnly: AbilityHost? = null

    @JvmField
    var parentScopeManager: AbilityScope? = null

    // A negative mode keeps the lazy delegates; otherwise the values are cached in plain fields.
    @JvmField
    val featureFlag: Int = LazyFieldConfig.mode

    init {
        IIMChatPerfLogger.getInstance()?.markQuickChatInit()
    }

    val quickChatViewModel: QuickChatViewModel by run {
        val scope: Any = SelfVMScope
        val argumentsAcceptor = AwS524S0100000_21_I1(this, 276)
        val viewModelClass = QuickChatViewModel::class
        val keyFactory = AObjectS86S0100000_21_I1(viewModelClass, 170)
        val stateReducer = _0ntU.LL
        val hostScope: Any = HostVMScope
        if (scope == hostScope) {
            AssemVMLazy(
                AssemVMHelper.resolveViewModelClass(this, viewModelClass), keyFactory, VMStateFactory(),
                HostStoreOwnerProvider(this, true), HostLifecycleOwnerProvider(this, true), argumentsAcceptor,
                stateReducer, HostArgumentsProvider(this, true), HostReceiverProvider(this, true),
                HostContextProvider(this, true)
            )
        } else if (scope is CustomVMScope) {
            AssemVMLazyFactory.create(
                this, scope, AssemVMHelper.resolveViewModelClass(this, viewModelClass), keyFactory,
                argumentsAcceptor, stateReducer, null, null, null
            )
        } else if (scope == scope) {
            AssemVMLazy(
                AssemVMHelper.resolveViewModelClass(this, viewModelClass), keyFactory, VMStateFactory(),
                AssemVMHelper.storeOwnerProvider(this), AssemVMHelper.lifecycleOwnerProvider(this), argumentsAcceptor,
                stateReducer, HostArgumentsProvider(this, false), HostReceiverProvider(this, false),
                HostContextProvider(this, false)
            )
        } else {
            throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    @JvmField
    val backgroundColorAttrLazy: Lazy<*>? =
        if (featureFlag < 0) lazy(AFwS142S0000000_21_I1.`get$arr$`(176)) else null

    @JvmField
    val visibilityTracker: QuickChatVisibilityTracker = QuickChatVisibilityTracker(AwS524S0100000_21_I1(this, 277))

    @JvmField
    val adapterHolder: ViewStateHelper = ViewStateHelper()

    @JvmField
    val expandToFullscreenLazy: Lazy<*>? =
        if (featureFlag < 0) lazy(AwS524S0100000_21_I1(this, 275)) else null

    @JvmField
    val statusBarHeightLazy: Lazy<*>? =
        if (featureFlag < 0) lazy(AwS524S0100000_21_I1(this, 278)) else null

    @JvmField
    val stopwatch: Stopwatch? = IStopwatchFactory.instance?.create()

    @JvmField
    val chatAssemblerLazy: Lazy<*>? =
        if (featureFlag < 0) lazy(AwS524S0100000_21_I1(this, 274)) else null

    private val inputFieldVM: InputFieldVM by run {
        val scope: Any = SelfVMScope
        val viewModelClass = InputFieldVM::class
        val keyFactory = AObjectS86S0100000_21_I1(viewModelClass, 159)
        val stateReducer = _0ntV.LL
        val hostScope: Any = HostVMScope
        if (scope == hostScope) {
            AssemVMLazy(
                AssemVMHelper.resolveViewModelClass(this, viewModelClass), keyFactory, VMStateFactory(),
                HostStoreOwnerProvider(this, true), HostLifecycleOwnerProvider(this, true),
                AObjectS86S0100000_21_I1(this, 160), stateReducer, HostArgumentsProvider(this, true),
                HostReceiverProvider(this, true), HostContextProvider(this, true)
            )
        } else if (scope is CustomVMScope) {
            val argumentsAcceptor = AObjectS86S0100000_21_I1(this, 161)
            AssemVMLazyFactory.create(
                this, scope, AssemVMHelper.resolveViewModelClass(this, viewModelClass), keyFactory,
                argumentsAcceptor, stateReducer, null, null, null
            )
        } else if (scope == scope) {
            AssemVMLazy(
                AssemVMHelper.resolveViewModelClass(this, viewModelClass), keyFactory, VMStateFactory(),
                AssemVMHelper.storeOwnerProvider(this), AssemVMHelper.lifecycleOwnerProvider(this),
                AObjectS86S0100000_21_I1(this, 162), stateReducer, HostArgumentsProvider(this, false),
                HostReceiverProvider(this, false), HostContextProvider(this, false)
            )
        } else {
            throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    private val inputSizeVM: InputPanelSizeViewModel by run {
        val scope: Any = SelfVMScope
        val viewModelClass = InputPanelSizeViewModel::class
        val keyFactory = AObjectS86S0100000_21_I1(viewModelClass, 163)
        val stateReducer = _0ntW.LL
        val hostScope: Any = HostVMScope
        if (scope == hostScope) {
            AssemVMLazy(
                AssemVMHelper.resolveViewModelClass(this, viewModelClass), keyFactory, VMStateFactory(),
                HostStoreOwnerProvider(this, true), HostLifecycleOwnerProvider(this, true),
                AObjectS86S0100000_21_I1(this, 164), stateReducer, HostArgumentsProvider(this, true),
                HostReceiverProvider(this, true), HostContextProvider(this, true)
            )
        } else if (scope is CustomVMScope) {
            val argumentsAcceptor = AObjectS86S0100000_21_I1(this, 165)
            AssemVMLazyFactory.create(
                this, scope, AssemVMHelper.resolveViewModelClass(this, viewModelClass), keyFactory,
                argumentsAcceptor, stateReducer, null, null, null
            )
        } else if (scope == scope) {
            AssemVMLazy(
                AssemVMHelper.resolveViewModelClass(this, viewModelClass), keyFactory, VMStateFactory(),
                AssemVMHelper.storeOwnerProvider(this), AssemVMHelper.lifecycleOwnerProvider(this),
                AObjectS86S0100000_21_I1(this, 166), stateReducer, HostArgumentsProvider(this, false),
                HostReceiverProvider(this, false), HostContextProvider(this, false)
            )
        } else {
            throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    private val streakChatRoomVM: ChatRoomStreakViewModel by run {
        val scope: Any = SelfVMScope
        val viewModelClass = ChatRoomStreakViewModel::class
        val keyFactory = AObjectS86S0100000_21_I1(viewModelClass, 167)
        val stateReducer = _0ntX.LL
        val hostScope: Any = HostVMScope
        if (scope == hostScope) {
            AssemVMLazy(
                AssemVMHelper.resolveViewModelClass(this, viewModelClass), keyFactory, VMStateFactory(),
                HostStoreOwnerProvider(this, true), HostLifecycleOwnerProvider(this, true),
                AObjectS86S0100000_21_I1(this, 168), stateReducer, HostArgumentsProvider(this, true),
                HostReceiverProvider(this, true), HostContextProvider(this, true)
            )
        } else if (scope is CustomVMScope) {
            val argumentsAcceptor = AObjectS86S0100000_21_I1(this, 169)
            AssemVMLazyFactory.create(
                this, scope, AssemVMHelper.resolveViewModelClass(this, viewModelClass), keyFactory,
                argumentsAcceptor, stateReducer, null, null, null
            )
        } else if (scope == scope) {
            AssemVMLazy(
                AssemVMHelper.resolveViewModelClass(this, viewModelClass), keyFactory, VMStateFactory(),
                AssemVMHelper.storeOwnerProvider(this), AssemVMHelper.lifecycleOwnerProvider(this),
                AObjectS86S0100000_21_I1(this, 171), stateReducer, HostArgumentsProvider(this, false),
                HostReceiverProvider(this, false), HostContextProvider(this, false)
            )
        } else {
            throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    private val panelStateVm: PanelStateViewModel by run {
        val scope: Any = SelfVMScope
        val viewModelClass = PanelStateViewModel::class
        val keyFactory = AObjectS86S0100000_21_I1(viewModelClass, 172)
        val stateReducer = _0ntY.LL
        val hostScope: Any = HostVMScope
        if (scope == hostScope) {
            AssemVMLazy(
                AssemVMHelper.resolveViewModelClass(this, viewModelClass), keyFactory, VMStateFactory(),
                HostStoreOwnerProvider(this, true), HostLifecycleOwnerProvider(this, true),
                AObjectS86S0100000_21_I1(this, 173), stateReducer, HostArgumentsProvider(this, true),
                HostReceiverProvider(this, true), HostContextProvider(this, true)
            )
        } else if (scope is CustomVMScope) {
            val argumentsAcceptor = AObjectS86S0100000_21_I1(this, 174)
            AssemVMLazyFactory.create(
                this, scope, AssemVMHelper.resolveViewModelClass(this, viewModelClass), keyFactory,
                argumentsAcceptor, stateReducer, null, null, null
            )
        } else if (scope == scope) {
            AssemVMLazy(
                AssemVMHelper.resolveViewModelClass(this, viewModelClass), keyFactory, VMStateFactory(),
                AssemVMHelper.storeOwnerProvider(this), AssemVMHelper.lifecycleOwnerProvider(this),
                AObjectS86S0100000_21_I1(this, 154), stateReducer, HostArgumentsProvider(this, false),
                HostReceiverProvider(this, false), HostContextProvider(this, false)
            )
        } else {
            throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    private val greetingCardVM: GreetingCardViewModel by run {
        val scope: Any = SelfVMScope
        val viewModelClass = GreetingCardViewModel::class
        val keyFactory = AObjectS86S0100000_21_I1(viewModelClass, 155)
        val stateReducer = _0ntT.LL
        val hostScope: Any = HostVMScope
        if (scope == hostScope) {
            AssemVMLazy(
                AssemVMHelper.resolveViewModelClass(this, viewModelClass), keyFactory, VMStateFactory(),
                HostStoreOwnerProvider(this, true), HostLifecycleOwnerProvider(this, true),
                AObjectS86S0100000_21_I1(this, 156), stateReducer, HostArgumentsProvider(this, true),
                HostReceiverProvider(this, true), HostContextProvider(this, true)
            )
        } else if (scope is CustomVMScope) {
            val argumentsAcceptor = AObjectS86S0100000_21_I1(this, 157)
            AssemVMLazyFactory.create(
                this, scope, AssemVMHelper.resolveViewModelClass(this, viewModelClass), keyFactory,
                argumentsAcceptor, stateReducer, null, null, null
            )
        } else if (scope == scope) {
            AssemVMLazy(
                AssemVMHelper.resolveViewModelClass(this, viewModelClass), keyFactory, VMStateFactory(),
                AssemVMHelper.storeOwnerProvider(this), AssemVMHelper.lifecycleOwnerProvider(this),
                AObjectS86S0100000_21_I1(this, 158), stateReducer, HostArgumentsProvider(this, false),
                HostReceiverProvider(this, false), HostContextProvider(this, false)
            )
        } else {
            throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    @JvmField
    var recordTag: String = "layer"

    fun applyStatusBarStyle() {
        TuxSheet._pnsPageId
        SheetFragmentHelper.updateSystemBars(this, false)
        val context = getContext()
        if (context != null && DarkModeUtils.isDarkMode(context)) {
            return
        }
        // 0x2000 is SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        containerView.systemUiVisibility = containerView.systemUiVisibility or 0x2000
    }

    fun applyFullscreenPadding() {
        val dxe = containerView.findViewById<View>(R.id.dxe) ?: return
        val top = if (getImmersiveStatusBarHeight() > 0) getImmersiveStatusBarHeight() else ScreenUtils.getStatusBarHeight(requireContext())
        dxe.setPadding(dxe.paddingLeft, top, dxe.paddingRight, dxe.paddingBottom)
        applyStatusBarStyle()
    }

    fun isExpandToFullscreen(): Boolean {
        if (featureFlag < 0) {
            return expandToFullscreenLazy!!.value as Boolean
        }
        var expand = expandToFullscreen
        if (expand == null) {
            val args = getArguments()
            expand = args?.getBoolean("key_expand_to_fullscreen", false) ?: false
            expandToFullscreen = expand
        }
        return expand
    }

    fun getLayoutId(): Int {
        val quickChat = ChatRoomType.QUICK_CHAT
        val experimentEnabled = QuickChatLayoutExperiment.isEnabled()
        val s = sessionInfo
        val x = s != null && s.isReportPage()
        return ChatRoomLayoutHelper.getLayoutId(quickChat, experimentEnabled, true, x, true)
    }

    override fun onSlide(sheet: TuxSheet, offset: Float) {
    }

    override fun onStateChanged(sheet: TuxSheet, state: Int) {
        if (state == 5) {
            recordTag = "header_slide"
        }
    }

    fun getPanelMaxHeight(): Int {
        val height: Int
        val offset: Int
        if (Build.VERSION.SDK_INT >= 35) {
            height = ScreenUtils.getScreenHeight(requireContext()) - ScreenUtils.getStatusBarHeight(requireContext())
            offset = NavigationBarUtils.getNavigationBarHeight(requireContext())
        } else {
            if (getImmersiveStatusBarHeight() > 0) {
                return ScreenUtils.getScreenHeight(requireContext())
            }
            height = ScreenUtils.getScreenHeight(requireContext())
            offset = ScreenUtils.getStatusBarHeight(requireContext())
        }
        return height - offset
    }

    // Keeps the root's direct children that appear in the given list.
    fun filterChildViews(list: List<View>): List<View> {
        val hootView = getView()
        if (hootView is ViewGroup) {
            return _01zq(hootView).filter(list::contains).toList()
        }
        return emptyList()
    }

    fun getImmersiveStatusBarHeight(): Int {
        if (featureFlag < 0) {
            return statusBarHeightLazy!!.value as Int
        }
        var height = statusBarHeight
        if (height == null) {
            height = StatusBarUtils.getImmersiveStatusBarHeight(requireActivity())
            statusBarHeight = height
        }
        return height
    }

    fun updatePanelHeight(view: View, num: Int?) {
        val rank = when (num) {
            1 -> NumberUtils.round(QuickChatHeightRatio.NINETY.ratio * getPanelMaxHeight())
            2 -> NumberUtils.round(QuickChatHeightRatio.SEVEN.ratio * getPanelMaxHeight())
            3 -> NumberUtils.round(QuickChatHeightRatio.SIX.ratio * getPanelMaxHeight())
            else -> NumberUtils.round(QuickChatHeightRatio.NINETY.ratio * getPanelMaxHeight())
        }
        panelHeightType = num ?: 1
        if (view.layoutParams.height != rank) {
            val layoutParams = view.layoutParams
            layoutParams.height = rank
            ViewHooks.setLayoutParams(view, layoutParams)
        }
    }

    override fun bindAbility(obj: Any?, cls: Class<*>?) {
        if (cls == ActionBarAbility::class.java) {
            actionBarAbility = obj as ActionBarAbility?
        } else if (cls == ActionBarDataAssemUnloadAbility::class.java) {
            actionBarDataAssemUnloadAbility = obj as ActionBarDataAssemUnloadAbility?
        } else if (cls == ParentShadowStatusBarAbility::class.java) {
            parentShadowStatusBarAb = obj as ParentShadowStatusBarAbility?
        } else if (cls == QuickChatLandingAbility::class.java) {
            quickChatLandingManager = obj as QuickChatLandingAbility?
        } else if (cls == SessionInfo::class.java) {
            sessionInfoAbility = obj as SessionInfo?
        } else if (cls == IInputFieldAbility::class.java) {
            inputFieldAbility = obj as IInputFieldAbility?
        } else if (cls == MultiSceneAbility::class.java) {
            multiScene = obj as MultiSceneAbility?
        } else if (cls == IChatWallpaperAbility::class.java) {
            chatWallpaperAbility = obj as IChatWallpaperAbility?
        } else if (cls == IChatWallpaperController::class.java) {
            chatWallpaperController = obj as IChatWallpaperController?
        } else if (cls == SceneAbility::class.java) {
            scene = obj as SceneAbility?
        } else if (cls == SceneListAbility::class.java) {
            scenes = obj as SceneListAbility?
        } else if (cls == InputBusinessGroupAbility::class.java) {
            inputBusinessGroup = obj as InputBusinessGroupAbility?
        } else if (cls == MessageListInteractionAbility::class.java) {
            messageListInteractionAbility = obj as MessageListInteractionAbility?
        } else if (cls == MessageListAbility::class.java) {
            messageListAbility = obj as MessageListAbility?
        } else if (cls == MessageListCLSTracker::class.java) {
            messageListScene = obj as MessageListCLSTracker?
        } else if (cls == GroupChatAbility::class.java) {
            groupChat = obj as GroupChatAbility?
        } else if (cls == MessagePowerListAbility::class.java) {
            singleChat = obj as MessagePowerListAbility?
        } else if (cls == MessageListScrollAbility::class.java) {
            groupChatWithBullet = obj as MessageListScrollAbility?
        } else if (cls == MessageListHasRenderedProvider::class.java) {
            _simpleGroupChat = obj as MessageListHasRenderedProvider?
            AbilityScopeHelper.notifyAbilityLoaded(this, eventListeners, obj, cls)
        } else if (cls == ChatroomEventAbility::class.java) {
            _commentMessage = obj as ChatroomEventAbility?
        } else if (cls == CouponAbility::class.java) {
            coupon = obj as CouponAbility?
            AbilityScopeHelper.notifyAbilityLoaded(this, eventListeners, obj, cls)
        } else if (cls == TeenModeAbility::class.java) {
            teenMode = obj as TeenModeAbility?
        } else if (cls == TeenModeContainerAbility::class.java) {
            teenModeContainer = obj as TeenModeContainerAbility?
        } else if (cls == TeenModeContainerV2Ability::class.java) {
            teenModeContainer2 = obj as TeenModeContainerV2Ability?
        } else if (cls == TeenModeV2Ability::class.java) {
            teenModeV2Holder = obj as TeenModeV2Ability?
        } else if (cls == MinorGuardAbility::class.java) {
            minorGuardProvider = obj as MinorGuardAbility?
        } else if (cls == BizCommonAbility::class.java) {
            bizCommon = obj as BizCommonAbility?
        } else if (cls == ChatViewModelAbility::class.java) {
            viewModel = obj as ChatViewModelAbility?
        } else if (cls == WeeklyTabInfoAbility::class.java) {
            weeklyTabInfoViewModel = obj as WeeklyTabInfoAbility?
        } else if (cls == IdentityTagAbility::class.java) {
            identityTagHolder = obj as IdentityTagAbility?
        } else if (cls == BizMessageAbility::class.java) {
            bizMessage = obj as BizMessageAbility?
        } else if (cls == Photo2StickerCreateEventAbility::class.java) {
            scene2Sticker = obj as Photo2StickerCreateEventAbility?
        }
        AbilityBinder.bind(this, obj, cls)
    }

    override fun checkParentScope() {
        AbilityScopeHelper.checkParentScope(this, arrayOf<Class<*>>(ChatRoomScope::class.java))
    }

    override fun getAbility(cls: Class<*>?): Any? {
        return when (cls) {
            ActionBarAbility::class.java -> actionBarAbility
            ActionBarDataAssemUnloadAbility::class.java -> actionBarDataAssemUnloadAbility
            ParentShadowStatusBarAbility::class.java -> parentShadowStatusBarAb
            QuickChatLandingAbility::class.java -> quickChatLandingManager
            SessionInfo::class.java -> sessionInfoAbility
            IInputFieldAbility::class.java -> inputFieldAbility
            MultiSceneAbility::class.java -> multiScene
            IChatWallpaperAbility::class.java -> chatWallpaperAbility
            IChatWallpaperController::class.java -> chatWallpaperController
            SceneAbility::class.java -> scene
            SceneListAbility::class.java -> scenes
            InputBusinessGroupAbility::class.java -> inputBusinessGroup
            MessageListInteractionAbility::class.java -> messageListInteractionAbility
            MessageListAbility::class.java -> messageListAbility
            MessageListCLSTracker::class.java -> messageListScene
            GroupChatAbility::class.java -> groupChat
            MessagePowerListAbility::class.java -> singleChat
            MessageListScrollAbility::class.java -> groupChatWithBullet
            MessageListHasRenderedProvider::class.java -> _simpleGroupChat
            ChatroomEventAbility::class.java -> _commentMessage
            CouponAbility::class.java -> coupon
            TeenModeAbility::class.java -> teenMode
            TeenModeContainerAbility::class.java -> teenModeContainer
            TeenModeContainerV2Ability::class.java -> teenModeContainer2
            TeenModeV2Ability::class.java -> teenModeV2Holder
            MinorGuardAbility::class.java -> minorGuardProvider
            BizCommonAbility::class.java -> bizCommon
            ChatViewModelAbility::class.java -> viewModel
            WeeklyTabInfoAbility::class.java -> weeklyTabInfoViewModel
            IdentityTagAbility::class.java -> identityTagHolder
            BizMessageAbility::class.java -> bizMessage
            Photo2StickerCreateEventAbility::class.java -> scene2Sticker
            else -> null
        }
    }

    override fun getActualLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getActualLifecycleOwnerHolder(): LifecycleOwnerHolder {
        return this
    }

    override fun getActualReceiver(): AssemReceiver {
        return this
    }

    override fun getActualReceiverHolder(): ReceiverHolder<AssemReceiver> {
        return this
    }

    override fun getAnalysis(): Analysis {
        val info = sessionInfo
        val category: String? = if (info != null && info.isSingleChat()) {
            "private"
        } else {
            val info1 = sessionInfo
            if (info1 != null && info1.isGroupChat()) "group" else null
        }
        val analysis = Analysis()
        analysis.setLabelName("chat")
        analysis.setCategory(category)
        analysis.setExt_json(IMChatRoomAnalytics.buildExtJson(sessionInfo))
        return analysis
    }

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory {
        val defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory()
        val factory = viewModels
        if (factory != null) {
            return factory
        }
        synchronized(this) {
            val current = viewModels
            if (current == null) {
                val created = MultiViewModelFactory(
                    arrayOf<Any>(ChatRoomStreakViewModel::class.java, AObjectS86S0100000_21_I1(this, 29)),
                    defaultViewModelProviderFactory
                )
                viewModels = created
                return created
            }
            return current
        }
    }

    override fun getHostLifecycleOwner(): LifecycleOwner? {
        return null
    }

    override fun getOwnLifecycleOwner(): LifecycleOwner {
        return this
    }

    override fun getParentScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatRoomScope::class.java)
        return list
    }

    override fun getReceiverForHostVM(): AssemReceiver? {
        return null
    }

    override fun getScopes(): List<Class<*>> {
        val list = ArrayList<Class<*>>()
        list.add(ChatRoomScope::class.java)
        return list
    }

    override fun getUniqueOnlyDefault(): Boolean = true

    override fun onActivityResult(i: Int, i2: Int, intent: Intent?) {
        super.onActivityResult(i, i2, intent)
        QuickChatActivityResultDispatcher.dispatch(i, i2, intent, this)
        var protocols = AbilityCollector.findAll(AbilityHosts.of(this, null), GroupChatProtocol::class.java, false) ?: emptyList()
        for (protocol in protocols) {
            protocol.onActivityResult(i, i2, intent)
        }
    }

    override fun onBackPress(): Boolean {
        var protocols = AbilityCollector.findAll(AbilityHosts.of(this, null), ChatroomBackPressProtocol::class.java, false) ?: emptyList()
        var handled = false
        for (protocol in protocols) {
            if (protocol.handleBackPress() || handled) {
                handled = true
            }
        }
        if (handled) return handled
        recordTag = "back_press"
        return handled
    }

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        if (lastOrientation == configuration.orientation) return
        lastOrientation = configuration.orientation
        containerView.addOnLayoutChangeListener(ACListenerS406S0100000_21_I1(this, 6))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        analysisComponent = AnalysisActivityComponent(this)
        if (QuickChatPreloadSetting.isEnabled()) QuickChatPreloader.preload()

        val btmToken = getArguments()?.getString("source_btm_token")
        BtmHelper.bindPageBtm(this, "a2270.b7711", btmToken)

        val params = getArguments()?.getSerializable("key_enter_chat_params") as? EnterChatParams
        if (params != null) {
            this.enterParams = params
            val sessionId = params.getSessionId()
            if (sessionId != null) {
                val info: SessionInfo
                if (params.getChatType() == 3) {
                    info = GroupSessionInfo(params.getUuid())
                } else {
                    val singleInfo = SingleSessionInfo(params.getUuid())
                    info = singleInfo
                    singleInfo.setFromUser(params.getImUser())
                    singleInfo.setShareUserId(params.getShareUserId())
                    singleInfo.setChatExt(params.getChatExt())
                    singleInfo.setTCM(params.isTCM())
                    singleInfo.setRecommendedChat(params.isRecommendedChat())
                    singleInfo.setButtonType(params.getButtonType())
                    val activityStatus = params.getActivityStatus()
                    singleInfo.setOnlineWhenEnterChat(activityStatus == UserActivityStatus.ACTIVE_NOW || activityStatus == UserActivityStatus.ACTIVE_ON_WHEE)
                    singleInfo.setEnterProfileGroupId(params.getEnterProfileGroupId())
                }
                info.setConversationId(sessionId)
                info.setEnterFrom(params.getEnterFrom())
                info.setEnterFromForMob(params.getEnterFromForMob() ?: "")
                info.setChatType(params.getChatType())
                info.setUnreadCount(params.getUnreadCount())
                info.setEnterMethod(params.getEnterMethodForMob() ?: "")
                info.setAuthorId(params.getAuthorId())
                info.setGroupId(params.getGroupId() ?: "")
                info.setPanelSourceForMob(params.getExtraMobParams()["panel_source"] as String? ?: "")
                info.setShowKeyBoardByDefault(params.getShowKeyBoardByDefault())
                info.setInnerPushType(params.getInnerPushType())
                info.setScrollToMsgId(params.getScrollToMsgId())
                info.setStoryViewerListReplyMsg(params.getStoryViewerListReplyMsg())
                info.setEffectIds(params.getEffectIds())
                info.setPushLabel(params.getPushLabel())
                info.setMsgIdFromInAppPush(params.getMsgIdFromInAppPush())
                info.setOutPushLabel(params.getOutPushLabel())
                info.setAppLaunchFrom(params.getAppLaunchFrom())
                info.setQuickChat(true)
                info.setDefaultOpenPanelType(params.getDefaultOpenPanelType())
                info.setTrafficType(params.getTrafficType())
                info.setEntranceType(params.getEntranceType())
                info.setExtrasInfoMobParams(params.getExtrasInfoMobParams())
                info.setExtraMobParams(params.getExtraMobParams())
                info.setBizInfoExtra(params.getBizInfoExtra())
                info.setQuickChatViewType(params.getQuickChatViewType())
                info.setNewGroupChat(params.isNewGroupChat())
                info.setInviteeGroupStatus(params.getInviteeGroupStatus())
                info.setQuickChatCanExpandFullScreen(params.getQuickChatCanExpandFullScreen())
                info.setQuickChatInputCanExpandFullScreen(params.getQuickChatInputCanExpandFullScreen())
                info.setInputAutoFillContent(params.getInputAutoFillContent())
                info.setInputAutoFilledSyncExt(params.getInputAutoFilledSyncExt())
                info.setInputAutoFilledAweType(params.getInputAutoFilledAweType())
                info.setInputHint(params.getInputHint())
                info.setFollowStatusRelation(params.getFollowStatusRelation())
                info.setForbidSugQuestionPanel(params.getForbidSugQuestionPanel())
                info.setDisableLandingMessage(params.getDisableLandingMessage())
                info.setAutoQuotedMessageContentInfoMap(params.getAutoQuotedMessageContentInfoMap())
                info.setContentContext(params.getContentContext())

                if (info.getChatType() == 3) {
                    if (info is GroupSessionInfo) {
                        info.setInitialGroupSize(GroupMemberUtils.getMemberCount(params.getSessionId()))
                    }
                    if (info == null) {
                        TuxSheet._pnsPageId
                        SheetFragmentHelper.dismiss(this, SheetDismissAction)
                    } else {
                        sessionInfo = info
                    }
                } else {
                    sessionInfo = info
                }
            } else {
                TuxSheet._pnsPageId
                SheetFragmentHelper.dismiss(this, SheetDismissAction)
            }
        } else {
            TuxSheet._pnsPageId
            SheetFragmentHelper.dismiss(this, SheetDismissAction)
        }

        val setting = QuickChatLifecycleSetting
        if (setting.isEnabled()) {
            val observer = setting.createObserver()
            if (observer != null) {
                getLifecycle().addObserver(observer)
                lifecycleObserverRef = WeakReference(observer)
            }
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        val hostActivity = context?.let { ActivityUtils.findActivity(it) }
        val inflater = if (hostActivity != null && enterParams?.getAllowPreloadLayout() == true) {
            LayoutPreloader.inflate(hostActivity, getLayoutId(), viewGroup, false)
        } else {
            ViewHooks.inflate(ViewHooks.getLayoutInflater(context), getLayoutId(), viewGroup, false)
        }
        containerView = inflater
        if (isExpandToFullscreen()) applyFullscreenPadding() else updatePanelHeight(containerView, sessionInfo?.getQuickChatViewType())

        stopwatch?.start()

        enterParams?.let { params ->
            val height = panelHeightType
            val recorder = AnalyticsServices.getEventSender()
            IMAnalyticsUtil.putCommonParam("enter_from", params.getEnterFromForMob())
            IMAnalyticsUtil.putCommonParam("enter_method", "chat_panel")
            val extras: HashMap<String, String> = LinkedHashMap()
            extras["panel_height"] = height.toString()
            extras.putAll(QuickChatPanelEvents.buildCommonParams(params))
            recorder.sendEvent("chat_panel_show", extras)
            val conversationId = sessionInfo?.getConversationId() ?: ""
            val user = sessionInfo?.getSingleChatFromUser()
            CoroutineScope(_03Sq.LIZJ).launch(
                block = QuickChatEnterTask(conversationId, params, sessionInfo, user, null)
            )
        }

        if (VideoPlayerManager.getInstance().isPlaying()) {
            VideoPlayerManager.getInstance().pause()
            isPausedFlag = true
        }

        val pushController = IMPushApi.getInstance()?.getInAppPushController()
        pushController?.updateBlockState(1, "BaseQuickChatRoomFragment", "quick_chat_open", false)

        EventBus.getDefault().register(this)

        val rootView: View? = containerView
        runCatching {
            if (rootView != null) {
                ViewTreeLifecycleOwner.set(rootView, getViewLifecycleOwner())
                ViewTreeViewModelStoreOwner.set(rootView, this)
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ViewTreeOwnerHelper.install(activity as? _02dv)
            }
        }

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        IMAnalyticsUtil.currentScene = ""
        (IMAnalyticsUtil.commonParams as ConcurrentHashMap<*, *>).clear()
        analysisComponent = null
        lifecycleObserverRef?.get()?.let { observer ->
            getLifecycle().removeObserver(observer)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        rotationAnimator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()
            it.cancel()
        }
        rotationAnimator = null

        enterParams?.let { params ->
            val panelHeight = panelHeightType
            val closeMethod = recordTag
            val recorder = AnalyticsServices.getEventSender()
            val extras: HashMap<String, String> = LinkedHashMap()
            extras["panel_height"] = panelHeight.toString()
            extras["close_method"] = closeMethod
            extras.putAll(QuickChatPanelEvents.buildCommonParams(params))
            recorder.sendEvent("chat_panel_close", extras)
        }

        if (isPausedFlag) {
            VideoPlayerManager.getInstance().resume()
        }

        val pushController = IMPushApi.getInstance()?.getInAppPushController()
        pushController?.updateBlockState(0, "BaseQuickChatRoomFragment", "quick_chat_close", false)

        EventBus.getDefault().unregister(this)

        stopwatch?.stop()
        IMResourceLogger.log("leave_chat")

        sessionInfo?.let { info ->
            info.getConversationId()?.let { convId ->
                IChatCustomizeHelper.getInstance()?.onChatroomExit(convId)
            }
        }

        sessionInfo?.let { info ->
            IMChatRoomAnalytics.reportQuickChatDuration(info, stopwatch?.getElapsedTime() ?: 0L, info.getQuickChatViewType())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ShareMessageEvent) {
        if (!event.forceShowToast) {
            val info = sessionInfo
            val isCurrentChat: Boolean
            if (info != null && info.isGroupChat()) {
                val contact = event.contact
                val conversationId = if (contact is IMConversation) contact.getConversationId() else null
                isCurrentChat = conversationId == sessionInfo?.getConversationId()
            } else {
                val contact = event.contact
                val user = if (contact is IMUser) contact else null
                isCurrentChat = user == sessionInfo?.getSingleChatFromUser()
            }
            if (isCurrentChat) {
                return
            }
        }
        val feature = ShareFeature.get()
        if (feature != null && feature.interceptShareToast(event)) {
            return
        }
        val context = getContext()
        val text = context?.let { ShareToastTextHelper.getToastText(it, event) } ?: ""
        val inputHeight = (inputSizeVM.getState_2() as InputPanelSizeState).inputHeight
        val ability = AbilityFinder.find(AbilityHosts.of(this, null), ActionBarViewInfoAbility::class.java, null)
        val actionBarHeight = ability?.getActionBarHeight() ?: 0
        val topMargin = StatusBarUtils.getStatusBarHeight(requireContext()) + inputHeight + actionBarHeight
        val builder = ToastBuilder(this)
        builder.setText(text)
        builder.setStyle(R.style.y1)
        builder.setDuration(3000L)
        builder.config.iconType = 0
        builder.setTopMargin(topMargin)
        builder.config.anchorView = containerView
        val clickContext = getContext()
        val clickListener = if (clickContext != null) ACListenerS102S0200000_21_I1(event, clickContext, 6) else null
        val config = builder.config
        config.clickListener = clickListener
        config.clickType = 0
        builder.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLeaveGroup(event: LeaveGroupEvent) {
        val list = AbilityCollector.findAll(AbilityHosts.of(this, null), GroupChatProtocol::class.java, false)
        if (list != null) {
            // Forwards the leave-group result to the group chat protocols.
            for (protocol in list) {
                protocol.onActivityResult(16, 2097, null)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        QuickChatVisibility.state.value = false
        visibilityTracker.pause()
        IShareMessageToastHelper.getInstance()?.let { helper ->
            helper.getResumedPageIds().remove(System.identityHashCode(this))
            helper.onPageChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        QuickChatVisibility.state.value = true
        visibilityTracker.resume()
        IShareMessageToastHelper.getInstance()?.let { helper ->
            helper.getResumedPageIds().add(System.identityHashCode(this))
            helper.setOnShowToastListener(AwS555S0100000_21_I1(this, 168))
        }
        if (GreetingCardSetting.isEnabled()) {
            if ((greetingCardVM.getState_2() as GreetingCardState).cardData != null) {
                return
            }
        }
        adapterHolder.restore(Collections.singletonList(getView()))
    }

    override fun onStart() {
        super.onStart()
        val ctx = context ?: return
        val info = sessionInfo ?: return
        IMPushApi.getInstance()?.getNotificationController()?.onEnterChat(ctx, info.getConversationId(), info.getChatType(), info.getEnterFromForMob())
        if (info.getChatType() == 3) {
            EventReporter.onEventV3("tiktok_dm_groupquickchat")
        } else {
            EventReporter.onEventV3("tiktok_dm_singlequickchat")
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val stub = view.findViewById<ViewStub>(R.id.u26)
        if (stub != null) {
            stub.layoutResource = R.layout.cv1
        }
        ViewHooks.inflateStub(stub)

        val ctx = requireContext()
        val cv = containerView
        val s = sessionInfo
        val x = s != null && s.isReportPage()
        ChatRoomLayoutHelper.setupRootView(ctx, cv, true, x, true)

        quickChatViewModel
        val colorContext = requireContext()
        val attr: Int
        if (featureFlag < 0) {
            attr = backgroundColorAttrLazy!!.value as Int
        } else {
            var cached = backgroundColorAttr
            if (cached == null) {
                cached = R.attr.a04
                backgroundColorAttr = cached
            }
            attr = cached
        }
        ThemeUtils.resolveColor(attr, colorContext)?.let { view.setBackgroundColor(it) }

        if (featureFlag < 0) {
            (chatAssemblerLazy!!.value as ChatRoomAssembler?)?.assemble()
        } else {
            var ca = chatAssembler
            if (ca == null) {
                ca = ChatRoomAssembler.create(this, sessionInfo, enterParams, true, true)
                chatAssembler = ca
            }
            ca?.assemble()
        }

        if (sessionInfo?.getShowKeyBoardByDefault() == true) {
            inputFieldVM.showKeyboard(false)
        }

        QuickChatPerfTracker.markViewCreated()

        SubscriberDelegate.selectSubscribeWithDefaults(this, quickChatViewModel, _0nc2.LL, null, AwS586S0100000_21_I1(this, 32), 6)
        SubscriberDelegate.selectSubscribeWithDefaults(this, quickChatViewModel, _0nc3.LL, null, AwS594S0100000_29_I1(this, 5), 6)

        val args = getArguments()
        if (args != null && args.getBoolean("key_expand_to_fullscreen", false)) {
            val streakVM = streakChatRoomVM
            streakVM.expandedToFullscreen = true
            streakVM.refreshStreakInfo(null)
        }

        lifecycleScope.launch(block = QuickChatStateCollector(this, null))
        lifecycleScope.launch(_03Sq.LIZJ, block = QuickChatBackgroundTask(this, null))
    }

    override fun registerAbilityLoadListener(listener: AbilityLoadListener) {
        if (eventListeners == null) eventListeners = ArrayList()
        eventListeners!!.add(listener)
    }

    override fun restoreViews(list: List<View>?) {
        if (list == null) {
            adapterHolder.restore(Collections.singletonList(getView()))
            return
        }
        adapterHolder.restore(filterChildViews(list))
    }

    override fun <S : ViewModelState, A, B, C, D, E> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        prop5: KProperty1<S, E>,
        config: SubscriberConfig<Tuple5<A, B, C, D, E>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: AssemReceiver.(A, B, C, D, E) -> Unit
    ): SubscribeDisposable {
        return SubscriberDelegate.selectSubscribeQuintuple(this, model, prop1, prop2, prop3, prop4, prop5, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A, B, C, D> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        prop4: KProperty1<S, D>,
        config: SubscriberConfig<Tuple4<A, B, C, D>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: AssemReceiver.(A, B, C, D) -> Unit
    ): SubscribeDisposable {
        return SubscriberDelegate.selectSubscribeQuadruple(this, model, prop1, prop2, prop3, prop4, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A, B, C> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        prop3: KProperty1<S, C>,
        config: SubscriberConfig<Tuple3<A, B, C>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: AssemReceiver.(A, B, C) -> Unit
    ): SubscribeDisposable {
        return SubscriberDelegate.selectSubscribeTriple(this, model, prop1, prop2, prop3, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A, B> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        prop2: KProperty1<S, B>,
        config: SubscriberConfig<Tuple2<A, B>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: AssemReceiver.(A, B) -> Unit
    ): SubscribeDisposable {
        return SubscriberDelegate.selectSubscribePair(model, this, config, onError, subscriber, prop1, prop2)
    }

    override fun <S : ViewModelState, A> selectSubscribe(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscriberConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: AssemReceiver.(A) -> Unit
    ): SubscribeDisposable {
        return SubscriberDelegate.selectSubscribeSingle(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : ViewModelState, A> selectSubscribeOnAsync(
        model: AssemViewModel<S>,
        prop1: KProperty1<S, A>,
        config: SubscriberConfig<Tuple1<A>>,
        onError: ((Throwable) -> Unit)?,
        subscriber: AssemReceiver.(A) -> Unit
    ): SubscribeDisposable {
        return SubscriberDelegate.selectSubscribeOnAsync(this, model, prop1, config, onError, subscriber)
    }

    override fun <S : ViewModelState> subscribe(
        model: AssemViewModel<S>,
        config: SubscriberConfig<S>,
        onError: ((Throwable) -> Unit)?,
        subscriber: AssemReceiver.(S) -> Unit
    ): SubscribeDisposable {
        return SubscriberDelegate.subscribe(this, model, config, onError, subscriber)
    }

    override fun applyViews(list: List<View>?) {
        if (list == null) {
            adapterHolder.applyTo(Collections.singletonList(getView()))
            return
        }
        adapterHolder.applyTo(filterChildViews(list))
    }

    override fun unbindAbility(obj: Any?, cls: Class<*>?) {
        if (cls == ActionBarAbility::class.java) {
            actionBarAbility = null
        } else if (cls == ActionBarDataAssemUnloadAbility::class.java) {
            actionBarDataAssemUnloadAbility = null
        } else if (cls == ParentShadowStatusBarAbility::class.java) {
            parentShadowStatusBarAb = null
        } else if (cls == QuickChatLandingAbility::class.java) {
            quickChatLandingManager = null
        } else if (cls == SessionInfo::class.java) {
            sessionInfoAbility = null
        } else if (cls == IInputFieldAbility::class.java) {
            inputFieldAbility = null
        } else if (cls == MultiSceneAbility::class.java) {
            multiScene = null
        } else if (cls == IChatWallpaperAbility::class.java) {
            chatWallpaperAbility = null
        } else if (cls == IChatWallpaperController::class.java) {
            chatWallpaperController = null
        } else if (cls == SceneAbility::class.java) {
            scene = null
        } else if (cls == SceneListAbility::class.java) {
            scenes = null
        } else if (cls == InputBusinessGroupAbility::class.java) {
            inputBusinessGroup = null
        } else if (cls == MessageListInteractionAbility::class.java) {
            messageListInteractionAbility = null
        } else if (cls == MessageListAbility::class.java) {
            messageListAbility = null
        } else if (cls == MessageListCLSTracker::class.java) {
            messageListScene = null
        } else if (cls == GroupChatAbility::class.java) {
            groupChat = null
        } else if (cls == MessagePowerListAbility::class.java) {
            singleChat = null
        } else if (cls == MessageListScrollAbility::class.java) {
            groupChatWithBullet = null
        } else if (cls == MessageListHasRenderedProvider::class.java) {
            _simpleGroupChat = null
        } else if (cls == ChatroomEventAbility::class.java) {
            _commentMessage = null
        } else if (cls == CouponAbility::class.java) {
            coupon = null
        } else if (cls == TeenModeAbility::class.java) {
            teenMode = null
        } else if (cls == TeenModeContainerAbility::class.java) {
            teenModeContainer = null
        } else if (cls == TeenModeContainerV2Ability::class.java) {
            teenModeContainer2 = null
        } else if (cls == TeenModeV2Ability::class.java) {
            teenModeV2Holder = null
        } else if (cls == MinorGuardAbility::class.java) {
            minorGuardProvider = null
        } else if (cls == BizCommonAbility::class.java) {
            bizCommon = null
        } else if (cls == ChatViewModelAbility::class.java) {
            viewModel = null
        } else if (cls == WeeklyTabInfoAbility::class.java) {
            weeklyTabInfoViewModel = null
        } else if (cls == IdentityTagAbility::class.java) {
            identityTagHolder = null
        } else if (cls == BizMessageAbility::class.java) {
            bizMessage = null
        } else if (cls == Photo2StickerCreateEventAbility::class.java) {
            scene2Sticker = null
        }
        AbilityBinder.unbind(this, obj, cls)
    }

    override fun unregisterAbilityLoadListener(listener: AbilityLoadListener) {
        val list = eventListeners ?: return
        list.remove(listener)
    }

    companion object {
        const val _pnsPageId: String = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwhZzw3I2svIS4nZiMpKDsmOiBiODo6HELIOSKy4lJzs2OiQvPSY8JmsqOy40JSAiPWERKTYpGDo6Ky4PIS4nGiojJAkhKSIhLCEn"
    }
}
