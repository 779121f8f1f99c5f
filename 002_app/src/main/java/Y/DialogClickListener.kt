package Y

import X.AbilityHost
import X.AbilityResolver4
import X.AigcEventReporter
import X.AnalyticsParams
import X.AnchorSettingsTransformer
import X.AnchorSharedBgState
import X.AnchorUserManager
import X.AppConfig3
import X.BooleanRef
import X.CancellableRequest
import X.CloseRoomEvent
import X.CoroutineLauncher
import X.DialogAction
import X.Dispatchers2
import X.EntranceTracker2
import X.EventReporter23
import X.EventTracker25
import X.ExperimentGate14
import X.FollowButtonState
import X.GenerateWallpaperTask
import X.GoLivePanel
import X.GoLivePanel2
import X.GuestActionPresenter
import X.GuestEndTracker
import X.GuestPanelHolder
import X.InvitePanelState
import X.KickOutCloseTarget
import X.KickOutEvent
import X.KickOutWithReasonEvent
import X.LayoutMode
import X.LayoutPanelTracker
import X.LinkCoreUtils
import X.LinkEventTracker
import X.LinkGuestCallback
import X.LinkMicController2
import X.LinkMicManager
import X.LinkMicMatchTracker
import X.LinkModeChecker
import X.LinkReasonTracker
import X.LinkRequest
import X.LinkRequestCallback
import X.LinkStatusTracker
import X.LiveShowServiceHelper
import X.Logger13
import X.MultiGuestHolderProvider
import X.MultiGuestManagePanel
import X.MultiGuestServiceProvider
import X.ObjectRef
import X.PreviewRoomKey
import X.ResponseChecker
import X.ResponseMapper
import X.RoomDataKey
import X.RoomIdProvider
import X.ScopedLinkInjector
import X.ScoreButtonType
import X.ServiceLocator18
import X.ServiceLocator7
import X.ServiceLocator9
import X.SettingsPredicates
import X.SharedBgSettings
import X.ShowDismissCallback
import X.ShowSwitchCallback
import X.ShowUpdateEvent
import X.StatsSession
import X.StringUtils6
import X.ToastUtils
import X.ToolbarEventSource
import X.TraceLogger2
import X.ViewState
import X.ZoomMonitor
import X.ZoomState
import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.live.liveinteract.api.LinkInRoomAnchorKickOutGuestEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestModeratorKickOutGuestEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.MultiLiveSettingDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.AnchorKickOutGuestByWindowEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.GuestDisconnectByWindowEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.ModeratorKickOutGuestByWindowEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.guestinvite.MultiGuestApplySheetForGuestInvite
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestCreateAvatarFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.score.CountDownForAllV2ScoreDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.anchor.LiveShowAnchorWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.common.BaseLiveShowWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.common.LiveShowOpenMicDialogShowingData
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.show.moderator.LiveShowModeratorWidget
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor.AigcWallpaperAnchorGuideDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.anchor.AigcWallpaperManageDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorEditFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.anchor.AigcWallpaperAnchorResultFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.fragment.guest.AigcWallpaperGuestEditFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.common.ISharedBgAbility
import com.bytedance.android.live.liveinteract.multiguestv3.main.tool.anchor.common.SwitchLayoutPanelController
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.live.liveinteract.multiguestv3.profile.MultiGuestOperationCell
import com.bytedance.android.live.liveinteract.voicechat.main.guest.VoiceChatWatchWidget
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdk.comp.api.linkcore.api.ILinkMicService
import com.bytedance.android.livesdk.livesetting.linkmic.multilive.LiveSdkMicCountToLayoutIdMap
import com.bytedance.android.livesdk.userservice.BlockApi
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.AFwS182S0000000_18_I1
import kotlin.jvm.internal.AwS181S0000000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1

class DialogClickListener(
    var target: Any?,
    val kind:      Int,
) : DialogAction {
    constructor( kind: Int) : this(null, kind)
    override fun onClick(dialog: LiveDialog) {
        when (kind){
            0 -> { // 主播确认结束嘉宾表演并上报
                dialog.dismiss()
                (target as GuestPanelHolder).panelState?.guest?.let { guest -> (target as GuestPanelHolder).finishCallback?.onGuestFinish(guest.userId) }
                (AnalyticsParams.newParams().apply { put("guest_id", ((target as GuestPanelHolder).panelState?.guest?.userId ?: 0L).toString()) }).let { AnalyticsParams.logEvent("livesdk_anchor_multiguest_liveshow_guest_finish_confirm", it) }
            }
            1 -> { // 嘉宾确认结束表演并上报
                dialog.dismiss()
                (target as GuestPanelHolder).panelState?.guest?.let { guest -> (target as GuestPanelHolder).finishCallback?.onGuestFinish(guest.userId) }
                AnalyticsParams.logEvent("livesdk_guest_liveshow_finished_confirmed", AnalyticsParams.commonParams())
            }
            2 -> { // 执行回调并关闭
                (target as Function0<Unit>).invoke()
                dialog.dismiss()
            }
            3 -> { // 上报取消，带等待人数
                dialog.dismiss()
                val v = (target as GoLivePanel).getBaseFragment().waitingSize ?: 0
                LinkMicMatchTracker.reportWaitingAction("cancel", (target as GoLivePanel).getShowTimestamp(), v.toInt(), (target as GoLivePanel).getGoLiveType())
            }
            4 -> { // 关闭后执行可选回调
                dialog.dismiss()
                (target as Function0<Unit>?)?.invoke()
            }
            5 -> { // 取消切换到悬浮布局
                TraceLogger2.info("shared_bg", "show switch layout tips dialog, click cancel btn")
                EntranceTracker2.reportSwitchLayout("change_to_floating", "cancel")
                (target as Function0<Unit>?)?.invoke()
                dialog.dismiss()
            }
            6 -> { // 确认切换到悬浮布局
                TraceLogger2.info("shared_bg", "show switch layout tips dialog, click switch btn")
                EntranceTracker2.reportSwitchLayout("change_to_floating", "confirm")
                dialog.dismiss()
                (target as Function0<Unit>?)?.invoke()
            }
            7 -> { // 嘉宾正常断开连麦
                (target as MultiGuestV3GuestWidget).dataChannel?.post(GuestDisconnectByWindowEvent::class.java, Pair("leave_normally", 10002))
                dialog.dismiss()
            }
            8 -> { // 重置邀请面板状态
                InvitePanelState.updateState(null)
                dialog.dismiss()
            }
            9 -> { // 关闭头像创建页
                dialog.dismiss()
                (target as MultiGuestCreateAvatarFragment).dismiss()
            }
            10 -> { // 取消头像创建
                dialog.dismiss()
                (target as MultiGuestCreateAvatarFragment).apply { pageState = 2 }
                (target as MultiGuestCreateAvatarFragment).dismiss()
            }
            11 -> { // 主播结束当前表演
                dialog.dismiss()
                (target as LiveShowAnchorWidget).viewModel?.setCallback(ShowSwitchCallback(target as LiveShowAnchorWidget))
            }
            12 -> { // 管理员结束当前表演
                dialog.dismiss()
                (target as LiveShowModeratorWidget).viewModel?.setCallback(ShowDismissCallback(target as LiveShowModeratorWidget))
            }
            13 -> { // 主播退出壁纸生成结果页
                AigcEventReporter.reportClick("quit_wallpaper_creating", "click", "proceed")
                AigcEventReporter.reportEnd(null, "anchor_end_player")
                (target as AigcWallpaperAnchorResultFragment).viewModel?.updateState(2)
                dialog.dismiss()
                RoomIdProvider.dismissFragment((target as AigcWallpaperAnchorResultFragment).createDialog)
            }
            14 -> { // 取消切换布局，恢复面板设置
                val pnl = target as SwitchLayoutPanelController
                val s = if (pnl.getAnchorPanelSettings()?.layoutType == 1) "floating" else "grid"
                LayoutPanelTracker.reportPanel(s, "cancel", null, pnl.getAnchorPanelSettings()?.fixMicNumAction == 0, false)
                (target as SwitchLayoutPanelController).apply { panelSettings = (ScopedLinkInjector.instance.get("MULTI_GUEST_DATA_HOLDER") as MultiGuestDataHolder).getPanelSettings()?.let { MultiLiveAnchorPanelSettings.copy(it, 0, 0, 0, 8388607) } }
                dialog.dismiss()
            }
            15 -> { // 取消切换到网格布局
                TraceLogger2.info("anchor_shared_bg_viewmodel", "show switch to grid layout dialog for shared bg, click cancel btn")
                dialog.dismiss()
                EntranceTracker2.reportSwitchLayout("change_to_grid", "cancel")
                (target as Function0<Unit>?)?.invoke()
            }
            16 -> { // 确认切换到网格布局
                TraceLogger2.info("anchor_shared_bg_viewmodel", "show switch to grid layout dialog for shared bg, click use btn")
                dialog.dismiss()
                EntranceTracker2.reportSwitchLayout("change_to_grid", "confirm")
                (target as Function0<Unit>?)?.invoke()
            }
            17 -> { // 确认连接页操作
                (target as MultiLiveAsAnchorListDialogV2).confirmConnection()
                dialog.dismiss()
                EventReporter23.report("click", "confirm", "connection_page")
            }
            18 -> { // 上报取消 zoom 二次确认
                ZoomMonitor.report(0, "zoom", StatsSession.getLinkedCount(target as ZoomState), 0L, "anchor", "double_check_dialog_cancel", "")
            }
            19 -> { // 上报离开并关闭
                LinkStatusTracker.reportLeave(true, false, (target as KickOutCloseTarget?)?.type)
                dialog.dismiss()
            }
            20 -> { // 重置固定状态
                ViewState.setFixedState(null)
                dialog.dismiss()
            }
            21 -> { // 取消嘉宾邀请
                (target as MultiGuestApplySheetForGuestInvite).apply { cancelled = true }
                ((target as MultiGuestApplySheetForGuestInvite).invitation?.requestRef?.get() as CancellableRequest?)?.cancel("leave_source_user_click_cancel")
                (target as MultiGuestApplySheetForGuestInvite).reportApply("click")
                dialog.dismiss()
                (target as MultiGuestApplySheetForGuestInvite).close(1)
            }
            22 -> { // 按金币排序申请者
                (target as MultiLiveSettingDialog).reportEntranceVisibility(true, "by_coins")
                (target as MultiLiveSettingDialog).apply { settings?.applierSortSetting = 1 }
                (target as MultiLiveSettingDialog).requestSettingUpdate(4)
                (target as MultiLiveSettingDialog).resetApplierSortBackground()
                dialog.dismiss()
            }
            23 -> { // 确认设置回调
                (target as Function0<Unit>).invoke()
                dialog.dismiss()
                EventReporter23.report("click", "confirm", "settings")
            }
            24 -> { // 清除监听并执行回调
                MultiGuestServiceProvider.getService()?.setObserver(null)
                (target as Function0<Unit>).invoke()
                dialog.dismiss()
            }
            25 -> { // 确认切换到网格布局
                TraceLogger2.info("anchor_shared_bg_viewmodel", "show switch to grid layout dialog for shared bg, click use btn")
                dialog.dismiss()
                EntranceTracker2.reportSwitchLayout("change_to_grid", "confirm")
                (target as Function0<Unit>?)?.invoke()
            }
            26 -> { // 执行回调并关闭
                (target as Function0<Unit>).invoke()
                dialog.dismiss()
            }
            27 -> { // 执行回调并关闭
                (target as Function0<Unit>).invoke()
                dialog.dismiss()
            }
            28 -> { // 从礼物面板踢出嘉宾
                LinkCoreUtils.reportKickOut((target as GoLivePanel2).targetUser!!.id, "gift_panel")
                if (ResponseChecker.isAnchor((target as GoLivePanel2).operatorUser))
                    (target as GoLivePanel2).dataChannel.post(AnchorKickOutGuestByWindowEvent::class.java, (target as GoLivePanel2).targetUser)
                else
                    (target as GoLivePanel2).dataChannel.post(ModeratorKickOutGuestByWindowEvent::class.java, (target as GoLivePanel2).targetUser)
                (target as GoLivePanel2).onDone.run()
                dialog.dismiss()
            }
            29 -> { // 执行回调并关闭
                (target as Function0<Unit>).invoke()
                dialog.dismiss()
            }
            30 -> { // 上报取消
                EventTracker25.report("click", (target as ObjectRef<*>).element as String?, "cancel")
                dialog.cancel()
            }
            31 -> { // 记录已确认并执行回调
                AppConfig3.promptConfirmed.setValue(true)
                dialog.dismiss()
                (target as Function0<Unit>).invoke()
            }
            32 -> { // 结束除自己外所有嘉宾的连麦
                dialog.dismiss()
                GuestEndTracker.reportConfirm()
                val userList = (ScopedLinkInjector.instance.getOrNull("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as AnchorUserManager?)?.getUserList()?.getLinkedGuests()?.let { guests ->
                    guests.filter { info -> info.mUser.id != RoomIdProvider.getCurrentUserId() }.map { item -> item.selected = true; item.mUser?.id ?: 0L }
                }
                val session = ServiceLocator18.getServices().getLinkSession() ?: return
                val custom = if (ExperimentGate14.getValue() == null) "" else (LinkReasonTracker.buildEnterParamsJson() ?: "")
                session.sendRequest(LinkRequest(10001, 0, custom, 2), LinkRequestCallback(target as MultiGuestManagePanel, userList))
            }
            33 -> { // 从窗口踢出嘉宾
                LinkCoreUtils.reportKickOut((target as MultiGuestManagePanel).guest!!.id, (target as MultiGuestManagePanel).linkId)
                if (ResponseChecker.isAnchor((target as MultiGuestManagePanel).operatorUser))
                    (target as MultiGuestManagePanel).dataChannel?.post(AnchorKickOutGuestByWindowEvent::class.java, (target as MultiGuestManagePanel).guest)
                else
                    (target as MultiGuestManagePanel).dataChannel?.post(ModeratorKickOutGuestByWindowEvent::class.java, (target as MultiGuestManagePanel).guest)
                dialog.dismiss()
            }
            34 -> { // 确认解除屏蔽
                ServiceLocator9.getInstance()
                (ServiceLocator9.create(BlockApi::class.java) as BlockApi).unblock(4, (target as FollowButtonState).user.id, (target as FollowButtonState).user.secUid)
                    .compose(ResponseMapper())
                    .subscribe(ConsumerDispatcher3(target as FollowButtonState, 157), ConsumerDispatcher3(target as FollowButtonState, 158))
                dialog.dismiss()
                (target as FollowButtonState).getTracker().reportAction((target as FollowButtonState).user, "unblock")
            }
            35 -> { // 取消解除屏蔽
                dialog.dismiss()
                (target as FollowButtonState).getTracker().reportAction((target as FollowButtonState).user, "cancel")
            }
            36 -> { // 关闭后执行回调
                dialog.dismiss()
                (target as Function0<Unit>).invoke()
            }
            37 -> { // 上报取消 zoom 二次确认
                ZoomMonitor.report(0, "zoom", StatsSession.getLinkedCount(target as ZoomState), 0L, "anchor", "double_check_dialog_cancel", "")
            }
            38 -> { // 关闭后执行回调
                dialog.dismiss()
                (target as Function0<Unit>).invoke()
            }
            39 -> { // 上报离开并关闭
                LinkEventTracker.reportLeave(true, false, (target as KickOutCloseTarget?)?.type, null)
                dialog.dismiss()
            }
            40 -> { // 正常退出互动
                (target as VoiceChatWatchWidget).presenter?.exitInteractInNormalWay("others", false, 10002)
                dialog.dismiss()
            }
            41 -> { // 关闭后执行可选回调
                dialog.dismiss()
                (target as Function0<Unit>?)?.invoke()
            }
            42 -> { // 关闭后执行可选回调
                dialog.dismiss()
                (target as Function0<Unit>?)?.invoke()
            }
            43 -> { // 上报离开结果并关闭
                LinkEventTracker.reportLeaveResult(false, (target as BooleanRef).element)
                dialog.dismiss()
            }
            44 -> { // 跳过间隔弹窗
                dialog.dismiss()
                (target as GuestActionPresenter).actionRunner.execute(AwS521S0100000_18_I1(target as GuestActionPresenter, 1193))
                val baseShowService = LiveShowServiceHelper.getLiveShowService() ?: return
                val nextGuest = baseShowService.nextGuest?.userId?.toString() ?: ""
                val guest = baseShowService.currentGuest?.userId?.toString() ?: ""
                val duration = baseShowService.content?.transitionInfo?.run { transitionDurationOfCurrent } ?: 0L
                AnalyticsParams.logEvent(
                    "livesdk_multiguest_anchor_liveshow_skip_interval_popup_confirm",
                    AnalyticsParams.baseParams().apply {
                        put("multiguest_liveshow_id", LiveShowServiceHelper.getLiveShowService()?.getShowId()?.toString() ?: "")
                        put("next_uid", nextGuest)
                        put("last_uid", guest)
                        put("duration", duration.toString())
                    }
                )
            }
            45 -> { // 切换到网格布局（多种情况）
                AigcEventReporter.reportClick("switch_grid_layout", "click", "proceed")
                if (LinkModeChecker.isStandaloneMode()) {
                    (target as AigcWallpaperAnchorGuideDialog).switchConfirmed = true
                    (target as AigcWallpaperAnchorGuideDialog).anchorWidget?.refresh()
                    RoomIdProvider.dismissFragment(target as AigcWallpaperAnchorGuideDialog)
                } else {
                    (target as AigcWallpaperAnchorGuideDialog).viewModel?.let {
                        val tempSettings = AnchorSettingsTransformer.getCurrentSettings()?.let { settings -> MultiLiveAnchorPanelSettings.copy(settings, 0, 0, 0, 8388607) }
                        if (ServiceLocator7.getService(IInteractService::class.java).isInteracting()) {
                            val linkedSessionId = (ScopedLinkInjector.instance.getOrNull("ZOOM_SERVICE") as LinkMicController2?)?.getLinkSessionId()
                            if (StringUtils6.isNotEmpty(linkedSessionId) && ResponseChecker.formatRoomId(RoomIdProvider.getLinkRoomId()) != (ScopedLinkInjector.instance.getOrNull("ZOOM_SERVICE") as LinkMicController2?)?.getLinkSessionId()) {
                                // 正在 zoom 连线时不允许切换，提示后关闭
                                if (LinkModeChecker.isStandaloneMode()) {
                                    if (LinkMicManager.get().getDataSource().isAvailable()) {
                                        ToastUtils.showToast(2131844925)
                                        dialog.dismiss(); return
                                    }
                                } else {
                                    val layout = ServiceLocator18.getServices().getLinkSession()?.getLinkMicController()?.getLayoutState()?.getLayoutBusinessType()
                                    if (layout == LayoutMode.FLOAT.businessType || layout == LayoutMode.ZOOM_PANEL.businessType) {
                                        ToastUtils.showToast(2131844925)
                                        dialog.dismiss(); return
                                    }
                                    if (layout == LayoutMode.FLOAT_FIX.businessType) {
                                        ToastUtils.showToast(2131844925)
                                        dialog.dismiss(); return
                                    }
                                }
                            }
                        }
                        if (LinkModeChecker.isStandaloneMode()) {
                            val setting = LinkMicManager.get().getDataSource().layoutSetting().layoutStyleSettings.firstOrNull { style -> style.layoutStyle == 4 }
                            val maxPosition = setting?.maxPosition ?: 9
                            LinkMicManager.get().getAction().switchLayout(4, maxPosition, AwS521S0100000_18_I1(tempSettings, 24), AFwS182S0000000_18_I1.`get$arr$`(15))
                        } else {
                            val layout = ServiceLocator18.getServices().getLinkSession()?.getLinkMicController()?.getLayoutState()?.getLayoutBusinessType()
                            val layoutBizType = when {
                                layout == LayoutMode.FLOAT.businessType -> {
                                    tempSettings?.layoutType = 0
                                    tempSettings?.fixMicNumAction = 0
                                    LayoutMode.GRID_FIX.businessType
                                }
                                layout == LayoutMode.FLOAT_FIX.businessType -> {
                                    tempSettings?.layoutType = 0
                                    tempSettings?.fixMicNumAction = 0
                                    LayoutMode.GRID_FIX.businessType
                                }
                                layout == LayoutMode.NORMAL.businessType -> {
                                    tempSettings?.layoutType = 0
                                    tempSettings?.fixMicNumAction = 0
                                    LayoutMode.GRID_FIX.businessType
                                }
                                else -> {
                                    tempSettings?.layoutType = 0
                                    tempSettings?.fixMicNumAction = 0
                                    LayoutMode.GRID_FIX.businessType
                                }
                            }
                            val layoutId: String? = when (layoutBizType) {
                                LayoutMode.GRID_FIX.businessType -> MultiGuestHolderProvider.provideHolder()?.layoutIdMap?.get(2)
                                LayoutMode.FLOAT_FIX.businessType -> MultiGuestHolderProvider.provideHolder()?.layoutIdMap?.get(1)
                                LayoutMode.GRID_FLOAT.businessType -> {
                                    if (AnchorSettingsTransformer.getCurrentSettings()?.seatMode == 3) {
                                        if (SettingsPredicates.isEmptySeatEnabled(AnchorSettingsTransformer.getCurrentSettings())) LiveSdkMicCountToLayoutIdMap.INSTANCE.gridFloatWithEmptySeatWithoutGuestId()
                                        else LiveSdkMicCountToLayoutIdMap.INSTANCE.gridFloatLayoutWithEmptyId()
                                    } else {
                                        if (SettingsPredicates.isEmptySeatEnabled(AnchorSettingsTransformer.getCurrentSettings())) LiveSdkMicCountToLayoutIdMap.INSTANCE.gridFloatWithoutGuestId()
                                        else LiveSdkMicCountToLayoutIdMap.INSTANCE.gridFloatLayoutId()
                                    }
                                }
                                LayoutMode.FLOAT.businessType -> {
                                    if (AnchorSettingsTransformer.getCurrentSettings()?.seatMode == 3) {
                                        if (SettingsPredicates.isEmptySeatEnabled(AnchorSettingsTransformer.getCurrentSettings())) LiveSdkMicCountToLayoutIdMap.INSTANCE.panelFloatWithEmptySeatWithoutGuestId()
                                        else LiveSdkMicCountToLayoutIdMap.INSTANCE.panelFloatLayoutWithEmptyId()
                                    } else {
                                        if (SettingsPredicates.isEmptySeatEnabled(AnchorSettingsTransformer.getCurrentSettings())) LiveSdkMicCountToLayoutIdMap.INSTANCE.panelFloatWithoutGuestId()
                                        else LiveSdkMicCountToLayoutIdMap.INSTANCE.panelFloatLayoutId()
                                    }
                                }
                                else -> null
                            }
                            var group: Room? = DataChannelGlobal.instance.get(RoomDataKey::class.java) as Room?
                            if (group == null) group = DataChannelGlobal.instance.get(PreviewRoomKey::class.java) as Room?
                            val bgSticker = ObjectRef<String?>().also { ref ->
                                if (SharedBgSettings.isEnabled(true)) {
                                    val sbState: ISharedBgAbility? = (it.dataChannel?.get(ToolbarEventSource::class.java) as AbilityHost?)?.let { host -> AbilityResolver4.resolve(host, ISharedBgAbility::class.java, null) } as ISharedBgAbility?
                                    ref.element = (sbState?.getViewModel()?.getState_2() as AnchorSharedBgState?)?.stickerId
                                }
                            }
                            ServiceLocator7.getService(ILinkMicService::class.java).getLayoutService()?.updateLayout(0, layoutId ?: "", LinkGuestCallback(it, tempSettings, group, layoutId, bgSticker), null)
                        }
                    }
                }
                dialog.dismiss()
            }
            46 -> { // 主播结束壁纸玩法，按开关决定是否保留
                AigcEventReporter.reportClick("anchor_end_game", "click", "proceed")
                dialog.dismiss()
                val manageDialog = target as AigcWallpaperManageDialog
                val keepWallpaper: Int
                val viewModel = manageDialog.viewModel
                if (viewModel != null) {
                    val checked = manageDialog.keepSwitch?.isChecked == true
                    keepWallpaper = if (checked) 1 else 0
                    viewModel.updateState(if (checked) 1 else 2)
                } else {
                    keepWallpaper = 0
                }
                AigcEventReporter.reportEnd(keepWallpaper, "anchor_end")
                val button = (target as AigcWallpaperManageDialog).keepSwitch
                if (button != null && !button.isChecked) {
                    (target as AigcWallpaperManageDialog).anchorWidget?.viewModel?.setState(AwS181S0000000_18_I1(1))
                }
            }
            47 -> { // 执行回调并关闭
                (target as Function0<Unit>).invoke()
                dialog.dismiss()
            }
            48 -> { // 执行回调并关闭
                (target as Function0<Unit>).invoke()
                dialog.dismiss()
            }
            49 -> { // 执行回调并关闭
                (target as Function0<Unit>).invoke()
                dialog.dismiss()
            }
            50 -> { // 关闭后执行回调
                dialog.dismiss()
                (target as Function0<Unit>).invoke()
            }
            51 -> { // 执行回调并关闭
                (target as Function0<Unit>).invoke()
                dialog.dismiss()
            }
            52 -> { // 打开麦克风
                if ((((target as BaseLiveShowWidget).viewModel?.showUpdate?.value as ShowUpdateEvent?)?.currentUser?.userId == UserService.getInstance().user().currentUserId)) (target as BaseLiveShowWidget).openMicAction.invoke() else (target as BaseLiveShowWidget).openMicPending = true
                AnalyticsParams.logOpenMicAction("TURN_ON", (target as BaseLiveShowWidget).getLiveShowId())
                dialog.dismiss()
                (target as BaseLiveShowWidget).dataChannel.put(LiveShowOpenMicDialogShowingData::class.java, true)
            }
            53 -> { // 取消打开麦克风
                dialog.dismiss()
                AnalyticsParams.logOpenMicAction("CANCEL", (target as BaseLiveShowWidget).getLiveShowId())
                (target as BaseLiveShowWidget).dataChannel.put(LiveShowOpenMicDialogShowingData::class.java, true)
            }
            54 -> { ZoomMonitor.report(0, "zoom", StatsSession.getLinkedCount(target as ZoomState), 0L, "anchor", "double_check_dialog_cancel", "") }
            55 -> { // 执行回调并关闭
                (target as Function0<Unit>).invoke()
                dialog.dismiss()
            }
            56 -> { // 关闭评分弹窗
                (target as CountDownForAllV2ScoreDialog).callback?.onConfirm()
                dialog.dismiss()
                (target as CountDownForAllV2ScoreDialog).buttonType = ScoreButtonType.BOTTOM_BUTTON
                (target as CountDownForAllV2ScoreDialog).close(1)
            }
            57 -> { // 主播退出壁纸编辑页
                (target as AigcWallpaperAnchorEditFragment).viewModel?.updateState(2)
                AigcEventReporter.reportClick("quit_wallpaper_creating", "click", "proceed")
                AigcEventReporter.reportEnd(null, "anchor_end_player")
                dialog.dismiss()
                RoomIdProvider.dismissFragment((target as AigcWallpaperAnchorEditFragment).dialogHost)
            }
            58 -> { // 从用户资料卡踢出嘉宾
                dialog.dismiss()
                LinkCoreUtils.reportKickOut((target as MultiGuestOperationCell).targetUser!!.id, "user_profile")
                if ((target as MultiGuestOperationCell).dialogHolder.roleInfo.isAnchorRole)
                    (target as MultiGuestOperationCell).dataChannel.post(LinkInRoomAnchorKickOutGuestEvent::class.java, KickOutEvent((target as MultiGuestOperationCell).targetUser))
                else
                    (target as MultiGuestOperationCell).dataChannel.post(MultiGuestModeratorKickOutGuestEvent::class.java, KickOutWithReasonEvent((target as MultiGuestOperationCell).targetUser, "kickout_with_profile_for_admin"))
                (target as MultiGuestOperationCell).dialogHolder.dialog.dismiss()
            }
            59 -> { // 相机设置拦截，点击取消
                Logger13.log("CameraSettingInterceptor", "intercept, click_button=cancel")
                (target as Function1<Boolean?, Unit?>).invoke(false)
                dialog.dismiss()
            }
            60 -> { // 上报取消并关闭
                CloseRoomEvent.report(target as Room, "cancel")
                dialog.dismiss()
            }
            61 -> { // 执行回调并关闭
                (target as Function0<Unit>).invoke()
                dialog.dismiss()
            }
            62 -> { // 嘉宾退出壁纸玩法
                (target as AigcWallpaperGuestEditFragment).viewModel?.also {
                    it.job = CoroutineLauncher.launch(it.viewModelScope, Dispatchers2.io, null, GenerateWallpaperTask(it, null), 2)
                }
                AigcEventReporter.reportSwitchStep("guest_quit_game", "click", "proceed")
                AigcEventReporter.reportSkip("guest_skip")
                dialog.dismiss()
                RoomIdProvider.dismissFragment((target as AigcWallpaperGuestEditFragment).dialogHost)
            }
        }
    }
}
