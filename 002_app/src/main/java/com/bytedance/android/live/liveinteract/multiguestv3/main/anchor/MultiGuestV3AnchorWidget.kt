package com.bytedance.android.live.liveinteract.multiguestv3.main.anchor

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import callbacks.WidgetDismissListener
import callbacks.WidgetRunnable
import shared.AbilityHost
import shared.AbilityRegistry
import shared.AbLogger
import shared.AigcPlayLoader
import shared.AigcPlayLoaderState
import shared.AiThemeHost
import app.ui.AnchorInviteGuideHelper
import shared.AnchorStateListener
import shared.AnchorUserManager
import app.ui.AppContext
import shared.ApplyPanelChecker
import shared.AssemViewModels
import app.ui.BizType
import app.ui.ChannelIdProvider
import shared.ClassRefs
import app.ui.ConfigChecker
import app.ui.ContextKey
import shared.CountDownForAllPlayLoader
import shared.CountdownPlayLoader
import app.ui.DialogMonitor
import shared.DialogShowTracker
import shared.ErrorToastHelper
import app.ui.EventFactory
import shared.FragmentDialogHelper
import app.ui.FragmentFinder
import app.ui.FragmentManagerKey
import shared.FragmentScopes
import shared.FragmentVmLifecycle
import shared.FragmentVmOwnerProducer
import shared.FragmentVmStoreProducer
import shared.GuestListPreloader
import shared.GuestMemoryMonitor
import shared.GuestShowdownPlayLoader
import shared.GuestUserManager
import shared.HandlerConfig
import shared.HideGuideStateProperty
import shared.IMultiGuestV3AnchorView
import shared.InviteGuideStateProperty
import app.ui.KaraokeFeature
import shared.LayoutSettingConfig
import shared.LayoutSettingHost
import shared.LayoutSettingParams
import shared.LayoutSettingViewFactory
import shared.LazyCreator
import shared.LazyValue
import shared.LetsDancePlayLoader
import shared.LetsDanceCreateStateChannel
import shared.LetsDanceSwitch
import app.ui.LinkDialogFactory
import shared.LinkEvent
import shared.LinkEventBus
import shared.LinkFrameCache
import shared.LinkFrameCacheConfig
import shared.LinkLayoutController
import shared.LinkLayoutInflater
import shared.LinkLayoutSwitch
import shared.LinkLogger
import shared.LinkMessageType
import shared.LinkMicAbilityHolder
import shared.LinkMicAbilityProvider
import shared.LinkMicForegroundTime
import shared.LinkMicHolder
import shared.LinkMicInitializer
import app.ui.LinkMicInterruptReason
import shared.LinkMicPlatformSwitch
import shared.LinkMicSceneType
import shared.LinkMicStateHolder
import shared.LinkMicStateRecord
import shared.LinkMicTrace
import app.ui.LinkModeChecker
import shared.LinkPlayStateCache
import shared.LinkBizScene
import app.ui.LinkRtcRoom
import shared.LinkServiceProvider
import app.ui.LinkStateLookup
import shared.LinkStateObserver
import shared.LinkStateObserverSwitch
import shared.LinkUserListenerRegistry
import shared.LinkmicCountDownTimerConfig
import shared.ListDialogPosition
import shared.LiveCommonUtils
import shared.LiveKtUtils
import shared.LiveLog
import shared.LivePlayChecker
import shared.LiveShowPlayLoader
import shared.LiveShowStateListener
import shared.LiveShowToolbarBinding
import shared.LogTags
import shared.MainHandler
import app.ui.MessageManagerKey
import shared.MonitorReporters
import shared.MultiGuestPlayIconPresenter
import shared.MultiGuestShowHolder
import shared.MultiGuestToolbarIcon
import shared.MultiGuestUserEvent
import shared.MultiGuestV3AnchorPresenter
import shared.MuteVideoParams
import app.ui.NamedAlias
import shared.NonMultiGuestPlaybookSwitch
import shared.NoticeboardTemplateCache
import shared.OpenCameraParams
import shared.PlatformCalls
import shared.PlayControllerHolder
import shared.PlayRecordProvider
import shared.PlayViewModelStoreOwner
import app.ui.PlaybookController
import app.ui.PlaybookEntranceIconPresenter
import app.ui.PlaybookHelper
import shared.PlaybookSwitch
import shared.RecommendRoomHelper
import shared.ResourceUtils
import shared.ResponseToastUtil
import app.ui.RoomPlayManagers
import app.ui.RtcFeatureFlags
import app.ui.ScopedLinkInjector
import shared.ServiceLocator
import shared.ShareRevenueSwitch
import shared.ShowGuideStateProperty
import shared.ShowdownGate
import shared.ShowdownLayoutHolder
import shared.StateSyncTask
import shared.TextHeaderPlayLoader
import shared.TicketSeiWriter
import app.ui.ToastUtils
import shared.TopGuestPlayLoader
import shared.VibingPlayLoader
import shared.VmArgsProvider
import shared.VmExtrasProvider
import shared.VmKeyProvider
import shared.VmOwners
import shared.VmStoreHolder
import shared.WidgetContextChannel

import com.bytedance.android.live.broadcast.api.IBroadcastService
import com.bytedance.android.live.effect.api.KaraokeYouSingRequestMessageEvent
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.InteractStateChangeEvent
import com.bytedance.android.live.liveinteract.api.LinkInRoomAnchorInviteGuestEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestApplyCountChannel
import com.bytedance.android.live.liveinteract.api.MultiGuestDismissManagerListDialogEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestIsLinkedAsAnchorForMicRoomChangeChannel
import com.bytedance.android.live.liveinteract.api.ZoomedPositionsUpdateEvent
import com.bytedance.android.live.liveinteract.api.event.ShowPlaybookPlayToolPage
import com.bytedance.android.live.liveinteract.linkroom.dataholder.LinkControlDataHolder
import com.bytedance.android.live.liveinteract.linkroom.toolbarsheet.MultiGuestToolAndPlayFragment
import com.bytedance.android.live.liveinteract.multiguestv3.LinkerModeChangeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.component.fanticket.sei.TicketWriterHelper
import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.record.PlayRecordManager
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.guidence.ApplyGuideManageMoreAbilityImpl
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.guidence.GuidenceAbilityImpl
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.guidence.IApplyGuideManageMoreAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.guidence.IGuidenceAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.guidence.MultiGuestGuidenceViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.model.AnchorOpenCameraEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.model.AnchorOpenListDialogWithPositionEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.model.AnchorResumeSharedBgEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.model.AnchorResumeUserAigcShareBgEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.opencamera.MultiLiveAnchorOpenCameraDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.MultiLiveSettingDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.v2.MultiLiveSettingDialogV2
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.assem.ablility.IWindowAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.assem.scope.LinkMicScope
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.AudioStateChangeEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.InvokeGiftPanelEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MixModeStateChangeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestAnchorSideShowGuidenceEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestHideGuideLinkMicEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestMemoryInfoChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiLiveDialogBackEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiLiveOpenModeratorListEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.PlayerPauseLiveForAnchorDialogEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.ShowUserListDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.layout.component.MultiGuestLayoutContainerTopView
import com.bytedance.android.live.liveinteract.multiguestv3.main.countdown.anchor.CountdownAnchorWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.link.invite.share.anchor.MultiLiveInviterShareHelper
import com.bytedance.android.live.liveinteract.multiguestv3.main.mask.common.animation.AnimationManagerImpl
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.guestshowdown.anchor.GuestShowdownAnchorWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.karaoke.widget.KaraokeAnchorWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.ToolsTypeStateUpdateEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.anchor.LiveShowAnchorWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.topguest.anchor.TopGuestGamePlayAnchorWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.widget.AigcAnchorWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.ISharedRevenueAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.MultiGuestAnchorShareRevenueViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.sharerevnue.ShareRevenueAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.socialgame.letsdance.anchor.LetsDanceAnchorWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.IThemeAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.MultiGuestThemeViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.ThemeAbilityImpl
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.AiThemeAnchorWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.SharedBgAbilityImpl
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor.AnchorTextHeaderWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.tool.anchor.common.SwitchLayoutPanelController
import com.bytedance.android.live.liveinteract.multiguestv3.main.tool.anchor.wallpaper.ShareBgSwitchLayoutController
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.quickconnect.AnchorQuickConnectAbilityImpl
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.quickconnect.IAnchorQuickConnectAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.quickconnect.MultiGuestAnchorQuickConnectViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveAnchorMuteVideoEvent
import com.bytedance.android.live.liveinteract.multihost.biz.dialog.LinkDialog
import com.bytedance.android.live.liveinteract.platform.common.datachannel.CoHostBeInvitedDialogShow
import com.bytedance.android.live.liveinteract.platform.common.datachannel.CoHostInProgressChanged
import com.bytedance.android.live.liveinteract.platform.common.datachannel.KickOutAllMultiGuestGuestsEvent
import com.bytedance.android.live.liveinteract.platform.common.datachannel.LinkInGuestCountDownFinishChannel
import com.bytedance.android.live.liveinteract.platform.common.datachannel.LinkMicSceneChangeChannel
import com.bytedance.android.live.liveinteract.platform.common.datachannel.MultiGuestOpenWaitingDialog
import com.bytedance.android.live.liveinteract.platform.core.message.LinkMessageCenter
import com.bytedance.android.live.liveinteract.platform.statemanager.LinkStatusViewModel
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.ILinkStateAbility
import com.bytedance.android.live_settings.SettingsManager
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.dataChannel.MultiGuestLiveSuspended
import com.bytedance.android.livesdk.dataChannel.MultiGuestShowLayoutSettingDialogEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.gift.viewerwishes.datachannel.ExitVWForCHGMGPopupCloseChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicApplyGuideContinueSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicFixCameraTurnOn
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLayoutRefactorMisMatchCheck
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicLiveShowAnimTechSwitchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicPlaybookRevertSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicCountDownTimerPlayModeConfig
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicUserManagerReservationFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkCloseDialogWhenDisableMultiSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestEnableMixModeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestIconInCoHostOptSetting
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestToastWithAppLogSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAnchorPanelTypeSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestKaraokePhaseTwoSwitcherSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestLiveShowSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestPreApproveConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestRecommendRoomAb
import com.bytedance.android.livesdk.livesetting.linkmic.MultiguestNoticeboardV2Setting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LinkMicPlaybookNonMultiGuestConfigSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveAbLabelSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestAnchorLetsDanceMatchSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestAnchorQuickConnectSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestGuidenceBugFixEnabledSettings
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.MultiGuestSettingPanelNewStyleSetting
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.PlayWidgetLazyLoadEnableSetting
import com.bytedance.android.livesdk.model.ShowMultiGuestAnchorListChannel
import com.bytedance.android.livesdk.model.message.LinkLayoutMessage
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.dataChannel.ForceCloseLinkEvent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.bpea.basics.CertProviderManagerKt
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.google.gson.p
import com.ss.android.ugc.aweme.PopupMonitorServiceImpl
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import com.tiktok.kmp.live.socialgamebusinessapi.event.MultiLetsDanceEnableFromCreateChannel
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS112S1200000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS551S0100000_17_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1
import online.lihon.tiktok.R

class MultiGuestV3AnchorWidget(layout: FrameLayout) : BaseMultiGuestV3AnchorWidget(), IMultiGuestV3AnchorView {
    @JvmField
    var handler: Handler? = null
    @JvmField
    var linkPresenter: MultiGuestV3AnchorPresenter? = null
    @JvmField
    var anchorListDialog: MultiLiveAsAnchorListDialogV2? = null
    @JvmField
    var room: Room? = null
    @JvmField
    var openCameraDialog: MultiLiveAnchorOpenCameraDialog? = null
    @JvmField
    var anchorListState: ListDialogPosition? = null
    @JvmField
    var liveShowWidget: LiveShowAnchorWidget? = null
    @JvmField
    var letsDanceWidget: LetsDanceAnchorWidget? = null
    @JvmField
    var countDownForAllWidget: CountDownForAllV2AnchorWidget? = null
    @JvmField
    var countdownWidget: CountdownAnchorWidget? = null
    @JvmField
    var topGuestGamePlayWidget: TopGuestGamePlayAnchorWidget? = null
    @JvmField
    var guestShowdownWidget: GuestShowdownAnchorWidget? = null
    @JvmField
    var liveShowWrapper: LiveShowToolbarBinding? = null
    @JvmField
    var textHeaderWidget: AnchorTextHeaderWidget? = null
    @JvmField
    var aigcWidget: AigcAnchorWidget? = null
    @JvmField
    var aiThemeWidget: AiThemeAnchorWidget? = null
    @JvmField
    var karaokeWidget: KaraokeAnchorWidget? = null
    @JvmField
    var linkRtcRoom: LinkRtcRoom? = null
    @JvmField
    var layoutSettingDialog: LinkDialog? = null
    @JvmField
    var settingDialogV2: MultiLiveSettingDialogV2? = null
    @JvmField
    var themeViewModel: MultiGuestThemeViewModel? = null
    @JvmField
    var sharedBgViewModel: MultiGuestSharedBgAnchorViewModel? = null
    @JvmField
    var guidenceViewModel: MultiGuestGuidenceViewModel? = null
    @JvmField
    var quickConnectViewModel: MultiGuestAnchorQuickConnectViewModel? = null
    @JvmField
    var bigFlyingGiftWidget: BigFlyingGiftWidget? = null
    @JvmField
    var shareRevenueViewModel: MultiGuestAnchorShareRevenueViewModel? = null
    @JvmField
    var layoutController: LinkLayoutController? = null
    @JvmField
    var inviteGuideHelper: AnchorInviteGuideHelper? = null
    @JvmField
    var layoutContainerTopView: MultiGuestLayoutContainerTopView? = null
    @JvmField
    var applyGuideManageMoreAbility: ApplyGuideManageMoreAbilityImpl? = null

    @NamedAlias(name = "MULTI_GUEST_DATA_HOLDER")
    lateinit var dataHolder: MultiGuestDataHolder

    @JvmField
    val pendingFlag: Int = HandlerConfig.value
    @JvmField
    val containerLayout: FrameLayout = layout
    @JvmField
    val linkMicHolder: LinkMicHolder? =
        if (!LinkModeChecker.isLayoutRefactor() && !LinkMicPlatformSwitch.isEnabled()) {
            LinkMicHolder().also {
                RtcFeatureFlags.enabled = true
            }
        } else {
            null
        }
    @JvmField
    val interactStateListener: AwS552S0100000_18_I1 = AwS552S0100000_18_I1(this, 131)

    // Only created when the main-thread handler has to be resolved lazily
    @JvmField
    val mainHandlerLazy: LazyValue<Handler>? =
        if (pendingFlag < 0) LazyCreator.create(AFwS139S0000000_18_I1.`get$arr$`(44)) else null
    @JvmField
    val playBindingLazy: LazyValue<MultiGuestPlayIconPresenter> =
        LiveKtUtils.lazyOf(AFwS139S0000000_18_I1.`get$arr$`(47))
    @JvmField
    val playbookEntranceLazy: LazyValue<PlaybookEntranceIconPresenter> =
        LiveKtUtils.lazyOf(AFwS139S0000000_18_I1.`get$arr$`(46))
    @JvmField
    val shareBgSwitchLazy: LazyValue<ShareBgSwitchLayoutController> =
        LiveKtUtils.lazyOf(AwS521S0100000_18_I1(this, 113))
    @JvmField
    val switchLayoutLazy: LazyValue<SwitchLayoutPanelController> =
        LiveKtUtils.lazyOf(AwS521S0100000_18_I1(this, 115))
    @JvmField
    val animationLazy: LazyValue<LinkStateObserver> = LiveKtUtils.lazyOf(AwS521S0100000_18_I1(this, 112))
    @JvmField
    val recommendLazy: LazyValue<RecommendRoomHelper> = LiveKtUtils.lazyOf(AFwS139S0000000_18_I1.`get$arr$`(45))

    @JvmField
    val subWidgetListener = AnchorStateListener(this)

    init {
        ScopedLinkInjector.instance.inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.i2c
    }

    override fun onCreate() {
        val traced = MethodIDManager.onMethodEnter(71904)
        super.onCreate()
        AbilityRegistry.getManager()?.attachWidget(this)
        LinkMicTrace.mark("LinkIn_Anchor_Widget_onCreate")
        dataChannel?.provide(ContextKey::class.java, context)
        room = dataChannel?.get(RoomChannel::class.java) as Room?
        dataChannel?.let { channel ->
            val fragment = widgetCallback?.getFragment() ?: FragmentFinder.findFragment(view)
            val scope = if (fragment == null) null else FragmentScopes.get(fragment, "linkMicScope")
            channel.provide(LinkMicStateRecord::class.java, scope)
        }

        val themeFragment = widgetCallback?.getFragment() ?: FragmentFinder.findFragment(view)
        val themeModel: MultiGuestThemeViewModel?
        if (themeFragment != null) {
            val classRef = ClassRefs.of(MultiGuestThemeViewModel::class.java)
            val keyProvider = VmKeyProvider(classRef)
            val argsProvider = VmArgsProvider()
            themeModel = AssemViewModels.create(
                keyProvider, VmExtrasProvider(), VmOwners.storeOwnerOf(themeFragment),
                VmOwners.stateOwnerOf(themeFragment), ::VmStoreHolder, FragmentVmStoreProducer(themeFragment),
                FragmentVmOwnerProducer(themeFragment), FragmentVmLifecycle(themeFragment, false), argsProvider, classRef
            ) as MultiGuestThemeViewModel
            val scopeFragment = widgetCallback?.getFragment() ?: FragmentFinder.findFragment(view)
            if (scopeFragment != null) {
                val scope = FragmentScopes.get(scopeFragment, "linkMicScope")
                LinkMicAbilityHolder.register(scope, ThemeAbilityImpl(themeModel), IThemeAbility::class.java, null)
                themeModel.attachScope(scope)
            }
        } else {
            themeModel = null
        }
        themeViewModel = themeModel

        val sharedBgFragment = widgetCallback?.getFragment() ?: FragmentFinder.findFragment(view)
        val sharedBgModel: MultiGuestSharedBgAnchorViewModel?
        if (sharedBgFragment == null) {
            sharedBgModel = null
        } else {
            val classRef = ClassRefs.of(MultiGuestSharedBgAnchorViewModel::class.java)
            val keyProvider = VmKeyProvider(classRef)
            val argsProvider = VmArgsProvider()
            sharedBgModel = AssemViewModels.create(
                keyProvider, VmExtrasProvider(), VmOwners.storeOwnerOf(sharedBgFragment),
                VmOwners.stateOwnerOf(sharedBgFragment), ::VmStoreHolder, FragmentVmStoreProducer(sharedBgFragment),
                FragmentVmOwnerProducer(sharedBgFragment), FragmentVmLifecycle(sharedBgFragment, false), argsProvider, classRef
            ) as MultiGuestSharedBgAnchorViewModel
            val scopeFragment = widgetCallback?.getFragment() ?: FragmentFinder.findFragment(view)
            if (scopeFragment != null) {
                val scope = FragmentScopes.get(scopeFragment, "linkMicScope")
                LinkMicAbilityHolder.register(scope, SharedBgAbilityImpl(sharedBgModel, null), ISharedBgAbility::class.java, null)
                sharedBgModel.attachScope(scope)
            }
        }
        sharedBgViewModel = sharedBgModel

        val guidenceFragment = widgetCallback?.getFragment() ?: FragmentFinder.findFragment(view)
        val guidenceModel: MultiGuestGuidenceViewModel?
        if (guidenceFragment == null) {
            guidenceModel = null
        } else {
            val classRef = ClassRefs.of(MultiGuestGuidenceViewModel::class.java)
            val keyProvider = VmKeyProvider(classRef)
            val argsProvider = VmArgsProvider()
            guidenceModel = AssemViewModels.create(
                keyProvider, VmExtrasProvider(), VmOwners.storeOwnerOf(guidenceFragment),
                VmOwners.stateOwnerOf(guidenceFragment), ::VmStoreHolder, FragmentVmStoreProducer(guidenceFragment),
                FragmentVmOwnerProducer(guidenceFragment), FragmentVmLifecycle(guidenceFragment, false), argsProvider, classRef
            ) as MultiGuestGuidenceViewModel
            val scopeFragment = widgetCallback?.getFragment() ?: FragmentFinder.findFragment(view)
            if (scopeFragment != null) {
                LinkMicAbilityHolder.register(
                    FragmentScopes.get(scopeFragment, "linkMicScope"), GuidenceAbilityImpl(guidenceModel),
                    IGuidenceAbility::class.java, null
                )
            }
        }
        guidenceViewModel = guidenceModel

        if (LinkModeChecker.isLayoutRefactor()) {
            val channel = dataChannel
            val helper = AnchorInviteGuideHelper(channel)
            helper.lifecycleRegistry.currentState = Lifecycle.State.STARTED
            val scope = channel.get(LinkMicStateRecord::class.java) as AbilityHost?
            helper.guidenceAbility = if (scope != null) {
                LinkMicAbilityHolder.find(scope, IGuidenceAbility::class.java, null)
            } else {
                null
            }
            if (LiveKtUtils.isAnchor()) {
                helper.guidenceAbility?.viewModel?.let {
                    MultiGuestGuidenceViewModel.selectSubscribe(
                        it, ShowGuideStateProperty.INSTANCE, helper, AwS552S0100000_18_I1(helper, 899)
                    )
                }
                helper.guidenceAbility?.viewModel?.let {
                    MultiGuestGuidenceViewModel.selectSubscribe(
                        it, HideGuideStateProperty.INSTANCE, helper, AwS552S0100000_18_I1(helper, 902)
                    )
                }
                helper.guidenceAbility?.viewModel?.let {
                    MultiGuestGuidenceViewModel.selectSubscribe(
                        it, InviteGuideStateProperty.INSTANCE, helper, AwS552S0100000_18_I1(helper, 904)
                    )
                }
                LiveLog.i("live_guidence", "AnchorInviteGuideHelper_observe MultiGuestAnchorSideShowGuidenceEvent")
                val injector = ScopedLinkInjector.instance
                val holder = injector.get("LINK_CONTROL_DATA_HOLDER") as LinkControlDataHolder?
                if (holder != null) {
                    val value = helper.controlListener.value
                    (holder.listeners as CopyOnWriteArrayList<Any?>).add(value)
                }
                channel.observe(helper, MultiGuestAnchorSideShowGuidenceEvent::class.java, AwS552S0100000_18_I1(helper, 907))
                channel.observe(helper, MultiGuestHideGuideLinkMicEvent::class.java, AwS552S0100000_18_I1(helper, 895))
                channel.observe(helper, LinkInRoomAnchorInviteGuestEvent::class.java, AwS552S0100000_18_I1(helper, 896))
                val userListenerRegistry = injector.get("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as LinkUserListenerRegistry?
                userListenerRegistry?.addUserListener(helper.userManagerListener)
            }
            if (MultiGuestGuidenceBugFixEnabledSettings.INSTANCE.isEnable()) {
                val manager = channel.get(MessageManagerKey::class.java) as IMessageManager?
                manager?.addMessageListener(
                    LinkMessageType.MULTI_GUEST_SUGGEST_MESSAGE.getIntType(),
                    helper.suggestMessageListener.value as OnMessageListener
                )
            }
            inviteGuideHelper = helper
        }
        sharedBgViewModel?.dataChannel = dataChannel

        if (ShareRevenueSwitch.isEnabled(true)) {
            val revenueFragment = widgetCallback?.getFragment() ?: FragmentFinder.findFragment(view)
            val revenueModel: MultiGuestAnchorShareRevenueViewModel?
            if (revenueFragment == null) {
                revenueModel = null
            } else {
                val classRef = ClassRefs.of(MultiGuestAnchorShareRevenueViewModel::class.java)
                val keyProvider = VmKeyProvider(classRef)
                val argsProvider = VmArgsProvider()
                revenueModel = AssemViewModels.create(
                    keyProvider, VmExtrasProvider(), VmOwners.storeOwnerOf(revenueFragment),
                    VmOwners.stateOwnerOf(revenueFragment), ::VmStoreHolder, FragmentVmStoreProducer(revenueFragment),
                    FragmentVmOwnerProducer(revenueFragment), FragmentVmLifecycle(revenueFragment, false), argsProvider, classRef
                ) as MultiGuestAnchorShareRevenueViewModel
                val scopeFragment = widgetCallback?.getFragment() ?: FragmentFinder.findFragment(view)
                if (scopeFragment != null) {
                    val scope = FragmentScopes.get(scopeFragment, "linkMicScope")
                    LinkMicAbilityHolder.register(scope, ShareRevenueAbility(revenueModel, null), ISharedRevenueAbility::class.java, null)
                    revenueModel.attachScope(scope)
                    if (LinkMicPlatformSwitch.isEnabled()) {
                        val ability = LinkMicAbilityHolder.find(scope, ISharedRevenueAbility::class.java, null)
                        ability?.getShareRevenueViewModel()?.let {
                            MultiGuestAnchorShareRevenueViewModel.subscribeState(
                                it, revenueModel, AFwS182S0000000_18_I1.`get$arr$`(33)
                            )
                        }
                    }
                }
            }
            shareRevenueViewModel = revenueModel
        }
        if (LinkMicApplyGuideContinueSetting.INSTANCE.enable()) {
            val fragment = widgetCallback?.getFragment() ?: FragmentFinder.findFragment(view)
            if (fragment != null) {
                val scope = FragmentScopes.get(fragment, "linkMicScope")
                val ability = ApplyGuideManageMoreAbilityImpl(dataChannel)
                applyGuideManageMoreAbility = ability
                LinkMicAbilityHolder.register(scope, ability, IApplyGuideManageMoreAbility::class.java, null)
            }
        }
        if (MultiGuestAnchorQuickConnectSetting.INSTANCE.isEnable() || MultiGuestAnchorLetsDanceMatchSetting.INSTANCE.isEnable()) {
            val quickConnectFragment = widgetCallback?.getFragment() ?: FragmentFinder.findFragment(view)
            val quickConnectModel: MultiGuestAnchorQuickConnectViewModel?
            if (quickConnectFragment == null) {
                quickConnectModel = null
            } else {
                val classRef = ClassRefs.of(MultiGuestAnchorQuickConnectViewModel::class.java)
                val keyProvider = VmKeyProvider(classRef)
                val argsProvider = VmArgsProvider()
                quickConnectModel = AssemViewModels.create(
                    keyProvider, VmExtrasProvider(), VmOwners.storeOwnerOf(quickConnectFragment),
                    VmOwners.stateOwnerOf(quickConnectFragment), ::VmStoreHolder, FragmentVmStoreProducer(quickConnectFragment),
                    FragmentVmOwnerProducer(quickConnectFragment), FragmentVmLifecycle(quickConnectFragment, false), argsProvider, classRef
                ) as MultiGuestAnchorQuickConnectViewModel
                val scopeFragment = widgetCallback?.getFragment() ?: FragmentFinder.findFragment(view)
                if (scopeFragment != null) {
                    val scope = FragmentScopes.get(scopeFragment, "linkMicScope")
                    LinkMicAbilityHolder.register(scope, AnchorQuickConnectAbilityImpl(quickConnectModel), IAnchorQuickConnectAbility::class.java, null)
                    quickConnectModel.dataChannel = dataChannel
                    quickConnectModel.attachScope(scope)
                }
            }
            quickConnectViewModel = quickConnectModel
        }

        DataChannelGlobal.instance.observeEvent(MultiGuestOpenWaitingDialog::class.java, this, AwS552S0100000_18_I1(this, 133))
        DataChannelGlobal.instance.observe(this, this, MultiGuestLiveSuspended::class.java, AwS552S0100000_18_I1(this, 134))
        dataChannel?.observe(this, ToolsTypeStateUpdateEvent::class.java, AwS552S0100000_18_I1(this, 135))
        dataChannel?.let { channel ->
            channel.observeEvent(InteractStateChangeEvent::class.java, this, interactStateListener)
            channel.observe(this, ForceCloseLinkEvent::class.java, AwS552S0100000_18_I1(this, 136))
            channel.observe(this, CoHostInProgressChanged::class.java, AwS552S0100000_18_I1(this, 137))
            channel.observe(this, KickOutAllMultiGuestGuestsEvent::class.java, AwS552S0100000_18_I1(this, 138))
            channel.observe(this, MultiLiveDialogBackEvent::class.java, AwS552S0100000_18_I1(this, 139))
            channel.observeEvent(AnchorOpenListDialogWithPositionEvent::class.java, this, AwS552S0100000_18_I1(this, 140))
            channel.observe(this, CoHostBeInvitedDialogShow::class.java, AwS552S0100000_18_I1(this, 141))
            channel.observeEvent(ShowUserListDialog::class.java, this, AwS552S0100000_18_I1(this, 142))
            channel.observe(this, PlayerPauseLiveForAnchorDialogEvent::class.java, AwS552S0100000_18_I1(this, 143))
            channel.observe(this, AudioStateChangeEvent::class.java, AwS552S0100000_18_I1(this, 145))
            channel.observe(this, LinkInGuestCountDownFinishChannel::class.java, AwS552S0100000_18_I1(this, 146))
            channel.observe(this, MultiLiveOpenModeratorListEvent::class.java, AwS551S0100000_17_I1(this, 136))
            channel.observe(this, MultiGuestShowLayoutSettingDialogEvent::class.java, AwS552S0100000_18_I1(this, 147))
            channel.observe(this, AnchorResumeSharedBgEvent::class.java, AwS552S0100000_18_I1(this, 148))
            channel.observe(this, AnchorResumeUserAigcShareBgEvent::class.java, AwS552S0100000_18_I1(this, 149))
            channel.observe(this, MultiGuestToolAndPlayFragment.LiveShowIconShowChannel::class.java, AwS551S0100000_17_I1(this, 137))
            channel.observe(this, ZoomedPositionsUpdateEvent::class.java, AwS552S0100000_18_I1(this, 150))
            channel.observe(this, ShowMultiGuestAnchorListChannel::class.java, AwS552S0100000_18_I1(this, 125))
            channel.observe(this, MultiGuestDismissManagerListDialogEvent::class.java, AwS552S0100000_18_I1(this, 126))
        }

        if (LinkModeChecker.isLayoutRefactor()) {
            dataChannel?.observe(this, InvokeGiftPanelEvent::class.java, AwS552S0100000_18_I1(this, 127))
        }

        if (LiveSdkMultiGuestEnableMixModeSetting.isEnable()) {
            dataChannel?.let { channel ->
                channel.observeLatest(this, LinkerModeChangeChannel::class.java, AwS552S0100000_18_I1(this, 128))
                channel.observeLatest(this, LinkMicSceneChangeChannel::class.java, AwS552S0100000_18_I1(this, 130))
            }
        }

        if (LiveSdkCloseDialogWhenDisableMultiSetting.isEnable()) {
            dataChannel?.observeEvent(MixModeStateChangeChannel::class.java, this, AwS552S0100000_18_I1(this, 132))
        }

        room?.let {
            linkPresenter = MultiGuestV3AnchorPresenter(it, dataChannel, this)
        }
        linkPresenter?.attachView(this)

        initTicketWriter()
        ResponseToastUtil.showToast(2131842236, "pm_allow_requests_toast", "")

        val themeAbility = dataChannel?.let { LinkMicAbilityProvider.getThemeAbility(it) }
        AnimationManagerImpl(containerLayout, this, themeAbility).autoStart = false

        if (LinkMicLayoutRefactorMisMatchCheck.INSTANCE.enable()) {
            val stringValue = SettingsManager.INSTANCE.getStringValue("live_ab_label", LiveAbLabelSetting.DEFAULT)
            val labels = GsonProtectorUtils.parse(p(), stringValue)
            if (labels != null) {
                val refactorLabel = labels.LJIILIIL().LJJIIJZLJL("linkmic_sdk_layout_refactor")
                if (refactorLabel != null) {
                    val settingValue: Boolean? = refactorLabel.LJ()
                    if (settingValue != null && settingValue != LinkModeChecker.isLayoutRefactor()) {
                        MonitorReporters.reporter.report(
                            513,
                            "link mic layout refactor setting check failed: ${room?.id} setting: $settingValue room ab: ${LinkModeChecker.isLayoutRefactor()}",
                            null
                        )
                    }
                }
            }
        }

        if (LinkModeChecker.isLayoutRefactor()) {
            val rootLayout = containerLayout
            val group: ViewGroup
            if (LinkLayoutSwitch.isEnabled()) {
                val rootContainer = LinkServiceProvider.get().getLinkSession()?.getLayoutManager()?.getRootContainer()
                if (rootContainer !is FrameLayout) {
                    val newLayout = FrameLayout(containerLayout.context)
                    group = newLayout
                    group.id = R.id.b7b
                    PlatformCalls.setLayoutParams(newLayout, FrameLayout.LayoutParams(-1, -1))
                    containerLayout.addView(group)
                } else {
                    group = rootContainer
                }
            } else {
                val newLayout = FrameLayout(containerLayout.context)
                group = newLayout
                group.id = R.id.b7b
                PlatformCalls.setLayoutParams(newLayout, FrameLayout.LayoutParams(-1, -1))
                containerLayout.addView(group)
            }
            val layoutInflater = LinkLayoutInflater(rootLayout, group, dataChannel)
            val windows = layoutInflater.createWindows("live_room")
            if (FragmentFinder.findFragment(containerLayout) != null) {
                val controller: LinkLayoutController?
                if (LinkLayoutSwitch.isEnabled()) {
                    controller = LinkLayoutController(
                        true, linkPresenter?.getUserManager(), rootLayout, group,
                        dataChannel, windows, layoutInflater
                    )
                } else if (LinkMicPlatformSwitch.isEnabled()) {
                    controller = null
                } else {
                    controller = LinkLayoutController(
                        true, linkPresenter?.getUserManager(), rootLayout, group,
                        dataChannel, windows, layoutInflater
                    )
                }
                layoutController = controller
                if (controller != null) {
                    controller.getWindowController().start()
                }
            }
        } else {
            linkMicHolder?.attach(
                this,
                containerLayout,
                linkPresenter?.getUserManager(),
                true
            )
        }
        layoutContainerTopView = MultiGuestLayoutContainerTopView(containerLayout, this)
        if (LinkLayoutSwitch.isEnabled() || !LinkMicPlatformSwitch.isEnabled()) {
            linkPresenter?.let { presenter ->
                getLinkMicScope()?.let { scope ->
                    LinkMicAbilityHolder.find(scope, ILinkStateAbility::class.java, null)?.let {
                        presenter.subscribeStateChange(it)
                    }
                }
            }
        }

        LinkMicInitializer.init()

        val currentRoom = room
        val activity = LiveCommonUtils.getActivity(context)
        val channel = dataChannel
        val presenter = linkPresenter
        if (currentRoom != null && activity != null && channel != null) {
            presenter?.prepareInviteShare()
            val shareHelper = MultiLiveInviterShareHelper(presenter)
            ScopedLinkInjector.instance.provide(shareHelper, null)
        }

        if (PlayWidgetLazyLoadEnableSetting.INSTANCE.enable()) {
            enableSubWidgetManager(LivePlayChecker.ownerOf(getContext()))
            val widgetManager = RoomPlayManagers.get(dataChannel)?.playLoaderManager
            val content = LinkServiceProvider.get()
                .getLinkSession()?.getLayoutManager()?.getRootContainer() as? FrameLayout ?: containerLayout
            if (widgetManager != null) {
                widgetManager.register(LiveShowPlayLoader(subWidgetManager, content))
                widgetManager.register(CountdownPlayLoader(subWidgetManager))
                widgetManager.register(AigcPlayLoader(subWidgetManager, sharedBgViewModel))
                widgetManager.register(CountDownForAllPlayLoader(subWidgetManager, content))
                widgetManager.register(LetsDancePlayLoader(subWidgetManager))
                widgetManager.register(TopGuestPlayLoader(subWidgetManager, dataChannel))
                widgetManager.register(GuestShowdownPlayLoader(subWidgetManager))
                widgetManager.register(TextHeaderPlayLoader(subWidgetManager))
            }
        } else {
            loadLiveShowWidget()
            loadCountdownWidget()
            loadAigcWidget()
            loadCountDownForAllWidget()
            loadLetsDanceWidget()
            if (LinkStateLookup.isTopGuestEnabled(dataChannel)) {
                loadTopGuestGamePlayWidget()
            }
            loadGuestShowdownWidget()
            loadTextHeaderWidget()
        }

        loadAiThemeWidget()
        loadKaraokeWidget()
        loadBigFlyingGiftWidget()
        observeLetsDanceEnable()
        loadPlaybookService()
        resumePlaybook()
        RoomPlayManagers.get(dataChannel)?.playLoaderManager?.register(VibingPlayLoader(subWidgetManager))
        updatePlayEntrances()
        registerMessageCenter()
        AppContext.getInstance().addListener(subWidgetListener)
        AbilityRegistry.getManager()?.loadWidgets(subWidgetManager)
        switchLayoutLazy.value.init()
        if (PlaybookSwitch.isEnabled()) {
            shareBgSwitchLazy.value.init()
        }
        if (LinkStateObserverSwitch.isEnabled()) {
            animationLazy.value.init()
        }

        observePlaybookToolPage()
        initLinkStatus()

        LinkLogger.log(12, buildLogTag("multi_init", 838), "MultiGuestV3AnchorWidget onCreate", null, null)
        if (traced) {
            MethodIDManager.onMethodExit()
        }
    }

    fun registerMessageCenter() {
        val serviceInstance = ScopedLinkInjector.instance.find("LINK_MESSAGE_CENTER")
        if (serviceInstance is LinkMessageCenter) {
            serviceInstance.addListener(this)
        }
    }

    fun observePlaybookToolPage() {
        if (PlaybookSwitch.isEnabled()) {
            dataChannel?.observe(this, ShowPlaybookPlayToolPage::class.java, AwS552S0100000_18_I1(this, 129))
        }
    }

    fun initTicketWriter() {
        if (!ConfigChecker.isTicketWriterDisabled()) {
            TicketWriterHelper(dataChannel)
        }
    }

    override fun resetWindowAbility() {
        if (LinkMicStateHolder.getScene() != LinkMicSceneType.NORMAL) {
            linkMicHolder?.getWindowAbility()?.resetLayout()
        }
    }

    fun initLinkStatus() {
        if (!LinkMicPlatformSwitch.isEnabled()) {
            return
        }
        LinkMicScope(containerLayout)
        val fragment = widgetCallback?.getFragment() ?: FragmentFinder.findFragment(view) ?: return
        val classRef = ClassRefs.of(LinkStatusViewModel::class.java)
        val keyProvider = VmKeyProvider(classRef)
        val argsProvider = VmArgsProvider()
        val linkStatusViewModel = AssemViewModels.create(
            keyProvider, VmExtrasProvider(), VmOwners.storeOwnerOf(fragment),
            VmOwners.stateOwnerOf(fragment), ::VmStoreHolder, FragmentVmStoreProducer(fragment),
            FragmentVmOwnerProducer(fragment), FragmentVmLifecycle(fragment, false), argsProvider, classRef
        ) as LinkStatusViewModel
        val scopeFragment = widgetCallback?.getFragment() ?: FragmentFinder.findFragment(view) ?: return
        val scope = FragmentScopes.get(scopeFragment, "linkMicScope")
        AbilityHost.markShared(scope, true)
        linkStatusViewModel.attachScope(scope)
        val rtcRoom = LinkRtcRoom(linkStatusViewModel, dataChannel, null)
        linkRtcRoom = rtcRoom
        rtcRoom.bind(linkStatusViewModel)
    }

    fun isCurrentUserOwner(): Boolean {
        val room = dataChannel.get(RoomChannel::class.java) as Room?
        return (room?.ownerUserId ?: 0L) == UserService.getInstance().user().currentUserId
    }

    fun dismissAllDialogs() {
        layoutSettingDialog?.dismiss()
        anchorListDialog?.let {
            LiveCommonUtils.dismissDialog(it)
        }
        layoutSettingDialog = null
        openCameraDialog?.let {
            it.dismissDialog()
            openCameraDialog = null
        }
        dataChannel?.notifyChannel(ExitVWForCHGMGPopupCloseChannel::class.java)
    }

    override fun closeAnchorListDialog() {
        anchorListDialog?.run {
            hideLoading()
            if (isShowing) {
                dismiss()
                DialogShowTracker.onDismiss(this)
            }
        }
    }

    override fun unloadPlayWidgets() {
        AbilityRegistry.getManager()?.unloadWidgets(subWidgetManager)
        bigFlyingGiftWidget?.let {
            subWidgetManager.unload(it)
        }
        bigFlyingGiftWidget = null
        unloadKaraokeWidget()
        if (PlayWidgetLazyLoadEnableSetting.INSTANCE.enable()) {
            RoomPlayManagers.get(dataChannel)?.playLoaderManager?.unloadAll()
        } else {
            val setting = MultiGuestLiveShowSetting.INSTANCE
            if (setting.isV1() && liveShowWidget != null) {
                LiveLog.i("MultiGuestV3AnchorWidget", "unLoadLiveShowWidget")
                if (setting.isV1()) {
                    dataChannel.put(MultiGuestToolAndPlayFragment.LiveShowIconShowChannel::class.java, false)
                }
                subWidgetManager.unload(liveShowWidget)
                MultiGuestToolbarIcon.MULTI_GUEST_LIVE_SHOW.unload(dataChannel)
                liveShowWidget = null
                liveShowWrapper = null
            }
            if (countDownForAllWidget != null) {
                LiveLog.i("MultiGuestV3AnchorWidget", "unLoad countDownForAllWidget")
                subWidgetManager.unload(countDownForAllWidget)
                countDownForAllWidget = null
            }
            if (LinkmicCountDownTimerPlayModeConfig.INSTANCE.isServiceEnable() && countdownWidget != null) {
                LiveLog.i("MultiGuestV3AnchorWidget", "unLoad countdownWidget")
                subWidgetManager.unload(countdownWidget)
                countdownWidget = null
            }
            LiveLog.i("MultiGuestV3AnchorWidget", "unLoad TopGuestGamePlayWidget")
            topGuestGamePlayWidget?.let {
                subWidgetManager.unload(it)
                topGuestGamePlayWidget = null
            }
            if (ShowdownGate.isOpen() && guestShowdownWidget != null) {
                LiveLog.i("MultiGuestV3AnchorWidget", "unLoad LivePartyWidget")
                subWidgetManager.unload(guestShowdownWidget)
                guestShowdownWidget = null
            }
            if (LetsDanceSwitch.isEnabled() && letsDanceWidget != null) {
                LiveLog.i("MultiGuestV3AnchorWidget", "MultiGuestV3AnchorWidget unLoad LetsDanceAnchorWidget")
                subWidgetManager.unload(letsDanceWidget)
                letsDanceWidget = null
            }
        }
        unloadPlaybookService()
        RoomPlayManagers.get(dataChannel)?.playLoaderManager?.let { loaderManager ->
            val vibingLoader = loaderManager.loaders["vibing"]
            if (vibingLoader != null && vibingLoader.loaded) {
                vibingLoader.unload()
                vibingLoader.loaded = false
            }
        }
        RoomPlayManagers.get(dataChannel)?.executorManager?.let {
            it.getState().callback = null
        }
        AbilityRegistry.getManager()?.release()
    }

    fun loadAiThemeWidget() {
        LiveLog.i("MultiGuestV3AnchorWidget", "load ai theme widget")
        aiThemeWidget = AiThemeAnchorWidget(AiThemeHost(this))
        enableSubWidgetManager(LivePlayChecker.ownerOf(getContext()))
        try {
            subWidgetManager.load(aiThemeWidget)
        } catch (e: Exception) {
            LiveLog.e("MultiGuestV3AnchorWidget", e.toString())
        }
    }

    fun loadAigcWidget() {
        LiveLog.i(
            "MultiGuestV3AnchorWidget",
            "load aigc awidget"
        )
        aigcWidget = AigcAnchorWidget(sharedBgViewModel)
        enableSubWidgetManager(LivePlayChecker.ownerOf(getContext()))
        try {
            subWidgetManager.load(aigcWidget)
        } catch (e: Exception) {
            LiveLog.e("MultiGuestV3AnchorWidget", e.toString())
        }
    }

    fun loadBigFlyingGiftWidget() {
        bigFlyingGiftWidget = BigFlyingGiftWidget(containerLayout)
        enableSubWidgetManager(LivePlayChecker.ownerOf(getContext()))
        try {
            subWidgetManager.load(bigFlyingGiftWidget)
        } catch (throwable: Throwable) {
            LiveLog.e("MultiGuestV3AnchorWidget",
                throwable.toString())
        }
    }

    fun loadCountDownForAllWidget() {
        val widget: CountDownForAllV2AnchorWidget? =
            if (LinkmicCountDownTimerConfig.isV2()) {
                LiveLog.i("CountDownForAllWrapper", "[createAnchorWidget] v2")
                CountDownForAllV2AnchorWidget(containerLayout)
            } else {
                LiveLog.i("CountDownForAllWrapper", "[createAnchorWidget] null")
                null
            }
        countDownForAllWidget = widget
        widget ?: return
        LiveLog.i(
            "MultiGuestV3AnchorWidget",
            "load countDownForAllWidget"
        )
        enableSubWidgetManager(LivePlayChecker.ownerOf(getContext()))
        try {
            subWidgetManager.load(countDownForAllWidget)
        } catch (e: Exception) {
            LiveLog.e("MultiGuestV3AnchorWidget", e.toString())
        }
    }

    fun loadCountdownWidget() {
        if (!LinkmicCountDownTimerPlayModeConfig.INSTANCE.isServiceEnable()) {
            return
        }
        LiveLog.i(
            "MultiGuestV3AnchorWidget",
            "load countdown widget"
        )
        countdownWidget = CountdownAnchorWidget()
        enableSubWidgetManager(LivePlayChecker.ownerOf(getContext()))
        try {
            subWidgetManager.load(countdownWidget)
        } catch (e: Exception) {
            LiveLog.e("MultiGuestV3AnchorWidget", e.toString())
        }
    }

    fun loadGuestShowdownWidget() {
        if (!ShowdownGate.isOpen()) {
            return
        }
        LiveLog.i(
            "MultiGuestV3AnchorWidget",
            "load LivePartyWidget"
        )
        val widget = GuestShowdownAnchorWidget()
        layoutContainerTopView?.topContainer?.let {
            PlayControllerHolder.get()?.attachContainer(it)
        }
        guestShowdownWidget = widget
        enableSubWidgetManager(LivePlayChecker.ownerOf(getContext()))
        try {
            subWidgetManager.load(guestShowdownWidget)
        } catch (e: Exception) {
            LiveLog.e("MultiGuestV3AnchorWidget", e.toString())
        }
    }

    override fun isAnchorListDialogShowing(): Boolean {
        return anchorListDialog?.isShowing == true
    }

    fun loadKaraokeWidget() {
        if (!MultiGuestKaraokePhaseTwoSwitcherSetting.INSTANCE.isEnable()) {
            return
        }
        LiveLog.i(
            "MultiGuestV3AnchorWidget",
            "load karaoke widget"
        )
        karaokeWidget = KaraokeAnchorWidget()
        enableSubWidgetManager(LivePlayChecker.ownerOf(getContext()))
        try {
            subWidgetManager.load(karaokeWidget)
        } catch (e: Exception) {
            LiveLog.e("MultiGuestV3AnchorWidget", e.toString())
            return
        }
        val widget = karaokeWidget
        val channel = dataChannel
        KaraokeFeature.anchorWidget = widget
        if (channel != null) {
            DataChannelGlobal.instance.observeEvent(
                KaraokeYouSingRequestMessageEvent::class.java, KaraokeFeature,
                AwS552S0100000_18_I1(channel, 809)
            )
        }
    }

    fun loadLetsDanceWidget() {
        if (!LetsDanceSwitch.isEnabled()) {
            return
        }
        LiveLog.i(
            "MultiGuestV3AnchorWidget",
            "load let's dance widget"
        )
        letsDanceWidget = LetsDanceAnchorWidget()
        enableSubWidgetManager(LivePlayChecker.ownerOf(getContext()))
        try {
            subWidgetManager.load(letsDanceWidget)
        } catch (e: Exception) {
            LiveLog.e("MultiGuestV3AnchorWidget", e.toString())
        }
    }

    fun loadLiveShowWidget() {
        if (!MultiGuestLiveShowSetting.INSTANCE.isV1()) {
            return
        }
        LiveLog.i("MultiGuestV3AnchorWidget", "loadShowWidget")
        var content: FrameLayout = containerLayout
        if (LinkMicLiveShowAnimTechSwitchSetting.INSTANCE.isEnable()) {
            val layoutManager = LinkServiceProvider.get().getLinkSession()?.getLayoutManager()
            val rootView = layoutManager?.getRootContainer() as? FrameLayout
            content = rootView ?: containerLayout
        }

        liveShowWidget = LiveShowAnchorWidget(content)
        enableSubWidgetManager(LivePlayChecker.ownerOf(getContext()))
        try {
            subWidgetManager.load(liveShowWidget)
        } catch (e: Exception) {
            LiveLog.e("MultiGuestV3AnchorWidget", e.toString())
            return
        }
        liveShowWidget?.let { liveShowWrapper = LiveShowToolbarBinding(it) }
        liveShowWrapper?.let {
            MultiGuestToolbarIcon.MULTI_GUEST_LIVE_SHOW.load(
                dataChannel,
                it, false
            )
        }
        MultiGuestShowHolder.MULTI_GUEST_SHOW.setVisibility(false)
        AppContext.getInstance().liveShowListener = LiveShowStateListener(this)
    }

    override fun checkAnchorListDialog() {
        if (isViewValid()) {
            anchorListDialog?.isShowing
        }
    }

    fun loadPlaybookService() {
        if (PlaybookSwitch.isEnabled() && PlaybookHelper.getService(dataChannel) == null
            && !NonMultiGuestPlaybookSwitch.isEnabled()
        ) {
            LinkLogger.log(
                12, LogTags.build(835, "MultiGuestV3AnchorWidget"),
                "loadPlaybookService", null, null
            )
            PlaybookController.load(
                dataChannel,
                widgetCallback?.getFragment(), null, this, true
            )
            return
        }
        LinkLogger.warn(
            LogTags.build(832, "MultiGuestV3AnchorWidget"),
            "loadPlaybookService return, enable=${PlaybookSwitch.isEnabled()}, service=${
                PlaybookHelper.getService(
                    dataChannel
                )
            }, nonMultiGuestEnable=${NonMultiGuestPlaybookSwitch.isEnabled()}",
            null, null
        )
    }

    fun loadTextHeaderWidget() {
        LiveLog.i("MultiGuestV3AnchorWidget", "load text header widget")
        textHeaderWidget = AnchorTextHeaderWidget()
        enableSubWidgetManager(LivePlayChecker.ownerOf(getContext()))
        try {
            subWidgetManager.load(textHeaderWidget)
        } catch (e: Exception) {
            LiveLog.e("MultiGuestV3AnchorWidget", e.toString())
        }
    }

    fun loadTopGuestGamePlayWidget() {
        LiveLog.i("MultiGuestV3AnchorWidget", "load topGuestGamePlayWidget")
        topGuestGamePlayWidget = TopGuestGamePlayAnchorWidget()
        enableSubWidgetManager(LivePlayChecker.ownerOf(getContext()))
        try {
            subWidgetManager.load(topGuestGamePlayWidget)
        } catch (e: Exception) {
            LiveLog.e("MultiGuestV3AnchorWidget", e.toString())
        }
    }

    override fun getLinkMicScope(): AbilityHost? {
        return LinkMicAbilityHolder.findScope(containerLayout)
    }

    fun resumePlaybook() {
        // Resume only when the room continues from a previous live session
        if (PlaybookSwitch.isEnabled() && PlaybookHelper.getService(dataChannel) != null
            && !NonMultiGuestPlaybookSwitch.isEnabled()
            && LinkMicPlaybookNonMultiGuestConfigSetting.INSTANCE.isCodeTechSwitchForAndroidEnable()
        ) {
            val currentRoom = room
            if (currentRoom != null) {
                val creator = currentRoom.creator
                if (creator == null || creator.roomContinue != 0) {
                    if (currentRoom.creator != null) {
                        dataChannel?.let {
                            PlaybookHelper.getService(it)?.resume()
                        }
                        return
                    }
                }
            }
        }
        LinkLogger.warn(
            LogTags.build(832, "MultiGuestV3AnchorWidget"),
            "resumePlaybook return", null, null
        )
    }

    fun observeLetsDanceEnable() {
        if (!LetsDanceSwitch.isEnabled()) {
            return
        }

        if (DataChannelGlobal.instance.get(LetsDanceCreateStateChannel::class.java) != true)
            return

        dataChannel.observe(
            this, MultiLetsDanceEnableFromCreateChannel::class.java,
            AwS552S0100000_18_I1(this, 144)
        )
    }

    override fun onStartInteractFailed() {
        ResponseToastUtil.showToast(
            2131855293,
            "ttlive_live_interact_list_permit_error", ""
        )

        linkPresenter?.run {
            endLink(
                LinkMicInterruptReason.RTC_ERROR,
                CertProviderManagerKt.findCert("bpea-linkmic_anchor_anchorwidget_onStartInteractFailed", 1476788485),
                null
            )
        }
    }

    fun unloadPlaybookService() {
        if (PlaybookSwitch.isEnabled() && PlaybookHelper.getService(dataChannel) != null
            && !NonMultiGuestPlaybookSwitch.isEnabled()
        ) {
            LinkLogger.log(
                12, LogTags.build(843, "MultiGuestV3AnchorWidget"),
                "unLoadPlaybookService", null, null
            )
            PlaybookHelper.getService(dataChannel)?.destroy()
        }
    }

    fun unloadKaraokeWidget() {
        if (!MultiGuestKaraokePhaseTwoSwitcherSetting.INSTANCE.isEnable()) {
            return
        }
        karaokeWidget ?: return
        LiveLog.i(
            "MultiGuestV3AnchorWidget",
            "unLoad KaraokeWidget Widget"
        )
        subWidgetManager.unload(karaokeWidget)
        DataChannelGlobal.instance.removeObserver(KaraokeFeature)
        KaraokeFeature.pendingRequest = null
        KaraokeFeature.requestUser = null
        KaraokeFeature.anchorWidget = null
        karaokeWidget = null
    }

    fun showTestLayoutInfo() {
        if (LiveSdkMultiGuestEnableMixModeSetting.isEnable() && ServiceLocator.getService(IHostAppContext::class.java).isOffline) {
            val view = contentView?.findViewById<TextView>(R.id.tv_test_layout)
            LinkMicPlatformSwitch.showTestLayout(dataChannel, view, null)
        }
    }

    fun updatePlayEntrances() {
        if (AppContext.getInstance().playEntryCount > 0 && !LinkMicPlatformSwitch.isEnabled()) {
            ShowdownLayoutHolder.MULTI_GUEST_PLAY.load(dataChannel, playBindingLazy.value)
        } else {
            ShowdownLayoutHolder.MULTI_GUEST_PLAY.unload(dataChannel)
        }

        val setting = LiveSdkMultiGuestIconInCoHostOptSetting.INSTANCE
        if (setting.isEnable() &&
            !LinkMicPlaybookRevertSetting.INSTANCE.getValue()) {
            if (!setting.isEnable() || AppContext.getInstance().playEntryCount <= 0 || LinkMicPlatformSwitch.isEnabled()) {
                ShowdownLayoutHolder.MULTI_GUEST_PLAY_BOOK.unload(dataChannel)
                return
            }
            ShowdownLayoutHolder.MULTI_GUEST_PLAY_BOOK.load(dataChannel, playbookEntranceLazy.value)
        }
    }

    override fun getAnchorListDialog(): MultiLiveAsAnchorListDialogV2? {
        return anchorListDialog
    }

    override fun refreshWindowLayout() {
        layoutController?.let {
            it.getWindowController().refresh()
        }
        linkMicHolder?.getWindowAbility()?.refreshLayout()
    }

    @Suppress("UNUSED_PARAMETER")
    fun buildLogTag(feature: String, linkId: Int): String =
        "${BizType.BIZ.value}_multi_init_838"

    override fun showOpenCameraDialog() {
        if (openCameraDialog?.isShowing == true) {
            return
        }

        if (!dataHolder.isLinked && !AppContext.getInstance().blockOpenCamera) {
            anchorListDialog?.run {
                dismiss()
                DialogShowTracker.onDismiss(this)
            }
            val dialog = MultiLiveAnchorOpenCameraDialog(context, dataChannel, this)
            openCameraDialog = dialog
            dialog.run {
                show()
                DialogShowTracker.onShow(this)
                PopupMonitorServiceImpl.monitorDialog(this)
                DialogMonitor.report(this)
            }
        }
    }

    override fun dismissAnchorListDialog() {
        anchorListDialog?.run {
            LiveCommonUtils.dismissDialog(this)
        }
    }

    override fun onMicRoomStart() {
        linkPresenter?.let { presenter ->
            ToastUtils.show(2131842737)
            val linked = ServiceLocator.getService(IInteractService::class.java).isMultiGuestLinked()
            presenter.dataChannel.put(MultiGuestIsLinkedAsAnchorForMicRoomChangeChannel::class.java, linked)
            presenter.endLink(
                LinkMicInterruptReason.MIC_ROOM,
                CertProviderManagerKt.findCert("bpea-linkmic_anchorpre_onMicRoomStart", 1476788483), null
            )
        }
    }

    override fun onDestroy() {
        LinkMicTrace.mark("LinkIn_Anchor_Widget_onDestroy")
        val injector = ScopedLinkInjector.instance
        val messageCenter = injector.find("LINK_MESSAGE_CENTER")
        if (messageCenter is LinkMessageCenter) {
            messageCenter.removeListener(this)
        }
        layoutController?.let {
            it.getWindowController().stop()
        }
        inviteGuideHelper?.let { helper ->
            val disposable = helper.disposable
            if (disposable != null && !disposable.isDisposed) {
                helper.disposable?.dispose()
                helper.disposable = null
            }
            val holder = injector.get("LINK_CONTROL_DATA_HOLDER") as LinkControlDataHolder?
            if (holder != null) {
                val value = helper.controlListener.value
                (holder.listeners as MutableList<Any?>).remove(value)
            }
            val userListenerRegistry = injector.get("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as LinkUserListenerRegistry?
            userListenerRegistry?.removeUserListener(helper.userManagerListener)
            if (MultiGuestGuidenceBugFixEnabledSettings.INSTANCE.isEnable()) {
                val manager = helper.dataChannel.get(MessageManagerKey::class.java) as IMessageManager?
                manager?.removeMessageListener(
                    LinkMessageType.MULTI_GUEST_SUGGEST_MESSAGE.getIntType(),
                    helper.suggestMessageListener.value as OnMessageListener
                )
            }
            if (helper.lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                val currentState = helper.lifecycleRegistry.currentState
                val state = Lifecycle.State.DESTROYED
                if (currentState != state) {
                    helper.lifecycleRegistry.currentState = state
                }
            }
        }
        if (LinkMicFixCameraTurnOn.INSTANCE.enable()) {
            if (!dataHolder.isLinked) {
                linkPresenter?.restoreCamera("anchor widget destroy", true)
            }
        }
        linkPresenter?.detachView()
        linkMicHolder?.release()
        dataChannel?.removeObserver(this)
        AppContext.getInstance().removeListener(subWidgetListener)
        dismissAllDialogs()
        val recommendHelper = recommendLazy.value
        if (!MultiGuestRecommendRoomAb.INSTANCE.isEnable()) {
            AbLogger.log("not in ab group!")
        } else {
            recommendHelper.requestDisposable?.dispose()
            recommendHelper.requestDisposable = null
            recommendHelper.timerJob?.dispose()
            recommendHelper.timerJob = null
        }
        DataChannelGlobal.instance.removeObserver(this)
        val layout = containerLayout
        themeViewModel?.detachScope(LinkMicAbilityHolder.scopeOf(layout))
        sharedBgViewModel?.detachScope(LinkMicAbilityHolder.scopeOf(layout))
        if (guidenceViewModel != null) {
            LinkMicAbilityHolder.scopeOf(layout)
        }
        shareRevenueViewModel?.detachScope(LinkMicAbilityHolder.scopeOf(layout))
        quickConnectViewModel?.detachScope(LinkMicAbilityHolder.scopeOf(layout))
        if (LinkMicAbilityHolder.find(LinkMicAbilityHolder.scopeOf(layout), IThemeAbility::class.java, null) != null) {
            LinkMicAbilityHolder.unregister(layout, IThemeAbility::class.java)
        }
        if (LinkMicAbilityHolder.find(LinkMicAbilityHolder.scopeOf(layout), ISharedBgAbility::class.java, null) != null) {
            LinkMicAbilityHolder.unregister(layout, ISharedBgAbility::class.java)
        }
        if (LinkMicAbilityHolder.find(LinkMicAbilityHolder.scopeOf(layout), IAnchorQuickConnectAbility::class.java, null) != null) {
            LinkMicAbilityHolder.unregister(layout, IAnchorQuickConnectAbility::class.java)
        }
        ShowdownLayoutHolder.MULTI_GUEST_PLAY.unload(dataChannel)
        if (LiveSdkMultiGuestIconInCoHostOptSetting.INSTANCE.isEnable()) {
            ShowdownLayoutHolder.MULTI_GUEST_PLAY_BOOK.unload(dataChannel)
        }
        if (aigcWidget != null) {
            LiveLog.i("MultiGuestV3AnchorWidget", "unLoad aigc wallpaper Widget")
            subWidgetManager?.unload(aigcWidget)
            aigcWidget = null
        }
        if (aiThemeWidget != null) {
            LiveLog.i("MultiGuestV3AnchorWidget", "unLoad ai theme Widget")
            subWidgetManager?.unload(aiThemeWidget)
            aiThemeWidget = null
        }
        unloadKaraokeWidget()
        unloadPlaybookService()
        if (textHeaderWidget != null) {
            LiveLog.i("MultiGuestV3AnchorWidget", "unLoad text header Widget")
            subWidgetManager?.unload(textHeaderWidget)
            textHeaderWidget = null
        }
        PlayViewModelStoreOwner.instance.viewModelStore.clear()
        LinkPlayStateCache.reset()
        AppContext.getInstance().setLiveShowEnabled(false)
        AppContext.getInstance().liveShowListener = null
        val switchLayoutController = switchLayoutLazy.value
        switchLayoutController.dataChannel?.removeObserver(switchLayoutController)
        switchLayoutController.disposables.clear()
        if (PlaybookSwitch.isEnabled()) {
            val shareBgController = shareBgSwitchLazy.value
            shareBgController.disposables.clear()
            shareBgController.dataChannel?.removeObserver(shareBgController)
        }
        if (LinkStateObserverSwitch.isEnabled()) {
            val observer = animationLazy.value
            LinkServiceProvider.get().removeStateListener(observer.listener)
        }
        if (MultiguestNoticeboardV2Setting.INSTANCE.templateEnable()) {
            NoticeboardTemplateCache.clear()
        }
        layoutContainerTopView = null
        if (!ConfigChecker.isTicketWriterDisabled()) {
            (injector.get("MULTI_GUEST_TICKET_SEI_WRITER") as TicketSeiWriter?)?.onDestroy()
        }
        applyGuideManageMoreAbility?.let { ability ->
            LiveLog.i("ApplyGuideStatAbilityImpl", "destroy")
            ability.dataChannel.removeObserver(ability)
            ability.statDisposable?.dispose()
            ability.guideJob?.dispose()
            ability.statDisposable = null
            ability.guideJob = null
        }
        if (LinkLayoutSwitch.isEnabled() || LinkMicPlatformSwitch.isEnabled()) {
            val scope = getLinkMicScope()
            if (scope != null) {
                linkRtcRoom?.release()
                linkRtcRoom = null
                val ability = LinkMicAbilityHolder.find(scope, ILinkStateAbility::class.java, null)
                if (ability is LinkStatusViewModel) {
                    ability.detachScope(scope)
                }
            }
        }
        GuestMemoryMonitor.instance.stop()
        AigcPlayLoaderState.loaded = false
        dataChannel?.put(MultiGuestMemoryInfoChannel::class.java, null)
        if (LinkFrameCacheConfig.get() != null) {
            LinkFrameCache.cache.clear()
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        linkPresenter?.let { presenter ->
            LinkLogger.debug(presenter.logTAG(1777), "onEnterForeground", null, null)
            if (LiveCommonUtils.isTrue(presenter.isEnterBackground)) {
                LinkLogger.info(
                    presenter.logTAG(1780),
                    "onEnterForegroundLogic, isEnterBackground: ${presenter.isEnterBackground}",
                    null, null
                )
                presenter.isEnterBackground = false
                AppContext.getInstance().isInBackground = false
                LinkServiceProvider.get().getLinkSession()?.resume()
                LinkServiceProvider.get().getLinkSession()?.refresh("MultiGuestV3AnchorPresenter onEnterForeground")
                LinkMicForegroundTime.timestamp = System.currentTimeMillis()
                if (PlayRecordManager.instance != null) {
                    PlayRecordProvider.get()?.onResume()
                }
            }
            presenter.mView?.getLinkMicScope()?.let { scope ->
                LinkMicAbilityHolder.find(scope, IWindowAbility::class.java, null)?.onResume()
            }
            val stateSyncer = presenter.stateSyncLazy.value
            PlatformCalls.post(MainHandler.get(), StateSyncTask(stateSyncer))
        }
        if (LinkModeChecker.isLayoutRefactor()) {
            layoutController?.let {
                it.getWindowController().onForeground()
            }
        }
        if (openCameraDialog?.isShowing == true) {
            openCameraDialog?.dismissDialog()
        } else {
            val session = LinkServiceProvider.get().getLinkSession()
            if (session == null || session.getGuestCount() == 0) {
                val currentSession = LinkServiceProvider.get().getLinkSession()
                if (currentSession == null || !currentSession.hasOnlineGuest()) {
                    dataHolder.setHostVideoMuted(true)
                    LinkServiceProvider.get().getLinkSession()
                        ?.enableVideo(false, "business_mute_host_on_resume_and_no_guest", null)
                    LinkEventBus.get().post(LinkEvent(40))
                    dataChannel?.post(
                        MultiLiveAnchorMuteVideoEvent::class.java,
                        MuteVideoParams(true, "business_mute_host_on_resume_and_no_guest")
                    )
                    dataChannel?.post(AnchorOpenCameraEvent::class.java, OpenCameraParams(false, "end_link_and_no_guest"))
                }
            }
        }
    }

    override fun onStop() {
        if (ServiceLocator.getService(IBroadcastService::class.java).isMatchFloatWindowLib()) {
            val targetHandler: Handler
            if (pendingFlag < 0) {
                val lazyHandler: Handler? = mainHandlerLazy!!.value
                if (lazyHandler == null) {
                    super.onStop()
                    return
                }
                targetHandler = lazyHandler
            } else {
                targetHandler = handler ?: Handler(Looper.getMainLooper()).also { handler = it }
            }
            PlatformCalls.post(targetHandler, WidgetRunnable(this, 12))
        } else {
            linkPresenter?.onEnterBackground()
            if (LinkModeChecker.isLayoutRefactor()) {
                layoutController?.let {
                    it.getWindowController().onBackground()
                }
            }
        }
        super.onStop()
    }

    override fun showGuestRejectToast(name: String) {
        ResponseToastUtil.showTextToast(ResourceUtils.getString(2131844047, name), "pm_live_guestrejectnoti")
    }

    override fun onLinkLayoutMessage(message: LinkLayoutMessage) {
        if (message.channelId != ChannelIdProvider.getChannelId(LinkServiceProvider.get())) {
            return
        }
        val dialog = layoutSettingDialog
        if (dialog != null) {
            val pageView = dialog.getContentPresenter()?.getView()
            if (pageView is MultiLiveSettingDialog) {
                pageView.onLayoutMessage(message)
            }
            return
        }
        val host = LayoutSettingHost(this)
        val channel = dataChannel
        val config = LayoutSettingConfig()
        config.showTitle = false
        config.showBack = false
        if (channel != null) {
            config.dataChannel = channel
        }
        LayoutSettingViewFactory.create(host, config).onLayoutMessage(message)
    }

    override fun showLayoutSettingDialog(dialogParams: LayoutSettingParams) {
        if (MultiGuestSettingPanelNewStyleSetting.INSTANCE.isEnable()) {
            if (settingDialogV2 == null) {
                val channel = dataChannel
                val source = dialogParams.source
                val fromPanel = dialogParams.fromPanel
                val dismissCallback = AwS521S0100000_18_I1(this, 114)
                val dialog = MultiLiveSettingDialogV2()
                dialog.dataChannel = channel
                dialog.sourceData.value = source
                dialog.enterFrom = "live_take_detail"
                dialog.onDismissCallback = dismissCallback
                dialog.fromPanel = fromPanel
                settingDialogV2 = dialog
            }
            (dataChannel?.get(FragmentManagerKey::class.java) as FragmentManager?)?.let { manager ->
                FragmentDialogHelper.show(manager, settingDialogV2, "MultiLiveSettingDialogV2", null, 0)
            }
            return
        }
        if (layoutSettingDialog == null) {
            layoutSettingDialog = LinkDialogFactory.create(this, dialogParams).also {
                it.setOnDismissListener(
                    WidgetDismissListener(this, 3)
                )
            }
        }

        LiveLog.i("MultiGuestV3AnchorWidget", "showLayoutSettingDialog")
        (dataChannel?.get(FragmentManagerKey::class.java) as FragmentManager?)?.let { manager ->
            layoutSettingDialog?.show(manager, "LinkDialog")
        }
    }

    override fun checkApplyPanel(action: String, enterFrom: String, args: Map<String, String>) {
        val applyCount: Int =
            (dataChannel?.get(MultiGuestApplyCountChannel::class.java) as Int?) ?: 0
        val hasPreApply = !LinkMicStateHolder.getPendingApplyList().isEmpty()
        ApplyPanelChecker.check(
            dataChannel, applyCount > 0 || hasPreApply, LinkBizScene.MULTI_GUEST,
            context, AwS112S1200000_18_I1(this, enterFrom, args, 1)
        )
    }

    override fun showAnchorListDialog(requestPage: String, enterFrom: String, extra: Map<String, String>?) {
        if (!isViewValid()) {
            return
        }
        val presenter = linkPresenter ?: return
        GuestListPreloader.get()?.preload()
        dataHolder.pendingListPosition = anchorListState?.position ?: -1
        if (anchorListDialog == null) {
            val channel = linkPresenter?.linkDataChannel
            val rootLifeCycleOwner = widgetCallback.getRootLifeCycleOwner()
            val userManager = if (LinkmicUserManagerReservationFixSetting.INSTANCE.isEnabled()) {
                linkPresenter?.getUserManager()
            } else {
                null
            }
            anchorListDialog = MultiLiveAsAnchorListDialogV2(context, channel, presenter, rootLifeCycleOwner, userManager, 8)
        }
        anchorListDialog?.setOnDismissListener(WidgetDismissListener(this, 0))
        anchorListDialog?.setRequestPage(requestPage)
        anchorListDialog?.setEnterInfo(enterFrom, extra)
        LiveLog.w(
            "MultiGuestV3AnchorWidget",
            "[QC_BATCH_INVITE_V1] widget showDialog requestPage=$requestPage enterFrom=$enterFrom"
        )
        anchorListDialog?.let {
            PlatformCalls.show(it)
        }
        linkPresenter?.enterExtra = extra
        anchorListState = null
        val recommendHelper = recommendLazy.value
        if (MultiGuestRecommendRoomAb.INSTANCE.isEnable()) {
            recommendHelper.fetchRecommend()
            recommendHelper.showCount++
            return
        }
        AbLogger.log("not in ab group!")
    }

    fun openManagePanel(requestPage: String, enterFrom: String, extra: Map<String, String>) {
        if (MultiGuestAnchorPanelTypeSetting.INSTANCE.isInLabGroup() && requestPage.length > 0) {
            linkPresenter?.openPanel(requestPage, enterFrom, extra)
        } else {
            linkPresenter?.openDefaultPanel()
        }
    }

    fun reportSendGiftToLinkedUser(room: Room, success: Boolean, mediaId: String) {
        val userId = UserService.getInstance().user().currentUserId
        val linkPlaceId: Long = if (isCurrentUserOwner()) {
            val anchorUserManager = ScopedLinkInjector.instance.find("MULTI_GUEST_V3_ANCHOR_USER_MANAGER")
            if (anchorUserManager is AnchorUserManager) {
                val info = anchorUserManager.getUserList()?.getUsers()
                    ?.firstOrNull { (it as LinkPlayerInfo).mInteractIdStr == mediaId } as LinkPlayerInfo?
                info?.mUser?.id ?: 0L
            } else {
                0L
            }
        } else {
            val guestUserManager = ScopedLinkInjector.instance.find("MULTI_GUEST_V3_GUEST_USER_MANAGER")
            if (guestUserManager is GuestUserManager) {
                val user = guestUserManager.getUserList()?.getUsers()
                    ?.firstOrNull { (it as LinkListUser).linkMicId == mediaId } as LinkListUser?
                user?.user?.id ?: 0L
            } else {
                0L
            }
        }
        val roomId = room.id
        val anchorId = (dataChannel.get(RoomChannel::class.java) as Room?)?.ownerUserId ?: 0L
        val event = EventFactory.create("livesdk_multiguest_viewer_send_gift_to_linked_user")
        event.put(if (!success) 1 else 0, "err_code")
        event.put(userId, "from_user_id")
        event.put(linkPlaceId, "to_user_id")
        event.put(mediaId, "to_rtc_user_id")
        event.put(roomId, "room_id")
        event.put(anchorId, "anchor_id")
        event.report()
    }

    override fun showToastMessage(msgId: String?, content: String?, extra: String?) {
        val context = ResourceUtils.getCurrentContext() ?: return
        if (content == null) {
            return
        }
        ToastUtils.showWithDuration(MultiGuestPreApproveConfigSetting.getAnchorToastDuration() * 1000L, context, content)
        if (LiveSdkMultiGuestToastWithAppLogSetting.INSTANCE.isEnable()) {
            val event = EventFactory.create("livesdk_toast_msg_show")
            event.put(LiveKtUtils.getRoomId(), "room_id")
            event.put(ResponseToastUtil.getAnchorId(), "anchor_id")
            event.put(if (LiveKtUtils.isAnchor()) "anchor" else "user", "user_type")
            event.put(msgId, "msg_id")
            event.put(content, "msg_content")
            event.put(extra, "extra")
            event.put(ChannelIdProvider.getGuestCount(LinkServiceProvider.get()), "guest_cnt")
            event.report()
        }
    }

    override fun onUserEvent(hr: MultiGuestUserEvent?) {
        hr?.let {
            anchorListDialog?.onEvent(it)
        }
    }

    override fun onApplyListFailed(error: Throwable) {
    }

    override fun onLinkedListFailed(error: Throwable) {
        anchorListDialog?.let {
            it.hideLoading()
            ErrorToastHelper.showError(it.context, error, 2131855301)
        }
    }

    override fun onCancelInvite(requestId: Long) {
        anchorListDialog?.handleCancelInvite(requestId)
    }

    override fun onRegisterFailed(requestId: Long, error: Throwable?) {
        anchorListDialog?.handleRegisterFailed(requestId, error)
    }

    override fun onRegisterSuccess(requestId: Long) {
        anchorListDialog?.run {
            if (isInviting) {
                needRefresh = true
            }
        }
    }

    override fun onInviteResult(requestId: Long, success: Boolean) {
        anchorListDialog?.handleInviteResult(requestId, success)
    }

    override fun onInviteFailed(requestId: Long, error: Throwable?) {
        anchorListDialog?.handleInviteFailed(requestId, error)
    }

    override fun onInviteReachLimit(requestId: Long) {
        anchorListDialog?.run {
            if (isInviting) {
                if (isShowing) {
                    dismiss()
                    DialogShowTracker.onDismiss(this)
                }
            }
        }
    }

    override fun onInviteUserChanged(userId: Long) {
        anchorListDialog?.handleInviteUserChanged(userId)
    }

    override fun onLinkedListUpdated(list: List<LinkPlayerInfo>?) {
        if (!isViewValid()) {
            return
        }
        if (anchorListDialog?.isShowing == true) {
            anchorListDialog?.updateLinkedList(list)
        }
    }

    override fun onUserStateChanged(userId: Long, linkMicId: String) {
        if (LinkModeChecker.isLayoutRefactor()) {
            layoutController?.let {
                it.getWindowController().updateWindowUserState(userId, linkMicId)
            }
        }
        linkMicHolder?.getWindowAbility()?.updateUserState(userId, linkMicId)
    }

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        super.onStateChanged(owner, event)
    }
}
