/*
 * Relays link-session callbacks to the WindowMaskAssem it wraps, acting on only a few of them and
 * leaving the rest as empty handlers. Departures from leave messages, kick-outs and added link mic
 * ids are appended to the assem's removedLinkMicIds. User-list changes update lastLinkedUserCount,
 * publish a guest count on the data channel and show or hide AnchorLinkState. Channel destruction
 * and window refreshes trigger layout work on the assem, and quality and link-state updates go to
 * a link-state object found from the assem's root view. All mutable state lives on the assem, so
 * this listener keeps nothing but that reference.
 */
package app.ui

import android.view.SurfaceView
import com.bytedance.android.live.liveinteract.api.CoHostAndMultiGuestSceneGiftPanelChangeChannel
import com.bytedance.android.live.liveinteract.api.LinkGuestCountChangeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.main.mask.WindowMaskAssem
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.GroupChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.InteractAudioVolumeInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinRoomDirectMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo
import com.bytedance.android.livesdk.comp.api.linkcore.model.P2PGroupChangeMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage
import com.bytedance.android.livesdk.livesetting.watchlive.LiveMultiGuestGiftTrayOptSetting
import webcast.data.multi_guest_social_data.Avatar

/**
 * Holds no fields of its own besides maskAssem; every handler reads and writes through it or
 * through global lookups such as ServiceLocator, SettingsProvider and LinkStateLookup.
 */
class WindowMaskLinkListener(private val maskAssem: WindowMaskAssem) : LinkCoreListener {

    override fun onWindowRefresh() {
        // The rebuild is handed to ViewUtils.postOnLayout instead of being called inline in the
        // callback.
        ViewUtils.postOnLayout { maskAssem.forceRebuild() }
    }

    override fun onLinkMicIdAdded(linkMicId: String, time: Long) {
        // Every id reported here is appended with no check and the time argument is ignored, so
        // repeated ids are handled however the collection treats duplicates.
        maskAssem.removedLinkMicIds.add(linkMicId)
    }

    override fun onLeaveMessage(context: LinkSession, msg: LeaveMessage) {
        // leftUser.linkMicId may be null, and in that case nothing is recorded for the departed
        // user.
        val curVideoMicId = msg.leftUser.linkMicId
        if (curVideoMicId != null) {
            maskAssem.removedLinkMicIds.add(curVideoMicId)
        }
    }

    override fun onKickOutMessage(context: LinkSession, kickOutMessage: KickOutMessage) {
        // This switch depends only on the channel id being empty. The check below can issue the
        // same switchLayout call again, so one kick-out may switch the layout twice. liveMode
        // falls back to LayoutMode.NORMAL when settings return null.
        if (ChannelIdProvider.getChannelId(ServiceLocator.getLinkService()) == "") {
            val liveMode = SettingsProvider.getInstance().getLayoutMode() ?: LayoutMode.NORMAL
            maskAssem.switchLayout(3, liveMode)
        }

        // Only the kicked-out owner (or nobody) is left in the current session
        val currentSession = ServiceLocator.getLinkService().getCurrentSession()
        // isEmptySession is a nullable Boolean: it is null when there is no current session or no
        // user list, and the == true test below treats that unknown case as not empty.
        val linkUsers = currentSession?.getLinkUsers()
        val isEmptySession = if (currentSession == null || linkUsers == null) {
            null
        } else {
            // Example: users [A] with A equal to the kicked owner gives true; [] gives true; [A,
            // B] gives false even when A is the owner.
            linkUsers.isEmpty() || (linkUsers.size == 1 && linkUsers.first().userId == kickOutMessage.owner.userId)
        }
        // Besides an empty session, the layout switch also requires ViewUtils.isDataChannelReady
        // to accept the assem's data channel.
        if (isEmptySession == true && ViewUtils.isDataChannelReady(maskAssem.dataChannel)) {
            val liveMode = SettingsProvider.getInstance().getLayoutMode() ?: LayoutMode.NORMAL
            maskAssem.switchLayout(3, liveMode)
        }

        // The kicked user's mic id comes from the assem's bizMasks, matched by userId, not from
        // the message. firstOrNull takes the first match in map iteration order, and if no mask
        // shows that user nothing is added.
        val kickedMask = maskAssem.bizMasks.values.firstOrNull { it.getUserId() == kickOutMessage.owner.userId }
        val curVideoMicId = kickedMask?.getLinkMicId()
        if (curVideoMicId != null) {
            maskAssem.removedLinkMicIds.add(curVideoMicId)
        }
    }

    override fun onTxQualityChanged(context: LinkSession?, txQuality: Int, rxQuality: Int) {
        // Only txQuality is logged and forwarded; rxQuality and context are unused.
        Logger.info("NetworkStateTips", "receive msg, txQuality=$txQuality")
        // A null root view or a view with no link state found by LinkStateLookup makes this update
        // drop silently.
        maskAssem.getRootView()?.let { view ->
            LinkStateLookup.findLinkState(view)?.updateNetworkQuality(txQuality)
        }
    }

    /**
     * enabled is mapped to 4 and disabled to 3 before being passed on with linkMicId and trace;
     * the same null root view or missing link state drops it.
     */
    override fun onLinkStateUpdated(linkMicId: String, enabled: Boolean, trace: Boolean) {
        maskAssem.getRootView()?.let { view ->
            LinkStateLookup.findLinkState(view)?.updateLinkState(if (enabled) 4 else 3, linkMicId, trace)
        }
    }

    override fun onDestroyChannel(
        context: LinkSession?,
        destroyChannelMessage: DestroyChannelMessage?,
        requestSeq: Int?,
        networkErrorCode: Int?
    ) {
        // All four parameters are nullable and none is read, so the handler acts the same way
        // whether or not a message arrived.
        Logger.info("DestroyChannelMessage", "receive msg")
        // The gift panel is reset only when this setting is on. The value is
        // GiftTrayMode.NORMAL_TRAY.value wrapped by GiftPanelChangeFactory and passed to the data
        // channel's k00 under the CoHostAndMultiGuestSceneGiftPanelChangeChannel key; a null
        // dataChannel skips it.
        if (LiveMultiGuestGiftTrayOptSetting.isOptimizeMultiGuest()) {
            maskAssem.dataChannel?.k00(CoHostAndMultiGuestSceneGiftPanelChangeChannel::class.java, GiftPanelChangeFactory.create(GiftTrayMode.NORMAL_TRAY.value))
        }
        // The layout update is posted on every destroy callback, independent of the setting above.
        maskAssem.postLayoutUpdate(true)
    }

    override fun onInnerUserListChange(context: LinkSession?, changeFlag: Int, userManager: InnerLinkUserManager, configuration: String, linkMessage: CustomLinkMessage) {
        // Inner list changes are always logged but reach the shared handler only when battle
        // invites are enabled; all arguments are passed through unchanged.
        Logger.info("WindowMaskAssem", "onInnerUserListChange changeFlag=$changeFlag")
        if (BattleInviteGuard.isBattleInviteEnabled()) {
            onUserListChanged(context, changeFlag, userManager, configuration, linkMessage)
        }
    }

    override fun onUserListChanged(context: LinkSession?, changeFlag: Int, userManager: LinkUserManager, configuration: String, linkMessage: CustomLinkMessage) {
        val liveMode = SettingsProvider.getInstance().getLayoutMode() ?: LayoutMode.NORMAL
        val linkedUserCount = userManager.getLinkedUserCount()
        // Subtracts one from the linked count: 3 linked users give 2 guests, 1 gives 0, and 0
        // gives -1, which the <= 0 check below treats the same as 0.
        val guestCount = linkedUserCount - 1
        // The count is stored before adjustPublicScreen runs, and lastCount keeps the old value
        // only for the log, so a repeated call with the same count skips both the log and the
        // adjustment.
        if (maskAssem.lastLinkedUserCount != linkedUserCount) {
            val lastCount = maskAssem.lastLinkedUserCount
            DebugLogger.error("WindowMaskAssem", "onUserListChanged lastLinkedUserCount=$lastCount newLinkedUserCount=$linkedUserCount", null, null)
            maskAssem.lastLinkedUserCount = linkedUserCount
            maskAssem.adjustPublicScreen(liveMode)
        }

        // Published on every call, even when the count is unchanged or negative; a null
        // dataChannel skips it.
        maskAssem.dataChannel?.k00(LinkGuestCountChangeChannel::class.java, guestCount)
        // When the interact config is disabled, AnchorLinkState is left as it was, whatever the
        // guest count.
        if (maskAssem.getInteractConfig().enabled) {
            if (guestCount <= 0) {
                AnchorLinkState.hide("user_list_change")
            } else {
                AnchorLinkState.show("user_list_change")
            }
        }
    }

    /**
     * This and the other empty overrides down to the end satisfy LinkCoreListener; the callbacks
     * they receive cause no change to the mask or the assem.
     */
    @LegacyCallback
    override fun onLinkUsersUpdated(linkUsers: MutableList<LinkUser>, oldUsers: MutableList<LinkUser>) {
    }

    override fun onPlayerEvent(id: Long, player: LinkChannelInfo) {
    }

    override fun onPlayerError(id: Long, player: LinkChannelInfo) {
    }

    override fun onNetworkCheck(value1: Int, value2: Int) {
    }

    override fun onStreamPublished(linkMicId: String, player: LinkChannelInfo, pushInfo: LinkStreamInfo) {
    }

    override fun onRoomJoinResult(roomInfo: LinkRoomInfo) {
    }

    override fun onMicStatusChanged(linkMicId: String, muted: Boolean) {
    }

    @LegacyCallback
    override fun onExtraInfoChanged(extraInfo: MutableMap<String, String>) {
    }

    override fun onRemoteViewAdded(linkMicId: String, view: SurfaceView) {
    }

    override fun onRemoteViewRemoved(linkMicId: String, view: SurfaceView) {
    }

    override fun onStreamUpdated(id: Long, player: LinkChannelInfo, update: StreamUpdateInfo) {
    }

    override fun onVideoSizeChanged(linkId: Int, width: Int, height: Int) {
    }

    override fun onTextMessage(type: String, content: String) {
    }

    override fun onRoomEngine(roomInfo: LinkRoomInfo) {
    }

    override fun onRoomLeaveResult(roomInfo: LinkRoomInfo) {
    }

    override fun onAudioStateChanged(linkMicId: String, enabled: Boolean) {
    }

    override fun onDataChannelEvent(event: LinkRtcStateChangeContext) {
    }

    override fun onListChangeMessage(context: LinkListContext?, listChangeMessage: ListChangeMessage) {
    }

    override fun onVideoStateChanged(linkMicId: String, enabled: Boolean) {
    }

    override fun onRoomConnected() {
    }

    override fun onRoomDisconnected() {
    }

    override fun onPositionChanged(linkMicId: String, x: Float, y: Float) {
    }

    @LegacyCallback
    override fun onLinkUsersDiffed(oldUsers: MutableList<LinkUser>, newUsers: MutableList<LinkUser>) {
    }

    override fun onJoinGroupDirect(joinGroupDirectIMModel: JoinGroupDirectIMModel) {
    }

    override fun onMicPositionsChanged(positions: MutableMap<String, MicPositionContentInfo>) {
    }

    override fun onCodeMessage(code: Int, message: String) {
    }

    /**
     * No handler in this listener clears removedLinkMicIds, so entries added above stay there
     * after a state clear or session reset.
     */
    override fun onStateCleared() {
    }

    override fun onAvatarUpdated(avatar: Avatar, userId: String) {
    }

    @LegacyCallback
    override fun onSingleStringEvent(string: String) {
    }

    override fun onSessionReset() {
    }

    override fun onLinkError(context: LinkSession?, isAny: Boolean, errorMessage: LinkCoreError) {
    }

    override fun onLinkReady() {
    }

    override fun onStateCodeChanged(state: Int, reason: Int) {
    }

    override fun onQualityLevelChanged(level: Int, audioState: LinkAudioState) {
    }

    override fun onPermitApply(context: LinkSession?, permitApplyMessage: PermitApplyMessage) {
    }

    override fun onReplyInviteMessage(context: LinkSession?, replyInviteMessage: ReplyInviteMessage) {
    }

    override fun onCancelInviteMessage(context: LinkSession?, cancelInviteMessage: CancelInviteMessage) {
    }

    override fun onSeatEvent(context: LinkSession?, inviteInfo: LinkInviteInfo) {
    }

    override fun onCreateChannelMessage(context: LinkSession?, createChannelMessage: CreateChannelMessage) {
    }

    override fun onCustomLinkUser(context: LinkSession?, user: LinkUser, linkMessage: CustomLinkMessage) {
    }

    override fun onInviteGroupMessage(context: LinkSession?, inviteGroupMessage: InviteGroupMessage) {
    }

    override fun onCancelInviteGroupMessage(context: LinkSession?, cancelInviteGroupMessage: CancelInviteGroupMessage) {
    }

    override fun onSeatIndexChanged(seatIndex: Int, context: LinkSession?) {
    }

    override fun onCancelApplyMessage(context: LinkSession?, cancelApplyMessage: CancelApplyMessage) {
    }

    override fun onLinkStarted(context: LinkSession?) {
    }

    override fun onApplyGroupMessage(context: LinkSession?, applyGroupMessage: ApplyGroupMessage) {
    }

    override fun onLinkStringEvent(context: LinkSession?, type: String, json: String) {
    }

    override fun onUserInfoUpdated(context: LinkSession?, userId: String, type: String) {
    }

    override fun onInviteMessage(context: LinkSession?, inviteMessage: InviteMessage) {
    }

    override fun onGuestUsersChanged(linkUsers: MutableList<LinkUser>) {
    }

    override fun onCancelApplyGroup(context: LinkSession?, cancelApplyGroupMessage: CancelApplyGroupMessage) {
    }

    override fun onPermitApplyGroup(context: LinkSession?, permitApplyGroupMessage: PermitApplyGroupMessage) {
    }

    /**
     * Silent list changes are ignored, unlike onUserListChanged, so they do not update
     * lastLinkedUserCount, the published guest count or AnchorLinkState.
     */
    override fun onUserListChangedSilently(context: LinkSession?, changeFlag: Int, userManager: LinkUserManager, configuration: String, linkMessage: CustomLinkMessage) {
    }

    override fun onLinkFlagChanged(context: LinkSession?, flag: Int) {
    }

    override fun onRtcStartResult(context: LinkSession?, rtcStartResultMessage: RtcStartResultMessage) {
    }

    override fun onDirectJoinMessage(context: LinkSession?, directJoinMessage: DirectJoinMessage) {
    }

    override fun onReplyInviteGroupMessage(context: LinkSession?, replyInviteGroupMessage: ReplyInviteGroupMessage) {
    }

    override fun onStreamIdChanged(context: LinkSession?, streamId: String) {
    }

    override fun onLinkCoreError(context: LinkSession?, linkCoreError: LinkCoreError) {
    }

    override fun onJoinRoomDirect(context: LinkSession?, joinRoomDirect: JoinRoomDirectMessage) {
    }

    override fun onTimestampEvent(timestamp: Long, context: LinkSession?) {
    }

    override fun onInviteSent(context: LinkSession?, inviteMessage: InviteMessage) {
    }

    override fun onP2PGroupChanged(context: LinkSession?, p2pGroupChangeMessage: P2PGroupChangeMessage) {
    }

    @LegacyCallback
    override fun onLinkLayerRtcMessage(linkMsg: LinkLayerRTCMessage) {
    }

    override fun onStringEvent(context: LinkSession?, string: String) {
    }

    /**
     * Always returns null, for every session, so this listener supplies no GroupLinkListener.
     */
    override fun getLinkPolicy(context: LinkSession?): GroupLinkListener? {
        return null
    }

    override fun onApplyMessage(context: LinkSession?, linkMsg: ApplyMessage) {
    }

    override fun onGroupChanged(context: LinkSession?, groupChangeMessage: GroupChangeMessage) {
    }

    override fun onPermitApplyMessage(context: LinkSession?, permitApplyMessage: PermitApplyMessage) {
    }

    override fun onLeaveGroup(context: LinkSession?, leaveGroupMessage: LeaveGroupMessage) {
    }

    /**
     * The end of a link triggers no layout change here; layout work on teardown happens only
     * through onDestroyChannel and onKickOutMessage.
     */
    override fun onLinkEnded(context: LinkSession?) {
    }

    override fun onChannelReady(context: LinkSession?) {
    }

    override fun onReplyInviteResult(context: LinkSession?, replyInviteMessage: ReplyInviteMessage) {
    }

    /**
     * Audio volume updates are dropped, so this listener does nothing with speaking levels.
     */
    override fun onAudioVolumesChanged(list: MutableList<InteractAudioVolumeInfo>) {
    }

    override fun onStreamStatusChanged(status: String) {
    }
}
