/*
 * Listens to link core callbacks and closes the gift panel held by sender by running its
 * dismissCallback. Only two callbacks act. Channel destruction closes the panel unconditionally. A
 * mic-user-left event closes it when its id matches the interact id of the panel's guest. That id
 * is resolved again on each event from a user manager fetched out of ScopedLinkInjector, picking
 * the anchor-side or guest-side manager by whether sender.anchorUser passes
 * ResponseChecker.isAnchorUser. All other callbacks are empty, and getGroupListener returns null.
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

import webcast.data.multi_guest_social_data.Avatar

/**
 * 监听连麦事件，关闭面板
 * 面板对应的麦位用户下麦或频道销毁时关闭
 */
class MultiGuestPanelListener(
    val sender: GiftPanelViewModel
) : LinkCoreListener {
    /**
     * Leave messages are ignored, so a guest leaving through this callback does not close the
     * panel; closing on departure relies on onMicUserLeft matching the guest's interact id.
     */
    override fun onLeave(p0: LinkSession?, p1: LeaveMessage) {}

    /**
     * Dismisses on every channel destruction without checking which channel or guest the panel
     * belongs to; the session and the two Int arguments are not read.
     */
    override fun onDestroyChannel(p0: LinkSession?, p1: DestroyChannelMessage, p2: Int?, p3: Int?) { // 频道销毁
        sender.dismissCallback.run()
    }

    /**
     * Dismisses only when the departing mic id p0 equals the interact id of sender.guestUser; p1
     * is not read. The lookup runs on each call, so it reflects the user lists as they stand when
     * the event arrives, not when the panel opened.
     */
    override fun onMicUserLeft(p0: String?, p1: Long) {
        // For example, if the guest resolves to an interact id of "123", an event with p0 "123"
        // dismisses the panel while p0 "456" leaves it open.
        val mediaState = p0

        // 查找面板对应用户的 linkMicId，主持人从主播侧用户管理中查，否则从嘉宾侧用户管理中查
        val linkMicId = sender.guestUser?.let {
            // The host case searches the anchor user manager's list with findPlayerInfo. Otherwise
            // the guest user manager's list is searched with findLinkListUser and the hit is
            // converted by LinkPlayerInfoMapper.toPlayerInfo. Either way the result is a player
            // info or null: a failed as? cast, a null list or no matching id all end the safe-call
            // chain.
            val anchorUserManager =
                if (sender.anchorUser?.let { user -> ResponseChecker.isAnchorUser(user) } == true)
                    (ScopedLinkInjector.get("MULTI_GUEST_V3_ANCHOR_USER_MANAGER") as? AnchorUserManager)?.userList
                        ?.let { list -> LinkUserListUtils.findPlayerInfo(list, it.id) }
                else
                    (ScopedLinkInjector.get("MULTI_GUEST_V3_GUEST_USER_MANAGER") as? LinkRoomProvider)?.userList
                        ?.let { list -> LinkUserListUtils.findLinkListUser(list, it.id) }
                        ?.let { user -> LinkPlayerInfoMapper.toPlayerInfo(user) }
            // Yields null when guestUser is null or no player info was found, so linkMicId is null
            // in those cases.
            anchorUserManager?.mInteractIdStr
        }
        // This is plain equality on nullable strings: when p0 is null and linkMicId is also null,
        // the comparison is true and dismissCallback runs.
        if (mediaState == linkMicId)
            sender.dismissCallback.run()
    }

    // region others
    override fun getGroupListener(p0: LinkSession?): GroupLinkListener? = null
    /**
     * The callbacks from here to the end of the class are empty overrides required by
     * LinkCoreListener; none of them touches sender.
     */
    override fun onUsersChanged(p0: MutableList<LinkUser>, p1: MutableList<LinkUser>) {}
    override fun onRoomInfo(p0: Long, p1: LinkRoomInfo) {}
    override fun onRoomJoined(p0: Long, p1: LinkRoomInfo) {}
    override fun onCountChanged(p0: Int, p1: Int) {}
    override fun onStreamStarted(p0: String, p1: LinkRoomInfo, p2: StreamInfo) {}
    override fun onChannelInfo(p0: LinkChannelInfo) {}
    override fun onStringFlag(p0: String, p1: Boolean) {}
    override fun onMapChanged(p0: MutableMap<String, String>) {}
    override fun onSurfaceReady(p0: String, p1: SurfaceView?) {}
    override fun onSurfaceRemoved(p0: String, p1: SurfaceView?) {}
    override fun onRoomEvent(p0: Long, p1: LinkRoomInfo, p2: LinkEventExtra) {}
    override fun onTripleInt(p0: Int, p1: Int, p2: Int) {}
    override fun onStringPair(p0: String?, p1: String?) {}
    override fun onChannelChanged(p0: LinkChannelInfo) {}
    override fun onChannelUpdated(p0: LinkChannelInfo) {}
    override fun onFlagChanged(p0: String, p1: Boolean) {}
    override fun onRtcStateChanged(p0: LinkRtcStateChangeContext) {}
    override fun onListChanged(p0: LinkListChannel, p1: ListChangeMessage) {}
    override fun onStringFlagUpdated(p0: String, p1: Boolean) {}
    override fun onEmpty1() {}
    override fun onEmpty2() {}
    override fun onPositionChanged(p0: String, p1: Float, p2: Float) {}
    override fun onGuestsUpdated(p0: MutableList<LinkUser>, p1: MutableList<LinkUser>) {}
    override fun onJoinGroup(p0: JoinGroupDirectIMModel) {}
    override fun onMicPositions(p0: MutableMap<String, MicPositionContentInfo>?) {}
    override fun onIntString(p0: Int, p1: String?) {}
    override fun onNoArgs1() {}
    override fun onAvatarChanged(p0: Avatar?, p1: String?) {}
    override fun onStringOnly(p0: String?) {}
    override fun onNoArgs2() {}
    /**
     * Link core errors do not close the panel; only onDestroyChannel and onMicUserLeft call
     * dismissCallback.
     */
    override fun onError(p0: LinkSession?, p1: Boolean, p2: LinkCoreError) {}
    override fun onNoArgs3() {}
    override fun onIntPair(p0: Int, p1: Int) {}
    override fun onAudioState(p0: Int, p1: LinkAudioState) {}
    override fun onPermitApply(p0: LinkSession?, p1: PermitApplyMessage) {}
    override fun onReplyInvite(p0: LinkSession?, p1: ReplyInviteMessage) {}
    override fun onCancelInvite(p0: LinkSession?, p1: CancelInviteMessage) {}
    override fun onInviteInfo(p0: LinkSession?, p1: LinkInviteInfo) {}
    /**
     * Kick-out messages are ignored here, unlike in MultiGuestSheetListener. Within this class a
     * kicked guest's panel therefore closes only through onMicUserLeft or channel destruction.
     */
    override fun onKickOut(p0: LinkSession?, p1: KickOutMessage) {}
    override fun onCreateChannel(p0: LinkSession?, p1: CreateChannelMessage) {}
    override fun onChannelCounts(p0: LinkSession?, p1: Int, p2: Int) {}
    override fun onCustomLink(p0: LinkSession?, p1: LinkUser, p2: CustomLinkMessage) {}
    override fun onInviteGroup(p0: LinkSession?, p1: InviteGroupMessage) {}
    override fun onCancelInviteGroup(p0: LinkSession?, p1: CancelInviteGroupMessage) {}
    override fun onSessionIndex(p0: Int, p1: LinkSession?) {}
    override fun onCancelApply(p0: LinkSession?, p1: CancelApplyMessage) {}
    override fun onApplyGroup(p0: LinkSession?, p1: ApplyGroupMessage) {}
    override fun onSessionOnly(p0: LinkSession?) {}
    override fun onSessionStrings(p0: LinkSession?, p1: String?, p2: String?) {}
    override fun onSessionStrings2(p0: LinkSession?, p1: String?, p2: String?) {}
    override fun onInvite(p0: LinkSession?, p1: InviteMessage) {}
    override fun onNoArgs4() {}
    override fun onUserList(p0: MutableList<LinkUser>) {}
    override fun onCancelApplyGroup(p0: LinkSession?, p1: CancelApplyGroupMessage) {}
    override fun onPermitApplyGroup(p0: LinkSession?, p1: PermitApplyGroupMessage) {}
    override fun onTypedCustomLink(p0: LinkSession?, p1: Int, p2: LinkTypeInfo, p3: String, p4: CustomLinkMessage) {}
    override fun onUserManagedCustomLink(p0: LinkSession?, p1: Int, p2: LinkUserManager, p3: String, p4: CustomLinkMessage) {}
    override fun onApply(p0: LinkSession?, p1: ApplyMessage) {}
    override fun onGroupChange(p0: LinkSession?, p1: GroupChangeMessage) {}
    override fun onPermitApply2(p0: LinkSession?, p1: PermitApplyMessage) {}
    /**
     * Leaving a group is also a no-op and does not trigger dismissal.
     */
    override fun onLeaveGroup(p0: LinkSession?, p1: LeaveGroupMessage) {}
    override fun onSessionOnly2(p0: LinkSession?) {}
    override fun onSessionOnly3(p0: LinkSession?) {}
    override fun onReplyInvite2(p0: LinkSession?, p1: ReplyInviteMessage) {}
    override fun onVolumeInfo(p0: MutableList<InteractAudioVolumeInfo>?) {}
    override fun onStringOnly2(p0: String?) {}
    override fun onStringFlags(p0: String?, p1: Boolean, p2: Boolean) {}
    override fun onSessionInt(p0: LinkSession?, p1: Int) {}
    override fun onRtcStartResult(p0: LinkSession?, p1: RtcStartResultMessage) {}
    override fun onDirectJoin(p0: LinkSession?, p1: DirectJoinMessage) {}
    override fun onReplyInviteGroup(p0: LinkSession?, p1: ReplyInviteGroupMessage) {}
    override fun onSessionString(p0: LinkSession?, p1: String?) {}
    /**
     * Session errors are ignored as well; the panel stays open after a failed session unless the
     * channel is destroyed or the guest's mic id is reported as left.
     */
    override fun onSessionError(p0: LinkSession?, p1: LinkCoreError) {}
    override fun onJoinRoomDirect(p0: LinkSession?, p1: JoinRoomDirectMessage) {}
    override fun onLongSession(p0: Long, p1: LinkSession?) {}
    override fun onInviteReceived(p0: LinkSession?, p1: InviteMessage) {}
    override fun onP2PGroupChange(p0: LinkSession?, p1: P2PGroupChangeMessage) {}
    override fun onRtcMessage(p0: LinkLayerRTCMessage) {}
    override fun onTypedCustomLink2(p0: LinkSession?, p1: Int, p2: LinkTypeInfo, p3: String, p4: CustomLinkMessage?) {}
    /**
     * This is the last of the empty overrides. The active handlers above show how a callback here
     * would close the panel: by calling sender.dismissCallback.run().
     */
    override fun onSessionString2(p0: LinkSession?, p1: String?) {}
    // endregion
}
