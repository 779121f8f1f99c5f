/*
 * Runs the show-time work for an upvote panel cell when its bubble appears. It logs a show event,
 * logs a user-card show for eligible upvotes, then logs a bubble show. Next it may send a nudge to
 * a mutual follower, and it logs a repost show for users whose follow status is 2. Each step
 * rereads the cell's item and guards its own null cases. The view and event arguments are not
 * read.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.feed.model.upvote.UpvoteStruct;
import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.common.model.SetSticker;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.aweme.relation.follow.ui.RelationButton;
import com.ss.android.ugc.aweme.upvote.detail.panel.UpvotePanelListCell;

import kotlin.jvm.functions.Function0;

public final class UpvoteCellShowListener implements BubbleClickListener {
    /**
     * Supplies the item, aweme and tracking fields to every step. The listener keeps no state of
     * its own.
     */
    public final UpvotePanelListCell cell;

    public UpvoteCellShowListener(UpvotePanelListCell cell) {
        this.cell = cell;
    }

    @Override
    public final void onShow(View view, String event) {
        UpvotePanelListCell showCell = this.cell;
        // The item may be null. Each value taken from it then falls back to null, so logShow can
        // receive null struct, event type and aid.
        UpvotePanelItem panelItem = (UpvotePanelItem) showCell.getItem();
        UpvoteStruct upvoteStruct = panelItem != null ? panelItem.upvoteStruct : null;
        VideoItemParams params;
        String eventType;
        if (panelItem != null && (params = panelItem.itemParams) != null) {
            eventType = params.mEventType;
        } else {
            eventType = null;
        }
        String commentId = showCell.getCommentId();
        Aweme aweme = showCell.getAweme();
        String aid = aweme != null ? aweme.getAid() : null;
        String repostSource = showCell.getRepostSource();
        // The experiment flag goes as a boxed Boolean straight into the log call.
        Boolean abEnabled = AbTestFlags.isEnabled();
        BubbleEventTracker.logShow(eventType, upvoteStruct, commentId, aid, repostSource, abEnabled);

        if (panelItem != null) {
            UpvoteStruct eligibleStruct = panelItem.upvoteStruct;
            // Only an upvote that passes UpvoteEligibility and has a user records a card show and
            // updates CurrentUserHolder with that user's uid.
            if (eligibleStruct != null && UpvoteEligibility.isEligible(eligibleStruct)) {
                User user = panelItem.upvoteStruct.user;
                if (user != null) {
                    CardAction action = CardAction.SHOW;
                    VideoItemParams itemParams = panelItem.itemParams;
                    BubbleEventTracker.logUserAction(user, action, itemParams != null ? itemParams.mEventType : null);
                    CurrentUserHolder.update("1", user.getUid());
                }
            }
        }

        UpvotePanelItem showItem = (UpvotePanelItem) this.cell.getItem();
        VideoItemParams showParams;
        String showEventType;
        if (showItem != null && (showParams = showItem.itemParams) != null) {
            showEventType = showParams.mEventType;
        } else {
            showEventType = null;
        }
        String enterMethod = this.cell.getEnterMethod();
        String statusLabel = this.cell.getStatusLabel();
        Aweme showAweme = this.cell.getAweme();
        UpvotePanelItem structItem = (UpvotePanelItem) this.cell.getItem();
        // The bubble show is logged with the fixed action "show" plus the cell's enter method and
        // status label.
        BubbleEventTracker.logBubbleShow(
            showEventType,
            enterMethod,
            "show",
            statusLabel,
            showAweme,
            structItem != null ? structItem.upvoteStruct : null
        );

        UpvotePanelListCell nudgeCell = this.cell;
        UpvotePanelItem nudgeItem = (UpvotePanelItem) nudgeCell.getItem();
        // Mutual followers get a nudge; the platform service may take it over first
        nudge:
        {
            if (nudgeItem != null) {
                User user = nudgeItem.upvoteStruct.user;
                if (user != null) {
                    // Both the per-user light interaction switch and the mutual follow status are
                    // required. Otherwise no nudge step runs at all.
                    if (ImServiceHolder.get().getLightInteractService().isEnabledFor(user.getUid())
                            && user.getFollowStatus() == FollowStatus.FOLLOW_MUTUAL.getValue()) {
                        // The relation button supplies the tracker and the context used to create
                        // the handler below.
                        RelationButton button = (RelationButton) nudgeCell.relationButtonState.getValue();
                        // Each platform-service lookup is null-checked on its own. A missing
                        // service turns the interaction type into an empty string rather than
                        // failing.
                        LightInteractionPlatformService typeService = LightInteractionPlatformCompanion.getService();
                        String interactionType;
                        if (typeService != null) {
                            interactionType = typeService.getInteractionType(nudgeCell.sessionId);
                        } else {
                            interactionType = null;
                        }
                        String fallbackAid = "";
                        if (interactionType == null) {
                            interactionType = "";
                        }
                        String sessionId = nudgeCell.sessionId;
                        String uid = user.getUid();
                        String currentUserId = ServiceManager.get().getService(IUserService.class).getCurrentUserID();
                        LightInteractionApi trackNameService = LightInteractionPlatformCompanion.getService();
                        String clickMethod;
                        // The click method falls back to "nudge" when the service, its track name
                        // or a non-empty track name is missing. For example, a service returning
                        // "" still yields "nudge".
                        if (trackNameService == null || (clickMethod = trackNameService.getTrackName(interactionType)) == null
                                || clickMethod.length() == 0) {
                            clickMethod = "nudge";
                        }

                        Function0<EventParamsBase> eventParamsGetter = button.getTracker();
                        EventParamsBase eventParamsBase;
                        if (eventParamsGetter != null) {
                            eventParamsBase = eventParamsGetter.invoke();
                        } else {
                            eventParamsBase = null;
                        }
                        NudgeEventParams eventParams;
                        // Only tracker params of type NudgeEventParams supply a nudge id and text.
                        // Any other type, or no tracker, leaves both null.
                        if (eventParamsBase instanceof NudgeEventParams) {
                            eventParams = (NudgeEventParams) eventParamsBase;
                        } else {
                            eventParams = null;
                        }

                        LightInteractionApi handlerFactory = LightInteractionPlatformCompanion.getService();
                        if (handlerFactory != null) {
                            LightInteractionHandler handler = handlerFactory.createHandler(ContextOwners.resolveOwner(button.getContext()));
                            if (handler != null) {
                                // The key is built by appending target uid, current user id,
                                // session id and interaction type in that order, with no
                                // separator. For example, "u1", "me", "s" and "t" give "u1mest".
                                String nudgeKey = StringBuilderUtils.toStringValue(StringBuilderUtils.create().append(uid)
                                        .append(currentUserId).append(sessionId).append(interactionType));
                                String nudgeId;
                                String nudgeText;
                                if (eventParams != null) {
                                    nudgeId = eventParams.nudgeId;
                                    nudgeText = eventParams.nudgeText;
                                } else {
                                    nudgeId = null;
                                    nudgeText = null;
                                }
                                // This send runs whenever a handler is created. It comes before,
                                // and does not depend on, the tryHandleNudge and requestNudge path
                                // below.
                                handler.sendNudge(nudgeKey, nudgeId, nudgeText, null, null, null, clickMethod);
                            }
                        }

                        LightInteractionPlatformService platformService = LightInteractionPlatformCompanion.getService();
                        if (platformService != null) {
                            String upvoteId = nudgeItem.upvoteStruct.upvoteId;
                            LightInteractionPlatformService typeLookup = LightInteractionPlatformCompanion.getService();
                            String sessionType;
                            if (typeLookup == null || (sessionType = typeLookup.getInteractionType(nudgeCell.sessionId)) == null) {
                                sessionType = "";
                            }
                            String handledSessionId = nudgeCell.sessionId;
                            String targetUid = user.getUid();
                            String safeTargetUid = targetUid == null ? "" : targetUid;
                            String curUserId = AccountProxy.get().getCurUserId();
                            // When the platform service reports it handled the nudge, the labeled
                            // break skips the IM request and continues with the repost step.
                            if (platformService.tryHandleNudge(upvoteId, sessionType, handledSessionId, safeTargetUid,
                                    curUserId == null ? "" : curUserId)) {
                                break nudge;
                            }
                        }

                        // Reached when the platform service is absent or declines. The request
                        // uses the recommend-panel source, with empty strings for a missing uid or
                        // aweme id.
                        ImNudgeAndStreakService nudgeService = ImServiceHolder.get().getImNudgeAndStreakService();
                        NudgeRequestSource source = NudgeRequestSource.RECOMMEND_PANEL;
                        String nudgeUid = user.getUid();
                        if (nudgeUid == null) {
                            nudgeUid = "";
                        }
                        Aweme nudgeAweme = nudgeCell.getAweme();
                        if (nudgeAweme != null) {
                            String awemeId = nudgeAweme.getAid();
                            if (awemeId != null) {
                                fallbackAid = awemeId;
                            }
                        }
                        nudgeService.requestNudge(source, nudgeUid, fallbackAid);
                    }
                }
            }
        }

        UpvotePanelListCell repostCell = this.cell;
        UpvotePanelItem repostItem = (UpvotePanelItem) repostCell.getItem();
        if (repostItem != null) {
            UpvoteStruct repostStruct = repostItem.upvoteStruct;
            if (repostStruct != null) {
                User user = repostStruct.user;
                // Follow status 2 gates the repost show log. The nudge step above compares against
                // the mutual value instead.
                if (user != null && user.getFollowStatus() == 2) {
                    // The sticker name comes from the shared StickerHolder state, not from this
                    // cell. It is null when no state or sticker is set.
                    StickerState stickerState = (StickerState) StickerHolder.stickerState.getValue();
                    SetSticker sticker;
                    String stickerName;
                    if (stickerState != null && (sticker = stickerState.sticker) != null) {
                        stickerName = sticker.getName();
                    } else {
                        stickerName = null;
                    }
                    UpvotePanelItem eventItem = (UpvotePanelItem) repostCell.getItem();
                    VideoItemParams repostParams;
                    String repostEventType;
                    if (eventItem != null && (repostParams = eventItem.itemParams) != null) {
                        repostEventType = repostParams.mEventType;
                    } else {
                        repostEventType = null;
                    }
                    String repostEnterMethod = repostCell.getEnterMethod();
                    Aweme repostAweme = repostCell.getAweme();
                    UpvotePanelItem lastItem = (UpvotePanelItem) repostCell.getItem();
                    BubbleEventTracker.logRepostShow(
                        repostEventType,
                        repostEnterMethod,
                        "show",
                        repostAweme,
                        stickerName,
                        lastItem != null ? lastItem.upvoteStruct : null
                    );
                }
            }
        }
    }
}
