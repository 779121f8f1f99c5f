/*
 * Routes link-mic events from the live-interaction core to a game mask widget. It acts on three of
 * them: onAudioVolumeUpdate and onMicVolumeChanged match volume updates to guest item widgets by
 * linkMicId, and attachSurfaceView places a video SurfaceView into the widget's content view,
 * sized from the video dimensions and the screen. Every other callback has an empty body, except
 * createSession, which returns null. All state lives in the passed maskWidget. Its
 * guestItemWidgets map is read, and surfaceLayoutParams and the surfaceViews map are written when
 * a surface is attached.
 */
package app.ui

import android.view.SurfaceView
import android.view.ViewGroup
import com.bytedance.android.live.liveinteract.gamelink.widget.GameLinkMicViewMaskWidget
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
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.mt.protector.impl.collections.ListProtector
import online.lihon.tiktok.R
import webcast.data.multi_guest_social_data.Avatar

/**
 * Holds no state of its own, so every effect lands on maskWidget. attachSurfaceView casts
 * contentView to ViewGroup, so contentView must be a non-null ViewGroup before a room owner's
 * surface is attached.
 */
class GameLinkMicMaskListener(val maskWidget: GameLinkMicViewMaskWidget) :
    LinkCoreListener {
    override fun onAudioVolumeUpdate(list: List<InteractAudioVolumeInfo>) {
        // Splits the batch into three parallel lists built from the same input, so index i in each
        // refers to the same InteractAudioVolumeInfo.
        val linkMicIds = list.map { it.linkMicId }
        val isTalks = list.map { it.isTalk }
        val volumes = list.map { it.volume }
        // All three lists have the input's size, so this check only skips an empty batch.
        if (linkMicIds.isNotEmpty() && isTalks.isNotEmpty() && volumes.isNotEmpty()) {
            for (i in 0 until linkMicIds.size) {
                // A linkMicId with no guest item widget gives null here, and that entry is skipped
                // by the safe call below.
                val itemWidget = maskWidget.guestItemWidgets[ListProtector.get(linkMicIds, i) as String?]
                // The volume is read as a Number and truncated to Int, so a fractional value such
                // as 42.9 becomes 42. The second argument is false for every entry.
                itemWidget?.showVolume((ListProtector.get(volumes, i) as Number).toInt(), false)
            }
        }
    }

    /**
     * This and the other empty callbacks below take no action, so those events leave the mask
     * widget unchanged.
     */
    override fun onPositionChanged(linkMicId: String, x: Float, y: Float) {
    }

    override fun onIntValuesChanged(i: Int, i2: Int, i3: Int) {
    }

    override fun onInitFailed(
        linkSession: LinkSession,
        linkRoomInfo: Boolean,
        linkCoreError: LinkCoreError
    ) {
    }

    override fun onSessionEventWithExtra(
        language: Long,
        linkRoomInfo: LinkRoomInfo,
        linkEventExtra: LinkEventExtra
    ) {
    }

    override fun onGroupChanged(
        linkSession: LinkSession,
        groupChangeMessage: GroupChangeMessage
    ) {
    }

    override fun onGroupApplyCancel(
        linkSession: LinkSession,
        cancelApplyGroupMessage: CancelApplyGroupMessage
    ) {
    }

    override fun onGroupPermitApply(
        linkSession: LinkSession,
        permitApplyGroupMessage: PermitApplyGroupMessage
    ) {
    }

    override fun attachSurfaceView(linkMicId: String, surfaceView: SurfaceView?) {
        // Logged before the null check, so a call with a null surface still leaves a log line.
        Logger.i(
            "GameLinkMicViewMaskWidget",
            "linkMicId = $linkMicId,surfaceView=$surfaceView, isCDNVideoLand=${maskWidget.isCDNVideoLand}, contentView=${maskWidget.contentView}"
        )
        // With no surface there is nothing to attach, so neither the layout params nor the
        // surfaceViews map is touched.
        if (surfaceView == null) return
        val isCDNVideoLand = maskWidget.isCDNVideoLand
        // The user is looked up only when a user list provider and list are present; otherwise
        // user stays null.
        val user: LinkListUser? = maskWidget.userListProvider?.getUserList()?.let {
            LinkListUserFinder.findUser(it, linkMicId)
        }
        // A view can have only one parent, so the surface is detached from any previous ViewGroup
        // before it can be added again. Clearing that parent's layoutTransition first means the
        // removal runs without a change animation.
        if (surfaceView.parent is ViewGroup) {
            (surfaceView.parent as ViewGroup).layoutTransition = null
            ViewUtils.removeFromParent(surfaceView)
        }
        // Only the room owner's surface is laid out here. A surface for any other user has already
        // been removed from its old parent above and is not added back anywhere.
        val userId = user?.user?.id
        val room = maskWidget.dataChannel.get(RoomChannel::class.java) as Room?
        if (userId == room?.ownerUserId) {
            Logger.i(
                "GameLinkMicViewMaskWidget",
                "videoWidth = ${maskWidget.videoWidth}, videoHeight=${maskWidget.videoHeight}"
            )
            // Scale the video to the screen while keeping its aspect ratio
            val width = if (maskWidget.isPortraitVideo && maskWidget.videoHeight > 0) {
                // Portrait video fills the screen height, and the width follows the aspect ratio
                // with integer division. For example, a 720x1280 video on a 2400 px tall screen
                // gives 720*2400/1280 = 1350. The height > 0 check avoids dividing by zero.
                // Otherwise -1, which is MATCH_PARENT, is used.
                maskWidget.videoWidth * UiUtils.getScreenHeight() / maskWidget.videoHeight
            } else {
                -1
            }
            // Landscape CDN video fills the screen width instead. For example, 1280x720 on a 1080
            // px wide screen gives 720*1080/1280 = 607 after truncation. Other cases fall back to
            // -1 (MATCH_PARENT), so landscape video outside the CDN case matches the parent in
            // both directions.
            val height = if (isCDNVideoLand && !maskWidget.isPortraitVideo && maskWidget.videoWidth != 0) {
                maskWidget.videoHeight * UiUtils.getScreenWidth() / maskWidget.videoWidth
            } else {
                -1
            }
            // MarginLayoutParams is used so that a top margin can be set for the landscape CDN
            // case.
            val params = ViewGroup.MarginLayoutParams(width, height)
            if (isCDNVideoLand && !maskWidget.isPortraitVideo) {
                // The top margin comes from a dimension resource and applies only when the height
                // above was derived from the screen width.
                params.topMargin = UiUtils.getDimensionPixelSize(R.dimen.awf)
            }
            // Kept on the widget, and the addView below passes the widget's field rather than the
            // local params.
            maskWidget.surfaceLayoutParams = params
            // Media-overlay ordering puts this surface above ordinary SurfaceView surfaces in the
            // window. Adding it at index 0 puts it behind the content view's other children.
            surfaceView.setZOrderMediaOverlay(true)
            (maskWidget.contentView as ViewGroup).addView(surfaceView, 0, maskWidget.surfaceLayoutParams)
            (maskWidget.surfaceViews as HashMap<String, SurfaceView>)[linkMicId] = surfaceView
        }
    }

    override fun onPermitApplyReceived(
        linkSession: LinkSession,
        permitApplyMessage: PermitApplyMessage
    ) {
    }

    override fun onErrorCode(i: Int, str: String) {
    }

    override fun onExtraInfoChanged(map: Map<String, String>) {
    }

    override fun onGroupLeave(
        linkSession: LinkSession,
        leaveGroupMessage: LeaveGroupMessage
    ) {
    }

    override fun onRtcStartResult(
        linkSession: LinkSession,
        rtcStartResultMessage: RtcStartResultMessage
    ) {
    }

    override fun onUserStatus(
        i: Int,
        linkSession: LinkSession
    ) {
    }

    override fun onLeave(
        linkSession: LinkSession,
        leaveMessage: LeaveMessage
    ) {
    }

    override fun onEnded() {
    }

    override fun onTypedCustomMessage(
        linkSession: LinkSession,
        i: Int,
        linkTypeInfo: LinkTypeInfo,
        str: String,
        customLinkMessage: CustomLinkMessage
    ) {
    }

    override fun onTextNotice(text: String) {
    }

    override fun onCustomMessage(
        linkSession: LinkSession,
        linkUser: LinkUser,
        customLinkMessage: CustomLinkMessage
    ) {
    }

    override fun onChannelDestroyed(
        linkSession: LinkSession,
        destroyChannelMessage: DestroyChannelMessage,
        num1: Int?,
        num2: Int?
    ) {
    }

    override fun onInfoCustomMessage(
        linkSession: LinkSession,
        i: Int,
        linkTypeInfo: LinkTypeInfo,
        str: String,
        customLinkMessage: CustomLinkMessage
    ) {
    }

    override fun onJoinRoomDirect(
        linkSession: LinkSession,
        joinRoomDirectMessage: JoinRoomDirectMessage
    ) {
    }

    override fun onLayerRtcMessage(linkLayerRTCMessage: LinkLayerRTCMessage) {
    }

    override fun onP2PGroupChange(
        linkSession: LinkSession,
        p2PGroupChangeMessage: P2PGroupChangeMessage
    ) {
    }

    override fun onRelease() {
    }

    override fun onRefresh() {
    }

    override fun onReset() {
    }

    override fun onLinkStatus(
        linkSession: LinkSession,
        linkInviteInfo: LinkInviteInfo
    ) {
    }

    override fun onStateChanged(i: Int, linkAudioState: LinkAudioState) {
    }

    override fun onStopped() {
    }

    override fun onMicVolumeChanged(linkSession: LinkSession, volume: Int, index: Int) {
        // The key is the session's RTC linkMicId, with a fallback to an empty key when the info or
        // id is missing. If no guest item widget matches, nothing is updated, and index is not
        // used.
        maskWidget.guestItemWidgets[linkSession.getRtcUserInfo()?.linkMicId ?: ""]?.updateVolume(volume)
    }

    override fun onCameraStateChanged(linkMicId: String, isOpen: Boolean) {
    }

    override fun onRtcEvent(linkChannelInfo: LinkChannelInfo) {
    }

    override fun onStart() {
    }

    override fun onTimestampChanged(linkMicId: String, timestamp: Long) {
    }

    override fun onTimeout(l: Long, linkSession: LinkSession) {
    }

    override fun onUserNicknameChanged(linkMicId: String, nickname: String) {
    }

    override fun onAudioStateChanged(linkMicId: String, isOpen: Boolean) {
    }

    override fun onRtcWarning(linkChannelInfo: LinkChannelInfo) {
    }

    override fun onRtcRecovered(linkChannelInfo: LinkChannelInfo) {
    }

    override fun onChannelCreated(
        linkSession: LinkSession,
        createChannelMessage: CreateChannelMessage
    ) {
    }

    override fun detachSurfaceView(userId: String, surfaceView: SurfaceView?) {
    }

    override fun onRtcStreamState(linkRtcStateChangeContext: LinkRtcStateChangeContext) {
    }

    override fun onSessionOpened(l: Long, linkRoomInfo: LinkRoomInfo) {
    }

    override fun onSessionClosed(language: Long, linkRoomInfo: LinkRoomInfo) {
    }

    override fun onPairResult(
        linkSession: LinkSession,
        str: String,
        str2: String
    ) {
    }

    override fun onListChanged(linkListChannel: LinkListChannel, listChangeMessage: ListChangeMessage) {
    }

    override fun onAvatarUpdated(avatar: Avatar, linkMicId: String) {
    }

    override fun onUsersUpdated(list: List<LinkUser>) {
    }

    override fun onNetworkQualityChanged(i: Int, i2: Int) {
    }

    override fun onKickOut(
        linkSession: LinkSession,
        kickOutMessage: KickOutMessage
    ) {
    }

    override fun onSessionReady(linkSession: LinkSession) {
    }

    override fun onSessionLost(linkSession: LinkSession) {
    }

    override fun onGroupApply(
        linkSession: LinkSession,
        applyGroupMessage: ApplyGroupMessage
    ) {
    }

    override fun onLinkUsersChanged(
        list: List<LinkUser>,
        list2: List<LinkUser>
    ) {
    }

    override fun onDirectJoin(
        linkSession: LinkSession,
        directJoinMessage: DirectJoinMessage
    ) {
    }

    override fun onGuestListUpdated(list: List<LinkUser>, list2: List<LinkUser>) {
    }

    override fun onGroupInvite(
        linkSession: LinkSession,
        inviteGroupMessage: InviteGroupMessage
    ) {
    }

    override fun onDirectJoinGroup(iMDirectJoinMessage: JoinGroupDirectIMModel) {
    }

    override fun onMicPositionsChanged(map: Map<String, MicPositionContentInfo>) {
    }

    override fun onLinkIdBound(
        linkSession: LinkSession,
        str: String
    ) {
    }

    override fun onMicMuteChanged(linkMicId: String, isMute: Boolean) {
    }

    override fun onLinkError(
        linkSession: LinkSession,
        linkCoreError: LinkCoreError
    ) {
    }

    override fun onGroupReplyInvite(
        linkSession: LinkSession,
        replyInviteGroupMessage: ReplyInviteGroupMessage
    ) {
    }

    override fun onSizeChanged(i: Int, i2: Int) {
    }

    override fun onGroupInviteCancel(
        linkSession: LinkSession,
        cancelInviteGroupMessage: CancelInviteGroupMessage
    ) {
    }

    override fun onCancelApply(
        linkSession: LinkSession,
        cancelApplyMessage: CancelApplyMessage
    ) {
    }

    override fun onSessionIdBound(
        linkSession: LinkSession,
        str: String
    ) {
    }

    override fun onConnected(linkSession: LinkSession) {
    }

    override fun onManagedCustomMessage(
        linkSession: LinkSession,
        i: Int,
        linkUserManager: LinkUserManager,
        str: String,
        customLinkMessage: CustomLinkMessage
    ) {
    }

    override fun onRoomIdChanged(roomId: String) {

    }

    override fun createSession(linkSession: LinkSession): GroupLinkListener? {
        // Returning null means this listener never supplies a GroupLinkListener for any session.
        return null
    }

    override fun onSwitchStateChanged(linkMicId: String, isOpen: Boolean, random: Boolean) {
    }

    override fun onRemoteStreamAdded(
        string: String,
        linkRoomInfo: LinkRoomInfo,
        streamInfo: StreamInfo
    ) {

    }

    override fun onSeatChanged(
        linkSession: LinkSession,
        seat: Int
    ) {
    }

    override fun onPermitApply(
        linkSession: LinkSession,
        permitApplyMessage: PermitApplyMessage
    ) {
    }

    override fun onReplyInvite(
        linkSession: LinkSession,
        replyInviteMessage: ReplyInviteMessage
    ) {
    }

    override fun onInvite(
        linkSession: LinkSession,
        inviteMessage: InviteMessage
    ) {
    }

    override fun onApply(
        linkSession: LinkSession,
        applyMessage: ApplyMessage
    ) {
    }

    override fun onPairRemoved(
        linkSession: LinkSession,
        str: String,
        str2: String
    ) {
    }

    override fun onInviteReplied(
        linkSession: LinkSession,
        replyInviteMessage: ReplyInviteMessage
    ) {
    }

    override fun onCancelInvite(
        linkSession: LinkSession,
        cancelInviteMessage: CancelInviteMessage
    ) {
    }

    override fun onInviteAccepted(
        linkSession: LinkSession,
        inviteMessage: InviteMessage
    ) {
    }
}
