/*
 * Drives the audience-side co-host subtitle. It keeps subtitleEnabled, shows or hides the subtitle
 * view, and forwards link users' raw messages to the inherited scheduler only while subtitles are
 * on. bindWidget registers messageListener for the subtitle ban and setting IM types, registers
 * this object on the current link session, and reads the starting state from the room's link-mic
 * info. release must undo both registrations before super.release(). The flag is shared with
 * CoHostSubtitleMessageListener, which rewrites it on each setting message, while
 * onUserMsgReceived only reads it; onUserMsgReceived is the only LinkCoreListener callback that
 * does any work.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.multihost.biz.link.subtitle.CoHostSubtitleWidget;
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
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.RoomLinkInfo;
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager;

import java.util.List;
import java.util.Map;

import webcast.data.multi_guest_social_data.Avatar;

/**
 * 观众端联屏字幕 Widget
 *
 * 功能：
 * 1. 处理 CohostSubtitleSettingMessage（字幕设置）
 * 2. 处理 CohostSubtitleBanMessage（字幕关闭）
 * 3. 根据连麦用户消息更新字幕显示
 */
public final class CoHostAudienceSubtitleWidget extends CoHostSubtitleComponent implements LinkCoreListener {

    /**
     * Log tag. CoHostSubtitleMessageListener logs under the same literal, so lines from both
     * classes share one filter.
     */
    private static final String TAG = "CoHostAudienceSubtitle";

    /**
     * The single switch for dispatching subtitle text. It is public because
     * CoHostSubtitleMessageListener writes it directly. It starts false, is set in bindWidget from
     * room info, and is set again on each setting message.
     */
    public boolean subtitleEnabled = false;

    /**
     * One instance is registered under both subtitle message types and removed by the same
     * reference in release, so it must not be replaced. It holds a back-reference to this widget
     * so it can change the flag and the view.
     */
    public final CoHostSubtitleMessageListener messageListener = new CoHostSubtitleMessageListener(this);

    /**
     * The subtitle starts hidden. It is shown only by bindWidget when room info enables subtitles,
     * or by a setting message whose enable equals 1.
     */
    @Override
    public void setupViews() {
        // 默认隐藏字幕
        hideSubtitle();
    }

    @Override
    public void bindWidget(CoHostSubtitleWidget widget) {
        super.bindWidget(widget);

        // 添加 IM 消息监听
        if (messageManager != null) {
            // Both types go to one listener, which tells the messages apart by instanceof. With no
            // message manager, ban and setting updates never arrive and the state decided at bind
            // time stays.
            messageManager.addMessageListener(
                MessageType2.COHOST_SUBTITLE_BAN_MESSAGE.getIntType(),
                messageListener
            );
            messageManager.addMessageListener(
                MessageType2.COHOST_SUBTITLE_SETTING_MESSAGE.getIntType(),
                messageListener
            );
        }

        // 添加 LinkCore 监听
        LinkSession linkSession = ServiceLocator18.getServices().getLinkSession();
        // Without a link session no user messages arrive, so no subtitle text is dispatched even
        // when subtitles are enabled.
        if (linkSession != null) {
            linkSession.addListener(this);
        }

        Room currentRoom = CurrentUserProvider2.getCurrentRoom();
        RoomLinkInfo linkMicInfo = (currentRoom != null) ? currentRoom.getLinkMicInfo() : null;
        // Enabled only when the room exists, its link-mic info exists and subtitleEnable == 1. A
        // null room, null info or any other value such as 0 or 2 leaves it false.
        this.subtitleEnabled = (linkMicInfo != null) && (linkMicInfo.subtitleEnable == 1);

        Logger13.logInfo(TAG, "onLoad: isAnchorSubtitleEnable=" + subtitleEnabled);

        // When disabled nothing is called here, so the view keeps whatever state it already had.
        if (subtitleEnabled) {
            showSubtitle();
        }
    }

    /**
     * Reverses bindWidget by removing both listener registrations before super.release(), so
     * neither the link session nor the message manager calls into the widget after its base is
     * released.
     */
    @Override
    public void release() {
        // 移除 LinkCore 监听
        LinkSession linkSession = ServiceLocator18.getServices().getLinkSession();
        if (linkSession != null) {
            linkSession.removeListener(this);
        }

        // 移除 IM 监听
        if (messageManager != null) {
            // Removal is by listener reference only, with no message type argument.
            messageManager.removeMessageListener(messageListener);
        }

        super.release();
    }

    // ========== LinkCoreListener 实现 ==========

    @Override
    public void onUserMsgReceived(LinkSession linkSession, String linkMicId, String data) {
        // Logs every incoming message, including ones dropped below because subtitles are off.
        Logger13.logInfo(TAG, "onUserMsgReceived linkMicId=" + linkMicId + " content=" + data);

        // 只有在字幕开启时才接收文本消息
        if (!subtitleEnabled) {
            // Messages that arrive while disabled are discarded, not queued, so text sent before
            // an enable is never shown.
            return;
        }

        // The raw data string goes unchanged to the inherited scheduler. No parsing or linkMicId
        // filtering happens here.
        scheduler.dispatch(data);
    }

    /**
     * Empty, like the other text callbacks. Subtitle text reaches the scheduler only through
     * onUserMsgReceived.
     */
    @Override
    public void onTextMessage(String linkMicId, String data) {
    }

    @Override
    public void onTextReceived(LinkSession linkSession, String userId, String data) {
    }

    /**
     * Link status, count and lifecycle callbacks leave subtitleEnabled and the view untouched.
     * Subtitle state follows only room info and IM setting messages.
     */
    @Override
    public void onUserLinkStatus(LinkSession linkSession, String linkMicId) {
    }

    @Override
    public void onLinkCountChanged(int linkCount, int emptyCount) {
    }

    @Override
    public GroupLinkListener onCreateLayoutPlayer(LinkSession linkSession) {
        // Returns null, so this listener supplies no layout player to the session.
        return null;
    }

    @Override
    public void onLinkError(LinkSession linkSession, boolean isNeedReconnect, LinkCoreError error) {
    }

    @Override
    public void onChannelReady(LinkSession linkSession) {
    }

    @Override
    public void onLinkClosed() {
    }

    @Override
    public void onSeatChanged(LinkSession linkSession, int seat) {
    }

    @Override
    public void onError(LinkSession linkSession, LinkCoreError linkCoreError) {
    }

    @Override
    public void onUserDisconnected(long userId, LinkSession linkSession) {
    }

    @Override
    public void onLinkIdChanged(String linkId) {
    }

    @Override
    public void onInviteSent() {
    }

    @Override
    public void onInviteCancelled() {
    }

    @Override
    public boolean isAnchor() {
        // Always false, marking this listener as the audience side for the link session.
        return false;
    }

    /**
     * The invite, apply, group and kick callbacks below do nothing to the subtitle.
     */
    @Override
    public void onInviteReceived(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public void onInviteMessage(LinkSession linkSession, InviteMessage inviteMessage) {
    }

    @Override
    public void onReplyInviteReceived(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public void onApplyMessage(LinkSession linkSession, ApplyMessage applyMessage) {
    }

    @Override
    public void onGroupChanged(LinkSession linkSession, GroupChangeMessage grouplinkChangeMessage) {
    }

    @Override
    public void onP2PGroupChanged(LinkSession linkSession, P2PGroupChangeMessage pKChangeMessage) {
    }

    @Override
    public void onKickedOut(int reason, String message) {
    }

    @Override
    public void onPermitApplyMessage(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public void onReplyInviteMessage(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
    }

    @Override
    public void onCancelInviteMessage(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {
    }

    @Override
    public void onLinkRequestChanged(LinkSession linkSession, LinkInviteInfo linkInviteInfo) {
    }

    @Override
    public void onKickOutMessage(LinkSession linkSession, KickOutMessage kickOutMessage) {
    }

    @Override
    public void onRtcStartResult(LinkSession linkSession, RtcStartResultMessage rtcStartResultMessage) {
    }

    @Override
    public void onUserLinkChanged(LinkSession linkSession, String linkMicId) {
    }

    @Override
    public void onLinkEnded(LinkSession linkSession) {
    }

    @Override
    public void onLinkStarted(LinkSession linkSession) {
    }

    @Override
    public void onUserJoinedAt(String userId, long timestamp) {
    }

    /**
     * The deprecated callbacks are empty as well.
     */
    @Override
    @DeprecatedApi
    public void onLinkUsersChanged(List<LinkUser> infoList, List<LinkUser> bannedList) {
    }

    @Override
    @DeprecatedApi
    public void onGuestListUpdated(List<LinkUser> guests, List<LinkUser> unused) {
    }

    @Override
    public void onLinkRoomChanged(long streamId, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public void onLinkStateUpdated(long streamId, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public void onAvatarUpdated(Avatar avatar, String linkMicId) {
    }

    @Override
    @DeprecatedApi
    public void onUserNameChanged(String nickName) {
    }

    @Override
    @DeprecatedApi
    public void onLinkMicLayoutStateChanged(Map<String, String> netInfo) {
    }

    @Override
    public void onCustomLinkMessage(LinkSession linkSession, LinkUser user, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public void onDestroyChannel(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer roomId, Integer userId) {
    }

    @Override
    public void onSeatsUpdated(List<LinkUser> seatInfos) {
    }

    @Override
    public void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    @Override
    public void onMicPositionsChanged(Map<String, MicPositionContentInfo> infos) {
    }

    /**
     * Volume and audio-level updates have no effect on the subtitle.
     */
    @Override
    public void onVolumeChanged(int interactId, int level, int type) {
    }

    @Override
    public void onCreateChannelMessage(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
    }

    @Override
    public void onLinkModeChanged(LinkSession linkSession, int brandNew, int fromlinkTypeId) {
    }

    @Override
    public void onJoinRoomDirect(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {
    }

    @Override
    @DeprecatedApi
    public void onLinkLayerRtcMessage(LinkLayerRTCMessage msg) {
    }

    @Override
    public void onLinkRefresh() {
    }

    @Override
    public void onCustomLinkTypedMessage(LinkSession linkSession, int linkTypeId, LinkTypeInfo manager, String userId, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public void onLeaveGroup(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {
    }

    @Override
    public void onCustomLinkUserMessage(LinkSession linkSession, int linkTypeId, LinkUserManager manager, String userId, CustomLinkMessage customLinkMessage) {
    }

    @Override
    public void onCancelApplyMessage(LinkSession linkSession, CancelApplyMessage cancelApplyMessage) {
    }

    @Override
    public void onPermitApply(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
    }

    @Override
    public void onPermitApplyGroupMessage(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {
    }

    @Override
    public void onCustomLinkTyped2(LinkSession linkSession, int linkTypeId, LinkTypeInfo manager, String userId, CustomLinkMessage msg) {
    }

    @Override
    public void onApplyGroupMessage(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {
    }

    @Override
    public void onReplyInviteGroup(LinkSession linkSession, ReplyInviteGroupMessage replyInviteGroupMessage) {
    }

    @Override
    public void onDirectJoin(LinkSession linkSession, DirectJoinMessage joinGroupDirectMessage) {
    }

    @Override
    public void onCancelApplyGroupMessage(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {
    }

    @Override
    public void onInviteGroupMessage(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {
    }

    @Override
    public void onCancelInviteGroupMessage(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {
    }

    @Override
    public void onListChanged(LinkListChannel livemode, ListChangeMessage listChangeMessage) {
    }

    @Override
    public void onAudioVolumesChanged(List<InteractAudioVolumeInfo> volumes) {
    }

    @Override
    public void onLinkStatusChanged(int status, int reason) {
    }

    @Override
    public void onStreamInfoUpdated(String linkMicId, LinkRoomInfo linkRoomInfo, StreamExtraInfo extraInfo) {
    }

    @Override
    public void onLinkStateEventAdded(LinkStateEvent event) {
    }

    @Override
    public void onLinkStateEventUpdated(LinkStateEvent event) {
    }

    @Override
    public void onLinkStateEventRemoved(LinkStateEvent event) {
    }

    @Override
    public void onUserAudioStateChanged(String linkMicId, boolean enabled) {
    }

    @Override
    public void onUserVideoStateChanged(String linkMicId, boolean enabled) {
    }

    @Override
    public void onUserSpeakingChanged(String linkMicId, boolean speaking) {
    }

    /**
     * Adding or removing a surface view does nothing. The subtitle view is not tied to any stream
     * surface.
     */
    @Override
    public void onSurfaceViewAdded(String linkMicId, SurfaceView view) {
    }

    @Override
    public void onSurfaceViewRemoved(String linkMicId, SurfaceView view) {
    }

    @Override
    public void onLinkRoomUpdated(long streamId, LinkRoomInfo linkRoomInfo, LinkRoomUpdateInfo updateInfo) {
    }

    @Override
    public void onLinkSettingsChanged(LinkSettings settings) {
    }

    @Override
    public void onUserPositionChanged(String linkMicId, float x, float y) {
    }

    @Override
    public void onLinkErrorReported(int code, LinkErrorInfo errorInfo) {
    }

    @Override
    public void onLeaveMessage(LinkSession linkSession, LeaveMessage leaveMessage) {
    }

    @Override
    public void onSessionStateChanged(int state, LinkSession linkSession) {
    }

    @Override
    @DeprecatedApi
    public void onUserMediaChanged(String linkMicId, boolean audioEnabled, boolean videoEnabled) {
    }

    @Override
    public void onLinkReset() {
    }

    /**
     * Neither link reset nor link release clears subtitleEnabled or unregisters listeners. Only
     * release() above does the unregistering.
     */
    @Override
    public void onLinkReleased() {
    }
}
