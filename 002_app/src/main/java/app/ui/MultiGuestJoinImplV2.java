/*
 * Turns an agree or reject join intent into a JoinRequest and hands it to the current link session
 * asynchronously. It first logs a description of the intent and throws UnknownStateException for
 * any other intent type. If there is no session, it fails at once through the dispatcher. For an
 * agree it fills BizApplyParams from the intent, falling back to the enter context; for a reject
 * it uses mostly fixed defaults. Before sending, it reports an apply-start event on the active
 * trace span when both a tracker and a room id are present.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.common.MultiGuestDataHolder;
import com.bytedance.android.livesdk.chatroom.model.multiguestv3.BizApplyParams;

import webcast.data.MGEnterActionInfo;

public final class MultiGuestJoinImplV2 implements JoinHandler {

    @Override
    public final void execute(JoinIntent intent, LinkResultDispatcher dispatcher) {
        StringBuilder builder = StringBuilderUtils.obtain().append("execute start, intent=");
        boolean isAgree = intent instanceof AgreeLinkMicIntent;
        String intentDescription;
        if (isAgree) {
            AgreeLinkMicIntent agreeIntent = (AgreeLinkMicIntent) intent;
            intentDescription = StringBuilderUtils.build(StringBuilderUtils.obtain()
                    .append("AgreeLinkMic(linkType=").append(agreeIntent.linkType)
                    .append(", strategy=").append(agreeIntent.strategy)
                    .append(", position=").append(agreeIntent.position)
                    .append(", inviterRole=").append(agreeIntent.inviterRole)
                    .append(", inviterUserId=").append(agreeIntent.inviterUserId)
                    .append(", follow=").append(agreeIntent.follow)
                    .append(", lineupResumeLink=").append(agreeIntent.lineupResumeLink)
                    .append(", joinGameSessionId=").append(agreeIntent.joinGameSessionId)
                    .append(", hasEnterCtx=").append(agreeIntent.enterContext != null)
                    .append(')'));
        } else {
            // An intent that is neither agree nor reject stops here, before any session lookup or
            // tracker report.
            if (!(intent instanceof RejectIntent)) {
                throw new UnknownStateException();
            }
            RejectIntent rejectIntent = (RejectIntent) intent;
            intentDescription = StringBuilderUtils.build(StringBuilderUtils.obtain()
                    .append("Reject(channelId=").append(rejectIntent.channelId)
                    .append(", linkType=").append(rejectIntent.linkType)
                    .append(", hasEnterCtx=").append(rejectIntent.enterContext != null)
                    .append(')'));
        }
        // hasCallback is always logged as true.
        Logger13.info("MultiGuestJoinImplV2", StringBuilderUtils.build(
                builder.append(intentDescription).append(", hasCallback=").append(true)));

        LinkSession session = ServiceLocator18.current().getLinkSession();
        // Without a session nothing is sent. The tracker, if present, gets code -99, and the
        // dispatcher receives a failure with the same code and message before the method returns.
        if (session == null) {
            Logger13.warn("MultiGuestJoinImplV2", StringBuilderUtils.build(
                    StringBuilderUtils.obtain().append("execute aborted: session is null, intent=")
                            .append(intent.getClass().getSimpleName())
            ));
            LinkMicTracker tracker = LinkMonitorProvider.currentTracker();
            if (tracker != null) {
                tracker.reportApplyEnd(-99, "session not ready");
            }
            dispatcher.onFailure(-99, "session not ready", null);
            return;
        }

        JoinRequest joinRequest;

        if (isAgree) {
            AgreeLinkMicIntent agree = (AgreeLinkMicIntent) intent;
            JoinAction joinAction = JoinAction.Agree;
            EnterContext2 enterContext = agree.enterContext;
            MGEnterActionInfo actionInfo = enterContext != null ? enterContext.actionInfo : null;
            // The intent's linkType field supplies the first BizApplyParams argument.
            long channelId = agree.linkType;
            long roomId = agree.roomId;
            int enterAction = actionInfo != null ? actionInfo.enterAction : 0;
            int enterActionReason = actionInfo != null ? actionInfo.enterActionReason : 0;
            String tag = enterContext != null ? enterContext.tag : null;
            if (tag == null) tag = "";
            // A zero role on the intent falls back to the one from the enter context
            Integer inviterRole = agree.inviterRole;
            int inviterRoleVal;
            // Example: intent role 0 with enter context role 2 gives 2. Intent role 3 gives 3
            // whatever the context holds. Intent role 0 with no context gives 0.
            if (inviterRole.intValue() == 0) {
                if (enterContext != null && enterContext.inviterRole != null) {
                    inviterRoleVal = enterContext.inviterRole;
                } else {
                    inviterRoleVal = 0;
                }
            } else {
                inviterRoleVal = inviterRole;
            }
            // A zero inviter id on the intent falls back to the one from the enter context
            Long inviterUserIdObj = agree.inviterUserId;
            long inviterUserIdVal;
            // Same rule as the role. Intent id 0 with context id 77 gives 77; any nonzero intent
            // id is used as is.
            if (inviterUserIdObj.longValue() == 0L) {
                if (enterContext != null && enterContext.inviterUserId != null) {
                    inviterUserIdVal = enterContext.inviterUserId;
                } else {
                    inviterUserIdVal = 0L;
                }
            } else {
                inviterUserIdVal = inviterUserIdObj;
            }
            boolean follow = agree.follow;
            // A missing liveType, subType or extraInfo becomes 0, 0 or the empty string.
            int liveType = agree.liveType != null ? agree.liveType : 0;
            int subType = agree.subType != null ? agree.subType : 0;
            String extraInfo = agree.extraInfo != null ? agree.extraInfo : "";
            long joinGameSessionId = agree.joinGameSessionId;
            boolean lineupResumeLink = agree.lineupResumeLink;
            long bizApplyValue = 0;
            // The shared data holder is looked up by key. When it is absent or of another type,
            // bizApplyValue stays 0.
            Object holder = ScopedLinkInjector.instance.get("MULTI_GUEST_DATA_HOLDER");
            if (holder instanceof MultiGuestDataHolder) {
                MultiGuestDataHolder h = (MultiGuestDataHolder) holder;
                bizApplyValue = h.bizApplyValue;
            }
            BizApplyParams bizApplyParams = new BizApplyParams(
                    channelId, roomId, 0, follow, liveType, inviterRoleVal, inviterUserIdVal,
                    extraInfo, joinGameSessionId, subType, tag, enterAction, enterActionReason,
                    lineupResumeLink, bizApplyValue);
            int strategy = agree.strategy;
            int position = agree.position;
            LinkExtra linkExtra = agree.linkExtra;
            boolean lineupFlag = agree.lineupFlag;
            String sourceTag = agree.sourceTag;
            String roomTitle = "";
            // The room title is looked up only while the experiment gate returns a value.
            // Otherwise, or when no title is found, the empty string is sent.
            if (ExperimentGate14.get() != null) {
                String title = LinkReasonTracker.roomTitleOf(agree.roomId, null);
                if (title != null) roomTitle = title;
            }
            // Agree requests carry 0 as their first value and keep the intent's strategy, position
            // and link extra.
            joinRequest = new JoinRequest(0L, strategy, position, bizApplyParams, joinAction,
                    linkExtra, lineupFlag, sourceTag, roomTitle, 531);

        } else if (intent instanceof RejectIntent) {
            RejectIntent reject = (RejectIntent) intent;
            JoinAction joinAction = JoinAction.Reject;
            EnterContext2 enterContext = reject.enterContext;
            MGEnterActionInfo actionInfo = enterContext != null ? enterContext.actionInfo : null;
            long channelId2 = reject.linkType;
            long roomId2 = reject.roomId;
            // Reject takes the role and inviter id only from the enter context. It sends fixed
            // false, 0, empty or 0L values for follow, live type, extra info, game session, sub
            // type and lineup resume.
            int inviterRole2 = 0;
            long inviterUserId2 = 0L;
            if (enterContext != null) {
                inviterRole2 = enterContext.inviterRole;
                inviterUserId2 = enterContext.inviterUserId;
            }
            int enterAction2 = actionInfo != null ? actionInfo.enterAction : 0;
            int enterActionReason2 = actionInfo != null ? actionInfo.enterActionReason : 0;
            String tag2 = enterContext != null ? enterContext.tag : null;
            if (tag2 == null) tag2 = "";
            long bizApplyValue2 = 0;
            Object holderObj2 = ScopedLinkInjector.instance.get("MULTI_GUEST_DATA_HOLDER");
            if (holderObj2 instanceof MultiGuestDataHolder) {
                MultiGuestDataHolder h2 = (MultiGuestDataHolder) holderObj2;
                bizApplyValue2 = h2.bizApplyValue;
            }
            BizApplyParams bizApplyParams2 = new BizApplyParams(
                    channelId2, roomId2, 0, false, 0, inviterRole2, inviterUserId2,
                    "", 0L, 0, tag2, enterAction2, enterActionReason2,
                    false, bizApplyValue2);
            long channelId3 = reject.channelId;
            boolean lineupFlag2 = reject.lineupFlag;
            String sourceTag2 = reject.sourceTag;
            String roomTitle2 = "";
            if (ExperimentGate14.get() != null) {
                String title2 = LinkReasonTracker.roomTitleOf(reject.roomId, null);
                if (title2 != null) roomTitle2 = title2;
            }
            // Reject requests use the intent's channelId, strategy 0, position -1 and no link
            // extra.
            joinRequest = new JoinRequest(channelId3, 0, -1, bizApplyParams2, joinAction,
                    null, lineupFlag2, sourceTag2, roomTitle2, 658);
        } else {
            throw new UnknownStateException();
        }

        // 上报申请状态
        LinkMicTracker tracker2 = LinkMonitorProvider.currentTracker();
        if (tracker2 != null) {
            // 获取当前roomId
            String currentRoomId = LinkMicTracker.getCurrentRoomId();
            if (currentRoomId.length() == 0) {
                // roomId为空，不上报
            } else {
                TraceSpan2 traceSpan = LinkMicTracker.getSession(currentRoomId, false);
                if (traceSpan != null) {
                    // The update time is stamped first, and the same now is used for both
                    // durations below.
                    long now = System.currentTimeMillis();
                    traceSpan.updateTime = now;
                    long elapsed;
                    long total;
                    // A nonzero stage measures elapsed from stageStart and total from endTime. If
                    // endTime is not positive it falls back to fallbackTime, then to 0; for
                    // example, endTime 0 and fallbackTime 1500 measure total from 1500. Stage 0
                    // measures both values from createTime.
                    if (traceSpan.stageType != 0) {
                        elapsed = LinkMicTracker.elapsedSince(traceSpan.stageStart, now);
                        long endTime = traceSpan.endTime;
                        if (endTime <= 0) {
                            endTime = traceSpan.fallbackTime;
                            if (endTime <= 0) endTime = 0L;
                        }
                        total = LinkMicTracker.elapsedSince(endTime, now);
                    } else {
                        long elapsed0 = LinkMicTracker.elapsedSince(traceSpan.createTime, now);
                        elapsed = elapsed0;
                        total = elapsed0;
                    }
                    TraceEventType type = TraceEventTypeCompanion.fromCode(traceSpan.stageType);
                    LinkMicTracker.reportEvent(tracker2, type,
                            InviteAction2.APPLY_START,
                            elapsed, total, 0, null,
                            LinkMicTracker.buildExtras(traceSpan.stageType), traceSpan, 368);
                    // A request-start report follows only when the span has no creation time and
                    // pendingCount is above zero.
                    if (traceSpan.createTime == 0 && traceSpan.pendingCount > 0) {
                        LinkMicTracker.reportRequestStart(LinkMicTracker.currentRoomIdValue(),
                                TraceEventTypeCompanion.fromCode(traceSpan.stageType));
                    }
                }
            }
        }
        // Runs after the tracking above. The dispatcher is passed to LinkApplyCallback together
        // with isAgree.
        session.joinAsync(joinRequest, new LinkApplyCallback(isAgree, this, dispatcher));
    }
}
