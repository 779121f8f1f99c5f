/*
 * Connects link-core callbacks to a LetsDanceBaseViewModel, which the constructor stores once in a
 * final field. Of all the overridden callbacks, only onStartJoinRtcChannel reads state and acts.
 * It checks the second element of the view model's game-phase pair, a settings value and whether
 * render resources exist, and it may switch the view model into single-view mode. getLinkState
 * returns null. Every other callback has an empty body, so those events end here and never touch
 * the view model.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.multiguestv3.main.socialgame.letsdance.base.LetsDanceBaseViewModel;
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

import kotlin.Pair;

import webcast.data.multi_guest_social_data.Avatar;

/**
 * The view model is the only state kept, so each listener instance stays bound to the one view
 * model it was built with.
 */
public final class LetsDanceBaseLinkListener implements LinkCoreListener {
    /**
     * Read only in onStartJoinRtcChannel, for the game-phase holder and for setSingleViewMode; a
     * null here would throw only when that method dereferences it.
     */
    public final LetsDanceBaseViewModel viewModel;

    /**
     * Stores the argument as given; no other setup is done, so the listener keeps no data of its
     * own beyond this reference.
     */
    public LetsDanceBaseLinkListener(LetsDanceBaseViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Old and new lists are ignored, as in onLinkUsersUpdated and onUserListUpdated below, so
     * user-list changes never reach the view model through this class.
     */
    @Override
    @ObsoleteMarker
    public void onUserListChanged(List<LinkUser> oldList, List<LinkUser> newList) {
    }

    @Override
    @ObsoleteMarker
    public void onLinkUsersUpdated(List<LinkUser> oldList, List<LinkUser> newList) {
    }

    @Override
    @ObsoleteMarker
    public void onLinkPlayStateChanged(String s) {
    }

    @Override
    public void onLinkPositionChanged(String s, float v, float v1) {
    }

    @Override
    public void onLinkReady(LinkSession linkSession) {
    }

    @Override
    public void onCameraStateChanged(String s, boolean b) {
    }

    @Override
    public void onUserIdReceived(LinkSession linkSession, String s) {
    }

    @Override
    public void onStreamMuted(String s, boolean b) {
    }

    @Override
    @ObsoleteMarker
    public void onFlagsChanged(String s, boolean b, boolean b1) {
    }

    @Override
    public void onLinkTimestampUpdated(String s, long l) {
    }

    /**
     * Empty, so link messages keyed by id are dropped here; the event, plain, typed and custom
     * message callbacks further down drop theirs the same way.
     */
    @Override
    public void onLinkMessageReceived(String id, String msg) {
    }

    @Override
    @ObsoleteMarker
    public void onExtraInfoUpdated(Map<String, String> map) {
    }

    /**
     * Session start and end are not tracked, and no per-session state is kept, so the order in
     * which these two arrive has no effect here.
     */
    @Override
    public void onSessionStarted() {
    }

    @Override
    public void onSessionEnded() {
    }

    /**
     * This callback, its detail variant and onInnerArchLinkStateChanged do nothing here, while the
     * guest listener at least logs the inner-arch transition.
     */
    @Override
    public void onLinkStateChanged(LinkChannelInfo info) {
    }

    @Override
    public void onLinkStateChangedDetail(LinkChannelInfo info) {
    }

    @Override
    public void onConnected() {
    }

    /**
     * Leave, apply, invite, permit, kick-out, channel and group messages, from here down to
     * onJoinGroupDirect, are all received and ignored; none of them changes the game phase or the
     * view mode.
     */
    @Override
    public void onLeaveReceived(LinkSession linkSession, LeaveMessage message) {
    }

    @Override
    public void onLeaveGroupReceived(LinkSession linkSession, LeaveGroupMessage message) {
    }

    @Override
    public void onApplyReceived(LinkSession linkSession, ApplyMessage applyMessage) {
    }

    @Override
    public void onPermitApplyReceived(LinkSession linkSession, PermitApplyMessage message) {
    }

    @Override
    public void onReplyInviteReceived(LinkSession linkSession, ReplyInviteMessage message) {
    }

    @Override
    public void onCancelInviteReceived(LinkSession linkSession, CancelInviteMessage message) {
    }

    @Override
    public void onKickOutReceived(LinkSession linkSession, KickOutMessage message) {
    }

    @Override
    public void onCreateChannelReceived(LinkSession linkSession, CreateChannelMessage message) {
    }

    @Override
    public void onInviteGroupReceived(LinkSession linkSession, InviteGroupMessage message) {
    }

    @Override
    public void onCancelInviteGroupReceived(LinkSession linkSession, CancelInviteGroupMessage message) {
    }

    @Override
    public void onApplyGroupReceived(LinkSession linkSession, ApplyGroupMessage message) {
    }

    @Override
    public void onInviteReceived(LinkSession linkSession, InviteMessage message) {
    }

    @Override
    public void onCancelApplyReceived(LinkSession linkSession, CancelApplyMessage message) {
    }

    @Override
    public void onInviteRequestReceived(LinkSession linkSession, InviteMessage message) {
    }

    @Override
    public void onDirectJoinReceived(LinkSession linkSession, DirectJoinMessage message) {
    }

    @Override
    public void onCancelApplyGroupReceived(LinkSession linkSession, CancelApplyGroupMessage message) {
    }

    @Override
    public void onReplyInviteGroupReceived(LinkSession linkSession, ReplyInviteGroupMessage message) {
    }

    @Override
    public void onPermitApplyGroupReceived(LinkSession linkSession, PermitApplyGroupMessage message) {
    }

    @Override
    public void onGroupChanged(LinkSession linkSession, GroupChangeMessage message) {
    }

    @Override
    public void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {
    }

    /**
     * Logs, then reads the phase pair and tests its second element. A null pair leaves gamePhase
     * null, which fails both comparisons, so nothing more happens. Single-view mode is turned on
     * only when all three conditions hold: the phase is PREPARING or PLAYING, the settings value
     * singleViewMode equals 2, and render resources are present. Example: pair (X, PLAYING),
     * setting 2 and non-null resources lead to setSingleViewMode(true); with setting 1 or null,
     * the method returns after the log.
     */
    @Override
    public void onStartJoinRtcChannel() {
        // The tag is the view model's name, not this class's.
        Logger.i("LetsDanceBaseViewModel", "onStartJoinRtcChannel");
        Pair<GamePhase, GamePhase> stagePair = viewModel.gamePhaseState.getValue();
        // Starts as null so that a missing pair falls through the phase test below.
        GamePhase gamePhase = null;
        if (stagePair != null) {
            gamePhase = stagePair.getSecond();
        }
        // Enum identity comparison; any other phase, or null, skips the whole block.
        if (gamePhase == GamePhase.PREPARING || gamePhase == GamePhase.PLAYING) {
            // Boxed Integer read from the settings singleton; it can be null, which is why the
            // next line checks it before comparing.
            Integer singleViewMode = SettingsHolder.getInstance().singleViewMode;
            // The null check runs first, so unboxing in the comparison cannot throw; 2 is the only
            // value that enables the mode.
            if (singleViewMode != null && 2 == singleViewMode) {
                Logger.i("LetsDanceBaseViewModel", "onStartJoinRtcChannel setSingleViewMode true");
                SingletonHolder<MultiGuestRenderResProvider> companion = MultiGuestRenderResProvider.Companion;
                // If getRenderRes returns null, the mode is left as it was and this method does
                // not try again.
                if (RenderResProviderAccess.get().getRenderRes() != null) {
                    // Only ever sets true; nothing in this class sets it back to false.
                    viewModel.setSingleViewMode(true);
                }
            }
        }
    }

    /**
     * Link results, including onLinkError and onErrorCode below, are ignored, so a failed link
     * causes no view-model change from this listener.
     */
    @Override
    public void onLinkResult(LinkSession linkSession, boolean value, LinkCoreError error) {
    }

    @Override
    public void onRoomInfoChanged(LinkRtcStateChangeContext context) {
    }

    @Override
    public void onRtcResult(int res, int uid) {
    }

    @Override
    public void onLinkStatusChanged(LinkSession linkSession, int status, int value) {
    }

    @Override
    @ObsoleteMarker
    public void onRtcMessageReceived(LinkLayerRTCMessage message) {
    }

    @Override
    public void onLinkError(LinkSession linkSession, LinkCoreError error) {
    }

    @Override
    public void onTypedCustomMessageReceived(LinkSession linkSession, int type, LinkTypeInfo typeInfo, String s, CustomLinkMessage message) {
    }

    /**
     * Returns null for any session passed in, so a caller gets no GroupLinkListener from this
     * class.
     */
    @Override
    public GroupLinkListener getLinkState(LinkSession session) {
        return null;
    }

    @Override
    public void onEventMessageReceived(LinkSession session, String s, String param) {
    }

    @Override
    public void onPlainMessageReceived(LinkSession linkSession, String param, String s) {
    }

    @Override
    public void onRtcUserJoined(long a, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public void onRtcUserLeft(long a, LinkRoomInfo linkRoomInfo) {
    }

    @Override
    public void onRtcAudioStateChanged(long a, LinkRoomInfo linkRoomInfo, LinkEventExtra event) {
    }

    @Override
    public void onCustomTypeMessageReceived(LinkSession linkSession, int type, LinkTypeInfo typeInfo, String s, CustomLinkMessage message) {
    }

    @Override
    public void onUserCustomMessageReceived(LinkSession linkSession,
                                            int a,
                                            LinkUserManager linkUserManager,
                                            String s,
                                            CustomLinkMessage message) {
    }

    @Override
    public void onLinkIndexChanged(LinkSession linkSession, int a) {
    }

    @Override
    public void onCustomMessageReceived(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage message) {
    }

    @Override
    public void onErrorCode(int a, String s) {
    }

    /**
     * Volume lists and speaking flags are not read, so an empty or null list has no effect here.
     */
    @Override
    public void onAudioVolumeChanged(List<InteractAudioVolumeInfo> list) {
    }

    @Override
    public void onSpeakingChanged(String s, boolean b) {
    }

    @Override
    public void onInviteReplied(LinkSession linkSession, ReplyInviteMessage message) {
    }

    @Override
    public void onLinkDisconnected(LinkSession linkSession) {
    }

    @Override
    public void onCustomStateChanged(LinkSession linkSession, LinkInviteInfo info) {
    }

    @Override
    public void onLinkMicStateChanged(int state, LinkSession linkSession) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onLinkIdle() {
    }

    @Override
    public void onVideoSizeChanged(int a, int b, int c) {
    }

    /**
     * Rendered surfaces passed to this and onRemoteVideoRendered are not kept or used.
     */
    @Override
    public void onLocalVideoRendered(String s, SurfaceView surfaceView) {
    }

    @Override
    public void onRemoteVideoRendered(String s, SurfaceView surfaceView) {
    }

    @Override
    public void onLinkStarted(LinkSession linkSession) {
    }

    @Override
    public void onRoomStatus(int a, LinkAudioState state) {
    }

    @Override
    public void onNetworkQualityChanged(int a, int b) {
    }

    @Override
    public void onRemoteStreamAdded(String s, LinkRoomInfo roomInfo, StreamInfo streamInfo) {
    }

    @Override
    public void onAvatarChanged(Avatar avatar, String s) {
    }

    @Override
    public void onListChanged(LinkListChannel listChannel, ListChangeMessage message) {
    }

    @Override
    public void onMicPositionsChanged(Map<String, MicPositionContentInfo> map) {
    }

    @Override
    public void onInteractSeiFrameInfoUpdated(String s) {
    }

    @Override
    public void onInnerArchLinkStateChanged(LinkChannelInfo info) {
    }

    @Override
    public void onRoomIdReceived(LinkSession linkSession, String s) {
    }

    @Override
    public void onP2PGroupChanged(LinkSession linkSession, P2PGroupChangeMessage message) {
    }

    /**
     * Both boxed Integer arguments are ignored, so a null in either has no effect here.
     */
    @Override
    public void onDestroyChannelReceived(LinkSession linkSession, DestroyChannelMessage message, Integer a, Integer b) {
    }

    @Override
    public void onPermitApplyResultReceived(LinkSession linkSession, PermitApplyMessage message) {
    }

    @Override
    public void onTimeoutReceived(long a, LinkSession linkSession) {
    }

    @Override
    public void onJoinRoomDirectReceived(LinkSession linkSession, JoinRoomDirectMessage message) {
    }

    @Override
    public void onUserListUpdated(List<LinkUser> users) {
    }

    /**
     * Like the other RTC results above, the start result is received and dropped.
     */
    @Override
    public void onRtcStartResultReceived(LinkSession linkSession, RtcStartResultMessage message) {
    }
}
