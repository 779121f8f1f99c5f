/*
 * Keeps a shared follow-status cache in line with the users currently in a multi-guest link. Of
 * all the LinkCoreListener callbacks, only onInnerUserListChange acts. It logs the change flag
 * and, when BattleInviteGuard is enabled, calls syncFollowCache. That method collects the linked
 * user ids, removes cache entries for ids no longer present, and asks the cache to fetch status
 * for ids it has no entry for. The cache passed to the constructor is the only state, and this
 * class reads and changes its followStatusMap directly; every other callback has an empty body and
 * leaves the cache untouched.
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

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_social_data.Avatar;

public final class MultiGuestFollowObserver implements LinkCoreListener {
    /**
     * Cache shared with whoever created this observer; entries are removed from its
     * followStatusMap in place and requestFollowStatus is triggered on it, so every holder of the
     * same cache sees those changes.
     */
    public final MultiGuestFollowCache followCache;

    /**
     * This and the other ObsoleteMarker callbacks do nothing here, so group and user list updates
     * delivered through them never reach the cache.
     */
    @Override
    @ObsoleteMarker
    public final void onGroupUsersChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    @Override
    @ObsoleteMarker
    public final void onMuteStateChanged(String str, boolean z, boolean z2) {
    }

    @Override
    @ObsoleteMarker
    public final void onRtcMessage(LinkLayerRTCMessage linkLayerRTCMessage) {
    }

    @Override
    @ObsoleteMarker
    public final void onTokenChanged(String str) {
    }

    @Override
    @ObsoleteMarker
    public final void onUserListsChanged(List<LinkUser> list, List<LinkUser> list2) {
    }

    /**
     * Stores the given cache as is; a null cache would only fail later, when syncFollowCache
     * dereferences it.
     */
    public MultiGuestFollowObserver(MultiGuestFollowCache followCache) {
        this.followCache = followCache;
    }

    /**
     * Audio, mute and volume callbacks leave the cache unchanged.
     */
    @Override
    public final void onAudioStateChanged(int roomId, LinkAudioState linkAudioState) {
    }

    @Override
    public final void onAudioSwitchChanged(String str, boolean z) {
    }

    @Override
    public final void onAudioVolumeChanged(List<InteractAudioVolumeInfo> list) {
    }

    /**
     * Returns null for every session, so this observer supplies no group-level listener.
     */
    @Override
    public final GroupLinkListener getGroupLinkListener(LinkSession linkSession) {
        return null;
    }

    /**
     * The apply, invite, reply and permit callbacks below are all ignored; the cache follows only
     * the user list delivered to onInnerUserListChange.
     */
    @Override
    public final void onApply(LinkSession linkSession, ApplyMessage applyMessage) {
    }

    @Override
    public final void onApplyGroup(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {
    }

    @Override
    public final void onCancelApply(LinkSession linkSession, CancelApplyMessage cancelApplyMessage) {
    }

    @Override
    public final void onCancelApplyGroup(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public final void onCancelInvite(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {
    }

    @Override
    public final void onCancelInviteGroup(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    @Override
    public final void onChannelCreated(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onChannelInfoUpdated(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onChannelRemoved(LinkChannelInfo linkChannelInfo) {
    }

    @Override
    public final void onCreateChannel(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
    }

    @Override
    public final void onCustomMessage(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
    }

    /**
     * Destroying a channel does not clear the cache here; stale entries stay until the next synced
     * list change prunes them.
     */
    @Override
    public final void onDestroyChannel(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer num, Integer num2) {
    }

    @Override
    public final void onDirectJoin(LinkSession linkSession, DirectJoinMessage directJoinMessage) {
    }

    /**
     * Errors and failed links or requests are ignored, so a failure leaves any cached entries in
     * place.
     */
    @Override
    public final void onError(LinkSession linkSession, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onErrorCode(int roomId, String str) {
    }

    @Override
    @ObsoleteMarker
    public final void onExtraChanged(Map<String, String> map) {
    }

    /**
     * Group membership changes arriving here do not trigger a sync.
     */
    @Override
    public final void onGroupChange(LinkSession linkSession, GroupChangeMessage groupChangeMessage) {
    }

    @Override
    public final void onInvite(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onInviteAgain(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public final void onInviteGroup(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public final void onInviteInfo(LinkSession linkSession, LinkInviteInfo linkInviteInfo) {
    }

    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    @Override
    public final void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    /**
     * Kick-out and leave events do not prune the cache on their own; a departed user's entry is
     * dropped only when a later inner list change, with the guard enabled, omits that user.
     */
    @Override
    public final void onKickOut(LinkSession linkSession, KickOutMessage kickOutMessage) {
    }

    @Override
    public final void onLeave(LinkSession linkSession, LeaveMessage leaveMessage) {
    }

    @Override
    public final void onLeaveGroup(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {
    }

    /**
     * The link lifecycle callbacks (closed, idle, paused, recovered, reset, stopped) leave the
     * cache as it is, so entries survive a closed link until the next synced list change.
     */
    @Override
    public final void onLinkClosed() {
    }

    @Override
    public final void onLinkFailed(LinkSession linkSession, boolean z, LinkCoreError linkCoreError) {
    }

    @Override
    public final void onLinkIdle() {
    }

    @Override
    public final void onLinkMicIdChanged(LinkSession linkSession, String str) {
    }

    @Override
    public final void onLinkModeChanged(int i, int i2) {
    }

    @Override
    public final void onLinkPaused() {
    }

    @Override
    public final void onLinkRecovered() {
    }

    @Override
    public final void onLinkReset() {
    }

    @Override
    public final void onLinkStopped() {
    }

    @Override
    public final void onListChanged(LinkListChannel linkListChannel, ListChangeMessage listChangeMessage) {
    }

    /**
     * Mic position changes are ignored, so seat moves alone never touch the cache.
     */
    @Override
    public final void onMicPositionChanged(Map<String, MicPositionContentInfo> map) {
    }

    @Override
    public final void onMicStateChanged(String str, boolean z) {
    }

    @Override
    public final void onNetworkChanged(int i, int i2) {
    }

    @Override
    public final void onP2PGroupChange(LinkSession linkSession, P2PGroupChangeMessage p2PGroupChangeMessage) {
    }

    @Override
    public final void onPermitApply(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onPermitApplyAgain(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public final void onPermitApplyGroup(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    @Override
    public final void onReplyInvite(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onReplyInviteAgain(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public final void onReplyInviteGroup(LinkSession linkSession, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    @Override
    public final void onRequestFailed(LinkSession linkSession, String str, String str2) {
    }

    @Override
    public final void onRequestSucceeded(LinkSession linkSession, String str, String str2) {
    }

    @Override
    public final void onRoomEvent(long j, LinkRoomInfo linkRoomInfo, LinkEventExtra linkEventExtra) {
    }

    @Override
    public final void onRoomOpened(long j, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public final void onRoomStatusUpdated(long j, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public final void onRtcStartResult(LinkSession linkSession, RtcStartResultMessage rtcStartResultMessage) {
    }

    @Override
    public final void onRtcStateChanged(LinkRtcStateChangeContext linkRtcStateChangeContext) {
    }

    @Override
    public final void onSessionChanged(int i, LinkSession linkSession) {
    }

    /**
     * Session closure likewise keeps the cache; nothing here empties it when a session ends.
     */
    @Override
    public final void onSessionClosed(LinkSession linkSession) {
    }

    @Override
    public final void onSessionReady(LinkSession linkSession) {
    }

    @Override
    public final void onSessionStarted(LinkSession linkSession) {
    }

    @Override
    public final void onSessionState(LinkSession linkSession, int i) {
    }

    @Override
    public final void onSessionStatus(LinkSession linkSession, int i, int i2) {
    }

    @Override
    public final void onSessionTimeout(long j, LinkSession linkSession) {
    }

    @Override
    public final void onStreamStarted(String str, LinkRoomInfo linkRoomInfo, StreamInfo streamInfo) {
    }

    @Override
    public final void onStreamUrlChanged(String str, String str2) {
    }

    @Override
    public final void onStringEvent(String str) {
    }

    @Override
    public final void onSurfaceViewCreated(String str, SurfaceView surfaceView) {
    }

    @Override
    public final void onSurfaceViewUpdated(String str, SurfaceView surfaceView) {
    }

    @Override
    public final void onUserDurationChanged(String str, long j) {
    }

    @Override
    public final void onUserKicked(LinkSession linkSession, String str) {
    }

    /**
     * Receives the same parameters as syncFollowCache yet does nothing; syncing is reached only
     * through onInnerUserListChange.
     */
    @Override
    public final void onUserListChange(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public final void onUserMuteChanged(String str, boolean z) {
    }

    /**
     * Plain user list updates are ignored as well, even though they carry LinkUser entries.
     */
    @Override
    public final void onUsersUpdated(List<LinkUser> list) {
    }

    @Override
    public final void onVideoSizeChanged(int i, int i2, int i3) {
    }

    @Override
    public final void onVolumeChanged(String str, float f, float f2) {
    }

    /**
     * Avatar changes are ignored; the cache is matched against user ids alone.
     */
    @Override
    public final void onAvatarChanged(Avatar myAvatar, String micId) {
    }

    @Override
    public final void onInnerUserListChange(LinkSession linkSession, int i, LinkUserManager linkUserManager, String str, CustomLinkMessage customLinkMessage) {
        // The change flag is logged before the guard check, so the log records changes even when
        // syncing is switched off.
        StringBuilder builder = StringBuilderUtils.obtain();
        builder.append("onInnerUserListChange changeFlag=");
        builder.append(i);
        Logger13.info("MultiGuestFollowStatusObserver", StringBuilderUtils.release(builder));
        // When BattleInviteGuard.isEnabled() returns false, the cache is neither pruned nor filled
        // and stays as the last sync left it.
        if (BattleInviteGuard.isEnabled()) {
            syncFollowCache(linkSession, i, linkUserManager, str, customLinkMessage);
        }
    }

    // Drops cached entries of users that left and requests entries for new users.
    @Override
    public final void syncFollowCache(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
        // Ids go into a LinkedHashSet, so a user listed twice counts once and later requests
        // follow list order. An empty user list removes every cache entry and requests nothing.
        HashSet hashSet = new LinkedHashSet<>();
        for (LinkUser linkUser : linkTypeInfo.getLinkUsers()) {
            // Users with a null id are skipped, so they are never requested.
            if (linkUser.userId != null) {
                hashSet.add(linkUser.userId.longValue());
            }
        }
        // Removal goes through the iterator so the map is not changed behind the running loop.
        // Example: cache keys {1, 2} with current ids {2, 3} removes 1 and keeps 2.
        Iterator<Map.Entry<Long, Long>> iterator = this.followCache.followStatusMap.entrySet().iterator();
        while (iterator.hasNext()) {
            if (!hashSet.contains(((Number) iterator.next().getKey()).longValue())) {
                iterator.remove();
            }
        }
        MultiGuestFollowCache followCache = this.followCache;
        // Continuing the example: 2 already has an entry and is skipped, while 3 has none and gets
        // requestFollowStatus(3). Any existing entry, whatever its value, prevents a repeat
        // request.
        for (Number number : (HashSet<Number>) hashSet) {
            long longValue = number.longValue();
            if (!followCache.followStatusMap.containsKey(longValue)) {
                followCache.requestFollowStatus(longValue);
            }
        }
    }
}
