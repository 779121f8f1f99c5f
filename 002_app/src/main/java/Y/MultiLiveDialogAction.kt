/*
 * Routes a click on a live dialog button to one of eleven handlers, picked by an integer case.
 * Each handler reads its inputs from three untyped argument slots and casts them to the types that
 * case expects. Each handler also dismisses the dialog, some before their work and some after
 * logging or after it. The handlers call into a presenter, widget, list dialog, adapter or view
 * model, log, report analytics, or post events. The caller must pair each case number with
 * arguments of matching types, or the casts throw at click time.
 */
package Y

import X.ServiceLocator7
import X.ResourceUtils
import X.BooleanRef
import X.Logger13
import X.RoomDataKey
import X.EventBus7
import X.CloseRoomEvent
import X.DialogAction
import X.RoomSessionInfo
import X.RoomSessionInfoHolder
import X.TraceLogger2
import X.MuteAudioSource
import X.AnalyticsReporter5
import X.AnchorBtnEvent
import X.ToastUtils
import X.RankTag
import X.LinkPlayerAdapter
import X.ZoomState
import X.LinkStateEvent
import X.MultiLiveSettingPresenter
import X.MultiLiveHelper
import X.GuestInteractPresenter
import X.LinkLogger
import X.VoiceChatLogger
import X.EntranceTracker2
import X.ExitConfirmInterceptor

import android.content.Context
import android.view.View

import com.bytedance.android.live.design.app.LiveDialog
import com.bytedance.android.live.liveinteract.gamelink.model.GameLinkGuestMuteAudioEvent
import com.bytedance.android.live.liveinteract.gamelink.v2.widget.GameLinkV2Widget
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.model.InviteChatGroupHelper
import com.bytedance.android.live.liveinteract.multiguestv3.model.MultiLiveAnchorMuteVideoEvent
import com.bytedance.android.live.liveinteract.voicechat.main.guest.VoiceChatWatchWidget
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo
import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.host.IHostAppContext
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

import kotlin.jvm.internal.AwS383S0200000_18_I1
import kotlin.jvm.internal.AwS552S0100000_18_I1

/**
 * The three slots are mutable and untyped; their meaning depends wholly on caseId, which is fixed
 * at construction.
 */
open class MultiLiveDialogAction(@JvmField var firstArg: Any?, @JvmField var secondArg: Any?, @JvmField var thirdArg: Any?, @JvmField val caseId: Int) : DialogAction {

    final override fun onClick(dialog: LiveDialog) {
        // A caseId outside 0 to 10 matches no branch, so the click does nothing and the dialog
        // stays open.
        when (caseId) {
            0 -> confirmMuteGuestInvite(dialog)
            1 -> confirmGameLinkInvite(dialog)
            2 -> applyAnchorInvite(dialog)
            3 -> cancelInvite(dialog)
            4 -> inviteToChatGroup(dialog)
            5 -> removeFromChatGroup(dialog)
            6 -> endVoiceChatWatch(dialog)
            7 -> showAnchorPanelSettings(dialog)
            8 -> cancelInviteFromPanel(dialog)
            9 -> cancelQuickApplySharedBg(dialog)
            10 -> turnOnCameraForCohost(dialog)
        }
    }

    fun confirmMuteGuestInvite(dialog: LiveDialog) {
        dialog.dismiss()
        val presenter = firstArg as GuestInteractPresenter
        // The mute, event, toast and log happen only when audio is not yet muted, so confirming
        // while already muted skips all four.
        if (!presenter.getMuteState().audioMuted) {
            presenter.getMuteState().audioMuted = true
            val dataChannel = presenter.dataChannel
            // The event carries the flag just set to true; with a null data channel no event is
            // posted, but the toast and log still run.
            dataChannel?.put(GameLinkGuestMuteAudioEvent::class.java, MuteAudioSource(presenter.getMuteState().audioMuted, "business_mute_guest_confirm_host_invite"))
            ToastUtils.show(ResourceUtils.getString(2131844767))
            LinkLogger.INSTANCE.logGuestMute(presenter.getMuteState().muteLogTarget, presenter.getMuteState().muteLogSource, "anchor_manage", false)
        }
        with (firstArg as GuestInteractPresenter) {
            // Runs whether or not the mute branch ran; the BooleanRef element is passed as the
            // flag and also picks the label, e.g. true gives "check_click" and false gives
            // "click".
            handleGuestClick(secondArg as LinkListUser?, (thirdArg as BooleanRef).element, if ((thirdArg as BooleanRef).element) "check_click" else "click", false)
        }
    }

    fun confirmGameLinkInvite(dialog: LiveDialog) {
        // A null event still lets the confirm log run, with a null type.
        val event = firstArg as CloseRoomEvent?
        LinkLogger.logEndLinkConfirm(true, true, event?.type)
        dialog.dismiss()
        (secondArg as GameLinkV2Widget).leaveLink(thirdArg as Runnable?, false)
    }

    fun turnOnCameraForCohost(dialog: LiveDialog) {
        Logger13.info("CameraSettingInterceptor", "intercept, click_button=turnOn")
        with (firstArg as ExitConfirmInterceptor) {
            // Posts a CloseRoomEvent of type 40 on the shared event bus before the camera state is
            // changed.
            EventBus7.getInstance().post(CloseRoomEvent(40))
        }
        val channel = secondArg as DataChannel?
        channel?.put(MultiLiveAnchorMuteVideoEvent::class.java, LinkStateEvent(true, "business_mute_on_camera_cohost_invitation"))
        (thirdArg as Function1<Boolean, Unit>).invoke(true)
        // Dismissal comes last here, after the data channel update and after the callback receives
        // true.
        dialog.dismiss()
    }

    fun applyAnchorInvite(dialog: LiveDialog) {
        dialog.dismiss()
        val listDialog = firstArg as MultiLiveAsAnchorListDialogV2
        val liveData = listDialog.getLinkController()
        var str: String?
        if (liveData != null) {
            // A missing link controller and a null channel id both become an empty string, so
            // applyInvite always gets a non-null id.
            str = liveData.getChannelId()
            if (str == null) str = ""
        } else str = ""
        listDialog.applyInvite(str, secondArg as LinkPlayerInfo?, thirdArg as ZoomState?)
    }

    fun cancelInvite(dialog: LiveDialog) {
        dialog.dismiss()
        AnchorBtnEvent("cancelInviteAlert", "cancelBtn").report()
        (firstArg as MultiLiveAsAnchorListDialogV2).cancelInvite(secondArg as LinkPlayerInfo?, (thirdArg as Room).id)
        RoomSessionInfoHolder.getInstance()
        // Reports the room owner id, the invited user's id and the room id, tagged with the
        // current session id.
        AnalyticsReporter5.reportCancelInvite((thirdArg as Room).ownerUserId, (secondArg as LinkPlayerInfo).mUser.id, (thirdArg as Room).id, false, true, RoomSessionInfo.getSessionId())
    }

    fun inviteToChatGroup(dialog: LiveDialog) {
        (firstArg as InviteChatGroupHelper).handleInvite((secondArg as RankTag).info.id, AwS383S0200000_18_I1(secondArg as RankTag, thirdArg as MultiLiveAsAnchorListDialogV2?, 160), true)
        dialog.dismiss()
    }

    /**
     * Same as inviteToChatGroup except for the case number given to the callback wrapper and the
     * final false passed to handleInvite.
     */
    fun removeFromChatGroup(dialog: LiveDialog) {
        (firstArg as InviteChatGroupHelper).handleInvite((secondArg as RankTag).info.id, AwS383S0200000_18_I1(secondArg as RankTag, thirdArg as MultiLiveAsAnchorListDialogV2?, 162), false)
        dialog.dismiss()
    }

    fun endVoiceChatWatch(dialog: LiveDialog) {
        // The end-of-link confirm is logged before the dialog closes and the widget leaves the
        // link, then the leave click is logged.
        VoiceChatLogger.logEndLinkConfirm(true, true, (firstArg as CloseRoomEvent?)?.type, null)
        dialog.dismiss()
        (secondArg as VoiceChatWatchWidget).leaveLink(thirdArg as Runnable?, false, "live_end", true)
        (secondArg as VoiceChatWatchWidget).logLeaveClick("click")
    }

    fun showAnchorPanelSettings(dialog: LiveDialog) {
        dialog.dismiss()
        // The room id is null when no Room is stored under RoomDataKey in the global data channel.
        val roomId = (DataChannelGlobal.INSTANCE.get(RoomDataKey::class.java) as Room?)?.id
        val liveId = ServiceLocator7.getService(IHostAppContext::class.java).liveId().toLong()
        // The settings object built from firstArg gets disableGuestOpenCamera set to 2 and is sent
        // both as an object and as JSON.
        val newSettings = MultiLiveAnchorPanelSettings.copyOf(firstArg as MultiLiveAnchorPanelSettings, 0, 0, 0, 8388607)
        newSettings.disableGuestOpenCamera = 2
        MultiLiveSettingPresenter.updateSettings(
            null,
            roomId,
            liveId,
            newSettings,
            12,
            MultiLiveHelper.toJson(newSettings),
            null,
            14,
            null,
            AwS383S0200000_18_I1(newSettings, secondArg as Function0<*>?, 181),
            AwS552S0100000_18_I1(thirdArg as View?, 1051)
        )
    }

    fun cancelInviteFromPanel(dialog: LiveDialog) {
        dialog.dismiss()
        // Mirrors cancelInvite, but goes through the adapter's invite listener; if that listener
        // is null, the cancel call is skipped while the event and analytics are still reported.
        AnchorBtnEvent("cancelInviteAlert", "cancelBtn").report()
        (firstArg as LinkPlayerAdapter).inviteListener?.cancelInvite(secondArg as LinkPlayerInfo?, (thirdArg as Room).id)
        RoomSessionInfoHolder.getInstance()
        AnalyticsReporter5.reportCancelInvite((thirdArg as Room).ownerUserId, (secondArg as LinkPlayerInfo).mUser.id, (thirdArg as Room).id, false, true, RoomSessionInfo.getSessionId())
    }

    fun cancelQuickApplySharedBg(dialog: LiveDialog) {
        // Logs the cancel, closes the dialog, lets the view model handle the cancel with the given
        // context and data channel, then tracks the panel use.
        TraceLogger2.info("anchor_shared_bg_viewmodel", "show quick apply dialog, click cancel btn")
        dialog.dismiss()
        with (firstArg as MultiGuestSharedBgAnchorViewModel) {
            onQuickApplyCancel(secondArg as Context?, thirdArg as DataChannel?, true)
        }
        EntranceTracker2.track("grid_shared_panel_used", "cancel")
    }
}
