/*
 * Turns link-session user callbacks into connection logging. When a guest appears, it reports a
 * connection_start event and records the start time. When the guest leaves, it reports how long
 * the connection lasted. All bookkeeping lives in MultiGuestLogState, in three collections that
 * must change together: trackedUserIds (the last known guest list), joinedUserIds (guests already
 * reported as started) and connectionStarts (start time per ConnectionKey). Joins come from
 * onUserListChanged, onInnerUserListChange and onUserJoined, and leaves from onUserListChanged and
 * onUserLeft; every other callback is a no-op.
 */
package app.ui

import android.view.SurfaceView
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
import com.bytedance.android.livesdk.userservice.UserService
import webcast.data.multi_guest_social_data.Avatar

class MultiGuestLogListener : LinkCoreListener {

    /**
     * Empty: surface attach and detach do not touch the connection bookkeeping.
     */
    override fun onSurfaceAttached(id: String, view: SurfaceView) {

    }

    override fun onSurfaceDetached(id: String, view: SurfaceView) {

    }

    /**
     * Diffs the current guest list against MultiGuestLogState.trackedUserIds. Example: tracked
     * {10, 20} and current {20, 30} give joinedIds [30] and leftIds [10], so 30 gets a start
     * record, 10 gets a duration report, and 20 is untouched.
     */
    override fun onUserListChanged(session: LinkSession, changeFlag: Int, typeInfo: LinkTypeInfo, tag: String, message: CustomLinkMessage) {
        // Only changeFlag 4 is handled; any other value returns before any list is read or any
        // state is changed.
        if (changeFlag != 4) {
            return
        }

        val currentUserIds = mutableListOf<Long>()

        // Chooses where the current ids come from. With BattleInviteGuard enabled, the located
        // session's state decides (Linked or Idle picks the guest list). Otherwise the seat count
        // decides, e.g. 2 seats gives true and 3 gives false.
        val allowSeatBackup = if (BattleInviteGuard.isEnabled()) {
            val linkSession = ServiceLocator18.locate().getSession()
            val linkState = linkSession?.getLinkState()?.state
            linkState == LinkState.Linked || linkState == LinkState.Idle
        } else {
            session.getSeatCount() < 3
        }

        // If the provider, its guest list or getViewers2 is null, currentUserIds stays empty, and
        // every tracked id then falls into leftIds below.
        if (allowSeatBackup) {
            (ScopedLinkInjector.shared.getInstance("MULTI_GUEST_V3_GUEST_USER_MANAGER") as LinkRoomProvider?)?.let {
                it.getGuestList()?.let { guestListInfo: GuestListInfo ->
                    guestListInfo.getViewers2()?.let {
                        for (guestInfo in it) {
                            // A guest without a user maps to 0, which the join loop below skips.
                            currentUserIds.add(guestInfo.user?.getId() ?: 0L)
                        }
                    }
                }
            }
        } else {
           for (linkUser in session.getUsers()) {
               // Null userIds also become 0 and are skipped the same way.
               currentUserIds.add(linkUser.userId ?: 0L)
           }
        }

        val currentUserIdSize = currentUserIds.size
        val lastJoinedUserIds = MultiGuestLogState.trackedUserIds
        Logger13.info("MultiGuestViewLogHelper", "onUserListChanged cur:$currentUserIdSize last:${lastJoinedUserIds.size}")

        // Converting to sets drops duplicate ids, so a guest listed twice yields at most one join.
        val currentIdSet = currentUserIds.toSet()
        val lastIdSet = lastJoinedUserIds.toSet()
        val (joinedIds, leftIds) = Pair(
            currentIdSet.subtract(lastIdSet).toList(),
            lastIdSet.subtract(currentIdSet).toList()
        )

        for (userId in joinedIds) {
            // Skips the signed-in user, ids that ResponseChecker ignores, and the 0 placeholder.
            if (UserService.getInstance().user().getCurrentUserId() != userId &&
                !ResponseChecker.isIgnored(userId) &&
                userId != 0L
            ) {
                val joinedUserIds = MultiGuestLogState.joinedUserIds
                // joinedUserIds prevents a second connection_start for a guest already reported,
                // for example one first seen by onUserJoined.
                if (!joinedUserIds.contains(userId)) {
                    Logger13.info("MultiGuestViewLogHelper", "onUserListChanged --> userJoin: $userId")
                    val time = System.currentTimeMillis()

                    // The mic id is looked up from the located session, not from the session
                    // argument. It may be null, and the ConnectionKey then holds null.
                    val linkMicId = ServiceLocator18.locate().getSession()?.getUser(userId)?.linkMicId
                    ConnectionReporter.reportEventForUser(userId, "connection_start", linkMicId)
                    joinedUserIds.add(userId)

                    val userConnected = ConnectionKey(linkMicId, userId, "connection_start")
                    // The start time is keyed by mic id, user id and event name, so the leave
                    // paths can find it by either id.
                    MultiGuestLogState.connectionStarts[userConnected] = time
                    // Adding the id to trackedUserIds makes this guest part of the baseline for
                    // the next diff.
                    MultiGuestLogState.trackedUserIds.add(userId)
                }
            }
        }

        for (userId in leftIds) {
            Logger13.info("MultiGuestViewLogHelper", "onUserListChanged --> onUserLeft: $userId")
            // Every start record for this user is ended. filterKeys returns a separate map, so
            // removing entries from connectionStarts inside the loop does not disturb the
            // iteration.
            val leftConnections = MultiGuestLogState.connectionStarts.filterKeys { it.userId == userId }
            for ((key, startTime) in leftConnections) {
                // Duration is the current time minus the recorded start, in milliseconds, e.g.
                // start 1000 and now 6000 report 5000.
                ConnectionReporter.reportDuration(
                    key.eventName ?: "",
                    key.userId ?: 0L,
                    System.currentTimeMillis() - startTime,
                    key.linkMicId ?: "",
                    null
                )
                MultiGuestLogState.connectionStarts.remove(key)
                // All three collections are cleared together, so a later rejoin passes the
                // joinedUserIds check and starts a fresh record.
                MultiGuestLogState.joinedUserIds.remove(key.userId)
                MultiGuestLogState.trackedUserIds.remove(key.userId)
                Logger13.info("MultiGuestViewLogHelper", "remove : $key")
            }
        }
    }

    /**
     * Obsolete and does nothing, so user changes reach the log only through the other callbacks in
     * this class.
     */
    @ObsoleteMarker
    override fun onLinkUsersChanged(linkUsersBefore: List<LinkUser>, linkUsersAfter: List<LinkUser>) = Unit

    override fun onFlagChanged(key: String, flag: Boolean) {

    }

    override fun onDirectJoin(session: LinkSession, message: DirectJoinMessage) {

    }

    override fun onJoinGroupDirect(map: JoinGroupDirectIMModel) {

    }

    /**
     * Gated by RoomIdProvider.isEnabled(). Unlike the list diff, it matches start records by
     * linkMicId, so only connections recorded under that mic id end, even if the same user has
     * other records.
     */
    override fun onUserLeft(linkMicId: String, userId: Long) {
        if (RoomIdProvider.isEnabled()) {
            Logger13.info("MultiGuestViewLogHelper", "onUserLeft --> onUserLeft: $linkMicId")
            val leftConnections = MultiGuestLogState.connectionStarts.filterKeys { it.linkMicId == linkMicId }
            for ((key, startTime) in leftConnections) {
                ConnectionReporter.reportDuration(
                    key.eventName ?: "",
                    key.userId ?: 0L,
                    System.currentTimeMillis() - startTime,
                    key.linkMicId ?: "",
                    null
                )
                MultiGuestLogState.connectionStarts.remove(key)
                MultiGuestLogState.joinedUserIds.remove(key.userId)
                MultiGuestLogState.trackedUserIds.remove(key.userId)
                Logger13.info("MultiGuestViewLogHelper", "remove : $key")
            }
        }
    }

    /**
     * Performs the same start bookkeeping as the join loop in onUserListChanged, gated by
     * RoomIdProvider.isEnabled(). It skips null or 0 ids, the signed-in user and ignored ids. The
     * mic id comes from the event's LinkUser rather than from a session lookup.
     */
    override fun onUserJoined(session: LinkSession, linkUser: LinkUser, linkCustomMessage: CustomLinkMessage) {
        if (linkUser.userId != null && linkUser.userId != 0L && RoomIdProvider.isEnabled()) {
            val currentUserId = UserService.getInstance().user().getCurrentUserId()
            if (linkUser.userId == null || currentUserId != linkUser.userId) {
                if (!ResponseChecker.isIgnored(linkUser.userId)) {
                    val lastJoinedUserIds = MultiGuestLogState.joinedUserIds
                    val lastLinkUserId = linkUser.userId ?: 0L
                    // A guest already started by the list diff is not reported twice.
                    if (!lastJoinedUserIds.contains(lastLinkUserId)) {
                        Logger13.info("MultiGuestViewLogHelper", "onUserJoined --> userJoin: ${linkUser.userId}")
                        val time = System.currentTimeMillis()

                        val linkMicId = linkUser.linkMicId
                        ConnectionReporter.reportEventForUser(linkUser.userId ?: 0L, "connection_start", linkMicId)
                        lastJoinedUserIds.add(linkUser.userId ?: 0L)

                        val userConnected = ConnectionKey(linkMicId, linkUser.userId, "connection_start")
                        MultiGuestLogState.connectionStarts[userConnected] = time
                        MultiGuestLogState.trackedUserIds.add(linkUser.userId ?: 0L)
                    }
                }
            }
        }
    }

    override fun onAudioSwitch(linkMicId: String, enabled: Boolean) {

    }

    override fun onChannelUpdated(linkChannelInfo: LinkChannelInfo) {

    }

    override fun onInviteAlt(session: LinkSession, message: InviteMessage) {

    }

    override fun onInvite(session: LinkSession, message: InviteMessage) {

    }

    override fun onAudioStateChanged(audioState: Int, linkUser: LinkAudioState) {

    }

    override fun onLocalFlag(key: String, flag: Boolean) {

    }

    override fun onChannelRemoved(info: LinkChannelInfo) {

    }

    override fun onPairUpdated(linkMicId: String, userName: String) {

    }

    override fun onRoomInfoChanged(roomId: Long, roomInfo: LinkRoomInfo) {

    }

    override fun onPermitApplyGroup(session: LinkSession, message: PermitApplyGroupMessage) {

    }

    override fun onInviteGroup(session: LinkSession, message: InviteGroupMessage) {

    }

    override fun onCreateChannel(session: LinkSession, message: CreateChannelMessage) {

    }

    override fun onApply(session: LinkSession, message: ApplyMessage) {

    }

    override fun onStatusChanged(state: Int, extra: Int) {

    }

    override fun onIntString(code: Int, message: String) {

    }

    override fun onInviteInfo(session: LinkSession, range: LinkInviteInfo) {

    }

    override fun onCancelInviteGroup(session: LinkSession, message: CancelInviteGroupMessage) {

    }

    /**
     * Always logs the flag, but forwards to onUserListChanged only when BattleInviteGuard is
     * enabled. With it off, inner list changes never alter the tracking state.
     */
    override fun onInnerUserListChange(session: LinkSession, changeFlag: Int, userManager: LinkUserManager, tag: String, message: CustomLinkMessage) {
        Logger13.info("MultiGuestViewLogHelper", "onInnerUserListChange changeFlag=$changeFlag")
        if (BattleInviteGuard.isEnabled()) {
            onUserListChanged(session, changeFlag, userManager, tag, message)
        }
    }

    override fun onUserListChangedAlt(session: LinkSession, changeFlag: Int, typeInfo: LinkTypeInfo, tag: String, message: CustomLinkMessage) {

    }

    override fun onMicPositions(positions: Map<String, MicPositionContentInfo>) {

    }

    override fun onReplyInvite(session: LinkSession, message: ReplyInviteMessage) {

    }

    override fun onListChanged(info: LinkListChannel, message: ListChangeMessage) {

    }

    override fun onReplyInviteAlt(session: LinkSession, message: ReplyInviteMessage) {

    }

    override fun onChannelInfo(info: LinkChannelInfo) {

    }

    @ObsoleteMarker
    override fun onLinkUsersUpdated(linkUsersBefore: List<LinkUser>, linkUsersAfter: List<LinkUser>) = Unit

    override fun onCancelInvite(session: LinkSession, message: CancelInviteMessage) {

    }

    override fun onPermitApplyAlt(session: LinkSession, message: PermitApplyMessage) {

    }

    /**
     * Returns null, so this listener supplies no group listener.
     */
    override fun getGroupLinkListener(session: LinkSession): GroupLinkListener? {

        return null
    }

    /**
     * Channel destruction, kicks and leave messages do not end tracked connections; durations are
     * reported only from onUserListChanged and onUserLeft.
     */
    override fun onDestroyChannel(session: LinkSession, message: DestroyChannelMessage, linkMicId: Int?, userId: Int?) {

    }

    override fun onKickOut(session: LinkSession, message: KickOutMessage) {

    }

    override fun onSessionError(session: LinkSession, error: LinkCoreError) {

    }

    override fun onGroupChange(session: LinkSession, message: GroupChangeMessage) {

    }

    override fun onLeaveGroup(session: LinkSession, message: LeaveGroupMessage) {

    }

    override fun onCancelApply(session: LinkSession, message: CancelApplyMessage) {

    }

    override fun onJoinRoomDirect(session: LinkSession, message: JoinRoomDirectMessage) {

    }

    override fun onUsersList(list: List<LinkUser>) {

    }

    override fun onVolumeInfo(volumes: List<InteractAudioVolumeInfo>) {

    }

    override fun onSessionInt(result: Int, session: LinkSession) {

    }

    override fun onSessionString1(session: LinkSession, message: String) {

    }

    override fun onVolume(linkMicId: String, volume: Float, speakerVolume: Float) {

    }

    override fun onInviteGroupByScreenCast() {

    }

    override fun onAudioTalk() {

    }

    override fun onScreenCastInfo() {

    }

    override fun onRoomJoined(roomId: Long, roomInfo: LinkRoomInfo, extra: LinkEventExtra) {

    }

    /**
     * Mic id changes are not applied to existing ConnectionKey entries, so onUserLeft matches
     * against the mic id recorded at start.
     */
    override fun onLinkMicIdChanged(linkMicId: String) = Unit

    override fun onScreenCastState() {

    }

    override fun onAudioIntervalMuted() {

    }

    override fun onSessionOnly1(session: LinkSession) {

    }

    override fun onPermitApply(session: LinkSession, message: PermitApplyMessage) {

    }

    override fun onError(session: LinkSession, success: Boolean, error: LinkCoreError) {

    }

    override fun onCancelApplyGroup(session: LinkSession, message: CancelApplyGroupMessage) {

    }

    override fun onSessionInt2(session: LinkSession, result: Int) {

    }

    override fun onApplyGroup(session: LinkSession, message: ApplyGroupMessage) {

    }

    @ObsoleteMarker
    override fun onStringOnly(roomId: String) {

    }

    override fun onSessionOnly3(session: LinkSession) {

    }

    @ObsoleteMarker
    override fun onFlags(linkMicId: String, enabled: Boolean, muted: Boolean) {

    }

    override fun onReplyInviteGroup(session: LinkSession, inviteMessage: ReplyInviteGroupMessage) {

    }

    override fun onNoArg1() {

    }

    override fun onSessionOnly2(session: LinkSession) {

    }

    override fun onRtcStartResult(session: LinkSession, message: RtcStartResultMessage) {

    }

    override fun onLeave(session: LinkSession, message: LeaveMessage) {

    }

    override fun onIntsWithSession(session: LinkSession, result: Int, quality: Int) {

    }

    override fun onIntPair(result: Int, reason: Int) {

    }

    override fun onRoomInfoReceived(roomId: Long, roomInfo: LinkRoomInfo) {

    }

    override fun onStreamInfo(linkMicId: String, roomInfo: LinkRoomInfo, streamInfo: StreamInfo) {

    }

    override fun onSessionLong(time: Long, session: LinkSession) {

    }

    override fun onProgress(state: Int, index: Int, total: Int) {

    }

    override fun onRtcStateChanged(ctx: LinkRtcStateChangeContext) {

    }

    override fun onAvatarUpdated(avatar: Avatar, userId: String) {

    }

    override fun onStringPair3(session: LinkSession, linkMicId: String, userName: String) {

    }

    override fun onP2PGroupChange(session: LinkSession, message: P2PGroupChangeMessage) {

    }

    override fun onSessionString3(session: LinkSession, linkMicId: String) {

    }

    @ObsoleteMarker
    override fun onRtcMessage(message: LinkLayerRTCMessage) {

    }

    @ObsoleteMarker
    override fun onExtraMapChanged(extraMap: Map<String, String>?) {

    }

    override fun onStringPair2(session: LinkSession, linkMicId: String, userName: String) {

    }
}
