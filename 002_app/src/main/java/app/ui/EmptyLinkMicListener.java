/*
 * Implements LinkCoreListener with empty bodies, so it can be passed wherever a listener is
 * required but no reaction is wanted. The class has no fields and keeps no state, so its callbacks
 * may arrive in any order or on any thread without effect. The single method that returns a value,
 * getChannelInfo, answers null. Callbacks marked with ObsoleteMarker are overridden in the same
 * empty way as the others.
 */
package app.ui;

import android.view.SurfaceView;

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

// Listener that ignores every callback.
public final class EmptyLinkMicListener implements LinkCoreListener {
    /**
     * Shared singleton; the class has no fields, so one instance can be handed to any number of
     * callers.
     */
    public static final EmptyLinkMicListener INSTANCE = new EmptyLinkMicListener();

    /**
     * Neither list is read, so null, empty or equal old and new lists are all accepted; marked
     * with ObsoleteMarker.
     */
    @Override
    @ObsoleteMarker
    public final void onLinkUsersChanged(List<LinkUser> oldList, List<LinkUser> newList) {
    }

    /**
     * The long value and room info are discarded and nothing is recorded, so a later
     * onLongEventEnded has no start event to pair with.
     */
    @Override
    public final void onLongEvent(long j, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public final void onLongEventEnded(long j, LinkRoomInfo linkRoomInfo) {
    }

    /**
     * Both ints are ignored, so no range check is applied to them.
     */
    @Override
    public final void onIntPairChanged(int i, int i2) {
    }

    /**
     * The event string, room info and stream info are all dropped, and no stream state is kept.
     */
    @Override
    public final void onStringEventWithInfo(String str, LinkRoomInfo linkRoomInfo, StreamInfo streamInfo) {
    }

    /**
     * Channel info is not stored, so later update or removal callbacks have nothing to match
     * against.
     */
    @Override
    public final void onLinkEventChanged(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onStringFlagChanged(String channel, boolean flag) {
    }

    @Override
    @ObsoleteMarker
    public final void onStringMapChanged(Map<String, String> map) {
    }

    /**
     * The surface view is neither retained nor modified, so its lifecycle stays entirely with the
     * caller.
     */
    @Override
    public final void onSurfaceBound(String linkUserId, SurfaceView surfaceView) {
    }

    /**
     * Nothing was kept when the surface was bound, so there is nothing to release here.
     */
    @Override
    public final void onSurfaceUnbound(String linkUserId, SurfaceView surfaceView) {
    }

    /**
     * The extra event detail is ignored along with the id and room info.
     */
    @Override
    public final void onLongEventWithDetail(long j, LinkRoomInfo linkRoomInfo, LinkEventExtra linkEventExtra) {
    }

    @Override
    public final void onTripleIntChanged(int i, int i2, int i3) {
    }

    @Override
    public final void onStringPairChanged(String channel, String oldMode) {
    }

    @Override
    public final void onLinkInfoUpdated(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onLinkInfoRemoved(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onStringBoolChanged(String channel, boolean flag) {
    }

    /**
     * RTC state transitions are dropped and no state machine is tracked, so out-of-order
     * transitions cause no error.
     */
    @Override
    public final void onRtcStateChanged(LinkRtcStateChangeContext linkRtcStateChangeContext) {
    }

    /**
     * Neither the channel nor the list change message is inspected.
     */
    @Override
    public final void onListChangeReceived(LinkListChannel channel, ListChangeMessage msg) {
    }

    @Override
    public final void onStringBoolToggled(String channel, boolean flag) {
    }

    @Override
    public final void onStringLongChanged(String linkUserId, long j) {
    }

    @Override
    public final void onVoidEventA() {
    }

    @Override
    public final void onVoidEventB() {
    }

    /**
     * The coordinates are not validated, so NaN or out-of-range floats pass without effect.
     */
    @Override
    public final void onLinkUserPositionChanged(String str, float f, float f2) {
    }

    /**
     * Marked with ObsoleteMarker; as with onLinkUsersChanged, neither list is read.
     */
    @Override
    @ObsoleteMarker
    public final void onLinkUsersMoved(List<LinkUser> oldList, List<LinkUser> newList) {
    }

    @Override
    public final void onJoinGroupModel(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    /**
     * The position map is neither read nor copied, so the caller keeps sole use of it.
     */
    @Override
    public final void onMicPositionsChanged(Map<String, MicPositionContentInfo> map) {
    }

    @Override
    public final void onIntStringChanged(int i, String str) {
    }

    @Override
    public final void onVoidEventC() {
    }

    /**
     * The avatar and its string key are not examined, so either may be null.
     */
    @Override
    public final void onAvatarChanged(Avatar avatar, String str) {
    }

    @Override
    @ObsoleteMarker
    public final void onStringOnly(String channel) {
    }

    @Override
    public final void onVoidEventD() {
    }

    /**
     * The error is neither logged nor rethrown, so whoever reports it sees no effect from this
     * listener.
     */
    @Override
    public final void onErrorWithFlag(LinkSession linkSession, boolean z, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onVoidEventE() {
    }

    @Override
    public final void onIntPairNotified(int i, int i2) {
    }

    /**
     * The audio state is not recorded, so repeated or conflicting states for the same index are
     * harmless.
     */
    @Override
    public final void onAudioStateChanged(int i, LinkAudioState state) {
    }

    /**
     * Session signalling callbacks such as leave, permit, invite and kick-out each accept their
     * message and return without touching the session.
     */
    @Override
    public final void onLeaveMessage(LinkSession linkSession, LeaveMessage leaveMessage) {
    }

    @Override
    public final void onPermitApplyMessage(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onReplyInviteMessage(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onCancelInviteMessage(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {
    }

    @Override
    public final void onLinkInviteInfo(LinkSession linkSession, LinkInviteInfo linkInviteInfo) {
    }

    @Override
    public final void onKickOutMessage(LinkSession linkSession, KickOutMessage kickOutMessage) {
    }

    @Override
    public final void onCreateChannelMessage(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
    }

    @Override
    public final void onChannelIntPair(LinkSession linkSession, int i, int i2) {
    }

    /**
     * The sending user and the custom payload are ignored, so no custom message type needs
     * handling here.
     */
    @Override
    public final void onCustomLinkMessage(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onInviteGroupMessage(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public final void onCancelInviteGroupMessage(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    @Override
    public final void onIntChannelEvent(int i, LinkSession linkSession) {
    }

    @Override
    public final void onCancelApplyMessage(LinkSession linkSession, CancelApplyMessage cancelApplyMessage) {
    }

    @Override
    public final void onChannelOnly(LinkSession linkSession) {
    }

    @Override
    public final void onApplyGroupMessage(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {
    }

    @Override
    public final void onChannelStringPair(LinkSession linkSession, String str, String str2) {
    }

    @Override
    public final void onChannelStringPairB(LinkSession linkSession, String str, String str2) {
    }

    @Override
    public final void onInviteMessage(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onVoidEventF() {
    }

    /**
     * The user list is not iterated, so an empty or null list is accepted.
     */
    @Override
    public final void onLinkUsersUpdated(List<LinkUser> list) {
    }

    @Override
    public final void onCancelApplyGroupMessage(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public final void onPermitApplyGroupMessage(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    /**
     * All five arguments, including the int code and type info, are discarded.
     */
    @Override
    public final void onCustomLinkTyped(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onCustomLinkUser(LinkSession linkSession, int i, LinkUserManager linkUserManager, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    @ObsoleteMarker
    public final void onStringFlagsChanged(String channel, boolean flag1, boolean flag2) {
    }

    @Override
    public final void onChannelIntChanged(LinkSession linkSession, int i) {
    }

    /**
     * The start result is ignored, so a failed start reported here triggers no retry or cleanup.
     */
    @Override
    public final void onRtcStartResult(LinkSession linkSession, RtcStartResultMessage rtcStartResultMessage) {
    }

    @Override
    public final void onDirectJoin(LinkSession linkSession, DirectJoinMessage directJoinMessage) {
    }

    @Override
    public final void onReplyInviteGroup(LinkSession linkSession, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    @Override
    public final void onChannelStringChanged(LinkSession linkSession, String str) {
    }

    /**
     * Channel errors are swallowed in the same way as onErrorWithFlag.
     */
    @Override
    public final void onChannelError(LinkSession linkSession, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    @Override
    public final void onLongChannelEvent(long j, LinkSession linkSession) {
    }

    @Override
    public final void onInviteMessageB(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onP2PGroupChange(LinkSession linkSession, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    /**
     * Marked with ObsoleteMarker; the RTC layer message is ignored.
     */
    @Override
    @ObsoleteMarker
    public final void onLinkLayerRtc(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    @Override
    public final void onCustomLinkTypedB(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onChannelStringOnly(LinkSession linkSession, String str) {
    }

    /**
     * Returns null rather than a group listener, so any caller using the result must handle its
     * absence.
     */
    @Override
    public final GroupLinkListener getChannelInfo(LinkSession linkSession) {
        return null;
    }

    @Override
    public final void onApplyMessage(LinkSession linkSession, ApplyMessage applyMessage) {
    }

    @Override
    public final void onGroupChange(LinkSession linkSession, GroupChangeMessage groupChangeMessage) {
    }

    /**
     * The two Integer arguments are never unboxed here, so passing null for them causes no
     * exception.
     */
    @Override
    public final void onDestroyChannel(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer num, Integer num2) {
    }

    @Override
    public final void onPermitApply(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onLeaveGroupMessage(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public final void onChannelEventA(LinkSession linkSession) {
    }

    @Override
    public final void onChannelEventB(LinkSession linkSession) {
    }

    @Override
    public final void onLinkReply(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    /**
     * The volume list is dropped, so no speaking or level indication is derived from it.
     */
    @Override
    public final void onAudioVolumes(List<InteractAudioVolumeInfo> volumes) {
    }

    /**
     * Unlike onStringOnly, this variant has no ObsoleteMarker, but its body is just as empty.
     */
    @Override
    public final void onStringOnlyB(String channel) {
    }
}
