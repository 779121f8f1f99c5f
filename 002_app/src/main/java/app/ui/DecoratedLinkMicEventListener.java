/*
 * Wraps another LinkCoreListener and passes every link callback straight through to it, with two
 * exceptions. onUserMessageReceived only logs and does not call the wrapped listener.
 * onJoinGroupDirectReceived first reads the nested co-host payload to find the matched partner and
 * the rival user. It then reports a tracking event and may create a link task. Finally it turns
 * the direct-join message into a synthesized ReplyInviteGroupMessage, so that downstream code can
 * take the same path it uses for an accepted group invite, before it forwards the original join
 * message.
 */
package app.ui;

import android.view.SurfaceView;

import com.bytedance.android.live.liveinteract.api.dataholder.LinkCrossRoomDataHolder;
import com.bytedance.android.live.liveinteract.multihost.biz.quickcohost.service.IQuickCoHostService;
import com.bytedance.android.livesdk.chatroom.model.interact.BattleGamePlayContent;
import com.bytedance.android.livesdk.chatroom.model.interact.GamePlayContent;
import com.bytedance.android.livesdk.chatroom.model.interact.RandomMatchContent;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BusinessContent;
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
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostAutoMatchJoinGroupDirectMonitorTimeout;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostAutoMatchJoinGroupDirectProceedMessage;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.CoHostAutoMatchJoinGroupDirectSkipQuickCohostType;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.InteractionSourceTypeTrackingSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostQuickDisconnectFix;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCohostMockForceMatchedPreferenceTagSetting;
import com.bytedance.android.livesdk.model.message.linkcore.LinkLayerMessage;
import com.bytedance.android.livesdk.model.message.linkcore.Player;
import com.bytedance.android.livesdkapi.message.CommonMessageData;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.text.b0;

import alrelin.linkmic.common.GroupPlayer;

import webcast.data.multi_guest_social_data.Avatar;
import webcast.im.CohostContent;
import webcast.im.JoinGroupDirectBizContent;

/**
 * Every field is final and set only by the constructor, so the wrapper keeps no mutable state of
 * its own. The state that onJoinGroupDirectReceived changes lives outside it: the controller's
 * matched preference tag, the partner identity object, the invite timers and the task manager.
 */
public final class DecoratedLinkMicEventListener implements LinkCoreListener {
    /**
     * Receives every forwarded callback, plus the synthesized reply messages built in
     * onJoinGroupDirectReceived.
     */
    public final LinkCoreListener delegate;
    /**
     * Fixed at construction and used only as the session argument for synthesized replies, because
     * onJoinGroupDirectReceived receives no session of its own.
     */
    public final LinkSession session;
    public final LiveLogger3 logger;
    /**
     * Used only in onJoinGroupDirectReceived, to stop INVITE timers for the invitees of a direct
     * join that the local user belongs to.
     */
    public final InviteTimerManager inviteTimer;
    /**
     * Compared against user ids in the payload, both to skip the local user when picking a partner
     * or rival and to tell whether the local user is part of the joined group.
     */
    public final long localUserId;
    /**
     * Supplies the partner identity to fill in, the quick co-host enablement and type checks, and
     * the handler for direct joins.
     */
    public final IQuickCoHostService quickCoHostService;

    /**
     * Stores its arguments without checks. A null delegate therefore fails only when the first
     * forwarded callback runs.
     */
    public DecoratedLinkMicEventListener(LinkCoreListener linkCoreListener, LinkSession linkSession, LiveLogger3 liveLogger3, InviteTimerManager inviteTimerManager, long j, IQuickCoHostService iQuickCoHostService) {
        this.delegate = linkCoreListener;
        this.session = linkSession;
        this.logger = liveLogger3;
        this.inviteTimer = inviteTimerManager;
        this.localUserId = j;
        this.quickCoHostService = iQuickCoHostService;
    }

    @Override
    public void onRoomIdChanged(LinkSession linkSession, String str) {
        // The session passed here is not stored. Synthesized replies keep using the session given
        // to the constructor, even after the room id changes.
        this.delegate.onRoomIdChanged(linkSession, str);
    }

    @Override
    public void onLinkPrepared() {
        this.delegate.onLinkPrepared();
    }

    @Override
    public void onSessionClosed(LinkSession linkSession) {
        // Nothing set by onJoinGroupDirectReceived is reset on close, including the controller's
        // matched preference tag and the filled-in partner identity. It stays until the next
        // direct-join message overwrites it.
        this.delegate.onSessionClosed(linkSession);
    }

    @Override
    public void onSessionReady(LinkSession linkSession) {
        this.delegate.onSessionReady(linkSession);
    }

    @Override
    public void onSessionPaused(LinkSession linkSession) {
        this.delegate.onSessionPaused(linkSession);
    }

    @Override
    public void onRoomClosed() {
        this.delegate.onRoomClosed();
    }

    @Override
    public void onLinkTypeChanged(LinkSession linkSession, int i) {
        this.delegate.onLinkTypeChanged(linkSession, i);
    }

    @Override
    public void onChannelCreated(LinkSession linkSession, CreateChannelMessage createChannelMessage) {
        this.delegate.onChannelCreated(linkSession, createChannelMessage);
    }

    @Override
    public void onChannelDestroyed(LinkSession linkSession, DestroyChannelMessage destroyChannelMessage, Integer num, Integer num2) {
        this.delegate.onChannelDestroyed(linkSession, destroyChannelMessage, num, num2);
    }

    @Override
    public void onSessionStatusUpdated(LinkSession linkSession, String str) {
        this.delegate.onSessionStatusUpdated(linkSession, str);
    }

    @Override
    public void onSessionOpened(int i, LinkSession linkSession) {
        // Forwarded unchanged. The wrapper does not switch its stored session to the newly opened
        // one.
        this.delegate.onSessionOpened(i, linkSession);
    }

    @Override
    public void onConnectResult(LinkSession linkSession, boolean z, LinkCoreError linkCoreError) {
        this.delegate.onConnectResult(linkSession, z, linkCoreError);
    }

    @Override
    public void onDisconnected() {
        this.delegate.onDisconnected();
    }

    @Override
    public void onError(LinkSession linkSession, LinkCoreError linkCoreError) {
        this.delegate.onError(linkSession, linkCoreError);
    }

    @Override
    public GroupLinkListener getRoleState(LinkSession linkSession) {
        // Returns the wrapped listener's result unchanged, so role state always comes from the
        // delegate.
        return this.delegate.getRoleState(linkSession);
    }

    @Override
    public void onSessionStatusChanged(LinkSession linkSession, int i, int i2) {
        this.delegate.onSessionStatusChanged(linkSession, i, i2);
    }

    @Override
    public void onPermitApplyReceived(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
        this.delegate.onPermitApplyReceived(linkSession, permitApplyMessage);
    }

    @Override
    public void onTextMessageReceived(LinkSession linkSession, String str, String str2) {
        this.delegate.onTextMessageReceived(linkSession, str, str2);
    }

    @Override
    public void onSessionUserRemoved(long j, LinkSession linkSession) {
        this.delegate.onSessionUserRemoved(j, linkSession);
    }

    @Override
    public void onUserCustomMessageReceived(LinkSession linkSession, int i, LinkUserManager linkUserManager, String str, CustomLinkMessage customLinkMessage) {
        this.delegate.onUserCustomMessageReceived(linkSession, i, linkUserManager, str, customLinkMessage);
    }

    @Override
    public void onLinkTypedCustomMessageReceived(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
        this.delegate.onLinkTypedCustomMessageReceived(linkSession, i, linkTypeInfo, str, customLinkMessage);
    }

    @Override
    @Obsolete
    public void onUsersUpdated(List<LinkUser> list, List<LinkUser> list2) {
        // Marked obsolete but still forwarded, so existing delegate implementations keep receiving
        // it.
        this.delegate.onUsersUpdated(list, list2);
    }

    @Override
    @Obsolete
    public void onExtrasUpdated(Map<String, String> map) {
        this.delegate.onExtrasUpdated(map);
    }

    @Override
    public void onLinkStatusChanged(int i, int i2) {
        this.delegate.onLinkStatusChanged(i, i2);
    }

    @Override
    public void onJoinRoomDirectReceived(LinkSession linkSession, JoinRoomDirectMessage joinRoomDirectMessage) {
        this.delegate.onJoinRoomDirectReceived(linkSession, joinRoomDirectMessage);
    }

    @Override
    public void onLinkStarted() {
        this.delegate.onLinkStarted();
    }

    @Override
    public void onLinkStopped() {
        this.delegate.onLinkStopped();
    }

    @Override
    public void onCancelInviteReceived(LinkSession linkSession, CancelInviteMessage cancelInviteMessage) {
        // Forwarded as is. Invite timers are not touched here, because this wrapper stops them
        // only when a direct-join message shows the invitees joined.
        this.delegate.onCancelInviteReceived(linkSession, cancelInviteMessage);
    }

    @Override
    public void onCancelApplyReceived(LinkSession linkSession, CancelApplyMessage cancelApplyMessage) {
        this.delegate.onCancelApplyReceived(linkSession, cancelApplyMessage);
    }

    @Override
    public void onUserMessageReceived(LinkSession linkSession, String str, String str2) {
        // The only callback that never reaches the delegate: the second string is logged at debug
        // level and the first argument and session are ignored.
        this.logger.d("DecoratedLinkMicEventListener", StringBuilderUtils.release(StringBuilderUtils.acquire().append("onUserMsgReceived ").append(str2)));
    }

    @Override
    public void onStringEvent(String str, String str2) {
        this.delegate.onStringEvent(str, str2);
    }

    @Override
    public void onStreamConfigured(long j, LinkRoomInfo linkRoomInfo, LinkEventExtra linkEventExtra) {
        this.delegate.onStreamConfigured(j, linkRoomInfo, linkEventExtra);
    }

    @Override
    public void onVolumeChanged(String str, float f, float f2) {
        this.delegate.onVolumeChanged(str, f, f2);
    }

    @Override
    public void onInviteAccepted(LinkSession linkSession, InviteMessage inviteMessage) {
        this.delegate.onInviteAccepted(linkSession, inviteMessage);
    }

    @Override
    public void onAudioMuted(String str, boolean z) {
        this.delegate.onAudioMuted(str, z);
    }

    @Override
    public void onTypedCustomMessageReceived(LinkSession linkSession, int i, LinkTypeInfo linkTypeInfo, String str, CustomLinkMessage customLinkMessage) {
        this.delegate.onTypedCustomMessageReceived(linkSession, i, linkTypeInfo, str, customLinkMessage);
    }

    @Override
    public void onCameraToggled(String str, boolean z) {
        this.delegate.onCameraToggled(str, z);
    }

    @Override
    public void onMicToggled(String str, boolean z) {
        this.delegate.onMicToggled(str, z);
    }

    @Override
    public void onReplyInviteReceived(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
        this.delegate.onReplyInviteReceived(linkSession, replyInviteMessage);
    }

    @Override
    public void onReplyInviteAccepted(LinkSession linkSession, ReplyInviteMessage replyInviteMessage) {
        this.delegate.onReplyInviteAccepted(linkSession, replyInviteMessage);
    }

    @Override
    public void onPermitApplyAccepted(LinkSession linkSession, PermitApplyMessage permitApplyMessage) {
        this.delegate.onPermitApplyAccepted(linkSession, permitApplyMessage);
    }

    @Override
    public void onLinkTypeUpdated(int i, int i2) {
        this.delegate.onLinkTypeUpdated(i, i2);
    }

    @Override
    public void onInviteReceived(LinkSession linkSession, InviteMessage inviteMessage) {
        // Incoming invites pass through unchanged and no timer is started here. The inviteTimer
        // field is used only to stop timers.
        this.delegate.onInviteReceived(linkSession, inviteMessage);
    }

    @Override
    public void onLeaveReceived(LinkSession linkSession, LeaveMessage leaveMessage) {
        this.delegate.onLeaveReceived(linkSession, leaveMessage);
    }

    @Override
    public void onJoinGroupDirectReceived(JoinGroupDirectIMModel joinGroupDirectIMModel) {
        CohostContent cohostContent;
        JoinGroupDirectBizContent joinGroupDirectBizContent;
        RandomMatchContent randomMatchContent;
        long pairedTime;
        int sourceType;
        String str;
        // Logged at info level before any field is read, so a message with no business content
        // still leaves a trace of the whole model.
        this.logger.i("DecoratedLinkMicEventListener", StringBuilderUtils.release(StringBuilderUtils.acquire().append("onJoinGroupDirectMsgReceived. model=").append(joinGroupDirectIMModel)));
        BusinessContent businessContent = joinGroupDirectIMModel.businessContent;
        // Each level of the nested payload may be absent. If any level is null, randomMatchContent
        // stays null and both pairedTime and sourceType fall back to 0.
        if (businessContent != null && (cohostContent = businessContent.cohostContent) != null && (joinGroupDirectBizContent = cohostContent.joinGroupDirectBizContent) != null) {
            randomMatchContent = joinGroupDirectBizContent.randomMatchContent;
            if (randomMatchContent != null) {
                pairedTime = randomMatchContent.pairedTime;
                // Narrowed to int once. That same value then feeds the invitee-list lookup, the
                // source_type tracking parameter and the invite-source resolver further down.
                sourceType = (int) randomMatchContent.sourceType;
            } else {
                // A pairedTime of 0 means "unknown", and it later keeps join_group_cost out of the
                // event.
                pairedTime = 0L;
                sourceType = 0;
            }
        } else {
            randomMatchContent = null;
            pairedTime = 0L;
            sourceType = 0;
        }
        // Looked up even when sourceType is 0. The result is attached to the tracking event
        // whatever the routing below decides.
        String inviteeListValue = InteractionSourceTypeTrackingSetting.INSTANCE.getInviteeListValue(sourceType);
        // Stays empty unless the random-match content carries a non-null matchId. It is passed
        // into the link task parameters.
        String matchId = "";
        // Everything inside this gate only records the matched preference tag and the partner's
        // avatar and nickname. The rival lookup, the reporting and the message routing below run
        // whether or not it is enabled.
        if (QuickCohostPreferences.isRollbackEnabled()) {
            LiveCohostMockForceMatchedPreferenceTagSetting liveCohostMockForceMatchedPreferenceTagSetting = LiveCohostMockForceMatchedPreferenceTagSetting.INSTANCE;
            int value = liveCohostMockForceMatchedPreferenceTagSetting.getValue();
            // A positive mock setting wins: with mock 5 the tag is 5 whatever the payload says.
            // With mock 0 and a payload tag of 3 the tag is 3. With mock 0 and no random-match
            // content the tag is 0.
            int longValue = value > 0 ? value : randomMatchContent != null ? (int) randomMatchContent.matchedPreferenceTag : 0;
            LinkCrossRoomDataHolder holder = LinkCrossRoomDataHolder.INSTANCE;
            // Read before the overwrite, so the log line can show both the old and the new tag.
            int previousTag = LinkCrossRoomController.getInstance().matchedPreferenceTag;
            // Written on the shared controller instance for every direct-join message while the
            // gate is on. A payload without a tag therefore resets it to 0.
            LinkCrossRoomController.getInstance().matchedPreferenceTag = longValue;
            LiveLogger3 liveLogger3 = this.logger;
            StringBuilder builder = StringBuilderUtils.acquire();
            builder.append("captured matched_preference_tag=").append(longValue);
            builder.append(" from JoinDirect (Quick Pair) (was=").append(previousTag).append(')');
            // Marks log lines whose tag came from the mock setting rather than from the server
            // payload.
            if (value > 0) {
                builder.append(" [MOCK]");
            }
            liveLogger3.i("DecoratedLinkMicEventListener", StringBuilderUtils.release(builder));
            if (randomMatchContent != null) {
                List<RandomMatchContent.UserGroup> list = randomMatchContent.pairedGroupList;
                if (list != null) {
                    // First paired user that is neither empty nor the local user.
                    FlatMappedSequence partners = SequenceUtils.flatMap(new ListSequence2<>(list), group -> group.userInfo);
                    FlatMappedIterator partnerIterator = new FlatMappedIterator(partners);
                    RandomMatchContent.UserGroup.UserInfo userInfo = null;
                    // Walks users across all paired groups in list order and stops at the first
                    // one whose id is non-zero and differs from localUserId. If none qualifies,
                    // userInfo stays null and nothing is captured.
                    while (partnerIterator.hasNext()) {
                        RandomMatchContent.UserGroup.UserInfo candidate = (RandomMatchContent.UserGroup.UserInfo) partnerIterator.next();
                        if (candidate.userId != 0L && candidate.userId != this.localUserId) {
                            userInfo = candidate;
                            break;
                        }
                    }
                    if (userInfo != null) {
                        boolean z = true;
                        // The service may have no partner identity object. In that case only the
                        // logging and the missing-field reports below happen.
                        PartnerIdentity partnerIdentity = this.quickCoHostService.getPartnerIdentity();
                        if (partnerIdentity != null) {
                            partnerIdentity.avatarThumb = userInfo.avatarThumb;
                            partnerIdentity.nickname = userInfo.nickname;
                        }
                        this.logger.i("DecoratedLinkMicEventListener", StringBuilderUtils.release(StringBuilderUtils.acquire().append("captured partner identity from JoinDirect (Quick Pair): uid=").append(userInfo.userId).append(" hasAvatar=").append(userInfo.avatarThumb != null).append(" nicknameBlank=").append(b0.LJJJJIZL(userInfo.nickname))));
                        // A null avatar thumbnail is reported against the partner's uid with the
                        // "quick_pair" scene.
                        if (userInfo.avatarThumb == null) {
                            PartnerInfoReporter.reportMissingAvatar(userInfo.userId, "quick_pair");
                        }
                        // z starts true and is cleared when the check logged as nicknameBlank is
                        // false, so the nickname report fires exactly when that check is true.
                        if (!b0.LJJJJIZL(userInfo.nickname)) {
                            z = false;
                        }
                        if (z) {
                            PartnerInfoReporter.reportMissingNickname(userInfo.userId, "quick_pair");
                        }
                    }
                }
            }
        }
        // Rival: first paired user other than self, else first battle team member other than self.
        long j = 0L;
        // Runs whether or not the rollback gate is on. j stays 0 when neither lookup finds an
        // eligible user, and that later suppresses task creation.
        BusinessContent businessContent2 = joinGroupDirectIMModel.businessContent;
        findRival:
        if (businessContent2 != null) {
            CohostContent cohostContent2 = businessContent2.cohostContent;
            if (cohostContent2 != null) {
                JoinGroupDirectBizContent joinGroupDirectBizContent2 = cohostContent2.joinGroupDirectBizContent;
                if (joinGroupDirectBizContent2 != null) {
                    RandomMatchContent randomMatchContent2 = joinGroupDirectBizContent2.randomMatchContent;
                    if (randomMatchContent2 != null) {
                        List<RandomMatchContent.UserGroup> list2 = randomMatchContent2.pairedGroupList;
                        if (list2 != null) {
                            // Users of all paired groups are flattened in order, so members of the
                            // first group are checked before those of later groups.
                            ArrayList<RandomMatchContent.UserGroup.UserInfo> arrayList = new ArrayList<>();
                            for (RandomMatchContent.UserGroup userGroup : list2) {
                                ListUtils2.addAll(arrayList, userGroup.userInfo);
                            }
                            RandomMatchContent.UserGroup.UserInfo userInfo2 = null;
                            Iterator<RandomMatchContent.UserGroup.UserInfo> groupIterator = arrayList.iterator();
                            while (groupIterator.hasNext()) {
                                RandomMatchContent.UserGroup.UserInfo candidate = groupIterator.next();
                                if (candidate.userId != 0L && candidate.userId != this.localUserId) {
                                    userInfo2 = candidate;
                                    break;
                                }
                            }
                            // The labeled break skips the battle-team lookup once a paired user is
                            // found.
                            if (userInfo2 != null) {
                                j = userInfo2.userId;
                                break findRival;
                            }
                        }
                    }
                    // Reached when there is no random-match content, no paired list, or no paired
                    // user other than the local user or id 0.
                    GamePlayContent gamePlayContent = joinGroupDirectBizContent2.gameplayContent;
                    if (gamePlayContent != null) {
                        BattleGamePlayContent battleGameplayContent = gamePlayContent.battleGameplayContent;
                        if (battleGameplayContent != null) {
                            List<BattleGamePlayContent.TeamUser> list3 = battleGameplayContent.teamMember;
                            if (list3 != null) {
                                ArrayList<BattleGamePlayContent.TeamUser.UserInfo> arrayList2 = new ArrayList<>();
                                for (BattleGamePlayContent.TeamUser teamUser : list3) {
                                    ListUtils2.addAll(arrayList2, teamUser.userInfoList);
                                }
                                BattleGamePlayContent.TeamUser.UserInfo userInfo3 = null;
                                Iterator<BattleGamePlayContent.TeamUser.UserInfo> teamIterator = arrayList2.iterator();
                                while (teamIterator.hasNext()) {
                                    BattleGamePlayContent.TeamUser.UserInfo candidate = teamIterator.next();
                                    if (candidate.userId != 0L && candidate.userId != this.localUserId) {
                                        userInfo3 = candidate;
                                        break;
                                    }
                                }
                                if (userInfo3 != null) {
                                    j = userInfo3.userId;
                                    break findRival;
                                }
                            }
                        }
                    }
                }
            }
        }
        // z2 becomes true only if the local user appears among the extracted users. An empty list
        // leaves it false. It decides the inviter or invitee role and whether the timer-stopping
        // branch runs.
        List<BattleGamePlayContent.TeamUser.UserInfo> extractAllUsers = UserInfoExtractor.extractAllUsers(joinGroupDirectIMModel);
        boolean z2 = false;
        if (!extractAllUsers.isEmpty()) {
            Iterator<BattleGamePlayContent.TeamUser.UserInfo> it = extractAllUsers.iterator();
            while (it.hasNext()) {
                if (it.next().userId == this.localUserId) {
                    z2 = true;
                    break;
                }
            }
        }
        if (!(randomMatchContent == null || (str = randomMatchContent.matchId) == null)) {
            matchId = str;
        }
        // Collects the parameters and metrics of the join_group_direct_message event, which is
        // reported on every call before the routing decision.
        ConfigValue eventName = new ConfigValue();
        LinkLayerMessage linkLayerMessage = joinGroupDirectIMModel.linkLayerMessage;
        EventParamUtils.put(eventName.params, "rival_user_id", Long.valueOf(j), true);
        if (linkLayerMessage != null) {
            EventParamUtils.put(eventName.params, "message_id", linkLayerMessage.getMessageId(), true);
            CommonMessageData baseMessage = linkLayerMessage.baseMessage;
            // The create time is null when the link-layer message has no base message. The message
            // id and fetch time are still recorded.
            EventParamUtils.put(eventName.params, "message_create_time", baseMessage != null ? Long.valueOf(baseMessage.createTime) : null, true);
            EventParamUtils.put(eventName.params, "message_fetch_time", linkLayerMessage.timestamp, true);
        }
        EventParamUtils.put(eventName.params, "source_type", Integer.valueOf(sourceType), true);
        eventName.setInviteeListValue(inviteeListValue);
        long currentTimeMillis = Clock2.currentTimeMillis();
        // For example, pairedTime 1000 and now 1800 give a cost of 800 ms. That is recorded if the
        // configured timeout is at least 800.
        long joinGroupCost = currentTimeMillis - pairedTime;
        int monitorTimeoutDuration = CoHostAutoMatchJoinGroupDirectMonitorTimeout.INSTANCE.monitorTimeoutDuration();
        // Requiring pairedTime > 0 keeps an unknown pair time from producing a cost equal to the
        // whole current epoch time.
        if (pairedTime > 0L && joinGroupCost <= monitorTimeoutDuration) {
            EventParamUtils.put(eventName.metrics, "join_group_cost", Long.valueOf(joinGroupCost), true);
        }
        // A link task is created only when a rival was found. Without one, the event is reported
        // without task data.
        if (j > 0L) {
            // The local user counts as the inviter when it appears in the extracted user list, and
            // as the invitee otherwise.
            LinkInviteRole linkInviteRole = z2 ? LinkInviteRole.INVITER : LinkInviteRole.INVITEE;
            String uuid = UUID.randomUUID().toString();
            String resolve = InviteSourceResolver.resolve(sourceType);
            // The instanceof test also covers a null message, which yields channel id 0.
            long j2 = linkLayerMessage instanceof LinkLayerMessage ? linkLayerMessage.channelId : 0L;
            LinkTaskResult createTask = LinkTaskManager.INSTANCE.createTask(j, linkInviteRole, uuid, new LinkTaskParams(resolve, j2, matchId, currentTimeMillis, linkLayerMessage));
            // A null result from the task manager leaves the event without link-task data, but the
            // event is still reported.
            if (createTask != null) {
                eventName.setLinkTaskResult(createTask);
            }
        }
        eventName.report("join_group_direct_message");
        // The quick co-host path is taken if either the skip setting's action is enabled or the
        // service reports quick co-host enabled. The service is asked only when the setting is
        // off.
        boolean actionEnabled = CoHostAutoMatchJoinGroupDirectSkipQuickCohostType.INSTANCE.actionEnabled();
        if (!actionEnabled) {
            actionEnabled = this.quickCoHostService.isQuickCoHostEnabled();
        }
        if (actionEnabled) {
            BusinessContent businessContent3 = joinGroupDirectIMModel.businessContent;
            RandomMatchContent randomMatchContent3;
            Long l3;
            Integer l5;
            // sourceType is read again as a nullable Long, so a missing value reaches the
            // predicates as null instead of the 0 used earlier.
            if (businessContent3 != null && (cohostContent = businessContent3.cohostContent) != null && (joinGroupDirectBizContent = cohostContent.joinGroupDirectBizContent) != null && (randomMatchContent3 = joinGroupDirectBizContent.randomMatchContent) != null) {
                l3 = randomMatchContent3.sourceType;
                if (l3 != null) {
                    l5 = Integer.valueOf((int) l3.longValue());
                } else {
                    l5 = null;
                }
            } else {
                l3 = null;
                l5 = null;
            }
            boolean matchesSourceType = QuickPairPredicates.matchesSourceType(l5);
            // Both predicates receive the same converted value. Either one matching, or a
            // QUICK_BATTLE co-host type, is enough to take this path.
            boolean matchesSourceTypeValue = QuickPairPredicates.matchesSourceTypeValue(l3 != null ? Integer.valueOf((int) l3.longValue()) : null);
            boolean z3 = this.quickCoHostService.getCoHostType() == QuickCoHostType.QUICK_BATTLE;
            if (matchesSourceType || matchesSourceTypeValue || z3) {
                this.logger.d("DecoratedLinkMicEventListener", "handleQuickCoHost. Mock onReplyInviteGroupMessageReceived");
                // The service handles the direct join only when the proceed setting is on. The
                // synthesized reply below is built and forwarded either way.
                if (CoHostAutoMatchJoinGroupDirectProceedMessage.INSTANCE.actionEnabled()) {
                    this.quickCoHostService.handleJoinGroupDirect(joinGroupDirectIMModel);
                }
                // Builds a group reply from the direct-join model, so the delegate can treat the
                // join like an accepted group invite.
                ReplyInviteGroupMessage create = ReplyMessageFactory.create(joinGroupDirectIMModel);
                // With the fix disabled, the synthesized reply is forwarded exactly as the factory
                // built it.
                if (LiveCoHostQuickDisconnectFix.INSTANCE.isEnable()) {
                    List<BattleGamePlayContent.TeamUser.UserInfo> extractAllUsers2 = UserInfoExtractor.extractAllUsers(joinGroupDirectIMModel);
                    boolean containsSelf = false;
                    if (!extractAllUsers2.isEmpty()) {
                        Iterator<BattleGamePlayContent.TeamUser.UserInfo> it2 = extractAllUsers2.iterator();
                        while (it2.hasNext()) {
                            if (it2.next().userId == this.localUserId) {
                                containsSelf = true;
                                break;
                            }
                        }
                    }
                    // When the local user is in the group, the reply goes out unmodified, followed
                    // by the join message, and the method ends.
                    if (containsSelf) {
                        this.delegate.onReplyInviteGroupReceived(this.session, create);
                        this.delegate.onJoinGroupDirectReceived(joinGroupDirectIMModel);
                        return;
                    }
                    // The user list is extracted again and its chosen element's uid and room id
                    // are used. If the element is null, both fall back to 0.
                    BattleGamePlayContent.TeamUser.UserInfo lastOrNull = _038C.LJJJLL(UserInfoExtractor.extractAllUsers(joinGroupDirectIMModel));
                    long j3 = lastOrNull != null ? lastOrNull.userId : 0L;
                    long j4 = lastOrNull != null ? lastOrNull.roomId : 0L;
                    // The approver's user is rewritten in place. This is skipped when the reply
                    // has no approver or the approver has no user.
                    GroupPlayer groupPlayer = create.approver;
                    if (groupPlayer != null) {
                        Player player = groupPlayer.user;
                        if (player != null) {
                            player.uid = j3;
                            player.roomId = j4;
                        }
                    }
                }
                // The reply is always forwarded before the join message. Returning here means the
                // invite-timer branch below never runs on the quick co-host path.
                this.delegate.onReplyInviteGroupReceived(this.session, create);
                this.delegate.onJoinGroupDirectReceived(joinGroupDirectIMModel);
                return;
            }
        }
        // The non-quick path: only when the local user is in the group are invite timers stopped
        // and a reply synthesized.
        if (z2) {
            List<BattleGamePlayContent.TeamUser.UserInfo> extractInvitees = UserInfoExtractor.extractInvitees(joinGroupDirectIMModel);
            // Presized from the invitee list, with 10 as the default capacity per the helper's
            // second argument.
            ArrayList<Long> arrayList3 = new ArrayList<>(CollectionUtils.sizeOrDefault(extractInvitees, 10));
            for (BattleGamePlayContent.TeamUser.UserInfo userInfo4 : extractInvitees) {
                arrayList3.add(Long.valueOf(userInfo4.userId));
            }
            this.logger.d("DecoratedLinkMicEventListener", StringBuilderUtils.release(StringBuilderUtils.acquire().append("invitee count:").append(arrayList3.size())));
            Iterator<Long> it3 = arrayList3.iterator();
            while (it3.hasNext()) {
                long longValue2 = it3.next().longValue();
                this.logger.d("DecoratedLinkMicEventListener", StringBuilderUtils.release(StringBuilderUtils.acquire().append("stop timer for :").append(longValue2)));
                // Each invitee id extracted from the model has its INVITE timer stopped before the
                // synthesized reply is forwarded.
                this.inviteTimer.stopTimer(TimerType.INVITE, longValue2);
            }
            ReplyInviteGroupMessage create2 = ReplyMessageFactory.create(joinGroupDirectIMModel);
            this.logger.d("DecoratedLinkMicEventListener", "Mocked onReplyInviteGroupMessageReceived");
            // When the local user is absent from the group, the delegate receives no reply and
            // only sees the join message below.
            this.delegate.onReplyInviteGroupReceived(this.session, create2);
        }
        // Every path that did not return early ends here, so the delegate receives the original
        // join message exactly once per call and after any synthesized reply.
        this.delegate.onJoinGroupDirectReceived(joinGroupDirectIMModel);
    }

    @Override
    public void onCustomMessageReceived(LinkSession linkSession, LinkUser linkUser, CustomLinkMessage customLinkMessage) {
        this.delegate.onCustomMessageReceived(linkSession, linkUser, customLinkMessage);
    }

    @Override
    @Obsolete
    public void onUsersListChanged(List<LinkUser> list, List<LinkUser> list2) {
        this.delegate.onUsersListChanged(list, list2);
    }

    @Override
    public void onStreamStarted(String str, LinkRoomInfo linkRoomInfo, StreamInfo streamInfo) {
        this.delegate.onStreamStarted(str, linkRoomInfo, streamInfo);
    }

    @Override
    public void onSpeakingStateChanged(int i, LinkAudioState linkAudioState) {
        this.delegate.onSpeakingStateChanged(i, linkAudioState);
    }

    @Override
    public void onApplyReceived(LinkSession linkSession, ApplyMessage applyMessage) {
        this.delegate.onApplyReceived(linkSession, applyMessage);
    }

    @Override
    public void onRtcStartResult(LinkSession linkSession, RtcStartResultMessage rtcStartResultMessage) {
        this.delegate.onRtcStartResult(linkSession, rtcStartResultMessage);
    }

    @Override
    @Obsolete
    public void onRtcMessageReceived(LinkLayerRTCMessage linkLayerRTCMessage) {
        this.delegate.onRtcMessageReceived(linkLayerRTCMessage);
    }

    @Override
    public void onAudioVolumesUpdated(List<InteractAudioVolumeInfo> list) {
        this.delegate.onAudioVolumesUpdated(list);
    }

    @Override
    public void onInviteGroupReceived(LinkSession linkSession, InviteGroupMessage inviteGroupMessage) {
        this.delegate.onInviteGroupReceived(linkSession, inviteGroupMessage);
    }

    @Override
    public void onReplyInviteGroupReceived(LinkSession linkSession, ReplyInviteGroupMessage replyInviteGroupMessage) {
        // Server-sent group replies pass through unchanged. Synthesized replies from
        // onJoinGroupDirectReceived call the delegate directly, so logic added here will not see
        // them.
        this.delegate.onReplyInviteGroupReceived(linkSession, replyInviteGroupMessage);
    }

    @Override
    public void onGroupChanged(LinkSession linkSession, GroupChangeMessage groupChangeMessage) {
        this.delegate.onGroupChanged(linkSession, groupChangeMessage);
    }

    @Override
    public void onCancelInviteGroupReceived(LinkSession linkSession, CancelInviteGroupMessage cancelInviteGroupMessage) {
        // Forwarded without touching invite timers, which this wrapper stops only on a direct
        // join.
        this.delegate.onCancelInviteGroupReceived(linkSession, cancelInviteGroupMessage);
    }

    @Override
    public void onApplyGroupReceived(LinkSession linkSession, ApplyGroupMessage applyGroupMessage) {
        this.delegate.onApplyGroupReceived(linkSession, applyGroupMessage);
    }

    @Override
    public void onPermitApplyGroupReceived(LinkSession linkSession, PermitApplyGroupMessage permitApplyGroupMessage) {
        this.delegate.onPermitApplyGroupReceived(linkSession, permitApplyGroupMessage);
    }

    @Override
    public void onCancelApplyGroupReceived(LinkSession linkSession, CancelApplyGroupMessage cancelApplyGroupMessage) {
        this.delegate.onCancelApplyGroupReceived(linkSession, cancelApplyGroupMessage);
    }

    @Override
    public void onLeaveGroupReceived(LinkSession linkSession, LeaveGroupMessage leaveGroupMessage) {
        this.delegate.onLeaveGroupReceived(linkSession, leaveGroupMessage);
    }

    @Override
    public void onP2PGroupChanged(LinkSession linkSession, P2PGroupChangeMessage p2PGroupChangeMessage) {
        this.delegate.onP2PGroupChanged(linkSession, p2PGroupChangeMessage);
    }

    @Override
    public void onPlayerJoined(long j, LinkRoomInfo linkRoomInfo) {
        this.delegate.onPlayerJoined(j, linkRoomInfo);
    }

    @Override
    public void onPlayerLeft(long j, LinkRoomInfo linkRoomInfo) {
        this.delegate.onPlayerLeft(j, linkRoomInfo);
    }

    @Override
    public void onInviteInfoReceived(LinkSession linkSession, LinkInviteInfo linkInviteInfo) {
        this.delegate.onInviteInfoReceived(linkSession, linkInviteInfo);
    }

    @Override
    public void onEventReceived(LinkRtcStateChangeContext linkRtcStateChangeContext) {
        this.delegate.onEventReceived(linkRtcStateChangeContext);
    }

    @Override
    public void onReconnectStarted() {
        this.delegate.onReconnectStarted();
    }

    @Override
    public void unbindSurfaceView(String str, SurfaceView surfaceView) {
        this.delegate.unbindSurfaceView(str, surfaceView);
    }

    @Override
    public void bindSurfaceView(String str, SurfaceView surfaceView) {
        this.delegate.bindSurfaceView(str, surfaceView);
    }

    @Override
    public void onMicPositionsUpdated(Map<String, MicPositionContentInfo> map) {
        this.delegate.onMicPositionsUpdated(map);
    }

    @Override
    public void onDirectJoinReceived(LinkSession linkSession, DirectJoinMessage directJoinMessage) {
        // Unlike onJoinGroupDirectReceived, this direct-join callback is forwarded with no
        // reporting, task creation or synthesized reply.
        this.delegate.onDirectJoinReceived(linkSession, directJoinMessage);
    }

    @Override
    @Obsolete
    public void onInviteTokenChanged(String str) {
        this.delegate.onInviteTokenChanged(str);
    }

    @Override
    public void onSettingsChanged(LinkChannelInfo linkChannelInfo) {
        this.delegate.onSettingsChanged(linkChannelInfo);
    }

    @Override
    public void onListChanged(LinkListChannel linkListChannel, ListChangeMessage listChangeMessage) {
        this.delegate.onListChanged(linkListChannel, listChangeMessage);
    }

    @Override
    public void onWaitingUsersUpdated(List<LinkUser> list) {
        this.delegate.onWaitingUsersUpdated(list);
    }

    @Override
    @Obsolete
    public void onPlaybackChanged(String str, boolean z, boolean z2) {
        this.delegate.onPlaybackChanged(str, z, z2);
    }

    @Override
    public void onTimestampUpdated(String str, long j) {
        this.delegate.onTimestampUpdated(str, j);
    }

    @Override
    public void onStateUpdated(LinkChannelInfo linkChannelInfo) {
        this.delegate.onStateUpdated(linkChannelInfo);
    }

    @Override
    public void onStateRefreshed(LinkChannelInfo linkChannelInfo) {
        this.delegate.onStateRefreshed(linkChannelInfo);
    }

    @Override
    public void onStatusMessage(String str) {
        this.delegate.onStatusMessage(str);
    }

    @Override
    public void onAvatarChanged(Avatar avatar, String str) {
        this.delegate.onAvatarChanged(avatar, str);
    }

    @Override
    public void onVideoSizeChanged(int i, int i2, int i3) {
        this.delegate.onVideoSizeChanged(i, i2, i3);
    }

    @Override
    public void onKickOutReceived(LinkSession linkSession, KickOutMessage kickOutMessage) {
        // Forwarded as is. A kick-out does not clear the controller's matched preference tag or
        // the partner identity set earlier.
        this.delegate.onKickOutReceived(linkSession, kickOutMessage);
    }

    @Override
    public void onHostActionChanged(int i, String str) {
        this.delegate.onHostActionChanged(i, str);
    }
}
