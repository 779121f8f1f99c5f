/*
 * Listens to link-core events for a multi-guest room and acts on just two of them. A session
 * change forwards the old invite type to the link-state ability found from the renderer's avatar
 * view. An audio volume report, depending on a layout setting, either stores each user's volume in
 * the current data holder and fires the renderer's voice-wave callback, or sets each user's guest
 * priority through the room manager. Every other callback has an empty body, and groupListenerOf
 * returns null. The only state is the PreviewRenderer passed in, which supplies the avatar view,
 * the wave callback and the ability host.
 */
package app.ui

import android.view.SurfaceView

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.ILinkStateAbility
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
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicVoiceChatLayoutSetting
import com.bytedance.android.livesdk.livesetting.linkmic.VoiceChatGuestNetworkSyncFixSetting
import com.bytedance.mt.protector.impl.collections.ListProtector

import java.util.concurrent.ConcurrentHashMap

import webcast.data.multi_guest_social_data.Avatar

/**
 * The renderer is read afresh each time an event arrives; nothing from it is cached between
 * events.
 */
class MultiGuestCallbackImpl(val linkState: PreviewRenderer) : LinkCoreListener {
    /**
     * Only oldInviteType reaches the ability; linkSession and newInviteType are never read.
     */
    override fun onLinkSessionChanged(linkSession: LinkSession?, oldInviteType: Int, newInviteType: Int) {
        // The lookup runs on every call, and when it finds no ability for the avatar view the
        // event is dropped without effect.
        val abilityState: ILinkStateAbility? = LinkStateLookup.find(linkState.avatarView)
        if (abilityState != null) {
            // With the setting on, every update is forwarded. With it off, the branch below keys
            // on the last decimal digit of the wall-clock milliseconds: digits 5 to 9 pass and 0
            // to 4 are skipped. For example, a call at a time ending in 1237 ms is forwarded and
            // one ending in 1234 ms is not.
            if (VoiceChatGuestNetworkSyncFixSetting.enable()) {
                abilityState.P11(oldInviteType)
            } else if (System.currentTimeMillis() % 10 > 4) {
                // Without the sync fix, only a sample of the updates is forwarded.
                abilityState.P11(oldInviteType)
            }
        }
    }

    /**
     * An empty override, so user-list updates delivered through this callback have no effect in
     * this listener.
     */
    @ObsoleteMarker
    override fun onUsersUpdated(currentUsers: List<LinkUser>, removingUsers: List<LinkUser>) {
    }

    override fun onRoomUpdated(roomId: Long, channelInfo: LinkRoomInfo?) {
    }

    override fun onRoomJoined(roomId: Long, channelInfo: LinkRoomInfo?) {
    }

    override fun onLayoutChanged(roomId: Int, layoutId: Int) {
    }

    override fun onStreamStarted(streamId: String?, channelInfo: LinkRoomInfo?, streamInfo: StreamInfo?) {
    }

    override fun onChannelInfo(oldInfo: LinkChannelInfo?) {
    }

    override fun onMuteChanged(channelId: String?, isMuted: Boolean) {
    }

    @ObsoleteMarker
    override fun onExtraChanged(extras: Map<String, String>) {
    }

    override fun onSurfaceAttached(userId: String?, surfaceView: SurfaceView?) {
    }

    override fun onSurfaceDetached(map: String?, mapView: SurfaceView?) {
    }

    override fun onRoomEvent(eventType: Long, channelInfo: LinkRoomInfo?, eventMessage: LinkEventExtra?) {
    }

    override fun onStatusCode(statusCode: Int, resultCode: Int, subStatusCode: Int) {
    }

    override fun onIdBound(userId: String?, channelId: String?) {
    }

    override fun onChannelReady(channelInfo: LinkChannelInfo?) {
    }

    override fun onChannelClosed(channelInfo: LinkChannelInfo?) {
    }

    override fun onSpeakingChanged(roomId: String?, isSpeaking: Boolean) {
    }

    override fun onRtcStateChanged(channelInfo: LinkRtcStateChangeContext?) {
    }

    override fun onListChanged(channelInfo: LinkListChannel?, listInfo: ListChangeMessage?) {
    }

    override fun onUserFlagChanged(userId: String?, flagValue: Boolean) {
    }

    override fun onUserTimestamp(roomId: String?, timestamp: Long) {
    }

    override fun onSessionReset() {
    }

    override fun onSessionEnd() {
    }

    override fun onPositionChanged(resultCode: String?, x: Float, y: Float) {
    }

    @ObsoleteMarker
    override fun onGroupUsersUpdated(
        currentUsers: List<LinkUser>,
        removingUsers: List<LinkUser>
    ) {
    }

    override fun onDirectJoinGroup(channelInfo: JoinGroupDirectIMModel?) {
    }

    override fun onMicPositions(infos: Map<String, MicPositionContentInfo>?) {
    }

    override fun onIndexChanged(positionIndex: Int, eventMessage: String?) {
    }

    override fun onEmptyRoom() {
    }

    override fun onAvatarChanged(avatarInfo: Avatar?, eventMessage: String?) {
    }

    @ObsoleteMarker
    override fun onNameChanged(cellId: String?) {
    }

    override fun onReconnected() {
    }

    /**
     * Link errors are not acted on here; the session, the Boolean errorCode and the error info are
     * all ignored.
     */
    override fun onLinkError(
        linkSession: LinkSession?,
        errorCode: Boolean,
        errorInfo: LinkCoreError?
    ) {
    }

    override fun onFinish() {
    }

    override fun onCountChanged(countInfo: Int, countValue: Int) {
    }

    override fun onAudioStateUpdate(
        tabIndex: Int,
        audioState: LinkAudioState?
    ) {
    }

    override fun onLeave(linkSession: LinkSession?, leaveInfo: LeaveMessage?) {
    }

    override fun onPermitApply(linkSession: LinkSession?, permitInfo: PermitApplyMessage?) {
    }

    override fun onReplyInvite(linkSession: LinkSession?, replyInfo: ReplyInviteMessage?) {
    }

    override fun onCancelInvite(linkSession: LinkSession?, cancelInfo: CancelInviteMessage?) {
    }

    override fun onInviteInfo(linkSession: LinkSession?, linkInviteInfo: LinkInviteInfo?) {
    }

    override fun onKickOut(linkSession: LinkSession?, kickOutInfo: KickOutMessage?) {
    }

    override fun onCreateChannel(
        linkSession: LinkSession?,
        createInfo: CreateChannelMessage?
    ) {
    }

    override fun onCustomMessage(
        linkSession: LinkSession?,
        linkUser: LinkUser?,
        customInfo: CustomLinkMessage?
    ) {
    }

    override fun onInviteGroup(
        linkSession: LinkSession?,
        groupInviteInfo: InviteGroupMessage?
    ) {
    }

    override fun onCancelInviteGroup(
        linkSession: LinkSession?,
        cancelGroupInviteInfo: CancelInviteGroupMessage?
    ) {
    }

    override fun onSessionStatus(statusCode: Int, linkSession: LinkSession?) {
    }

    override fun onCancelApply(
        linkSession: LinkSession?,
        cancelApplyInfo: CancelApplyMessage?
    ) {
    }

    override fun onSessionUpdate(linkSession: LinkSession?) {
    }

    override fun onApplyGroup(linkSession: LinkSession?, applyGroupInfo: ApplyGroupMessage?) {
    }

    override fun onPairChanged(linkSession: LinkSession?, pairInfo1: String?, pairInfo2: String?) {
    }

    override fun onPairUpdated(linkSession: LinkSession?, pairInfo1: String?, pairInfo2: String?) {
    }

    override fun onInvite(linkSession: LinkSession?, inviteInfo: InviteMessage?) {
    }

    override fun onConnected() {
    }

    override fun onUserListChanged(userList: List<LinkUser>) {
    }

    override fun onCancelApplyGroup(
        linkSession: LinkSession?,
        cancelApplyGroupInfo: CancelApplyGroupMessage?
    ) {
    }

    override fun onPermitApplyGroup(
        linkSession: LinkSession?,
        permitApplyGroupInfo: PermitApplyGroupMessage?
    ) {
    }

    override fun onCustomTypedMessage(
        linkSession: LinkSession?,
        messageType: Int,
        typeInfo: LinkTypeInfo?,
        senderId: String?,
        customInfo: CustomLinkMessage?
    ) {
    }

    override fun onCustomUserMessage(
        linkSession: LinkSession?,
        eventType: Int,
        userManager: LinkUserManager?,
        senderId: String?,
        userInfo: CustomLinkMessage?
    ) {
    }

    @ObsoleteMarker
    override fun onFlagsChanged(
        roomId: String?,
        isNewFlag: Boolean,
        isOldFlag: Boolean
    ) {
    }

    override fun onIntEvent(linkSession: LinkSession?, eventCode: Int) {
    }

    override fun onRtcStartResult(
        linkSession: LinkSession?,
        rtcStartResult: RtcStartResultMessage?
    ) {
    }

    override fun onDirectJoin(linkSession: LinkSession?, directJoinInfo: DirectJoinMessage?) {
    }

    override fun onReplyInviteGroup(
        linkSession: LinkSession?,
        replyGroupInviteInfo: ReplyInviteGroupMessage?
    ) {
    }

    override fun onStringEvent(linkSession: LinkSession?, stringEventInfo: String?) {
    }

    /**
     * Core errors are likewise ignored, so nothing in this class reacts to a failed link.
     */
    override fun onCoreError(linkSession: LinkSession?, coreErrorInfo: LinkCoreError?) {
    }

    override fun onJoinRoomDirect(
        linkSession: LinkSession?,
        directJoinRoomInfo: JoinRoomDirectMessage?
    ) {
    }

    override fun onLongEvent(eventId: Long, linkSession: LinkSession?) {
    }

    override fun onInviteReceived(linkSession: LinkSession?, inviteReceivedInfo: InviteMessage?) {
    }

    override fun onP2PGroupChange(
        linkSession: LinkSession?,
        p2pGroupChangeInfo: P2PGroupChangeMessage?
    ) {
    }

    @ObsoleteMarker
    override fun onRtcMessage(rtcMessageInfo: LinkLayerRTCMessage?) {
    }

    override fun onCustomTypedEvent(
        linkSession: LinkSession?,
        messageType: Int,
        typeInfo: LinkTypeInfo?,
        senderId: String?,
        customInfo: CustomLinkMessage?
    ) {
    }

    override fun onStringChanged(linkSession: LinkSession?, stringChangeInfo: String?) {
    }

    /**
     * Returns null for every session, so this listener offers no group-level listener to its
     * caller.
     */
    override fun groupListenerOf(linkSession: LinkSession?): GroupLinkListener? {
        return null
    }

    override fun onApply(linkSession: LinkSession?, applyInfo: ApplyMessage?) {
    }

    override fun onGroupChange(linkSession: LinkSession?, groupChangeInfo: GroupChangeMessage?) {
    }

    /**
     * Channel destruction, including its nullable reason and status codes, produces no effect
     * here.
     */
    override fun onDestroyChannel(
        linkSession: LinkSession?,
        destroyChannelInfo: DestroyChannelMessage?,
        reasonCode: Int?,
        statusCode: Int?
    ) {
    }

    override fun onPermitApplyAck(
        linkSession: LinkSession?,
        permitAckInfo: PermitApplyMessage?
    ) {
    }

    override fun onLeaveGroup(linkSession: LinkSession?, leaveGroupInfo: LeaveGroupMessage?) {
    }

    override fun onSessionClosed(linkSession: LinkSession?) {
    }

    override fun onSessionStart(linkSession: LinkSession?) {
    }

    override fun onReplyInviteAck(
        linkSession: LinkSession?,
        replyAckInfo: ReplyInviteMessage?
    ) {
    }

    override fun onStringOnly(stringInfo: String?) {
    }

    /**
     * Splits the reports into three parallel lists, one entry per report, so index i in each list
     * refers to the same user's id, talking flag and volume. The talking flags are collected but
     * not read by either path below.
     */
    override fun onAudioVolumeChanged(audioInfoList: List<InteractAudioVolumeInfo>) {
        val interactUserIdList = audioInfoList.map { it.linkMicId }
        val talkingStateList = audioInfoList.map { it.isTalk }
        val volumeList = audioInfoList.map { it.volume }
        // The three lists are built from the same source and always share a length, so this check
        // is true exactly when audioInfoList is empty.
        if (interactUserIdList.isEmpty() || talkingStateList.isEmpty() || volumeList.isEmpty()) {
            return
        }
        // The setting selects the path: the wave-layer path records volumes in the holder for
        // drawing, while the other path passes each volume to the room manager as that user's
        // guest priority.
        if (LinkmicVoiceChatLayoutSetting.value.useVoiceWaveLayer) {
            // For example, reports for user a at volume 30 and user b at volume 80 put a→30 and
            // b→80 into the holder's map, replacing any earlier values for those ids, and then
            // fire the callback once.
            for (index in interactUserIdList.indices) {
                val userId = ListProtector.get(interactUserIdList, index)
                // The holder is looked up on each pass. If none is current, that user's volume is
                // skipped, but the loop and the final callback still run.
                val holder: MultiGuestDataHolder? = MultiGuestHolderProvider.currentHolder()
                if (holder != null) {
                    // The volume is read as a Number and narrowed with toInt, so a fractional
                    // value such as 42.9 would be stored as 42; the key is the linkMicId as it
                    // comes, with no cast.
                    val volume = (ListProtector.get(volumeList, index) as Number).toInt()
                    (holder.LJJIJIL as ConcurrentHashMap<Any, Any>).put(userId, volume)
                }
            }
            // Runs once per batch, after all volumes are stored, even if no holder was found; it
            // is skipped when the renderer has no callback set.
            linkState.voiceWaveCallback?.invoke()
        } else {
            for (index in interactUserIdList.indices) {
                // On this path each linkMicId is cast to String, unlike the wave path, which keeps
                // the id untyped.
                val userId = ListProtector.get(interactUserIdList, index) as String
                // The room manager is resolved again for each user through the renderer's ability
                // host; when none is found, that user is skipped.
                val roomManager = AbilityFinder.find(linkState.abilityHost, RoomManager::class.java)
                // The volume as an Int comes first and the user id second. For example, volume 80
                // for user b leads to setGuestPriority(80, b).
                roomManager?.setGuestPriority((ListProtector.get(volumeList, index) as Number).toInt(), userId)
            }
        }
    }
}
