/*
 * Watches link-mic list and group changes for a link room session. It starts a 15-second
 * layout-identify countdown when the linked list grows from at most one user to two or more
 * without the current user in it. The two list callbacks feed onLinkedListChanged, which consults
 * canIdentify, tracks the previous size in lastLinkedListSize and replaces any running countdown
 * through clearCountDown. reportIdentifyResult sends the outcome to the session's reporter with
 * the pull URL, entry action type, current process name, room mode and battle scene, then resets
 * currentProcess. Every other LinkCoreListener callback is empty.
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
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkMicState;
import com.bytedance.android.livesdk.comp.api.linkcore.model.LinkUser;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ListChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.MicPositionContentInfo;
import com.bytedance.android.livesdk.comp.api.linkcore.model.P2PGroupChangeMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.PermitApplyMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteGroupMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.ReplyInviteMessage;
import com.bytedance.android.livesdk.comp.api.linkcore.model.RtcStartResultMessage;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerListUser;
import com.bytedance.android.livesdk.model.message.linkcore.Player;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.android.livesdkapi.session.EnterRoomLinkSession;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.Pair;

import webcast.data.multi_guest_social_data.Avatar;

public final class IdentifyLayoutHelper implements LinkCoreListener {
    /**
     * Shared sentinel that currentProcess starts at and is reset to after each countdown start and
     * each report; its first element is what a report sends as the process name.
     */
    public static final Pair<String, Integer> EMPTY_PROCESS = new Pair<>("", 0);
    /**
     * Size seen on the previous accepted list change; only updated when canIdentify passes and the
     * room is not a link-mode room, so blocked changes do not move it.
     */
    public int lastLinkedListSize;
    /**
     * Handle of the pending countdown timer, or null once cleared; kept so that a new countdown or
     * clearCountDown can cancel it.
     */
    public Disposable countDownDisposable;
    /**
     * Wall-clock milliseconds at which the latest countdown was scheduled.
     */
    public long startTime;
    /**
     * Battle data whose scene, when present, is sent with each report; an empty string is sent
     * otherwise.
     */
    public BattleData identifyInfo;
    /**
     * May be null, in which case canIdentify is always false and the helper neither counts down
     * nor reports.
     */
    public final LinkRoomSession linkSession;
    public Pair<String, Integer> currentProcess;

    /**
     * Builds a helper with no session, so every list change and report is ignored.
     */
    public IdentifyLayoutHelper() {
        this(null);
    }

    public IdentifyLayoutHelper(LinkRoomSession linkRoomSession) {
        this.linkSession = linkRoomSession;
        this.currentProcess = EMPTY_PROCESS;
    }

    /**
     * Cancels the pending countdown if it has not already finished or been disposed, then always
     * drops the handle so that a later null check reads as no countdown.
     */
    public final void clearCountDown() {
        LiveLogger.info("layout_identify", "clearIdentifyCountDown");
        Disposable disposable = this.countDownDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            Disposable disposable2 = this.countDownDisposable;
            if (disposable2 != null) {
                disposable2.dispose();
            }
        }
        this.countDownDisposable = null;
    }

    /**
     * True only with a session that is not excluded and whose link state is idle. With link
     * enabled, that means the room state holder is Idle or Wait; otherwise the mic state must be
     * idle, init or waiting according to LinkMicState.
     */
    public final boolean canIdentify() {
        LinkRoomSession linkRoomSession = this.linkSession;
        if (linkRoomSession == null) {
            return false;
        }
        boolean idle;
        if (linkRoomSession.isLinkEnabled()) {
            LinkRoomState state = this.linkSession.getStateHolder().state;
            idle = state == LinkRoomState.Idle || state == LinkRoomState.Wait;
        } else {
            idle = LinkMicState.Companion.isIdleOrInitOrWaiting(this.linkSession.getMicState());
        }
        // Exclusion overrides idleness: an excluded session never identifies even when idle.
        return !this.linkSession.isExcluded() && idle;
    }

    /**
     * Central handler for both list callbacks. It starts a countdown only on a transition from at
     * most one user to at least two; a list that was already two or more and grows further does
     * not restart it. A null list counts as size zero.
     */
    public final void onLinkedListChanged(List<?> list) {
        // Returning here skips the size update at the end, so a jump that happens while
        // identification is blocked is still seen as a transition later.
        if (!canIdentify()) {
            return;
        }
        LinkRoomSession linkRoomSession = this.linkSession;
        if (linkRoomSession != null) {
            Room room = linkRoomSession.getRoom();
            // Link-mode rooms are ignored entirely, also without recording the size.
            if (room != null && LinkModeChecker.isLinkModeRoom(room)) {
                return;
            }
        }
        // Example: a previous size of 1 and a new size of 3 reach the countdown block below; a
        // previous size of 2 and a new size of 3 only store 3.
        int i;
        if (list != null) {
            i = list.size();
        } else {
            i = 0;
        }
        // Logs the previous and current sizes on every accepted change, before deciding whether to
        // count down.
        LiveLogger.info("layout_identify",
                StringBuilderPool.release(StringBuilderPool.obtain().append("onListChangeMessageReceived lastLinkedListSize:").append(this.lastLinkedListSize)
                .append(" curSize:").append(i)));
        // The countdown starts only when the list grows to two or more users and the current user is not among them
        if (this.lastLinkedListSize <= 1 && i >= 2) {
            // Scans for the entry belonging to the signed-in user; obj stays null if none matches.
            Object obj = null;
            if (list != null) {
                Iterator<?> it2 = list.iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    Long l;
                    Player player;
                    // A LinkLayerListUser yields its player's uid and a LinkUser yields its
                    // userId; other element types, or a layer user without a player, give null and
                    // never match.
                    if (next instanceof LinkLayerListUser && (player = ((LinkLayerListUser) next).linkUser) != null) {
                        l = player.uid;
                    } else if (next instanceof LinkUser) {
                        l = ((LinkUser) next).userId;
                    } else {
                        l = null;
                    }
                    // The signed-in user id is read again for every element compared.
                    long currentUserId = UserService.getInstance().user().getCurrentUserId();
                    if (l != null && l.longValue() == currentUserId) {
                        obj = next;
                        break;
                    }
                }
                // If the current user is already linked, no countdown starts; the new size is
                // stored before returning so the next change compares against it.
                if (obj != null) {
                    this.lastLinkedListSize = list.size();
                    return;
                }
            }
            // The process is reset before the old countdown is cleared, so the log below fires
            // only when a countdown from an earlier transition is being replaced.
            Pair<String, Integer> pair = this.currentProcess = EMPTY_PROCESS;
            if (this.countDownDisposable != null) {
                LiveLogger.info("layout_identify",
                        StringBuilderPool.release(StringBuilderPool.obtain().append("update currentProcess's value:").append(pair)));
            }
            LiveLogger.info("layout_identify", "startIdentifyLayoutCountdown");
            // Cancels any earlier countdown so that at most one timer is pending at a time.
            clearCountDown();
            this.startTime = System.currentTimeMillis();
            // Schedules a one-shot 15000 ms RxJava timer, applies SchedulerTransformer, and hands
            // the tick to IdentifyTimeoutConsumer, which holds a reference to this helper; the
            // returned subscription is kept for cancellation.
            this.countDownDisposable = (Disposable) Observable.timer(15000L, TimeUnit.MILLISECONDS).compose(new SchedulerTransformer<>()).subscribe(new IdentifyTimeoutConsumer<>(this));
        }
        // Reached after a countdown starts or when no transition occurred; records the size for
        // the next comparison.
        this.lastLinkedListSize = list != null ? list.size() : 0;
    }

    /**
     * Forwards the message's list content; listChangeMessage itself must not be null.
     */
    @Override
    public final void onListChanged(LinkListChannel linkListChannel, ListChangeMessage listChangeMessage) {
        onLinkedListChanged(listChangeMessage.listContent);
    }

    /**
     * Group users are treated as the linked list only in group mode; they come from the callback's
     * own session, not from the linkSession field.
     */
    @Override
    public final void onGroupChanged(LinkSession linkSession, GroupChangeMessage groupChangeMessage) {
        LinkRoomSession linkRoomSession = this.linkSession;
        if (linkRoomSession != null && linkRoomSession.isGroupMode()) {
            onLinkedListChanged(linkSession.getUserManager().getGroupUsers());
        }
    }

    /**
     * Sends one identify outcome to the session's reporter and does nothing when canIdentify is
     * false; delay, failReason and success are passed through unchanged.
     */
    public final void reportIdentifyResult(int delay, String failReason, boolean success) {
        if (!canIdentify()) {
            return;
        }
        LiveLogger.info("layout_identify",
                StringBuilderPool.release(StringBuilderPool.obtain().append("reportIdentifyResult success:").append(success).append(" delay:").append(delay)
                .append(" failReason:").append(failReason)));
        LinkRoomSession linkRoomSession = this.linkSession;
        if (linkRoomSession != null) {
            IdentifyResultReporter reporter = linkRoomSession.getIdentifyReporter();
            LinkRoomSession currentSession = this.linkSession;
            String actionType = null;
            Room room;
            String pullUrl;
            // A missing session or room leaves the pull URL null, which is then replaced by an
            // empty string.
            if (currentSession != null && (room = currentSession.getRoom()) != null) {
                pullUrl = room.buildPullUrl();
            } else {
                pullUrl = null;
            }
            String scene = "";
            if (pullUrl == null) {
                pullUrl = "";
            }
            // The action type comes from the current enter-room session's config rooms data, when
            // a provider, session, config and rooms data all exist.
            EnterRoomSessionProvider provider = EnterRoomSessions.provider;
            EnterRoomLinkSession session;
            EnterRoomConfig mEnterRoomConfig;
            // When the provider or its session is missing, mEnterRoomConfig is null and the action
            // type falls back to click.
            if (provider != null && (session = provider.getSession()) != null) {
                mEnterRoomConfig = session.mEnterRoomConfig;
                if (mEnterRoomConfig != null) {
                    EnterRoomConfig.RoomsData mRoomsData = mEnterRoomConfig.mRoomsData;
                    if (mRoomsData != null) {
                        actionType = mRoomsData.actionType;
                    }
                }
            } else {
                mEnterRoomConfig = null;
            }
            // Fallback when no action type is set: a config whose log data has a load duration
            // above zero yields draw. For example, 120 gives draw, while 0 or missing log data
            // gives click, as does a missing config.
            if (StringChecks.isEmpty(actionType)) {
                // Without an explicit action type, a positive load duration means the room was entered by drawing
                if (mEnterRoomConfig != null) {
                    EnterRoomConfig.LogData mLogData = mEnterRoomConfig.mLogData;
                    if (mLogData != null && mLogData.loadDuration > 0L) {
                        actionType = "draw";
                    } else {
                        actionType = "click";
                    }
                } else {
                    actionType = "click";
                }
            } else if (actionType == null) {
                actionType = "";
            }
            String first = this.currentProcess.getFirst();
            Room currentRoom = this.linkSession.getRoom();
            // Room mode is reported as 0 when the session has no room.
            int liveRoomMode = currentRoom != null ? currentRoom.liveRoomMode : 0;
            // The scene falls back to an empty string when identifyInfo or its scene is null.
            BattleData battleData = this.identifyInfo;
            if (battleData != null) {
                String battleScene = battleData.scene;
                if (battleScene != null) {
                    scene = battleScene;
                }
            }
            // The reporter comes from linkSession, and currentSession is the same final field read
            // again, so both refer to one session.
            reporter.report(currentSession, success, delay, pullUrl, actionType, first, failReason, liveRoomMode, scene);
            // After every report the process goes back to EMPTY_PROCESS; the log notes the reset
            // only while a countdown handle is still held.
            Pair<String, Integer> pair = this.currentProcess = EMPTY_PROCESS;
            if (this.countDownDisposable != null) {
                LiveLogger.info("layout_identify",
                        StringBuilderPool.release(StringBuilderPool.obtain().append("update currentProcess's value:").append(pair)));
            }
        }
    }

    /**
     * This and the callbacks below are empty; list and group changes are the only events this
     * helper reacts to.
     */
    @Override
    @ObsoleteCallback
    public final void onLinkUsersUpdated(List<LinkUser> list, List<LinkUser> list2) {}

    @Override
    public final void onLinkRoomInfo(long j, LinkRoomInfo linkRoomInfo) {}

    @Override
    public final void onRoomJoined(long j, LinkRoomInfo linkRoomInfo) {}

    @Override
    public final void onLinkStateChanged(int i, int i2) {}

    @Override
    public final void onStreamInfo(String str, LinkRoomInfo linkRoomInfo, StreamInfo streamInfo) {}

    @Override
    public final void onChannelClosed(LinkChannelInfo linkChannelInfo) {}

    @Override
    public final void onCameraChanged(String str, boolean z) {}

    @Override
    @ObsoleteCallback
    public final void onExtraMap(Map<String, String> map) {}

    @Override
    public final void onPreviewAttached(String str, SurfaceView surfaceView) {}

    @Override
    public final void onPreviewDetached(String str, SurfaceView surfaceView) {}

    @Override
    public final void onLinkEvent(long j, LinkRoomInfo linkRoomInfo, LinkEventExtra linkEventExtra) {}

    @Override
    public final void onCountsChanged(int i, int i2, int i3) {}

    @Override
    public final void onNameChanged(String str, String str2) {}

    @Override
    public final void onChannelInfo(LinkChannelInfo linkChannelInfo) {}

    @Override
    public final void onChannelUpdated(LinkChannelInfo linkChannelInfo) {}

    @Override
    public final void onLinkStatus(String str, boolean z) {}

    @Override
    public final void onRtcStateChanged(LinkRtcStateChangeContext linkRtcStateChangeContext) {}

    @Override
    public final void onMuteChanged(String str, boolean z) {}

    @Override
    public final void onUserTimeUpdated(String str, long j) {}

    @Override
    public final void onConnected() {}

    @Override
    public final void onNetworkRecovered() {}

    @Override
    public final void onVolumeChanged(String str, float f, float f2) {}

    @Override
    @ObsoleteCallback
    public final void onLinkUsersReplaced(List<LinkUser> list, List<LinkUser> list2) {}

    @Override
    public final void onJoinGroupDirect(JoinGroupDirectIMModel joinGroupDirectIMModel) {}

    @Override
    public final void onMicPositionsChanged(Map<String, MicPositionContentInfo> map) {}

    @Override
    public final void onCodeReceived(int i, String str) {}

    @Override
    public final void onRetry() {}

    @Override
    public final void onAvatarUpdated(Avatar avatar, String str) {}

    @Override
    @ObsoleteCallback
    public final void onMessage(String str) {}

    @Override
    public final void onRoomEntered() {}

    @Override
    public final void onLinkError(LinkSession linkSession, boolean z, LinkCoreError linkCoreError) {}

    @Override
    public final void onSessionReset() {}

    @Override
    public final void onSizeChanged(int i, int i2) {}

    @Override
    public final void onAudioStateChanged(int i, LinkAudioState linkAudioState) {}

    @Override
    public final void onLeave(LinkSession linkSession, LeaveMessage leaveMessage) {}

    @Override
    public final void onPermitApplied(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {}

    @Override
    public final void onInviteReplied(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {}

    @Override
    public final void onInviteCanceled(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {}

    @Override
    public final void onInviteInfo(LinkSession linkSession, LinkInviteInfo linkInviteInfo) {}

    @Override
    public final void onKickedOut(LinkSession linkSession, KickOutMessage kickOutMessage) {}

    @Override
    public final void onChannelCreated(LinkSession linkSession, CreateChannelMessage createChannelMessage) {}

    @Override
    public final void onCountChanged(LinkSession linkSession, int i, int i2) {}

    @Override
    public final void onCustomMessage(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLinkMessage) {}

    @Override
    public final void onGroupInvited(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {}

    @Override
    public final void onGroupInviteCanceled(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {}

    @Override
    public final void onStateChangedFor(int i, LinkSession linkSession) {}

    @Override
    public final void onApplyCanceled(LinkSession linkSession, CancelApplyMessage cancelApplyMessage) {}

    @Override
    public final void onSessionChanged(LinkSession linkSession) {}

    @Override
    public final void onGroupApplied(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {}

    @Override
    public final void onRoomUpdated(LinkSession linkSession, String str, String str2) {}

    @Override
    public final void onUserRefreshed(LinkSession linkSession, String str, String str2) {}

    @Override
    public final void onInviteReceived(LinkSession linkSession, InviteMessage inviteMessage) {}

    @Override
    public final void onStreamClosed() {}

    @Override
    public final void onUsersReceived(List<LinkUser> list) {}

    @Override
    public final void onGroupApplyCanceled(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {}

    @Override
    public final void onGroupApplyPermitted(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {}

    @Override
    public final void onTypedCustomMessage(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {}

    @Override
    public final void onUserCustomMessage(LinkSession linkSession, int i, LinkUserManager linkUserManager, String str, CustomLinkMessage customLinkMessage) {}

    @Override
    @ObsoleteCallback
    public final void onDeviceChanged(String str, boolean z, boolean z2) {}

    @Override
    public final void onLinkCountChanged(LinkSession linkSession, int i) {}

    @Override
    public final void onRtcStarted(LinkSession linkSession, RtcStartResultMessage rtcStartResultMessage) {}

    @Override
    public final void onDirectJoin(LinkSession linkSession, DirectJoinMessage directJoinMessage) {}

    @Override
    public final void onGroupInviteReplied(LinkSession linkSession, ReplyInviteGroupMessage replyInviteGroupMessage) {}

    @Override
    public final void onPlayerIdChanged(LinkSession linkSession, String str) {}

    @Override
    public final void onCoreError(LinkSession linkSession, LinkCoreError linkCoreError) {}

    @Override
    public final void onRoomDirectJoin(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {}

    @Override
    public final void onTimeout(long j, LinkSession linkSession) {}

    @Override
    public final void onInvited(LinkSession linkSession, InviteMessage inviteMessage) {}

    @Override
    public final void onP2PGroupChanged(LinkSession linkSession, P2PGroupChangeMessage p2PGroupChangeMessage) {}

    @Override
    @ObsoleteCallback
    public final void onRtcMessage(LinkLayerRTCMessage linkLayerRTCMessage) {}

    @Override
    public final void onTypedMessage(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {}

    @Override
    public final void onStreamIdChanged(LinkSession linkSession, String str) {}

    /**
     * No group listener is supplied for any session.
     */
    @Override
    public final GroupLinkListener getGroupListener(LinkSession linkSession) {
        return null;
    }

    @Override
    public final void onApplied(LinkSession linkSession, ApplyMessage applyMessage) {}

    @Override
    public final void onChannelDestroyed(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer num, Integer num2) {}

    @Override
    public final void onApplyPermitted(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {}

    @Override
    public final void onGroupLeft(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {}

    @Override
    public final void onSessionReady(LinkSession linkSession) {}

    @Override
    public final void onSessionStarted(LinkSession linkSession) {}

    @Override
    public final void onInviteReplyReceived(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {}

    @Override
    public final void onVolumeInfo(List<InteractAudioVolumeInfo> list) {}

    @Override
    public final void onUserDropped(String str) {}
}
