/*
 * Receives link-core callbacks for the voice chat mask assem and acts on three of them. A custom
 * link message writes the current channel id into LinkGuestCountChangeChannel. An audio volume
 * update turns each speaker's volume into a guest priority on the RoomManager. A link status
 * change is passed to the assem's link state ability. Every other callback is empty, and
 * getLinkState returns null. The assem's dataChannel is read fresh on each callback, so while it
 * is null the first two paths do nothing.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.api.LinkGuestCountChangeChannel;
import com.bytedance.android.live.liveinteract.platform.statemanager.iablility.ILinkStateAbility;
import com.bytedance.android.live.liveinteract.voicechat.main.common.assem.VoiceChatMaskAssem;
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
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_social_data.Avatar;

public final class VoiceChatMaskListener implements LinkCoreListener {
    /**
     * The only state this listener holds; it supplies the data channel and the link state ability.
     */
    public final VoiceChatMaskAssem maskAssem;

    /**
     * Keeps the given assem; the listener never replaces it, so every callback acts on this one
     * assem.
     */
    public VoiceChatMaskListener(VoiceChatMaskAssem assem) {
        this.maskAssem = assem;
    }

    /**
     * Ignores all five arguments, including the message. Whatever custom link arrives, it stores
     * the channel id that ChannelIdProvider derives from ServiceLocator.locate(). Because putValue
     * is used rather than postEvent, the channel holds the latest id as a value. With no data
     * channel it does nothing.
     */
    @Override
    public final void onCustomLinkReceived(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
        DataChannel dataChannel = this.maskAssem.dataChannel;
        if (dataChannel != null) {
            dataChannel.putValue(LinkGuestCountChangeChannel.class, ChannelIdProvider.getChannelId(ServiceLocator.locate()));
        }
    }

    /**
     * Carries ObsoleteMarker but is still an empty override, so user-list changes arriving here
     * leave the assem untouched.
     */
    @Override
    @ObsoleteMarker
    public final void onLinkUsersChanged(List<LinkUser> list, List<LinkUser> list2) {}

    @Override
    public final void onVideoViewAdded(String str, SurfaceView surfaceView) {}

    @Override
    public final void onRoomInfoUpdated(long j, LinkRoomInfo linkRoomInfo) {}

    @Override
    public final void onGuestReady(long j, LinkRoomInfo linkRoomInfo) {}

    @Override
    public final void onLinkCountChanged(int i, int i2) {}

    @Override
    public final void onVideoViewRemoved(String str, SurfaceView surfaceView) {}

    @Override
    public final void onStreamPublished(String str, LinkRoomInfo linkRoomInfo, StreamInfo streamInfo) {}

    @Override
    public final void onRemoteStreamStarted(long j, LinkRoomInfo linkRoomInfo, LinkEventExtra extra) {}

    @Override
    public final void onNetworkQualityChanged(int i, int i2, int i3) {}

    @Override
    public final void onLinkTimeout(long j, LinkSession linkSession) {}

    @Override
    public final void onTextMessageReceived(String str, String str2) {}

    @Override
    public final void onPlayerReleased(LinkChannelInfo linkChannelInfo) {}

    @Override
    public final void onChannelInfoChanged(LinkChannelInfo linkChannelInfo) {}

    /**
     * Copies out three values per speaker into index-aligned lists, then sets one priority per
     * speaker. For example, entries (A, volume 30) and (B, volume 0) lead to setGuestPriority(30,
     * "A") and then setGuestPriority(0, "B"), in list order.
     */
    @Override
    public final void onAudioVolumeUpdate(List<InteractAudioVolumeInfo> list) {
        // Link mic ids; index i here matches index i in the other two lists, because each list
        // gets exactly one entry per input element.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        Iterator<InteractAudioVolumeInfo> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(((InteractAudioVolumeInfo) it.next()).linkMicId);
        }
        // Talk flags from isTalk(); below they only take part in the emptiness check, not in the
        // priority.
        ArrayList arrayList2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        Iterator<InteractAudioVolumeInfo> it2 = list.iterator();
        while (it2.hasNext()) {
            arrayList2.add(Boolean.valueOf(((InteractAudioVolumeInfo) it2.next()).isTalk()));
        }
        // Raw volumes boxed as Integer; these become the priority values.
        ArrayList arrayList3 = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
        Iterator<InteractAudioVolumeInfo> it3 = list.iterator();
        while (it3.hasNext()) {
            arrayList3.add(Integer.valueOf(((InteractAudioVolumeInfo) it3.next()).volume));
        }
        VoiceChatMaskAssem voiceChatMaskAssem = this.maskAssem;
        // All three lists have the input's size, so this test passes exactly when the update held
        // at least one entry. An empty update sets no priorities.
        if (!arrayList.isEmpty() && !arrayList2.isEmpty() && !arrayList3.isEmpty()) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                String str = (String) ListProtector.get(arrayList, i);
                // The data channel and RoomManager are looked up again on every iteration rather
                // than once. If either is missing, that speaker is skipped and the loop still goes
                // on to the next one.
                DataChannel dataChannel = voiceChatMaskAssem.dataChannel;
                RoomManager roomManager = dataChannel != null ? (RoomManager) AbilityFinder.find(dataChannel, RoomManager.class) : null;
                if (roomManager != null) {
                    // The volume itself is the priority, unscaled, so louder speakers get larger
                    // numbers; the talk flag is not consulted.
                    roomManager.setGuestPriority(((Number) ListProtector.get(arrayList3, i)).intValue(), str);
                }
            }
        }
    }

    @Override
    public final void onPlayerPrepared(LinkChannelInfo linkChannelInfo) {}

    @Override
    public final void onCameraStateChanged(String str, boolean z) {}

    @Override
    public final void onSessionInfoChanged(LinkRtcStateChangeContext linkRtcStateChangeContext) {}

    @Override
    public final void onListChanged(LinkListSession linkListSession, ListChangeMessage listChangeMessage) {}

    @Override
    public final void onAudioStateChanged(String str, boolean z) {}

    @Override
    public final void onDurationUpdate(String str, long j) {}

    /**
     * Reset, close, recover, start and stream-stop notifications are all ignored; the mask assem
     * gets no link-lifecycle updates through this listener.
     */
    @Override
    public final void onLinkReset() {}

    @Override
    public final void onLinkClosed() {}

    @Override
    public final void onPositionChanged(String str, float f, float f2) {}

    /**
     * Obsolete-marked and empty, like onLinkUsersChanged; guest list data does not reach the assem
     * here.
     */
    @Override
    @ObsoleteMarker
    public final void onGuestListUpdated(List<LinkUser> list, List<LinkUser> list2) {}

    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {}

    @Override
    public final void onMicPositionsChanged(Map<String, MicPositionContentInfo> map) {}

    @Override
    public final void onInviteCodeReceived(int i, String str) {}

    @Override
    public final void onStreamStopped() {}

    /**
     * Avatar and name changes are ignored, so any mask display must get them some other way.
     */
    @Override
    public final void onAvatarUpdated(Avatar avatar, String str) {}

    @Override
    @ObsoleteMarker
    public final void onUserNameChanged(String str) {}

    @Override
    public final void onPreviewStarted() {}

    @Override
    public final void onLinkFailed(LinkSession linkSession, boolean z, LinkCoreError linkCoreError) {}

    /**
     * Only the first status int is forwarded; the session and the second int are dropped. If the
     * assem has no link state ability yet, the status change is lost rather than queued.
     */
    @Override
    public final void onLinkStatusChanged(LinkSession linkSession, int i, int i2) {
        ILinkStateAbility linkStateAbility = this.maskAssem.getLinkStateAbility();
        if (linkStateAbility != null) {
            linkStateAbility.setLinkStatus(i);
        }
    }

    @Override
    public final void onLinkStarted() {}

    @Override
    public final void onSizeChanged(int i, int i2) {}

    @Override
    public final void onStatusCodeChanged(int i, LinkAudioState linkAudioState) {}

    /**
     * Every invite, apply, permit, cancel, kick and leave message from here onward is ignored; the
     * listener takes no part in the signalling flow.
     */
    @Override
    public final void onLeaveMessage(LinkSession linkSession, LeaveMessage leaveMessage) {}

    @Override
    public final void onPermitApply(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {}

    @Override
    public final void onReplyInvite(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {}

    @Override
    public final void onCancelInvite(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {}

    @Override
    public final void onInteractEvent(LinkSession linkSession, LinkInviteInfo linkInviteInfo) {}

    @Override
    public final void onKickOut(LinkSession linkSession, KickOutMessage kickOutMessage) {}

    @Override
    public final void onChannelCreated(LinkSession linkSession, CreateChannelMessage createChannelMessage) {}

    @Override
    public final void onUserCustomLink(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLinkMessage) {}

    @Override
    public final void onGroupInvite(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {}

    @Override
    public final void onGroupInviteCancelled(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {}

    @Override
    public final void onLinkIndexChanged(int i, LinkSession linkSession) {}

    @Override
    public final void onCancelApply(LinkSession linkSession, CancelApplyMessage cancelApplyMessage) {}

    @Override
    public final void onLinkConnected(LinkSession linkSession) {}

    @Override
    public final void onGroupApply(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {}

    @Override
    public final void onRoomJoined(LinkSession linkSession, String str, String str2) {}

    @Override
    public final void onRoomLeft(LinkSession linkSession, String str, String str2) {}

    @Override
    public final void onInvite(LinkSession linkSession, InviteMessage inviteMessage) {}

    @Override
    public final void onLinkReady(LinkSession linkSession) {}

    @Override
    public final void onLinkRecovered() {}

    @Override
    public final void onUsersUpdated(List<LinkUser> list) {}

    @Override
    public final void onReplyInviteReceived(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {}

    @Override
    public final void onCancelApplyGroup(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {}

    @Override
    public final void onPermitApplyGroup(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {}

    @Override
    public final void onGroupCustomLink(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {}

    @Override
    @ObsoleteMarker
    public final void onExtraInfoChanged(Map<String, String> map) {}

    @Override
    public final void onUserManagerCustomLink(LinkSession linkSession, int i, LinkUserManager linkUserManager, String str, CustomLinkMessage customLinkMessage) {}

    @Override
    @ObsoleteMarker
    public final void onFlagsChanged(String str, boolean z, boolean z2) {}

    @Override
    public final void onSlotChanged(LinkSession linkSession, int i) {}

    @Override
    public final void onRtcStarted(LinkSession linkSession, RtcStartResultMessage rtcStartResultMessage) {}

    @Override
    public final void onDirectJoin(LinkSession linkSession, DirectJoinMessage directJoinMessage) {}

    @Override
    public final void onGroupReplyInvite(LinkSession linkSession, ReplyInviteGroupMessage replyInviteGroupMessage) {}

    @Override
    public final void onLinkTokenReceived(LinkSession linkSession, String str) {}

    @Override
    public final void onLinkCoreError(LinkSession linkSession, LinkCoreError linkCoreError) {}

    @Override
    public final void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {}

    /**
     * The only callback that returns a value; it always gives null, whatever session is passed, so
     * callers must handle a null listener.
     */
    @Override
    public final GroupLinkListener getLinkState(LinkSession linkSession) {
        return null;
    }

    @Override
    public final void onApply(LinkSession linkSession, ApplyMessage applyMessage) {}

    @Override
    public final void onGroupChanged(LinkSession linkSession, GroupChangeMessage groupChangeMessage) {}

    /**
     * Channel teardown, including its two Integer arguments, is ignored, as is channel creation
     * above.
     */
    @Override
    public final void onChannelDestroyed(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer num, Integer num2) {}

    @Override
    public final void onPermitApplyReceived(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {}

    @Override
    public final void onTokenUpdated(String str) {}

    @Override
    public final void onLeaveGroup(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {}

    @Override
    public final void onLinkEnded(LinkSession linkSession) {}

    @Override
    public final void onP2PGroupChanged(LinkSession linkSession, P2PGroupChangeMessage p2PGroupChangeMessage) {}

    /**
     * Obsolete-marked and empty; RTC layer messages have no effect on the assem.
     */
    @Override
    @ObsoleteMarker
    public final void onLinkRtcMessage(LinkLayerRTCMessage linkLayerRTCMessage) {}

    @Override
    public final void onMicMuteChanged(String str, boolean z) {}

    @Override
    public final void onLinkPaused(LinkSession linkSession, String str) {}

    /**
     * Like onInvite, an incoming invite is ignored, so the assem's state stays as it was.
     */
    @Override
    public final void onInviteReceived(LinkSession linkSession, InviteMessage inviteMessage) {}
}
