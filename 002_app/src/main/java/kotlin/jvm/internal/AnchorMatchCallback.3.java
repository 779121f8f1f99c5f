/*
 * Reacts, on behalf of a match item component held in target, to three kinds of events: match
 * state changes, a power-up guide card being triggered, and the match being terminated. Each
 * static handler casts target to MatchItemAssem and works on its fields, its data channel and the
 * global bag item list, then returns Unit so it can serve as a Function1 result. A state change
 * away from MATCH_START tears down item prompts, card effects, guide state and pending work.
 * MATCH_START clears the hammer state, expires cached guide data and can start loading the music
 * panel. A guide trigger may send one matching bag item, but only until the non-start reset clears
 * the hasSentGuideItem flag.
 */
package kotlin.jvm.internal;
import common.StringBuilderUtils;
import common.LambdaBase;
import common.Observable2;
import common.SchedulerProvider;
import app.ui.Job;
import common.CoroutineLauncher;
import app.ui.IoScheduler;
import app.ui.ServiceLocator7;
import app.ui.Logger13;
import app.ui.ServiceLocator9;
import app.ui.ApiResponse;
import app.ui.UserSession;
import app.ui.ResponseMapper;
import common.ShortTouchController;
import app.ui.Clock2;
import app.ui.ServiceLocator18;
import common.BattleInfo;
import app.ui.PunishCountdownData;
import common.MatchType;
import app.ui.BattleMatchTypeNames;
import common.BattleState;
import app.ui.AnimationTiming;
import common.IgnoreResultConsumer;
import app.ui.MatchItemState;
import app.ui.BattleItemTypes;
import app.ui.CardEffectUtils;
import common.MatchItemSenderRole;
import app.ui.EffectState2;
import app.ui.CardEffectTracker;
import common.IgnoreErrorConsumer;
import common.RivalsScore;
import app.ui.MatchCardModel;
import common.ItemEffectState;
import common.MatchItemResetHandler;
import common.MusicPanelLoadTask;
import app.ui.MatchPowerUpGuideConfig;
import app.ui.UuidUtils;
import common.MusicPowerUpHelper;
import app.ui.EventType11;
import app.ui.BattleFeatureHelper;
import common.LeftScore;
import app.ui.EventTracker31;
import common.MatchBagItemsKey;
import Y.MatchItemSendErrorCallback;
import Y.MatchItemSendSuccessCallback;
import android.os.SystemClock;
import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.liveinteract.match.business.event.BattleCriticalStrikeCardEffectChannel;
import com.bytedance.android.live.liveinteract.match.business.event.BattleLeftScoreChannel;
import com.bytedance.android.live.liveinteract.match.business.event.BattleMusicCardEffectChannel;
import com.bytedance.android.live.liveinteract.match.business.event.BattleRivalsScoreUpdateChannel;
import com.bytedance.android.live.liveinteract.match.business.event.BattleSmokeCardEffectChannel;
import com.bytedance.android.live.liveinteract.match.business.event.BattleSpecialEffectCardEffectChannel;
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2CardEffectChannel;
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2DebuffChannel;
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop3CardEffectChannel;
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop3DebuffChannel;
import com.bytedance.android.live.liveinteract.match.business.event.BattleVaultBoostingGloveCardEffectChannel;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.MatchItemAssem;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel.MatchItemViewModel;
import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi;
import com.bytedance.android.live.shorttouch.service.IShortTouchService;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchCoreScenariosMetricsSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchMusicPowerUpSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTop2Top3CardSettings;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;
import com.bytedance.keva.Keva;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.json.JSONObject;

import webcast.api.bag.BagItemConsumeResponse;
import webcast.data.BagItem;

public class AnchorMatchCallback extends LambdaBase implements Function1 {
    /**
     * Cast to MatchItemAssem by every handler, so it must hold that type before any handler runs;
     * anything else fails with a ClassCastException at the first cast.
     */
    public Object target;

    /**
     * The two branches are exclusive, because state either is MATCH_START or it is not. The
     * non-start branch also replaces every ItemEffectState with a new instance and draws fresh
     * effect and guide session ids, so work still tied to the old session ids can be told apart
     * from the new session.
     */
    public static final Object onMatchStateChanged(AnchorMatchCallback callback, Object state) {
        BattleState matchStart = BattleState.MATCH_START;
        // Any non-start state, MATCH_END included, takes this path; MATCH_END alone adds the
        // hammer dismissal, a true flag to resetItemPanel and the special effect reset below.
        if (state != matchStart) {
            // Match is not running: hide item entries and reset all card effects.
            ((MatchItemAssem) callback.target).getBannerController().reset("match_not_start");
            ((MatchItemResetHandler) ((MatchItemAssem) callback.target).guideResetHandler.getValue()).reset("match_not_start");
            // If the short-touch service is missing, only the prompt dismissals are skipped; the
            // rest of the reset still runs.
            ShortTouchController shortTouch = ServiceLocator7.getService(IShortTouchService.class);
            if (shortTouch != null) {
                EventType11 entryType = EventType11.NAME;
                shortTouch.dismiss(entryType, "shortTouchMatchItemsStrike");
                shortTouch.dismiss(entryType, "shortTouchMatchItemsSmoke");
                shortTouch.dismiss(entryType, "shortTouchMatchItemsExtraTime");
                // Top2 and Top3 prompts exist only behind this setting, and the same setting gates
                // their channels and card clears further down.
                if (LiveMatchTop2Top3CardSettings.INSTANCE.getValue()) {
                    shortTouch.dismiss(entryType, "shortTouchMatchItemsTop2");
                    shortTouch.dismiss(entryType, "shortTouchMatchItemsTop3");
                }
                // The hammer prompt survives intermediate states and is dismissed only at match
                // end here, or at the next MATCH_START in the other branch.
                if (state == BattleState.MATCH_END) {
                    shortTouch.dismiss(entryType, "shortTouchMatchItemsHammer");
                }
            }
            MatchItemAssem assem = (MatchItemAssem) callback.target;
            BattleState matchEnd = BattleState.MATCH_END;
            // The panel gets true only for MATCH_END, so it can tell a finished match from other
            // non-start states.
            assem.resetItemPanel(state == matchEnd);
            // The data channel field is re-read and null-checked for each write; with no channel,
            // the broadcasts are skipped while the field resets still happen.
            DataChannel channel = ((MatchItemAssem) callback.target).dataChannel;
            if (channel != null) {
                channel.putValue(BattleCriticalStrikeCardEffectChannel.class, EffectState2.NORMAL);
            }
            DataChannel channel1 = ((MatchItemAssem) callback.target).dataChannel;
            if (channel1 != null) {
                channel1.putValue(BattleMusicCardEffectChannel.class, EffectState2.NORMAL);
            }
            DataChannel channel2 = ((MatchItemAssem) callback.target).dataChannel;
            if (channel2 != null) {
                channel2.putValue(BattleSmokeCardEffectChannel.class, EffectState2.NORMAL);
            }
            // The setting is read again at the later check instead of reusing one value, so the
            // channel resets and the card clears could disagree if the value changed in between.
            LiveMatchTop2Top3CardSettings settings = LiveMatchTop2Top3CardSettings.INSTANCE;
            if (settings.getValue()) {
                DataChannel channel3 = ((MatchItemAssem) callback.target).dataChannel;
                if (channel3 != null) {
                    channel3.putValue(BattleTop2CardEffectChannel.class, EffectState2.NORMAL);
                }
                DataChannel channel4 = ((MatchItemAssem) callback.target).dataChannel;
                if (channel4 != null) {
                    channel4.putValue(BattleTop3CardEffectChannel.class, EffectState2.NORMAL);
                }
                DataChannel channel5 = ((MatchItemAssem) callback.target).dataChannel;
                if (channel5 != null) {
                    channel5.putValue(BattleTop2DebuffChannel.class, EffectState2.NORMAL);
                }
                DataChannel channel6 = ((MatchItemAssem) callback.target).dataChannel;
                if (channel6 != null) {
                    channel6.putValue(BattleTop3DebuffChannel.class, EffectState2.NORMAL);
                }
            }
            ((MatchItemAssem) callback.target).guideHandler.removeCallbacksAndMessages(null);
            // The glove effect is reset in every non-start state, outside the Top2/Top3 setting.
            DataChannel channel3 = ((MatchItemAssem) callback.target).dataChannel;
            if (channel3 != null) {
                channel3.putValue(BattleVaultBoostingGloveCardEffectChannel.class, EffectState2.NORMAL);
            }
            // The special effect channel and card are kept through intermediate states and reset
            // only when the match ends.
            if (state == matchEnd) {
                DataChannel channel4 = ((MatchItemAssem) callback.target).dataChannel;
                if (channel4 != null) {
                    channel4.putValue(BattleSpecialEffectCardEffectChannel.class, EffectState2.NORMAL);
                }
                ((MatchItemAssem) callback.target).clearSpecialEffectCard();
            }
            ((MatchItemAssem) callback.target).clearCriticalStrikeCard();
            ((MatchItemAssem) callback.target).clearMusicCard();
            ((MatchItemAssem) callback.target).clearSmokeCard();
            // The Top2 and Top3 card clears and the setCardEffectState call run only when the
            // Top2/Top3 setting is on.
            if (settings.getValue()) {
                ((MatchItemAssem) callback.target).clearTop2Card();
                ((MatchItemAssem) callback.target).clearTop3Card();
                MatchItemAssem.setCardEffectState(7, EffectState2.NORMAL);
            }
            ((MatchItemAssem) callback.target).criticalStrikeEffect = new ItemEffectState();
            ((MatchItemAssem) callback.target).musicEffect = new ItemEffectState();
            ((MatchItemAssem) callback.target).smokeEffect = new ItemEffectState();
            ((MatchItemAssem) callback.target).top2Effect = new ItemEffectState();
            ((MatchItemAssem) callback.target).top3Effect = new ItemEffectState();
            ((MatchItemAssem) callback.target).top2DebuffEffect = new ItemEffectState();
            ((MatchItemAssem) callback.target).top3DebuffEffect = new ItemEffectState();
            ((MatchItemAssem) callback.target).gloveEffect = new ItemEffectState();
            ((MatchItemAssem) callback.target).specialEffect = new ItemEffectState();
            ((MatchItemAssem) callback.target).hammerEffect = new ItemEffectState();
            ((MatchItemAssem) callback.target).effectSessionId = UuidUtils.randomId();
            ((MatchItemAssem) callback.target).guideSessionId = UuidUtils.randomId();
            ((MatchItemAssem) callback.target).countdownHandler.removeCallbacksAndMessages(null);
            ((MatchItemAssem) callback.target).pendingTasks.cancelAll("match_state_reset");
            // panelShown is cleared before reset() runs, so the helper starts the next match with
            // no panel marked as shown.
            MusicPowerUpHelper helper = ((MatchItemAssem) callback.target).getMusicPowerUpHelper();
            helper.panelShown = false;
            helper.reset();
            // The guide selections are dropped and hasSentGuideItem goes back to false, which lets
            // onPowerUpGuideTriggered send a guide item again in the next match.
            MatchItemAssem block_l0 = (MatchItemAssem) callback.target;
            block_l0.bagId = null;
            block_l0.killMessage = false;
            block_l0.currentGuideCard = null;
            block_l0.currentGuideBanner = null;
            block_l0.currentGuideToast = null;
            block_l0.currentGuideItem = null;
            block_l0.hasSentGuideItem = false;
            block_l0.canScroll = false;
        }
        // The start branch keeps scrolling disabled and clears any hammer prompt left over from
        // before.
        if (state == matchStart) {
            ((MatchItemAssem) callback.target).canScroll = false;
            ((ShortTouchController) ServiceLocator7.getService(IShortTouchService.class)).dismiss(EventType11.NAME, "shortTouchMatchItemsHammer");
            // Hammer state is reset: no info, a start time of zero, and any running job cancelled
            // and then dropped so it cannot be cancelled twice or reused.
            MatchItemAssem assem = (MatchItemAssem) callback.target;
            assem.hammerInfo = null;
            assem.hammerStartTime = 0L;
            Job job = assem.hammerJob;
            if (job != null) {
                job.cancel(null);
            }
            ((MatchItemAssem) callback.target).hammerJob = null;
            // Drop the cached guide state once it is older than the allowed duration.
            Keva keva = MatchPowerUpGuideConfig.repo;
            // The stored time defaults to now when the key is missing, giving a difference of
            // zero, so nothing is cleared. Example: stored 1000, now 5000 and a duration of 3000
            // give 4000 > 3000, so the whole repo is cleared, including the timestamp key itself.
            long storedTime = keva.getLong(MatchPowerUpGuideConfig.lastUpdateKey, Clock2.now());
            if (Clock2.now() - storedTime > MatchPowerUpGuideConfig.expireDuration) {
                keva.clear();
            }
            MatchItemAssem block_l0 = (MatchItemAssem) callback.target;
            // This check and the three that follow reset a Top2/Top3 card or debuff channel only
            // when its item list is present but empty; a null list leaves the channel as it is.
            // Unlike the non-start branch, these checks are not gated by the Top2/Top3 setting.
            List<ItemInfo4FE> itemList = ((MatchItemState) block_l0.getMatchItemViewModel().getState_2()).top2CardInfo.itemList;
            if (itemList != null && itemList.isEmpty()) {
                DataChannel channel = block_l0.dataChannel;
                if (channel != null) {
                    channel.putValue(BattleTop2CardEffectChannel.class, EffectState2.NORMAL);
                }
            }
            List<ItemInfo4FE> itemList1 = ((MatchItemState) block_l0.getMatchItemViewModel().getState_2()).top3CardInfo.itemList;
            if (itemList1 != null && itemList1.isEmpty()) {
                DataChannel channel = block_l0.dataChannel;
                if (channel != null) {
                    channel.putValue(BattleTop3CardEffectChannel.class, EffectState2.NORMAL);
                }
            }
            List<ItemInfo4FE> itemList2 = ((MatchItemState) block_l0.getMatchItemViewModel().getState_2()).top2DebuffInfo.itemList;
            if (itemList2 != null && itemList2.isEmpty()) {
                DataChannel channel = block_l0.dataChannel;
                if (channel != null) {
                    channel.putValue(BattleTop2DebuffChannel.class, EffectState2.NORMAL);
                }
            }
            List<ItemInfo4FE> itemList3 = ((MatchItemState) block_l0.getMatchItemViewModel().getState_2()).top3DebuffInfo.itemList;
            if (itemList3 != null && itemList3.isEmpty()) {
                DataChannel channel = block_l0.dataChannel;
                if (channel != null) {
                    channel.putValue(BattleTop3DebuffChannel.class, EffectState2.NORMAL);
                }
            }
            MusicPowerUpHelper helper = ((MatchItemAssem) callback.target).getMusicPowerUpHelper();
            // A pending scene means a music panel load was requested before the match started; the
            // load task runs on the helper's own scope with the panel config taken from the music
            // power-up setting.
            String scene = helper.getPendingScene();
            if (scene != null) {
                String str = LiveMatchMusicPowerUpSetting.INSTANCE.musicEffectPanel();
                CoroutineLauncher.launch(helper.scope, null, null, new MusicPanelLoadTask(helper, scene, str, null), 3);
            }
        }
        // Function1 callers get Unit whichever branch ran.
        return Unit.INSTANCE;
    }

    /**
     * The event must be a MatchCardModel. The handler acts only while hasSentGuideItem is false
     * and a usable bag item of the card's type exists. It then sends that item, logs the click
     * with score and timing context, and reports the guide use. Any throwable is passed through
     * rethrowUnchecked.
     */
    public static final Object onPowerUpGuideTriggered(AnchorMatchCallback callback, Object event) {
        try {
            MatchCardModel card = (MatchCardModel) event;
            if (!((MatchItemAssem) callback.target).hasSentGuideItem) {
                // The card id is mapped to a bag item type, and the bag list is searched for that
                // type.
                int cardItemType = MatchItemAssem.getItemTypeByCardId(card.cardId);
                // With no bag list in the global channel, nothing is sent, logged or reported.
                List bagItems = (List) DataChannelGlobal.sharedInstance.getValue(MatchBagItemsKey.class);
                if (bagItems != null) {
                    // Find a usable, unexpired bag item of the card's type.
                    Iterator iterator = bagItems.iterator();
                    Object found;
                    BagItem candidate;
                    // The loop stops at the first item that matches the type, is available and
                    // expires strictly after now. An item whose minExpireAt equals now is skipped;
                    // if none qualifies, found ends as null.
                    do {
                        if (!iterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = iterator.next();
                        candidate = (BagItem) found;
                    } while (candidate.itemType != cardItemType || !candidate.available || candidate.minExpireAt <= Clock2.now());
                    BagItem usableItem = (BagItem) found;
                    if (usableItem != null) {
                        MatchItemAssem assem = (MatchItemAssem) callback.target;
                        // The flag is set before the request is made, so a second trigger cannot
                        // resend even if this send fails or the room is missing.
                        assem.hasSentGuideItem = true;
                        MatchItemViewModel model = assem.getMatchItemViewModel();
                        Room room = model.room;
                        // Without a room, the send request is skipped, but the click logging and
                        // the guide report below still run.
                        if (room != null) {
                            room.getId();
                            // The elapsed-realtime start mark is handed to both the success and
                            // the error callback along with the item.
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            JSONObject object = new JSONObject();
                            JSONObject object1 = new JSONObject();
                            // The second JSON object carries the item fields; the expire time is
                            // added before the item type so that the send-request event includes
                            // both.
                            AnimationTiming params = new AnimationTiming(object, object1);
                            object1.put("match_item_expiretime", usableItem.minExpireAt);
                            CardEffectUtils.putItemType(params, usableItem.itemType);
                            CardEffectUtils.logEvent("match_item_send_request", params, MatchItemSenderRole.AUDIENCE_SENDER, "banner_guide");
                            MultiMatchApi api = (MultiMatchApi) ServiceLocator9.createService(MultiMatchApi.class);
                            long currentUserId = UserService.getInstance().user().getCurrentUserId();
                            int itemType = usableItem.itemType;
                            long itemId = usableItem.itemId;
                            long minExpireAt = usableItem.minExpireAt;
                            Room room1 = model.room;
                            Long roomId;
                            // A null room or room id throws here. The outer catch rethrows it, so
                            // the logging and reporting that follow are skipped as well.
                            if (room1 == null || (roomId = room1.getId()) == null) {
                                throw new IllegalArgumentException("Required value was null.");
                            }
                            Observable2<ApiResponse<BagItemConsumeResponse.Data>> request = api.sendMatchItem(currentUserId,
                                    itemType, itemId, 1L, minExpireAt, roomId, model.sendScene);
                            // A null request means no subscription is made; otherwise the call is
                            // subscribed on the io scheduler and observed on the IoScheduler
                            // scheduler.
                            if (request != null) {
                                request.subscribeOn(SchedulerProvider.io()).observeOn(IoScheduler.scheduler())
                                        .subscribe(new MatchItemSendSuccessCallback(model, usableItem, card, elapsedRealtime, 0),
                                        new MatchItemSendErrorCallback(elapsedRealtime, usableItem, 0));
                            }
                        }
                        DataChannel channel = ((MatchItemAssem) callback.target).dataChannel;
                        LeftScore leftScore;
                        long teamScore;
                        // A missing channel or score value counts as zero for the team score, and
                        // the same applies to the rival score below.
                        if (channel != null && (leftScore = (LeftScore) channel.getValue(BattleLeftScoreChannel.class)) != null) {
                            teamScore = leftScore.score;
                        } else {
                            teamScore = 0L;
                        }
                        DataChannel channel1 = ((MatchItemAssem) callback.target).dataChannel;
                        RivalsScore rivalsScore;
                        long rivalScore;
                        if (channel1 != null
                                && (rivalsScore = (RivalsScore) channel1.getValue(BattleRivalsScoreUpdateChannel.class)) != null) {
                            rivalScore = rivalsScore.score;
                        } else {
                            rivalScore = 0L;
                        }
                        long now = Clock2.now();
                        PunishCountdownData battleTiming = ServiceLocator18.getMatchService().getBattleInfo(false);
                        // With no battle info the start time is taken as zero, so timeDiff equals
                        // now. Example: now 10000 and start 4000 give 6000.
                        long timeDiff = now - (battleTiming != null ? battleTiming.getStartTime() : 0L);
                        EventTracker31 tracker = EventTracker31.INSTANCE;
                        int itemType = usableItem.itemType;
                        // The count comes from the first bag item of the card's type, regardless
                        // of whether it is available or expired, so it may belong to a different
                        // entry than the item that was sent. It is zero when there is no such
                        // item.
                        int countItemType = MatchItemAssem.getItemTypeByCardId(card.cardId);
                        List bagItems1 = (List) DataChannelGlobal.sharedInstance.getValue(MatchBagItemsKey.class);
                        long count;
                        if (bagItems1 != null) {
                            Iterator iterator1 = bagItems1.iterator();
                            Object match;
                            do {
                                if (!iterator1.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = iterator1.next();
                            } while (((BagItem) match).itemType != countItemType);
                            BagItem sameTypeItem = (BagItem) match;
                            if (sameTypeItem != null) {
                                count = sameTypeItem.count;
                            } else {
                                count = 0L;
                            }
                        } else {
                            count = 0L;
                        }
                        // Positive means the team leads. Example: 120 - 150 = -30.
                        long scoreDiff = teamScore - rivalScore;
                        // A LinkedHashMap keeps the parameters in insertion order, and a later put
                        // on the same key replaces the earlier value.
                        HashMap<String, String> map = new LinkedHashMap<>();
                        EventTracker31.appendRoomParams(tracker, map, false, false, null, 14);
                        EventTracker31.appendUserParams(map);
                        EventTracker31.appendMatchParams(tracker, map, false, false, false, 12);
                        String roleKey = EventTracker31.roleKey;
                        map.put(roleKey, String.valueOf(EventTracker31.getRole()));
                        String userTypeKey = EventTracker31.userTypeKey;
                        String userType = "user";
                        map.put(userTypeKey, "user");
                        BattleInfo battleInfo = ServiceLocator18.getMatchService().getBattleInfo(false);
                        // With no battle info, String.valueOf receives a null Long and writes the
                        // text "null" for pk_id, and the same happens for channel_id below.
                        map.put("pk_id", String.valueOf(battleInfo != null ? Long.valueOf(battleInfo.getPkId()) : null));
                        BattleInfo battleInfo1 = ServiceLocator18.getMatchService().getBattleInfo(false);
                        map.put("channel_id", String.valueOf(battleInfo1 != null ? Long.valueOf(battleInfo1.getChannelId()) : null));
                        UserSession session = UserService.getInstance().user();
                        String empty = "";
                        String userId;
                        // Only a null session gives an empty user id, because Long.toString never
                        // returns null.
                        if (session == null || (userId = Long.valueOf(session.getCurrentUserId()).toString()) == null) {
                            userId = "";
                        }
                        map.put("user_id", userId);
                        User.EnigmaInfo enigmaInfo = UserService.getInstance().user().getCurrentUserInfo().enigmaInfo;
                        // The flag is "1" only when enigma info exists and its mask is on; a
                        // missing info object gives "0".
                        map.put("is_enigma", (enigmaInfo != null && enigmaInfo.isEnigmaMaskOn ? 1 : 0) != 0 ? "1" : "0");
                        map.put("bubble_type", "direct_use");
                        map.put("gift_enter_from", "match_item_use_bubble");
                        map.put("is_available", "1");
                        map.put("match_item_cnts", String.valueOf(count));
                        map.put("team_score_when_used", String.valueOf(teamScore));
                        map.put("score_diff_when_used", String.valueOf(scoreDiff));
                        map.put("time_diff_when_used", String.valueOf(timeDiff));
                        // The role value is written again, and the user type set earlier to "user"
                        // becomes "anchor" when the current user is the anchor.
                        map.put(roleKey, String.valueOf(EventTracker31.getRole()));
                        map.put(userTypeKey, EventTracker31.isAnchor() ? "anchor" : userType);
                        map.put("match_item_type", String.valueOf(BattleItemTypes.getName(itemType)));
                        String triggerType;
                        // "count_down" is logged as "countdown", null becomes an empty string, and
                        // any other value passes through unchanged.
                        if (Intrinsics.areEqual(card.triggerType, "count_down")) {
                            triggerType = "countdown";
                        } else {
                            triggerType = card.triggerType;
                            if (triggerType == null) {
                                triggerType = "";
                            }
                        }
                        map.put("trigger_type", triggerType);
                        String requestId = card.notificationRequestId;
                        // A missing notification request id is logged as an empty string.
                        map.put("notification_request_id", requestId == null ? "" : requestId);
                        CardEffectTracker.appendParams(tracker, map);
                        // The sub match type comes from the shared common params when present;
                        // otherwise it is derived from the match type and the number of linked
                        // users.
                        String subMatchType = (String) ((LinkedHashMap) EventTracker31.commonParams).get("sub_match_type");
                        if (subMatchType == null) {
                            MatchType matchType = ServiceLocator18.getMatchService().getMatchType();
                            int size = ServiceLocator18.getLinkService().getLinkedUsers(true).size();
                            subMatchType = BattleMatchTypeNames.getSubMatchType(matchType, size);
                        }
                        // The same event name goes to the multi-match or the single-match logger,
                        // depending on the match mode.
                        if (BattleFeatureHelper.isMultiMatch()) {
                            EventTracker31.logMultiMatchEvent(tracker, "livesdk_match_item_send_click", map, subMatchType);
                        } else {
                            EventTracker31.logMatchEvent(tracker, "livesdk_match_item_send_click", map, subMatchType);
                        }
                        // The second click event is sent only when power-up tracking is enabled,
                        // and it reuses the item type chosen above.
                        if (LiveMatchCoreScenariosMetricsSetting.INSTANCE.enablePowerupTrack()) {
                            JSONObject object = new JSONObject();
                            JSONObject object1 = new JSONObject();
                            AnimationTiming params = new AnimationTiming(object, object1);
                            CardEffectUtils.putItemType(params, itemType);
                            object1.put("is_available", "1");
                            CardEffectUtils.logEvent("match_item_send_click", params, MatchItemSenderRole.AUDIENCE_SENDER, "banner_guide");
                        }
                        // This room is read from the component rather than the view model, and a
                        // missing room reports room id 0.
                        Room room1 = ((MatchItemAssem) callback.target).room;
                        long roomId = room1 != null ? room1.getId() : 0L;
                        long cardId = card.cardId;
                        // A null guide extra is sent as an empty string; the mapped response and
                        // any error are both discarded by the ignore consumers.
                        String guideExtra = card.guideExtra;
                        ((MultiMatchApi) ServiceLocator9.getService(MultiMatchApi.class))
                                .reportPowerupGuide(roomId, "match_card_powerups_guide", 2, cardId, guideExtra != null ? guideExtra : empty)
                                .compose(new ResponseMapper<>()).subscribe(IgnoreResultConsumer.INSTANCE, IgnoreErrorConsumer.INSTANCE);
                    }
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable throwable) {
            // Both checked and unchecked throwables pass through rethrowUnchecked, and whatever it
            // returns is thrown.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Only the six cards are cleared, with no check of the Top2/Top3 setting. Effect states,
     * channels and session ids are left as they are, unlike the non-start reset in
     * onMatchStateChanged.
     */
    public static final Object onMatchTerminated(AnchorMatchCallback callback, Object source) {
        // The source must be a Number; its long value is used only in the log line.
        long longValue = ((Number) source).longValue();
        // The message is built on a StringBuilder taken from StringBuilderUtils.obtain and turned
        // into text by release.
        Logger13.info("MatchItemAssem",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("receive Match terminated event source = ").append(longValue)));
        ((MatchItemAssem) callback.target).clearMusicCard();
        ((MatchItemAssem) callback.target).clearCriticalStrikeCard();
        ((MatchItemAssem) callback.target).clearSmokeCard();
        ((MatchItemAssem) callback.target).clearSpecialEffectCard();
        ((MatchItemAssem) callback.target).clearTop2Card();
        ((MatchItemAssem) callback.target).clearTop3Card();
        return Unit.INSTANCE;
    }
}
