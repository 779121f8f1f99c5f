/*
 * Receives link-core callbacks for a multi-guest live room and turns user-list changes into a
 * guest count. Only the two user-list callbacks have bodies. onInnerUserListChange hands off to
 * onUserListChange when BattleInviteGuard is enabled. onUserListChange derives the guest count and
 * posts it through the plugin's dataChannel under LinkGuestCountChangeChannel. For the anchor, it
 * also records in AnchorLinkState whether any guests remain. Every other callback has an empty
 * body, getGroupListener returns null, and the class keeps no state beyond the plugin it is given.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.api.LinkGuestCountChangeChannel;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CancelInviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CreateChannelMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.CustomLinkMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DestroyChannelMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.DirectJoinMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.GroupChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InteractAudioVolumeInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.InviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinGroupDirectIMModel;
import com.bytedance.android.livesdk.comp.api.linkcore.model.JoinRoomDirectMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.KickOutMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LeaveMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkCoreError;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkLayerRTCMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.P2PGroupChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage;

import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_social_data.Avatar;

/**
 * Holds no mutable state of its own, so every effect of a callback goes through plugin.dataChannel
 * or AnchorLinkState.
 */
public final class MultiGuestRoomLinkListener implements LinkCoreListener {
    /**
     * Supplied once at construction and never reassigned; onUserListChange reads its dataChannel
     * both to post the guest count and to look up the local role, so it must be non-null before
     * user-list callbacks arrive.
     */
    public final MultiGuestLiveRoomBusinessPlugin plugin;

    public MultiGuestRoomLinkListener(MultiGuestLiveRoomBusinessPlugin plugin) {
        this.plugin = plugin;
    }

    /**
     * Logs every inner change, but acts on it only while BattleInviteGuard reports enabled; with
     * the guard off, the guest count and anchor state stay as they were. The manager takes the
     * place of the type info argument, and the other arguments are passed through unchanged.
     */
    @Override
    public final void onInnerUserListChange(LinkSession session, int type, LinkUserManager manager, String trigger, CustomLinkMessage message) {
        Logger7.i("MultiGuestLiveRoomBusinessPlugin", "onInnerUserListChange changeFlag=" + type);
        if (BattleInviteGuard.INSTANCE.isEnabled()) {
            onUserListChange(session, type, manager, trigger, message);
        }
    }

    /**
     * Posts the guest count before any role check, so every role publishes it, not just the
     * anchor. Example: 4 users gives 3 guests, and a list holding only the anchor gives 0. The
     * session, type, trigger and message arguments are never read.
     */
    @Override
    public final void onUserListChange(LinkSession session, int type, LinkTypeInfo info, String trigger, CustomLinkMessage message) {
        int userCount = info.getUserCount();
        // the anchor is part of the user list and is not counted as a guest
        int guestCount = userCount - 1;

        // Posted on every call, even when the count is unchanged, so observers of
        // LinkGuestCountChangeChannel receive repeated values. A user count of 0 yields -1, which
        // is posted as is.
        this.plugin.dataChannel.k00(LinkGuestCountChangeChannel.class, guestCount);

        LinkRole2 role = ChainBuilder.getRole(this.plugin.dataChannel);
        // Only the anchor records guest presence; every other role stops after posting the count.
        if (role == LinkRole2.ANCHOR) {
            // Because the test is <= rather than ==, a count of -1 is treated the same as no
            // guests. Example: 2 users gives 1 and marks guests present, while 1 user gives 0 and
            // marks none.
            if (guestCount <= 0) {
                AnchorLinkState.markNoGuests("user_list_change");
            } else {
                AnchorLinkState.markHasGuests("user_list_change");
            }
        }
    }

    /**
     * Has an empty body, so user lists reported here change nothing in this class; the guest count
     * comes only from the user-list change callbacks above.
     */
    @Override
    @Annotation2
    public final void onLinkUsersChanged(List<LinkUser> users, List<LinkUser> extra) {
    }

    /**
     * Room, stream, channel and mic notifications from here down to onApply are all ignored;
     * leaving a room or starting a stream posts nothing and does not touch AnchorLinkState.
     */
    @Override
    public final void onRoomInfo(long roomId, LinkRoomInfo info) {
    }

    @Override
    public final void onRoomLeft(long roomId, LinkRoomInfo info) {
    }

    @Override
    public final void onGuestCountChanged(int oldCount, int newCount) {
    }

    @Override
    public final void onStreamStart(String streamId, LinkRoomInfo info, StreamInfo stream) {
    }

    @Override
    public final void onChannelInfo(LinkChannelInfo info) {
    }

    @Override
    public final void onMicStateChanged(String userId, boolean micOn) {
    }

    /**
     * Apply messages, and below them the invite, reply, cancel, kick and leave messages in both
     * single and group form, are received but dropped; any reaction to them has to be added in
     * these bodies.
     */
    @Override
    public final void onApply(LinkSession session, ApplyMessage message) {
    }

    @Override
    @Annotation2
    public final void onExtraMap(Map<String, String> map) {
    }

    /**
     * Surface attach and detach are ignored, so this listener never adds, removes or resizes
     * render views.
     */
    @Override
    public final void onSurfaceAttached(String userId, SurfaceView view) {
    }

    @Override
    public final void onSurfaceDetached(String userId, SurfaceView view) {
    }

    @Override
    public final void onEventExtra(long eventId, LinkRoomInfo info, LinkEventExtra extra) {
    }

    @Override
    public final void onTripleInt(int a, int b, int c) {
    }

    @Override
    public final void onStringPair(String a, String b) {
    }

    @Override
    public final void onChannelUpdated(LinkChannelInfo info) {
    }

    @Override
    public final void onChannelRemoved(LinkChannelInfo info) {
    }

    @Override
    public final void onBoolState(String stateName, boolean value) {
    }

    @Override
    public final void onRtcStateChanged(LinkRtcStateChangeContext context) {
    }

    @Override
    public final void onListChanged(LinkListChannel channel, ListChangeMessage message) {
    }

    @Override
    public final void onLinkStateChanged(String userId, boolean linkOn) {
    }

    @Override
    public final void onLongValue(String key, long value) {
    }

    /**
     * Reset and the no-argument callbacks have nothing to clear, since the class holds no state.
     */
    @Override
    public final void onReset() {
    }

    @Override
    public final void onEmpty() {
    }

    @Override
    public final void onFloatPair(String key, float a, float b) {
    }

    @Override
    @Annotation2
    public final void onUsersUpdated(List<LinkUser> users, List<LinkUser> removed) {
    }

    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel model) {
    }

    @Override
    public final void onReplyInvite(LinkSession session, ReplyInviteMessage message) {
    }

    @Override
    public final void onMicPositionMap(Map<String, MicPositionContentInfo> map) {
    }

    @Override
    public final void onIntString(int code, String msg) {
    }

    @Override
    public final void onNoArg1() {
    }

    @Override
    public final void onAvatarChanged(Avatar avatar, String userId) {
    }

    @Override
    @Annotation2
    public final void onStringDeprecated(String value) {
    }

    @Override
    public final void onNoArg2() {
    }

    /**
     * Errors, including those flagged critical, are ignored here, so a failure neither posts a
     * guest count nor changes the anchor's guest state.
     */
    @Override
    public final void onError(LinkSession session, boolean critical, LinkCoreError error) {
    }

    @Override
    public final void onCancelInvite(LinkSession session, CancelInviteMessage message) {
    }

    @Override
    public final void onNoArg3() {
    }

    @Override
    public final void onIntPair(int a, int b) {
    }

    @Override
    public final void onAudioStateChanged(int state, LinkAudioState audioState) {
    }

    @Override
    public final void onLeave(LinkSession session, LeaveMessage message) {
    }

    @Override
    public final void onPermitApply(LinkSession session, PermitApplyMessage message) {
    }

    @Override
    public final void onInviteInfo(LinkSession session, LinkInviteInfo info) {
    }

    @Override
    public final void onKickOut(LinkSession session, KickOutMessage message) {
    }

    @Override
    public final void onCreateChannel(LinkSession session, CreateChannelMessage message) {
    }

    @Override
    public final void onSessionIntPair(LinkSession session, int a, int b) {
    }

    @Override
    public final void onCustomUser(LinkSession session, LinkUser user, CustomLinkMessage message) {
    }

    @Override
    public final void onInviteGroup(LinkSession session, InviteGroupMessage message) {
    }

    @Override
    public final void onCancelInviteGroup(LinkSession session, CancelInviteGroupMessage message) {
    }

    @Override
    public final void onIntSession(int value, LinkSession session) {
    }

    @Override
    public final void onCancelApply(LinkSession session, CancelApplyMessage message) {
    }

    @Override
    public final void onSessionOnly(LinkSession session) {
    }

    /**
     * Destroying a channel posts nothing, so no zero guest count is sent from this path; the two
     * Integer arguments are never read.
     */
    @Override
    public final void onDestroyChannel(LinkSession session, DestroyChannelMessage message, Integer a, Integer b) {
    }

    @Override
    public final void onApplyGroup(LinkSession session, ApplyGroupMessage message) {
    }

    @Override
    public final void onSessionStrings(LinkSession session, String a, String b) {
    }

    @Override
    public final void onSessionStringsB(LinkSession session, String a, String b) {
    }

    @Override
    public final void onInvite(LinkSession session, InviteMessage message) {
    }

    @Override
    public final void onNoArg4() {
    }

    @Override
    public final void onUsers(List<LinkUser> users) {
    }

    @Override
    public final void onCancelApplyGroup(LinkSession session, CancelApplyGroupMessage message) {
    }

    @Override
    public final void onPermitApplyGroup(LinkSession session, PermitApplyGroupMessage message) {
    }

    /**
     * Unlike inner changes, group user-list changes are not handed to onUserListChange, so group
     * membership never alters the posted guest count.
     */
    @Override
    public final void onGroupUserListChange(LinkSession session, int type, LinkTypeInfo info, String trigger, CustomLinkMessage message) {
    }

    /**
     * Returns null for every session, so this listener never supplies a group-level listener.
     */
    @Override
    public final GroupLinkListener getGroupListener(LinkSession session) {
        return null;
    }

    @Override
    public final void onDirectJoin(LinkSession session, DirectJoinMessage message) {
    }

    @Override
    @Annotation2
    public final void onStateChangedPair(String stateName, boolean oldValue, boolean newValue) {
    }

    @Override
    public final void onSessionInt(LinkSession session, int value) {
    }

    @Override
    public final void onAudioVolume(List<InteractAudioVolumeInfo> volumes) {
    }

    @Override
    public final void onSessionId(LinkSession session, String sessionId) {
    }

    @Override
    public final void onRtcStartResult(LinkSession session, RtcStartResultMessage message) {
    }

    @Override
    public final void onLongSession(long value, LinkSession session) {
    }

    @Override
    public final void onPermitApplyAlt(LinkSession session, PermitApplyMessage message) {
    }

    @Override
    public final void onJoinRoomDirect(LinkSession session, JoinRoomDirectMessage message) {
    }

    @Override
    public final void onLeaveGroup(LinkSession session, LeaveGroupMessage message) {
    }

    @Override
    public final void onSessionOnlyAlt(LinkSession session) {
    }

    @Override
    public final void onSessionChanged(LinkSession session) {
    }

    @Override
    public final void onReplyInviteAlt(LinkSession session, ReplyInviteMessage message) {
    }

    @Override
    public final void onP2PGroupChange(LinkSession session, P2PGroupChangeMessage message) {
    }

    @Override
    public final void onInviteAlt(LinkSession session, InviteMessage message) {
    }

    @Override
    public final void onGroupChange(LinkSession session, GroupChangeMessage message) {
    }

    @Override
    @Annotation2
    public final void onRtcMessage(LinkLayerRTCMessage message) {
    }

    @Override
    public final void onSessionString(LinkSession session, String value) {
    }

    /**
     * Session errors are dropped like those reported to onError.
     */
    @Override
    public final void onSessionError(LinkSession session, LinkCoreError error) {
    }

    @Override
    public final void onReplyInviteGroup(LinkSession session, ReplyInviteGroupMessage message) {
    }

    /**
     * Ignored here; the shared background image is applied by MultiGuestShareBgPlugin from theme
     * and audience state.
     */
    @Override
    public final void onSharedBgChanged(String imageFilePath) {
    }
}
