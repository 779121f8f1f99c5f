/*
 * Static handler bodies for live match and battle events, each taking an AnchorMatchCallback and
 * the event value and acting on the object held in the callback's target field. The handlers cast
 * target to different receivers (MatchItemAssem, CampaignProgressHost,
 * MatchItemAwardCardViewModel, BattleItemAction, LongRef, GuestSettingSyncController), so a
 * callback must be paired only with handlers written for its target's type, or the cast throws
 * ClassCastException. Most handlers read global state such as the match service and settings,
 * update fields on the target, and return Unit. isItemDetectionEligible and findItemById instead
 * return a Boolean or the matching item.
 */
package kotlin.jvm.internal;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.ListFactory;
import app.ui.CollectionUtils;
import app.ui.ListUtils;
import app.ui.CoroutineLauncher;
import app.ui.ServiceManager;
import app.ui.AbilityLocator;
import app.ui.LiveLogger;
import app.ui.LongRef;
import app.ui.BooleanUtils;
import app.ui.MainHandler;
import app.ui.LiveEventReporter;
import app.ui.MatchServiceLocator;
import app.ui.BattleInfo;
import app.ui.MatchInfo;
import app.ui.BattleState;
import app.ui.CurrentUserProvider;
import app.ui.EventBroadcaster;
import app.ui.CardQueueUtils;
import app.ui.AnimationTiming;
import app.ui.OwnerMapHolder;
import app.ui.CampaignProgressRefresher;
import app.ui.CampaignProgressHost;
import app.ui.GuestSettingSyncController;
import app.ui.EffectSettingHolder;
import app.ui.MatchItemState;
import app.ui.BattleItemAction;
import app.ui.ItemDetectionUtils;
import app.ui.UserBattleAction;
import app.ui.CardEffectUtils;
import app.ui.MatchItemTracker;
import app.ui.AnimationEvent;
import app.ui.BattleCloseReason;
import app.ui.AwardChannelEvent;
import app.ui.CardEffectState;
import app.ui.ShortTouchEnigmaTask;
import app.ui.ShortTouchKeys;
import app.ui.BattleFeatureHelper;
import app.ui.CampaignRefreshJob;
import app.ui.CampaignProgressData;
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemCardAwardChannel;
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpLeftListChannel;
import com.bytedance.android.live.liveinteract.match.service.ILiveMatchService;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.MatchItemAssem;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.awardcard.MatchItemAwardCardViewModel;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel.MatchItemViewModel;
import com.bytedance.android.live.shorttouch.service.IShortTouchService;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchCoreScenariosMetricsSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchItemTop3AwardSettings;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTop2Top3CardSettings;
import com.bytedance.android.livesdk.model.message.battle.BattleUserArmies;
import com.bytedance.android.livesdk.model.message.battle.BattleUserArmy;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamUser;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamUserArmies;
import com.bytedance.android.livesdkapi.depend.model.live.match.EffectingCard;
import com.bytedance.android.livesdkapi.depend.model.live.match.EffectingCardQueue;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.JobSupport;
import org.json.JSONObject;

/**
 * Function1 implementation whose only state is target; each static handler below reads it and
 * casts it to the receiver that handler expects.
 */
public class AnchorMatchCallback extends LambdaBase implements Function1 {
    /**
     * Receiver the handlers act on; its runtime type decides which handlers can be used with this
     * callback.
     */
    public Object target;

    /**
     * Gated on the top-2/top-3 card setting and an active match; outside that, the event is
     * ignored. Otherwise the userIdStr values are copied in list order and passed to
     * updateTopUserIds, and a null userArmies list still sends an empty list.
     */
    public static final Object onUserArmies(AnchorMatchCallback callback, Object result) {
        BattleUserArmies ba = (BattleUserArmies) result;
        if (LiveMatchTop2Top3CardSettings.INSTANCE.getValue() && MatchServiceLocator.getMatchService().isMatching()) {
            LiveLogger.d("MatchItemAssem", "BattleArmiesTop1to3ChangeChannel");
            List top3Armies = new ArrayList<>();
            List<BattleUserArmy> userArmies = ba.userArmies;
            if (userArmies != null) {
                // Capacity comes from the army list, with 10 as the fallback size.
                Collection userIds = new ArrayList(CollectionUtils.collectionSizeOrDefault(userArmies, 10));
                for (BattleUserArmy army : userArmies) {
                    userIds.add(army.userIdStr);
                }
                top3Armies.addAll(userIds);
            }
            ((MatchItemAssem) callback.target).updateTopUserIds(top3Armies);
        }
        return Unit.INSTANCE;
    }

    /**
     * Same flow as onUserArmies, but the ids sit one level deeper, under
     * BattleTeamUserArmies.userArmies; a null at either level yields an empty id list.
     */
    public static final Object onTeamArmies(AnchorMatchCallback callback, Object result) {
        BattleTeamUserArmies ba = (BattleTeamUserArmies) result;
        if (LiveMatchTop2Top3CardSettings.INSTANCE.getValue() && MatchServiceLocator.getMatchService().isMatching()) {
            LiveLogger.d("MatchItemAssem", "BattleTeamArmiesTop1to3ChangeChannel");
            List top3Armies = new ArrayList<>();
            BattleUserArmies teamArmies = ba.userArmies;
            List<BattleUserArmy> userArmies = teamArmies != null ? teamArmies.userArmies : null;
            if (userArmies != null) {
                Collection userIds = new ArrayList(CollectionUtils.collectionSizeOrDefault(userArmies, 10));
                for (BattleUserArmy army : userArmies) {
                    userIds.add(army.userIdStr);
                }
                top3Armies.addAll(userIds);
            }
            ((MatchItemAssem) callback.target).updateTopUserIds(top3Armies);
        }
        return Unit.INSTANCE;
    }

    /**
     * Reports the card state with code 7, where the top-3 handler uses 8. While the card is
     * EFFECTING, the second entry of the left MVP list is checked against the current user, and a
     * match triggers onSelfTopCardEffecting(2). Any other state sets actionBarView to false.
     */
    public static final Object onTop2CardEffect(AnchorMatchCallback callback, Object result) {
        CardEffectState state = (CardEffectState) result;
        if (LiveMatchTop2Top3CardSettings.INSTANCE.getValue() && MatchServiceLocator.getMatchService().isMatching()) {
            LiveLogger.d("MatchItemAssem", "BattleTop2CardEffectChannel");
            MatchItemAssem.reportCardEffectState(7, state);
            if (state == CardEffectState.EFFECTING) {
                DataChannel channel = ((MatchItemAssem) callback.target).dataChannel;
                // A missing data channel or list leaves the list null, so the self check is
                // skipped.
                List list = channel != null ? (List) channel.get(BattleMvpLeftListChannel.class) : null;
                // Requiring more than one entry keeps the read at index 1 in range; e.g. a
                // one-entry list never matches second place.
                if (list != null && list.size() > 1) {
                    BattleUserArmy army = (BattleUserArmy) ListProtector.get(list, 1);
                    if (army != null && army.userId == CurrentUserProvider.getCurrentUserId()) {
                        ((MatchItemAssem) callback.target).onSelfTopCardEffecting(2);
                    }
                }
            } else {
                ((MatchItemAssem) callback.target).actionBarView = false;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Mirror of onTop2CardEffect for third place: it reads index 2, which needs at least three
     * entries, and calls onSelfTopCardEffecting(3). When the card is not effecting, it clears
     * top3CardEffecting instead.
     */
    public static final Object onTop3CardEffect(AnchorMatchCallback callback, Object result) {
        CardEffectState state = (CardEffectState) result;
        if (LiveMatchTop2Top3CardSettings.INSTANCE.getValue() && MatchServiceLocator.getMatchService().isMatching()) {
            LiveLogger.d("MatchItemAssem", "BattleTop3CardEffectChannel");
            MatchItemAssem.reportCardEffectState(8, state);
            if (state == CardEffectState.EFFECTING) {
                DataChannel channel = ((MatchItemAssem) callback.target).dataChannel;
                List list = channel != null ? (List) channel.get(BattleMvpLeftListChannel.class) : null;
                if (list != null && list.size() > 2) {
                    BattleUserArmy army = (BattleUserArmy) ListProtector.get(list, 2);
                    if (army != null && army.userId == CurrentUserProvider.getCurrentUserId()) {
                        ((MatchItemAssem) callback.target).onSelfTopCardEffecting(3);
                    }
                }
            } else {
                ((MatchItemAssem) callback.target).top3CardEffecting = false;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The pair's first value is the count broadcast to the short-touch template, and its second is
     * the card effect count handed to the delayed task. Nothing happens unless a match is running.
     */
    public static final Object onEnigmaMatch(AnchorMatchCallback callback, Object result) {
        try {
            Pair data = (Pair) result;
            if (MatchServiceLocator.getMatchService().isMatching()) {
                // When the short-touch service builds a template for this key, the count goes out
                // as a JSON event {"count": first} stamped with the current time. Otherwise the
                // fallback task below is used.
                if (ServiceManager.getService(IShortTouchService.class).createTemplate(ShortTouchKeys.NAME, "shortTouchMatchEnigma") != null) {
                    EventBroadcaster.send("ENIGMA_MATCH_SHORT_TOUCH_COUNT_CHANGE", new JSONObject().put("count", ((Number) data.getFirst()).longValue()), System.currentTimeMillis(), false);
                } else if (!((MatchItemAssem) callback.target).enigmaTaskScheduled) {
                    ((MatchItemAssem) callback.target).enigmaTaskScheduled = true;
                    // The enigmaTaskScheduled flag is set before posting, and nothing here resets
                    // it, so a burst of events schedules at most one ShortTouchEnigmaTask, 2640 ms
                    // later.
                    long cardEffectCount = ((Number) data.getSecond()).longValue();
                    MainHandler.postDelayed(new ShortTouchEnigmaTask((MatchItemAssem) callback.target, cardEffectCount), 2640L);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // JSONObject.put declares a checked exception
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Merges the progress ids into the refresher and restarts its refresh job. It skips when there
     * is no refresher, when the id list is empty, or when the banner is not visible, and in those
     * cases even the stored match and campaign ids stay as they were.
     */
    public static final Object onCampaignProgress(AnchorMatchCallback callback, Object updatedState) {
        CampaignProgressData data = (CampaignProgressData) updatedState;
        CampaignProgressRefresher refresher = ((CampaignProgressHost) callback.target).refresher;
        if (refresher != null) {
            long matchId = data.matchId;
            long campaignId = data.campaignId;
            List<Long> list = data.progressIds;
            if (!list.isEmpty()) {
                if (!refresher.isBannerVisible.invoke().booleanValue()) {
                    LiveLogger.d("CampaignProgressRefresher", "skip refresh: banner not visible");
                } else {
                    // Pending ids are kept only while the match and campaign stay the same.
                    // Example: refresher at match 5, campaign 9 with pending [1,2]; an event for
                    // 5/9 with [3] gives [1,2,3], while an event for campaign 10 clears the list
                    // first and keeps only the new ids.
                    if (refresher.matchId != matchId || refresher.campaignId != campaignId) {
                        refresher.pendingIds.clear();
                    }
                    refresher.matchId = matchId;
                    refresher.campaignId = campaignId;
                    refresher.pendingIds.addAll(list);
                    // Each accepted event bumps the version, and the new CampaignRefreshJob is
                    // launched with it after the previous job is cancelled, so only the latest
                    // request's job stays active.
                    long version = refresher.version + 1;
                    refresher.version = version;
                    JobSupport jobSupport = refresher.refreshJob;
                    if (jobSupport != null) {
                        jobSupport.cancel(null);
                    }
                    refresher.refreshJob = CoroutineLauncher.launch(refresher.scope, refresher.coroutineContext, null, new CampaignRefreshJob(refresher, version, null), 2);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Closes the expired item through the IMatchItemAbility found for the target's owner, with
     * reason ITEM_TIME_EXPIRED and false as the second argument. If no ability is registered,
     * nothing happens.
     */
    public static final Object onItemTimeExpired(AnchorMatchCallback callback, Object finalValue) {
        ItemInfo4FE card = (ItemInfo4FE) finalValue;
        IMatchItemAbility ability = AbilityLocator.findAbility(AbilityLocator.ownerOf((MatchItemAssem) callback.target), IMatchItemAbility.class, null);
        if (ability != null) {
            ability.closeItem(card.itemId, false, BattleCloseReason.ITEM_TIME_EXPIRED);
        }
        return Unit.INSTANCE;
    }

    /**
     * Promotes the rival's card on this side only while more than one second of its effect
     * remains. Example: a remainder of 1 or less is dropped, and a remainder of 5 promotes with 5.
     */
    public static final Object onRivalWindowPromote(AnchorMatchCallback callback, Object finalValue) {
        ItemInfo4FE rivalCard = (ItemInfo4FE) finalValue;
        MatchItemAssem thiz = (MatchItemAssem) callback.target;
        long rivalRemainSec = CardEffectUtils.remainingSeconds(rivalCard.effectStartTimeSec, rivalCard.effectLastDuration);
        if (rivalRemainSec > 1) {
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("rival window promote ");
            sb.append(rivalCard.itemId.toString());
            sb.append(" type=");
            sb.append(rivalCard.itemType);
            LiveLogger.i("MatchItemAssem", StringBuilderUtils.release(sb));
            thiz.promoteItem(rivalCard.itemType, rivalRemainSec, rivalCard, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * Finds this anchor's EffectingCard in the battle info and applies its queue 1 to the view
     * model. Afterwards, when the response is authoritative and no battle is active, the effecting
     * music is reposted, whether or not a card was applied.
     */
    public static final Object onBattleInfoResponse(AnchorMatchCallback callback, Object finalValue) {
        BattleInfoResponse resp = (BattleInfoResponse) finalValue;
        MatchItemViewModel thiz = ((MatchItemAssem) callback.target).getMatchItemViewModel();
        boolean authoritativeChecked = OwnerMapHolder.isAuthoritative(resp);
        EffectingCard stored = null;
        // A non-positive selfAnchorId skips both lookups, so stored stays null and only the skip
        // log runs.
        if (thiz.selfAnchorId > 0) {
            Map<Long, EffectingCard> map = resp.battleItemCards;
            if (map != null) {
                stored = map.get(thiz.selfAnchorId);
            }
            // without an own card, fall back to the card of the anchor's team
            if (stored == null && BattleFeatureHelper.isTeamMatchEnabled()) {
                MatchInfo battleConfig = MatchServiceLocator.getMatchService().getMatchConfig(false);
                // A missing match config gives team id 0, which means unknown, and triggers the
                // scan of teamArmies for a team whose users include the anchor.
                long teamId = battleConfig != null ? battleConfig.getTeamId() : 0;
                if (teamId == 0) {
                    Map<Long, BattleTeamUserArmies> map2 = resp.teamArmies;
                    if (map2 != null) {
                        for (Map.Entry<Long, BattleTeamUserArmies> teamEntry : map2.entrySet()) {
                            List<BattleTeamUser> list = teamEntry.getValue().teamUsers;
                            if (list != null && !list.isEmpty()) {
                                for (BattleTeamUser user : list) {
                                    Long l = user.userId;
                                    if (l != null && l.longValue() == thiz.selfAnchorId) {
                                        teamId = teamEntry.getKey().longValue();
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
                // The team card is looked up only once a non-zero team id has been found; with 0,
                // stored remains null.
                if (teamId != 0) {
                    stored = resp.teamBattleItemCards.get(Long.valueOf(teamId));
                }
            }
        }
        if (stored == null) {
            LiveLogger.i("MatchItemViewModel", "applyMusicCardQueueFromBattleInfo skip: no self EffectingCard");
        } else {
            // Only queue 1 of the card's queue map is used, and an empty queue is logged and
            // skipped.
            EffectingCardQueue q = CardQueueUtils.getQueue(1, stored.cardQueueMap);
            if (!CardQueueUtils.isNotEmpty(q)) {
                LiveLogger.i("MatchItemViewModel", "applyMusicCardQueueFromBattleInfo skip: empty critical card_queue");
            } else {
                // Explicit non-null requirement before applying: a null queue throws
                // IllegalArgumentException with "Required value was null."
                if (q == null) {
                    "Required value was null.".toString();
                    throw new IllegalArgumentException("Required value was null.");
                }
                thiz.applyCardQueue(q);
            }
        }
        if (authoritativeChecked && !thiz.battleActive) {
            thiz.repostEffectingMusic();
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns Boolean true only when the first item of the cached item list has a key equal to
     * tagKey and is detectable. A null or empty list gives false, and later items are never
     * checked.
     */
    public static final Object isItemDetectionEligible(AnchorMatchCallback callback, Object tagKey) {
        boolean eligible;
        ItemInfo4FE firstItem;
        List<ItemInfo4FE> list = ((MatchItemState) ((MatchItemAssem) callback.target).getMatchItemViewModel().getCurrentState()).featureEnabledCache.itemList;
        if (list == null || (firstItem = ListUtils.firstOrNull(list)) == null) {
            eligible = false;
        } else {
            eligible = Intrinsics.areEqual(CardQueueUtils.keyOf(firstItem), tagKey) && ItemDetectionUtils.isDetectable(firstItem);
        }
        return Boolean.valueOf(eligible);
    }

    /**
     * Passes the incoming queue unchanged to the view model's applyCardQueue.
     */
    public static final Object onEffectingCardQueue(AnchorMatchCallback callback, Object result) {
        EffectingCardQueue data = (EffectingCardQueue) result;
        ((MatchItemAssem) callback.target).getMatchItemViewModel().applyCardQueue(data);
        return Unit.INSTANCE;
    }

    /**
     * Runs only while awardChecked is false, which this handler never sets. It stores the battle
     * id (0 without a config) and the room channel id. When the left side won, it searches the top
     * N of the left MVP list for the current user to set rank and needAward, then logs, reports
     * and posts debugScoreView when an award is due.
     */
    public static final Object onLeftWindChanged(AnchorMatchCallback callback, Object result) {
        boolean isLeftWind = (Boolean) result;
        MatchItemAwardCardViewModel thiz = (MatchItemAwardCardViewModel) callback.target;
        if (!thiz.awardChecked) {
            ILiveMatchService service = MatchServiceLocator.getMatchService();
            boolean needAward = false;
            BattleInfo matchConfig = service.getMatchConfig(false);
            thiz.battleId = matchConfig != null ? matchConfig.getBattleId() : 0;
            ((MatchItemAwardCardViewModel) callback.target).aiLivePhotoApi = MatchServiceLocator.getRoomContext().getChannelId();
            long selfId = UserService.getInstance().user().getCurrentUserId();
            if (BooleanUtils.isTrue(isLeftWind)) {
                DataChannel channel = ((MatchItemAwardCardViewModel) callback.target).avatarView;
                List leftArmies = channel != null ? (List) channel.get(BattleMvpLeftListChannel.class) : null;
                List leftArmies2 = leftArmies;
                // N is 3 when the top-3 award setting is on and 1 otherwise.
                int top = 1;
                if (LiveMatchItemTop3AwardSettings.INSTANCE.getValue()) {
                    top = 3;
                } else {
                    MatchItemAwardCardViewModel matchItemAwardCardViewModel = (MatchItemAwardCardViewModel) callback.target;
                    BattleUserArmy battleUserArmy;
                    matchItemAwardCardViewModel.rank = (leftArmies2 != null && leftArmies2.isEmpty()
                            && (battleUserArmy = (BattleUserArmy) ListUtils.firstOrNull(leftArmies2)) != null
                            && battleUserArmy.userId == selfId) ? 1 : -1;
                }
                if (leftArmies2 != null) {
                    int top2 = top;
                    // The 1-based position of the current user becomes rank. Example: N=3 and list
                    // [A, self, B] gives rank 2 and needAward true; with N=1, only the first entry
                    // can qualify.
                    List armies = ListUtils.take(leftArmies2, top2);
                    if (armies != null) {
                        int index = 0;
                        MatchItemAwardCardViewModel viewModel = (MatchItemAwardCardViewModel) callback.target;
                        Iterator it = armies.iterator();
                        while (it.hasNext()) {
                            Object item = it.next();
                            int index2 = index + 1;
                            // Guard against the int index wrapping negative during iteration.
                            if (index < 0) {
                                ListFactory.throwIndexOverflow();
                            }
                            boolean needAward2 = ((BattleUserArmy) item).userId == selfId;
                            if (needAward2) {
                                viewModel.rank = index2;
                                needAward = true;
                            }
                            index = index2;
                        }
                    }
                }
                StringBuilder sb = StringBuilderUtils.obtain();
                sb.append(" isLeftWind = ");
                sb.append(isLeftWind);
                sb.append("  and leftArmies = ");
                // Logs the list size, or null when there is no list.
                sb.append(leftArmies != null ? Integer.valueOf(leftArmies.size()) : null);
                LiveLogger.i("MatchItemAwardVM", StringBuilderUtils.release(sb));
            }
            StringBuilder sb2 = StringBuilderUtils.obtain();
            sb2.append("mvp need award ");
            sb2.append(needAward);
            sb2.append(" isLeftWind = ");
            sb2.append(isLeftWind);
            LiveLogger.i("MatchItemAwardVM", StringBuilderUtils.release(sb2));
            if (needAward) {
                MatchItemAwardCardViewModel viewModel = (MatchItemAwardCardViewModel) callback.target;
                // Going by the assignments above, aiId holds the channel id and selfId2 holds the
                // battle id; they go to fillMatchInfo in that order.
                long aiId = viewModel.aiLivePhotoApi;
                long selfId2 = viewModel.battleId;
                int ranking = viewModel.rank;
                // Encoded as 1 or 0 and reported as the string "1" or "0".
                int is_left_win = BooleanUtils.isTrue(isLeftWind) ? 1 : 0;
                int top_n_threshold = LiveMatchItemTop3AwardSettings.INSTANCE.getValue() ? 3 : 1;
                // The eligibility event is sent only when power-up tracking is enabled, but the
                // delayed debugScoreView post below runs either way.
                if (LiveMatchCoreScenariosMetricsSetting.INSTANCE.enablePowerupTrack()) {
                    AnimationTiming ctx = MatchItemTracker.newEvent();
                    MatchItemTracker.fillMatchInfo(ctx, aiId, selfId2);
                    LiveEventReporter.putInt(ranking, "ranking", ctx.params);
                    LiveEventReporter.putString("is_left_win", is_left_win != 0 ? "1" : "0", ctx.params);
                    LiveEventReporter.putInt(top_n_threshold, "top_n_threshold", ctx.params);
                    MatchItemTracker.report(AnimationEvent.AUDIENCE_SENDER, "award_match_item_eligible", ctx);
                }
                MainHandler.postDelayed(((MatchItemAwardCardViewModel) callback.target).debugScoreView, 100L);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Always stores the new state. A BattleState at or after MATCH_START in enum order also puts
     * AwardChannelEvent(0) into the data channel held in avatarView, when that channel exists.
     */
    public static final Object onPkStateChanged(AnchorMatchCallback callback, Object result) {
        BattleState state = (BattleState) result;
        ((MatchItemAwardCardViewModel) callback.target).debugMatcherView = state;
        if (state.compareTo(BattleState.MATCH_START) >= 0) {
            StringBuilder sb = StringBuilderUtils.obtain();
            sb.append("pkState = ");
            sb.append(((MatchItemAwardCardViewModel) callback.target).debugMatcherView);
            LiveLogger.i("MatchItemAwardVM", StringBuilderUtils.release(sb));
            DataChannel channel = ((MatchItemAwardCardViewModel) callback.target).avatarView;
            if (channel != null) {
                channel.put(BattleItemCardAwardChannel.class, new AwardChannelEvent(0));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns the first ItemInfo4FE whose itemId equals the target action's userId, compared with
     * Intrinsics.areEqual so nulls compare safely. It returns null when the list is null or
     * nothing matches.
     */
    public static final Object findItemById(AnchorMatchCallback callback, Object cappedTotal) {
        List list = ((BattleItem4FEModel) cappedTotal).itemList;
        if (list == null) {
            return null;
        }
        BattleItemAction battleItemAction = (BattleItemAction) callback.target;
        Iterator<Object> it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            Object element = it.next();
            if (Intrinsics.areEqual(((ItemInfo4FE) element).itemId, ((UserBattleAction) battleItemAction).userId)) {
                return element;
            }
        }
    }

    /**
     * Stores any Number as a long in the LongRef; a fractional value is truncated by longValue.
     */
    public static final Object updateElementFirst(AnchorMatchCallback callback, Object result) {
        long value = ((Number) result).longValue();
        ((LongRef) callback.target).element = value;
        return Unit.INSTANCE;
    }

    /**
     * Same body as updateElementFirst, writing into the target's LongRef.
     */
    public static final Object updateElementSecond(AnchorMatchCallback callback, Object result) {
        long value = ((Number) result).longValue();
        ((LongRef) callback.target).element = value;
        return Unit.INSTANCE;
    }

    /**
     * While the controller is busy, the setting is wrapped in a HiddenIdsLambda and appended to
     * pendingActions for later. Otherwise it is applied at once. The cast needs pendingActions to
     * be an ArrayList.
     */
    public static final Object onDeferredItem(AnchorMatchCallback callback, Object messageKey) {
        EffectSettingHolder effect = (EffectSettingHolder) messageKey;
        if (((GuestSettingSyncController) callback.target).busy.get()) {
            GuestSettingSyncController controller = (GuestSettingSyncController) callback.target;
            List<Function0<Unit>> list = controller.pendingActions;
            Function0<Unit> item = new HiddenIdsLambda(controller, effect, 4);
            ((ArrayList) list).add(item);
        } else {
            ((GuestSettingSyncController) callback.target).applySetting(effect);
        }
        return Unit.INSTANCE;
    }
}
