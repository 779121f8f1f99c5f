package Y

import X.AdLogUtils
import X.AigcEventReporter
import X.AlertDialogBuilder
import X.ArchiveTab
import X.BarrageReporter
import X.ChannelHelper
import X.ChatBarrageHolder
import X.ChatRouter
import X.CheckableSwitch
import X.CompetitionRankParams
import X.CompetitionRankResult
import X.CoroutineHelper
import X.DataChannelKey2
import X.DialogAction
import X.DialogHelper
import X.DismissDialogAction
import X.Disposable3
import X.DrawGuessReporter
import X.DrawGuessWordCache
import X.EditTextUtils
import X.EncodedText
import X.EventFactory
import X.EventReporter9
import X.FeatureToggles2
import X.FollowButtonController
import X.FollowRequest2
import X.FollowRequestBuilder3
import X.FragmentManagerKey
import X.GiftReminderCallback
import X.GiftReminderTracker
import X.GuideTrigger
import X.HeaderItem
import X.IntParser
import X.IoScheduler
import X.ListFooterItem
import X.LoggerTag7
import X.MatchEventHelper
import X.MatchGuideRouter
import X.MatchServiceProvider
import X.MultiGuestLogger
import X.ParamsBuilder3
import X.PlayCardItem
import X.PlaybookReporter
import X.ResourceUtils
import X.RoomDataKey
import X.RouteReason
import X.ServiceLocator3
import X.ShareCallback
import X.ShareParamsHelper
import X.ShareRequest
import X.SwitchHost
import X.SwitchView2
import X.TextFieldUtil
import X.TextHeaderState
import X.ToastUtils
import X.ViewUtils3

import android.text.TextUtils
import android.view.View

import androidx.fragment.app.FragmentManager

import com.bytedance.android.live.ShowUserProfileEvent
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.interaction.drawguess.DrawGuessIsCountingDownRoundStart
import com.bytedance.android.live.interaction.drawguess.DrawGuessRoundIdChannel
import com.bytedance.android.live.interaction.drawguess.DrawGuessSessionIdChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.common.channel.MultiGuestOpenPreviewFromAvatarEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestAvatarIntroFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.showConfirmDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.more.PlaybookEditorMoreDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.wallpaper.view.dialog.guest.AigcWallpaperInvitedDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.anchor.AnchorTextHeaderCreationSheetFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.trymodel.TryModeMultiGuestAnchorManageSheet
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchBottomNoticeCard
import com.bytedance.android.live.profile.service.ILiveProfileService
import com.bytedance.android.live.share.IShareService
import com.bytedance.android.live.usermanage.IUserManageService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.event.UserProfileEvent
import com.bytedance.android.livesdk.giftlimitnotification.LiveGiftReminderAmountKeyboardFragment
import com.bytedance.android.livesdk.giftlimitnotification.LiveGiftReminderFragment
import com.bytedance.android.livesdk.grouplive.inroomranking.panel.GroupLiveRankingPanelAssem
import com.bytedance.android.livesdk.grouplive.memberselection.UserSelectionAssem
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessRoundSummaryDialog
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessToolbarWidget
import com.bytedance.android.livesdk.livesetting.gift.GiftGroupLiveLinksSettings
import com.bytedance.android.livesdk.livesetting.watchlive.LiveHostIModerateFaqLinkSetting
import com.bytedance.android.livesdk.moderator.removeself.ModeratorHostIModeratorListFragment
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.FansClubJoinDialogV1
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.string2number.CastLongProtector
import com.ss.android.ugc.aweme.story.archive2.list.StoryArchiveV2ListAssem

import kotlin.jvm.internal.AFwS172S0000000_12_I1
import kotlin.jvm.internal.AwS515S0100000_12_I1

import tracking.EnterFromHelper

class ACListenerS139S0100000_12_I1(@JvmField var target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // kind selects which click handler this listener runs for target
        when (kind) {
            0 -> {
                val followButtonController = target as FollowButtonController
                ViewUtils3.markLoading(followButtonController.view)
                followButtonController.followSource?.dispose()
                val user = UserService.getInstance().user()
                val builder = FollowRequestBuilder3()
                builder.setUserId(followButtonController.followInfo?.userId ?: 0L)
                builder.setRoomId(followButtonController.followInfo?.roomId ?: 0L)
                followButtonController.followSource = user.follow(FollowRequest2(builder))
                    .observeOn(IoScheduler.get())
                    .subscribe(
                        AfS169S0100000_12_I1(followButtonController, 18),
                        AfS169S0100000_12_I1(followButtonController, 19)
                    ) as Disposable3
            }
            1 -> (target as MultiGuestAvatarIntroFragment).dismiss()
            2 -> {
                (target as MultiGuestAvatarIntroFragment).dismiss()
                val fragment = target as MultiGuestAvatarIntroFragment
                val builder = AlertDialogBuilder(fragment.context)
                builder.setTitle(2131854666)
                builder.setMessage(2131854663)
                builder.setNegativeButton(2131854648, DismissDialogAction.INSTANCE)
                builder.setPositiveButton(2131854664, AcS499S0100000_12_I1(fragment, 2))
                builder.cancelable = false
                DialogHelper.show(builder.create())
            }
            3 -> {
                val multiGuestAvatarIntroFragment = target as MultiGuestAvatarIntroFragment
                multiGuestAvatarIntroFragment.dataChannel?.post(
                    MultiGuestOpenPreviewFromAvatarEvent::class.java,
                    "avatar_ai_icon"
                )
                (target as MultiGuestAvatarIntroFragment).dismiss()
            }
            4 -> {
                val dialog = target as PlaybookEditorMoreDialog
                PlaybookReporter.reportEditorAction(
                    dialog.enterFrom,
                    "delete",
                    dialog.playbook.playbookId,
                    if (dialog.enterFrom == "create_preview") "create" else "edit",
                    dialog.isLivingProvider.invoke(),
                    null,
                    null
                )
                val context = dialog.hostContext
                val title = ResourceUtils.getString(2131856126)
                val content = ResourceUtils.getString(2131856125)
                val onConfirm = AwS515S0100000_12_I1(dialog, 140)
                showConfirmDialog(context, title, content, ResourceUtils.getString(2131856160), onConfirm)
                dialog.close(1)
            }
            5 -> {
                val dialog = target as PlaybookEditorMoreDialog
                val context = dialog.hostContext
                val onConfirm = AwS515S0100000_12_I1(dialog, 141)
                showConfirmDialog(
                    context,
                    "Confirm pass review",
                    "Please be careful. After review passed, all online users will be able to use this Playbook.",
                    ResourceUtils.getString(2131845143),
                    onConfirm
                )
                dialog.close(1)
            }
            6 -> {
                val dialog = target as PlaybookEditorMoreDialog
                val context = dialog.hostContext
                val onConfirm = AwS515S0100000_12_I1(dialog, 142)
                showConfirmDialog(
                    context,
                    "Confirm reject review",
                    "After review reject, this playbook content will be unavailable.",
                    ResourceUtils.getString(2131845143),
                    onConfirm
                )
                dialog.close(1)
            }
            7 -> {
                val dialog = target as PlaybookEditorMoreDialog
                val context = dialog.hostContext
                val onConfirm = AwS515S0100000_12_I1(dialog, 143)
                showConfirmDialog(
                    context,
                    "Confirm trash review",
                    "Please be careful. After trash, this playbook content will be invisible forever.",
                    ResourceUtils.getString(2131845143),
                    onConfirm
                )
                dialog.close(1)
            }
            8 -> {
                val aigcWallpaperInvitedDialog = target as AigcWallpaperInvitedDialog
                val builder = AlertDialogBuilder(aigcWallpaperInvitedDialog.context)
                builder.lifecycleOwner = aigcWallpaperInvitedDialog.viewLifecycleOwner
                builder.setTitle(2131843765)
                builder.setMessage(2131843764)
                builder.setPositiveButton(2131843763, AcS499S0100000_12_I1(aigcWallpaperInvitedDialog, 6))
                builder.setNegativeButton(2131843754, DialogAction.INSTANCE)
                builder.cancelable = false
                builder.cancelOnTouchOutside = false
                DialogHelper.show(builder.create())
                AigcEventReporter.reportDialog("decline_invitation", "show", null)
                AigcEventReporter.reportClick("click", "cancel")
            }
            9 -> {
                AigcEventReporter.reportClick("click", "proceed")
                (target as AigcWallpaperInvitedDialog).startTotalTimeCountDown()
            }
            10 -> {
                MultiGuestLogger.log("switch Stroke state", "AnchorTextHeaderCreationSheetFragment", 2)
                val model = (target as AnchorTextHeaderCreationSheetFragment).viewModel
                if (model != null) {
                    val data = model.headerState
                    val value = data.value ?: TextHeaderState()
                    model.log("switchStrokeState oldState:${value.strokeEnabled} newState:${!value.strokeEnabled}")
                    data.value = value.copy(strokeEnabled = !value.strokeEnabled)
                }
            }
            11 -> {
                val context = (target as MatchBottomNoticeCard).getHostContext()
                if (context != null) {
                    MatchGuideRouter.openGuide(context, GuideTrigger.AUTO_TRIGGER)
                }
            }
            12 -> {
                val context = (target as MatchBottomNoticeCard).getHostContext()
                if (context != null) {
                    val event = EventFactory.create("livesdk_pk_win_streak_banner")
                    event.param("click", "report_time")
                    MatchEventHelper.appendMatchParams(event)
                    event.send()
                    val room = DataChannelGlobal.get(RoomDataKey::class.java) as Room?
                    val ownerId = room?.owner?.id
                    val matchInfo = MatchServiceProvider.get().getCurrentMatch(false)
                    val comboInfoMap = matchInfo?.getComboInfoMap()
                    val comboRuleGuideSchema = comboInfoMap?.get(ownerId)?.comboRuleGuideSchema
                    if (comboRuleGuideSchema != null) {
                        MatchGuideRouter.openSchema(context, comboRuleGuideSchema, "win_streak_banner")
                    }
                }
            }
            13 -> {
                val context = (target as MatchBottomNoticeCard).getHostContext() ?: v.context
                (target as MatchBottomNoticeCard).onPkDataClick?.invoke(context)
            }
            14 -> {
                val context = (target as MatchBottomNoticeCard).getHostContext() ?: v.context
                (target as MatchBottomNoticeCard).onWinStreakClick?.invoke(context)
            }
            15 -> {
                val fragment = target as LiveGiftReminderAmountKeyboardFragment
                if (!fragment.isAdded) {
                    return
                }
                if (fragment.host == null) {
                    return
                }
                val input = LiveGiftReminderAmountKeyboardFragment.normalizeInput(
                    EditTextUtils.extractText(
                        fragment.getAmountInput(),
                        EncodedText(
                            "dzBzEgAjS8/YVFkiQFyFaHCZkp+e+K86yefFGJAl7CPIYfMl2jAEDSGlvzdH7nD8kcpaY7U4Kg+6h+byNkt0EzEvzgv7JhJ+5nnJ3GglkqE7Et3tX4qATxAjAgxCpuQIDyol9dZrXFYEUhgjIGlGdOjHGyL75sFqtw==",
                            null
                        )
                    ).toString()
                )
                if (Regex("[0-9]+").matches(input) && input.length > 0 && input.length <= 9) {
                    val amount = IntParser.toIntOrNull(input) ?: 0
                    GiftReminderTracker.submitLimit(
                        1,
                        amount,
                        if (amount == GiftReminderTracker.getDefaultAmount()) 1 else 0,
                        if (GiftReminderTracker.highestGear > GiftReminderTracker.suggestGear) "highest" else "suggest",
                        false,
                        fragment
                    )
                }
            }
            16 -> {
                val checkableSwitch = v as CheckableSwitch
                LoggerTag7.info(
                    "LiveGiftReminderFragment",
                    "check==>" + checkableSwitch.isChecked()
                )
                if (checkableSwitch.isChecked()) {
                    checkableSwitch.setChecked(false)
                    GiftReminderTracker.entranceType = "open"
                    (target as LiveGiftReminderFragment).openLimitSetting()
                } else {
                    checkableSwitch.setChecked(true)
                    GiftReminderTracker.submitLimit(
                        0,
                        null,
                        -1,
                        "-1",
                        true,
                        GiftReminderCallback()
                    )
                }
            }
            17 -> {
                val drawGuessToolbarWidget = target as DrawGuessToolbarWidget
                val dataChannel = drawGuessToolbarWidget.dataChannel
                CoroutineHelper.dispatch(dataChannel, CoroutineHelper.createAction(1, null))
                val dataChannel2 = (target as DrawGuessToolbarWidget).dataChannel
                val y = EventFactory.create("livesdk_anchor_pictionary_click_trash")
                DrawGuessReporter.appendSessionParams(y, dataChannel2)
                DrawGuessReporter.appendRoleParams(y)
                DrawGuessReporter.appendRoomParams(y, dataChannel2)
                y.send()
            }
            18 -> {
                val drawGuessToolbarWidget2 = target as DrawGuessToolbarWidget
                val dataChannel5 = drawGuessToolbarWidget2.dataChannel
                CoroutineHelper.dispatch(dataChannel5, CoroutineHelper.createAction(2, null))
                val y2 = EventFactory.create("livesdk_anchor_pictionary_click_return")
                y2.withDataChannel(drawGuessToolbarWidget2.dataChannel)
                y2.param(
                    drawGuessToolbarWidget2.dataChannel.get(DrawGuessSessionIdChannel::class.java),
                    "pictionary_session_id"
                )
                y2.param(
                    drawGuessToolbarWidget2.dataChannel.get(DrawGuessRoundIdChannel::class.java),
                    "pictionary_id"
                )
                DrawGuessReporter.appendRoleParams(y2)
                DrawGuessReporter.appendRoomParams(y2, drawGuessToolbarWidget2.dataChannel)
                y2.send()
            }
            19 -> {
                val iActionHandlerService =
                    ServiceLocator3.getService(IActionHandlerService::class.java)
                val context = (target as ModeratorHostIModeratorListFragment).context ?: return
                val fragment = target as ModeratorHostIModeratorListFragment
                val builder = UriProtector.parse(
                    LiveHostIModerateFaqLinkSetting.INSTANCE.getValue()
                ).buildUpon()
                val roomId = (ChannelHelper.getDataChannel(fragment)?.get(RoomChannel::class.java) as Room?)?.id
                val builder1 = builder.appendQueryParameter("room_id", roomId.toString())
                val anchorId =
                    (ChannelHelper.getDataChannel(fragment)?.get(RoomChannel::class.java) as Room?)?.owner?.id
                val builder2 = builder1.appendQueryParameter("anchor_id", anchorId.toString())
                iActionHandlerService.handle(
                    context,
                    builder2.appendQueryParameter(
                        "enter_from_merge", EnterFromHelper.getEnterFromMerge()
                    ).appendQueryParameter(
                        "enter_method", EnterFromHelper.getEnterMethod()
                    ).toString()
                )
                val y3 = EventFactory.create("livesdk_host_moderate_faq_click")
                y3.withDataChannel(ChannelHelper.getDataChannel(target as ModeratorHostIModeratorListFragment))
                y3.send()
            }
            20 -> {
                (target as StoryArchiveV2ListAssem).prepareTabSwitch()
                val storyArchiveV2ListAssem = target as StoryArchiveV2ListAssem
                val tab = if (storyArchiveV2ListAssem.isShowingList()) ArchiveTab.THOUGHT else ArchiveTab.LIST
                val viewModelV2 = storyArchiveV2ListAssem.getArchiveViewModel()
                when (tab) {
                    ArchiveTab.LIST, ArchiveTab.CALENDAR -> viewModelV2.setState(AFwS172S0000000_12_I1.`get$arr$`(28))
                    ArchiveTab.THOUGHT -> viewModelV2.setState(AFwS172S0000000_12_I1.`get$arr$`(29))
                }
                storyArchiveV2ListAssem.getArchiveViewModel().selectTab(tab)
            }
            21 -> {
                val str = TextFieldUtil.getUserIdText((target as ChatBarrageHolder).message)
                if (str != null) {
                    if (ViewUtils3.isNotEmpty(str)) {
                        val chatBarrageHolder = target as ChatBarrageHolder
                        val isAnchor =
                            chatBarrageHolder.dataChannel?.get(UserIsAnchorChannel::class.java) as Boolean? ?: false
                        BarrageReporter.reportUserClick(chatBarrageHolder.message, isAnchor)
                        ChatRouter.route(
                            chatBarrageHolder.dataChannel,
                            chatBarrageHolder.routeSource,
                            chatBarrageHolder.targetProvider.invoke(chatBarrageHolder.message),
                            RouteReason.MANUALLY_ROUTE
                        )
                        val dataChannel10 = chatBarrageHolder.dataChannel
                        if (dataChannel10 != null) {
                            val userProfileEvent = UserProfileEvent(CastLongProtector.parseLong(str))
                            userProfileEvent.setEnigmaOutside(
                                TextFieldUtil.getUser(
                                    chatBarrageHolder.message
                                )?.enigmaInfo
                            )
                            userProfileEvent.enigmaEnterFrom = "entrance_highlight"
                            userProfileEvent.mReportType = "report_user"
                            userProfileEvent.mSource =
                                when (chatBarrageHolder.message?.msgType) {
                                    8 -> "level_up"
                                    9 -> "grade_enter_room"
                                    10 -> "fans_level_up"
                                    11 -> "fans_grade_enter_room"
                                    else -> ""
                                }
                            userProfileEvent.mShowEntrance = "barrage_grade_msg"
                            dataChannel10.post(ShowUserProfileEvent::class.java, userProfileEvent)
                        }
                    }
                }
            }
            22 -> {
                val checked = (target as SwitchView2).isChecked()
                FeatureToggles2.soundControlSwitch.setEnabled(checked)
                val y4 = EventFactory.create(
                    "songsoflive_sound_control_toggle_switch"
                )
                y4.setRoomId(0L)
                y4.setUserId(UserService.getInstance().user().getCurrentUserId())
                y4.param(if (checked) "on" else "off", "switch_to_status")
                y4.param("pre_live_setting_page", "enter_from")
                y4.send()
            }
            23 -> (target as ListFooterItem).onItemClick?.invoke(v.context)
            24 -> {
                EventReporter9.reportAction((target as FansClubJoinDialogV1).dataChannel, "click")
                val dataChannel11 = (target as FansClubJoinDialogV1).dataChannel
                var aid: String? = null
                val room = if (dataChannel11 != null) {
                    dataChannel11.get(RoomChannel::class.java) as Room?
                } else {
                    null
                }
                if ((target as FansClubJoinDialogV1).dataChannel != null && room != null) {
                    val user = room.owner
                    if (user != null && user.secret == 1) {
                        ToastUtils.show(ResourceUtils.getString(2131842955))
                        (target as FansClubJoinDialogV1).dismiss()
                        return
                    }
                    val dataChannel12 = (target as FansClubJoinDialogV1).dataChannel
                    val showCancel = dataChannel12?.get(DataChannelKey2::class.java) as Boolean? ?: true
                    val map = HashMap<String, String>()
                    if (AdLogUtils.getEnterRoomConfig((target as FansClubJoinDialogV1).dataChannel) != null) {
                        val config = AdLogUtils.getEnterRoomConfig((target as FansClubJoinDialogV1).dataChannel)
                        if (config != null) {
                            aid = config.aid
                        }
                    }
                    val fansClubJoinDialogV1 = target as FansClubJoinDialogV1
                    val dataChannel13 = fansClubJoinDialogV1.dataChannel
                    if (dataChannel13 != null) {
                        val shareParams = ShareParamsHelper.buildShareParams(
                            room,
                            dataChannel13,
                            ShareParamsHelper.buildUserParams(room.owner),
                            "live_room_share_button",
                            map
                        )
                        shareParams.adId = aid
                        shareParams.adExtra = AdLogUtils.getAdExtra(dataChannel13)
                        shareParams.enterRoomConfig = AdLogUtils.getEnterRoomConfig(fansClubJoinDialogV1.dataChannel)
                        shareParams.manageInfo = ServiceLocator3.getService(IUserManageService::class.java).getManageInfo()
                        shareParams.putExtra(showCancel, "show_cancel")
                        val uw = ShareCallback(shareParams)
                        val shareDialog = ServiceLocator3.getService(IShareService::class.java).createShareDialog(
                            ShareRequest(),
                            uw
                        )
                        val fragmentManager = dataChannel13.get(FragmentManagerKey::class.java) as FragmentManager?
                        if (fragmentManager != null && shareDialog != null && !shareDialog.isShowing()) {
                            shareDialog.show(fragmentManager, "fans_dialog")
                            fansClubJoinDialogV1.dismiss()
                            return
                        }
                    }
                }
            }
            25 -> {
                val isAnchor = if (GiftReminderTracker.isAnchor()) 1 else 0
                val firstPanelFrom = GiftReminderTracker.firstPanelFrom
                val y5 = EventFactory.create(
                    "livesdk_gift_limit_gear_setting_click"
                )
                y5.param(isAnchor, "is_anchor")
                y5.param(firstPanelFrom, "first_panel_from")
                y5.param("basic", "reminder_type")
                y5.withCommonParams()
                y5.send()
                GiftReminderTracker.entranceType = "set_limit"
                (target as LiveGiftReminderFragment).openLimitSetting()
            }
            26 -> {
                val liveGiftReminderFragment = target as LiveGiftReminderFragment
                if (TextUtils.isEmpty(liveGiftReminderFragment.detailUrl)) {
                    return
                }
                val buildUpon = ViewUtils3.setQueryParameter(
                    UriProtector.parse(liveGiftReminderFragment.detailUrl),
                    "height",
                    liveGiftReminderFragment.panelHeight.toString()
                ).buildUpon()
                val uri = buildUpon.appendQueryParameter(
                    "is_custom_style",
                    if (GiftReminderTracker.isCustomStyle) "1" else "0"
                ).build()
                LoggerTag7.info("LiveGiftReminderFragment", "url===>$uri")
                ServiceLocator3.getService(IActionHandlerService::class.java)
                    .handle(liveGiftReminderFragment.context, uri)
            }
            27 -> (target as LiveGiftReminderAmountKeyboardFragment).getAmountInput().setText("")
            28 -> (target as SwitchHost).clickAction.invoke(v.context)
            29 -> {
                val tryModeMultiGuestAnchorManageSheet = target as TryModeMultiGuestAnchorManageSheet
                val currentUser = UserService.getInstance().user().getCurrentUser()
                val currentUserId = UserService.getInstance().user().getCurrentUserId()
                val channel2 = ChannelHelper.getDataChannel(tryModeMultiGuestAnchorManageSheet)
                if (channel2 != null) {
                    val fragmentManager2 = channel2.get(FragmentManagerKey::class.java) as FragmentManager?
                    if (fragmentManager2 != null) {
                        ServiceLocator3.getService(ILiveProfileService::class.java).createProfileDialog(
                            currentUserId,
                            currentUser
                        ).show(fragmentManager2)
                    }
                }
            }
            30 -> (target as HeaderItem).onItemClick?.invoke(v.context)
            31 -> {
                val groupLiveRankingPanelAssem = target as GroupLiveRankingPanelAssem
                val rankResult = groupLiveRankingPanelAssem.getPanelViewModel().getCurrentState() as CompetitionRankResult
                val memberInfo = rankResult.memberInfo
                val onlineGroupMemberCnt =
                    if (memberInfo is CompetitionRankParams) memberInfo.onlineMemberCount else 0
                val y6 = EventFactory.create(
                    "group_live_ranking_widget_click"
                )
                y6.param(onlineGroupMemberCnt, "online_group_member_cnt")
                y6.send()
                val rankingLink = GiftGroupLiveLinksSettings.getValue().rankingLink
                if (ViewUtils3.isNotEmpty(rankingLink)) {
                    val jl = ParamsBuilder3(rankingLink)
                    val model = groupLiveRankingPanelAssem.getPanelViewModel()
                    val roomId = runCatching {
                        val channel = model.getHostState().dataChannel
                        if (channel != null) ViewUtils3.getRoomId(channel) else 0L
                    }.getOrDefault(0L)
                    jl.appendParam(roomId, "room_id")
                    val parse = UriProtector.parse(jl.build())
                    ServiceLocator3.getService(IActionHandlerService::class.java).handle(
                        groupLiveRankingPanelAssem.getHostContext(),
                        parse
                    )
                }
            }
            32 -> {
                val drawGuessRoundSummaryDialog = target as DrawGuessRoundSummaryDialog
                DrawGuessReporter.reportWordClick(
                    drawGuessRoundSummaryDialog.dataChannel,
                    drawGuessRoundSummaryDialog.roundSummary,
                    "correct_answers_panel"
                )
                val word = DrawGuessWordCache.getNextWord()
                if (word != null) {
                    (target as DrawGuessRoundSummaryDialog).selectWord(word)
                }
            }
            33 -> {
                val drawGuessRoundSummaryDialog2 = target as DrawGuessRoundSummaryDialog
                DrawGuessReporter.reportNextRound(
                    drawGuessRoundSummaryDialog2.dataChannel,
                    "correct_answers_panel",
                    "draw_and_guess",
                    false
                )
                drawGuessRoundSummaryDialog2.dataChannel?.put(
                    DrawGuessIsCountingDownRoundStart::class.java,
                    true
                )
                (target as DrawGuessRoundSummaryDialog).dismiss()
            }
            34 -> (target as PlayCardItem).clickAction
            35 -> {
                val userSelectionAssem = target as UserSelectionAssem
                val faqLink = GiftGroupLiveLinksSettings.getValue().faqLink
                if (faqLink != null && faqLink.length != 0) {
                    val uri = UriProtector.parse(ParamsBuilder3(faqLink).build())
                    ServiceLocator3.getService(IActionHandlerService::class.java)
                        .handle(userSelectionAssem.getHostContext(), uri)
                }
            }
        }
    }
}
