package Y

import app.ui.ActionButton3
import app.ui.ActionEvent4
import app.ui.AnchorLinkState
import app.ui.AnchorPanelContext
import app.ui.AnchorSettingsReporter
import app.ui.AnimationLogger
import app.ui.AppConfig3
import app.ui.BoardState3
import livecommon.BooleanRef
import livecommon.ChannelHolder
import app.ui.CreationEntryProvider
import app.ui.DialogAction
import livecommon.EventBus7
import livecommon.EventLogAction
import app.ui.EventLogger18
import app.ui.EventType9
import app.ui.GoLivePanel
import app.ui.GroupInviteAdapter
import livecommon.GuestDataPanel
import app.ui.GuestRequestDisplayItem
import livecommon.GuestSettings
import livecommon.GiftSwitchReporter
import app.ui.InviteViewHolder
import livecommon.KickOutEvent
import livecommon.LayoutReporter
import app.ui.LayoutType2
import app.ui.LinkCoreUtils
import app.ui.LinkMicController2
import app.ui.LinkMicMatchTracker
import app.ui.LiveSettings5
import app.ui.NoticeBoardDialog3
import app.ui.NoticeboardHolder
import app.ui.RankTag
import livecommon.RoomSwitchReporter
import app.ui.ServiceLocator7
import livecommon.StringBuilderUtils
import app.ui.StylizeCallback
import app.ui.TextHeaderInfo
import app.ui.TextHeaderPresenter
import livecommon.VoiceChatUtils
import app.ui.ViewUtils4
import app.ui.ZoomState

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.gift.ResetSilentTimerEvent
import com.bytedance.android.live.liveinteract.api.MultiGuestModeratorKickOutGuestEvent
import com.bytedance.android.live.liveinteract.gamelink.v2.widget.GameLinkV2Widget
import com.bytedance.android.live.liveinteract.multiguestv3.main.gift.MultiGuestGiftSwitchTargetDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestCreateAvatarFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.previewv1.GuestMediaManageFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.moderator.guest.managedialog.MultiGuestAsGuestModeratorManageDialog
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.fragment.TextHeaderListFragment
import com.bytedance.android.live.liveinteract.multiguestv3.main.tool.anchor.common.SwitchLayoutPanelController
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.live.liveinteract.multilive.model.ListByTypeResponse
import com.bytedance.android.live.liveinteract.voicechat.main.guest.VoiceChatWatchWidget
import com.bytedance.android.live.liveinteract.voicechat.main.link.guest.VoiceChatUserInfoFragment
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdk.watch.OrientationChangeEvent
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAction
import com.bytedance.android.livesdkapi.host.user.IHostPad

import android.os.Bundle

import java.util.Collections

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS139S0000000_18_I1
import kotlin.jvm.internal.AFwS172S0000000_12_I1
import kotlin.jvm.internal.AwS383S0200000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1

class DialogActionListener : DialogAction {

    @JvmField
    val dispatchIndex: Int
    @JvmField
    var firstTarget: Any? = null
    @JvmField
    var secondTarget: Any? = null

    // Index 6 stores the dialog first; every other index stores the player first.
    constructor(dialog: MultiLiveAsAnchorListDialogV2, linkedItem: LinkPlayerInfo, i: Int) {
        dispatchIndex = i

        if (6 - i != 0) {
            firstTarget = linkedItem
            secondTarget = dialog
        } else {
            firstTarget = dialog
            secondTarget = linkedItem
        }
    }

    constructor(parent: Any?, child: Any?, i: Int) {
        dispatchIndex = i
        firstTarget = parent
        secondTarget = child
    }

    constructor(controller: SwitchLayoutPanelController, layoutMode: LayoutType2, dismissCallback: Function0<*>, i: Int) {
        dispatchIndex = i
        firstTarget = controller
        secondTarget = dismissCallback
    }

    override fun onClick(dialog: LiveDialog) {
        when (dispatchIndex) {
            0 -> {
                startLiveFromRequest(this, dialog)
                return
            }
            1 -> {
                clearGiftTargetSelection(this, dialog)
                return
            }
            2 -> {
                continueWithAvatarCreation(this, dialog)
                return
            }
            3 -> {
                kickOutGuestWithConfirm(this, dialog)
                return
            }
            4 -> {
                deleteTextHeader(this, dialog)
                return
            }
            5 -> {
                switchLayoutMode(this, dialog)
                return
            }
            6 -> {
                showLinkedUserInfo(this, dialog)
                return
            }
            7 -> {
                kickOutAnchorFromList(this, dialog)
                return
            }
            8 -> {
                disconnectGameLink(this, dialog)
                return
            }
            9 -> {
                deleteTextHeaderEntry(this, dialog)
                return
            }
            10 -> {
                confirmGuestSelection(this, dialog)
                return
            }
            11 -> {
                applyForInteraction(this, dialog)
                return
            }
            12 -> {
                handleZoomToMin(this, dialog)
                return
            }
            13 -> {
                applyAndRemoveGuest(this, dialog)
                return
            }
            14 -> {
                inviteToChatGroup(this, dialog)
                return
            }
            15 -> {
                removeFromChatGroup(this, dialog)
                return
            }
            16 -> {
                endVoiceChatLive(this, dialog)
                return
            }
            17 -> {
                showVoiceChatUserInfo(this, dialog)
                return
            }
            18 -> {
                applyGuestAction(this, dialog)
                return
            }
            19 -> {
                confirmGiftSwitch(this, dialog)
                return
            }
            20 -> {
                applyReservedUser(this, dialog)
                return
            }
            21 -> {
                switchOrientationMode(this, dialog)
                return
            }
            else -> return
        }
    }

    companion object {

        @JvmStatic
        fun startLiveFromRequest(i: DialogActionListener, dialog: LiveDialog) {
            dialog.dismiss()
            val requestFrom = if ((i.firstTarget as GoLivePanel).individualGuest) "guest_waiting_individual" else "guest_waiting_in_request"
            val host = ServiceLocator7.getService(IHostAction::class.java)
            val rawUri = StringBuilderUtils.build(
                StringBuilderUtils.newBuilder()
                    .append("sslocal://openRecord?")
                    .append("enter_from=")
                    .append("direct_shoot")
                    .append("&")
                    .append("tab=")
                    .append("live")
                    .append("&")
                    .append("source_params=")
                    .append("{")
                    .append("\"request_from\":\"")
                    .append(requestFrom)
                    .append("\", \"room_create_source\":")
                    .append("3")
                    .append("}")
            )
            host.handleSchema((i.secondTarget as ActionButton3).getContext(), rawUri, Bundle())
            (i.firstTarget as GoLivePanel).onShowResult.invoke(true)
            val waitingSize = (i.firstTarget as GoLivePanel).baseFragment.waitingSize
            val waitingCount = waitingSize ?: 0
            LinkMicMatchTracker.trackEvent(
                "go_live",
                (i.firstTarget as GoLivePanel).showTimestamp,
                waitingCount,
                (i.firstTarget as GoLivePanel).goLiveType
            )

        }

        @JvmStatic
        fun clearGiftTargetSelection(i: DialogActionListener, dialog: LiveDialog) {
            val checkBox = (i.firstTarget as MultiGuestGiftSwitchTargetDialog).selectAllCheckBox
            if (checkBox != null) {
                checkBox.isChecked = false
            }
            dialog.dismiss()
            GiftSwitchReporter.report("cancel", null)
            val targetList = i.secondTarget as List<LinkListUser>
            for (linkListUser in targetList) {
                val cid: Long? = linkListUser.user?.id
                val selectedId = MultiGuestGiftSwitchTargetDialog.currentUser?.id
                if (cid != selectedId) {
                    continue
                }
                if (linkListUser != null) {
                    val preselected = Collections.singletonList(linkListUser)
                    MultiGuestGiftSwitchTargetDialog.preselectedUsers = preselected
                }
                return
            }
        }

        @JvmStatic
        fun continueWithAvatarCreation(i: DialogActionListener, dialog: LiveDialog) {
            dialog.dismiss()
            val callback = i.firstTarget as StylizeCallback
            val avatarFragment = i.secondTarget as MultiGuestCreateAvatarFragment
            val subscriptions = avatarFragment.disposables
            callback.stylize(subscriptions, AwS521S0100000_18_I1(avatarFragment, 234))
        }

        @JvmStatic
        fun confirmGuestSelection(i: DialogActionListener, dialog: LiveDialog) {
            dialog.dismiss()
            val panel = i.firstTarget as GuestDataPanel
            val guestCount = panel.dataHolder?.guestCount ?: 0
            val viewers = panel.anchorUserManager?.userList?.viewer2
            AnchorLinkState.updateGuestList(guestCount, viewers)
            AnimationLogger.logEvent("click confirm")
            val onConfirm = i.secondTarget as Function0<*>
            onConfirm.invoke()
        }

        @JvmStatic
        fun applyForInteraction(i: DialogActionListener, dialog: LiveDialog) {
            EventLogger18.log(EventLogAction.APPLY)
            dialog.dismiss()
            (i.firstTarget as NoticeboardHolder).onBoardSelected.invoke(i.secondTarget as BoardState3)
        }

        @JvmStatic
        fun handleZoomToMin(i: DialogActionListener, dialog: LiveDialog) {
            val manageFragment = i.firstTarget as GuestMediaManageFragment
            val micController = i.secondTarget as LinkMicController2
            if (micController.getZoomState() == ZoomState.CAN_ZOOM_TO_MIN) {
                manageFragment.showZoomDialog(dialog)
            } else {
                dialog.dismiss()
                val zoomButton = manageFragment.zoomButton
                zoomButton?.performClick()
            }
        }

        @JvmStatic
        fun applyAndRemoveGuest(i: DialogActionListener, dialog: LiveDialog) {
            EventLogger18.log(EventLogAction.APPLY)
            dialog.dismiss()
            val boardView = (i.firstTarget as NoticeBoardDialog3).boardView
            if (boardView != null) {
                ViewUtils4.recycle(boardView)
            }
            (i.firstTarget as NoticeBoardDialog3).editorController.applyState(i.secondTarget as BoardState3)
        }

        @JvmStatic
        fun inviteToChatGroup(i: DialogActionListener, dialog: LiveDialog) {
            val adapter = i.firstTarget as GroupInviteAdapter
            val inviteHelper = adapter.chatGroupHelper
            val targetItem = i.secondTarget
            val inviteId = (targetItem as RankTag).user.id
            val callback = AwS383S0200000_18_I1(adapter, targetItem, 174)
            inviteHelper.inviteChatGroup2(inviteId, callback, true)
            dialog.dismiss()
        }

        @JvmStatic
        fun removeFromChatGroup(i: DialogActionListener, dialog: LiveDialog) {
            val adapter = i.firstTarget as GroupInviteAdapter
            val inviteHelper = adapter.chatGroupHelper
            val targetItem = i.secondTarget
            val inviteId = (targetItem as RankTag).user.id
            val callback = AwS383S0200000_18_I1(adapter, targetItem, 176)
            inviteHelper.inviteChatGroup2(inviteId, callback, false)
            dialog.dismiss()
        }

        @JvmStatic
        fun endVoiceChatLive(i: DialogActionListener, dialog: LiveDialog) {
            dialog.dismiss()
            val widget = i.firstTarget as VoiceChatWatchWidget
            val onFinish = i.secondTarget as Runnable
            widget.endLive(onFinish, false, "live_end", true)
        }

        @JvmStatic
        fun showVoiceChatUserInfo(i: DialogActionListener, dialog: LiveDialog) {
            VoiceChatUtils.update(true, (i.firstTarget as BooleanRef).element)
            LiveSettings5.current.setFlag((i.firstTarget as BooleanRef).element)
            val widget = i.secondTarget as VoiceChatWatchWidget
            if (widget.guestDialog == null) {
                widget.initDialog()
            }
            if ((i.secondTarget as VoiceChatWatchWidget).guestDialog != null && (i.secondTarget as VoiceChatWatchWidget).context != null) {
                val guestDialog = (i.secondTarget as VoiceChatWatchWidget).guestDialog
                val fragment = guestDialog?.userInfoFragment
                if (fragment is VoiceChatUserInfoFragment) {
                    val activeWidget = i.secondTarget as VoiceChatWatchWidget
                    val newApplyType = activeWidget.reservationState
                    val newLinkState = activeWidget.applyRequest
                    fragment.applyType = newApplyType
                    fragment.linkState = newLinkState
                    val context = fragment.context
                    if (context != null) {
                        fragment.handleConnect(context)
                    }
                }
            }
            dialog.dismiss()
        }

        @JvmStatic
        fun applyGuestAction(i: DialogActionListener, dialog: LiveDialog) {
            val viewHolder = i.firstTarget as GuestRequestDisplayItem
            val anchorContext = i.secondTarget as AnchorPanelContext
            viewHolder.updateSortSetting(anchorContext, 1)
            dialog.dismiss()
        }

        @JvmStatic
        fun confirmGiftSwitch(i: DialogActionListener, dialog: LiveDialog) {
            val checkBox = (i.firstTarget as MultiGuestGiftSwitchTargetDialog).selectAllCheckBox
            if (checkBox != null) {
                checkBox.isChecked = true
            }
            val reportType = if ((i.firstTarget as MultiGuestGiftSwitchTargetDialog).showSelectAll) {
                val item = AppConfig3.giftSwitchSetting
                item.setFlag(true)
                "open"
            } else {
                "close"
            }
            dialog.dismiss()
            val adapter = (i.firstTarget as MultiGuestGiftSwitchTargetDialog).adapter
            if (adapter != null) {
                val updatedGuests = i.secondTarget as List<LinkListUser>
                adapter.updateGuests(updatedGuests, true, true)
            }
            GiftSwitchReporter.report("continue", reportType)
        }

        @JvmStatic
        fun kickOutGuestWithConfirm(i: DialogActionListener, dialog: LiveDialog) {
            AnchorSettingsReporter.reportAction(1)
            dialog.dismiss()
            val channel = (i.firstTarget as MultiGuestAsGuestModeratorManageDialog).dataChannel
            if (channel != null) {
                val user = i.secondTarget as User
                val event = KickOutEvent(user, "kickout_with_popup_confirm_for_admin")
                channel.postValue(MultiGuestModeratorKickOutGuestEvent::class.java, event)
            }
        }

        @JvmStatic
        fun deleteTextHeader(i: DialogActionListener, dialog: LiveDialog) {
            dialog.dismiss()
            val fragment = i.firstTarget as TextHeaderListFragment
            val headerInfo = i.secondTarget as TextHeaderInfo
            TextHeaderListFragment.sendPersonalEvent(fragment, EventType9.DELETE, headerInfo.content)
            val viewModel = fragment.viewModel
            if (viewModel != null) {
                val id = headerInfo.content.id
                val callback = AFwS172S0000000_12_I1.`get$arr$`(47)
                viewModel.deleteRecord2(id, AFwS139S0000000_18_I1.`get$arr$`(234), callback)
            }
        }

        @JvmStatic
        fun switchLayoutMode(i: DialogActionListener, dialog: LiveDialog) {
            dialog.dismiss()
            val controller = i.firstTarget as SwitchLayoutPanelController
            val callback = i.secondTarget as Function0<*>
            controller.switchLayout(AwS521S0100000_18_I1(callback, 300))
            val panelSettings = (i.firstTarget as SwitchLayoutPanelController).getAnchorPanelSettings()
            val layoutName = if (panelSettings != null && panelSettings.layoutType == 1) "floating" else "grid"
            val settings2 = (i.firstTarget as SwitchLayoutPanelController).getAnchorPanelSettings()
            val locked = settings2 != null && settings2.fixMicNumAction == 0
            LayoutReporter.report(layoutName, "switch", null, locked, false)
        }

        @JvmStatic
        fun showLinkedUserInfo(i: DialogActionListener, dialog: LiveDialog) {
            dialog.dismiss()
            (i.firstTarget as MultiLiveAsAnchorListDialogV2).showUserInfo(i.secondTarget as LinkPlayerInfo)
        }

        @JvmStatic
        fun kickOutAnchorFromList(i: DialogActionListener, dialog: LiveDialog) {
            AnchorSettingsReporter.reportAction(1)
            dialog.dismiss()
            val player = i.firstTarget as LinkPlayerInfo
            LinkCoreUtils.logClick(player.mUser.id, "go_live_panel")
            val callback = (i.secondTarget as MultiLiveAsAnchorListDialogV2).anchorCallback
            if (callback != null) {
                val targetId = player.mUser.id
                val secUid = player.mUser.secUid ?: ""
                callback.kickOut(targetId, secUid, "kickout_with_popup_confirm", player)
            }
            (i.secondTarget as MultiLiveAsAnchorListDialogV2).kickedOut = true
        }

        @JvmStatic
        fun disconnectGameLink(i: DialogActionListener, dialog: LiveDialog) {
            dialog.dismiss()
            val widget = i.firstTarget as GameLinkV2Widget
            val onDisconnect = i.secondTarget as Runnable
            widget.disconnect(onDisconnect, false)
        }

        @JvmStatic
        fun deleteTextHeaderEntry(i: DialogActionListener, dialog: LiveDialog) {
            dialog.dismiss()
            val headerInfo = i.secondTarget as TextHeaderInfo
            TextHeaderPresenter.sendEvent(EventType9.DELETE, headerInfo)
            val page = CreationEntryProvider.getPage()
            page?.onTextHeader(headerInfo)
        }

        @JvmStatic
        fun switchOrientationMode(i: DialogActionListener, dialog: LiveDialog) {
            val channel = (i.firstTarget as ChannelHolder).dataChannel
            if (channel != null) {
                RoomSwitchReporter.report(i.secondTarget as Room, "switch")
                GuestSettings.get().orientation = 2
                if (ServiceLocator7.getService(IHostPad::class.java).isPad()) {
                    val eventBus = EventBus7.get()
                    val actionEvent = ActionEvent4(1)
                    actionEvent.enabled = true
                    eventBus.post(actionEvent)
                } else {
                    channel.post(OrientationChangeEvent::class.java)
                }
                channel.post(ResetSilentTimerEvent::class.java)
            }
            dialog.dismiss()
        }

        @JvmStatic
        fun applyReservedUser(i: DialogActionListener, dialog: LiveDialog) {
            dialog.dismiss()
            val invite = i.firstTarget as InviteViewHolder
            val listener = invite.listener
            if (listener != null) {
                val reserved = i.secondTarget as ListByTypeResponse.ReservedUser
                listener.onUserSelected(reserved)
            }
        }
    }
}
