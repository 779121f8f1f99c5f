/*
 * Static handlers react to match events by updating whatever object the shared target field holds:
 * a match item view model, an item model, a bottom notice card or an avatar fragment, depending on
 * which handler runs. Each handler takes the instance and an Object payload and casts target to
 * the type it works on. All of them return Unit.INSTANCE except the two item-state handlers, which
 * return a copied MatchItemState. Phase changes reset the view model's version tracking, card
 * handlers build BottomMessageModel instances for the card's display methods, and the top-three
 * handlers turn contributor data into a JSON event.
 */
package kotlin.jvm.internal;

import app.ui.AnimationEvent;
import app.ui.AnimationTiming;
import app.ui.BattleCloseReason;
import app.ui.BattleFeatureHelper;
import app.BattleInfo;
import app.BattleResponseChecker;
import app.BattleState;
import app.ui.BottomMessageModel;
import app.ui.BottomTypeBlank;
import app.ui.BottomTypeCompact;
import app.ui.BuffIconItem;
import app.ui.CardEffectUtils;
import app.ui.DebuffIconParams;
import app.ui.EmptyState3;
import app.ui.EnvelopeEntry;
import app.ui.EnvelopeState;
import app.ErrorHandler;
import app.ui.EventReporter11;
import app.LambdaBase;
import app.ui.ListUtils;
import app.ui.Logger13;
import app.ui.MatchCardModel;
import app.ui.MatchItemState;
import app.MatchTimeTracker;
import app.OnboardingEntry;
import app.ui.ResetAction2;
import app.ResourceUtils;
import app.ui.ResponseMapper;
import app.ui.ServiceLocator18;
import app.ui.ServiceLocator9;
import app.StringBuilderUtils;
import app.SuccessHandler;
import app.ui.TicketStateBase;
import app.ViewUtils;
import app.ui.ViewUtils4;
import app.ui.VirtualTicketGuideState;
import adapters.PairTaskRunnable;
import adapters.TaskRunnable;
import android.text.SpannableString;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.live.liveinteract.api.BattleBonusTaskShowChannel;
import com.bytedance.android.live.liveinteract.match.business.event.BattleStateChannel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.avatar.MultiGuestAbstractAvatarFragment;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel.MatchItemViewModel;
import com.bytedance.android.live.liveinteract.multimatch.remote.api.MultiMatchApi;
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchBottomNoticeCard;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTop2Top3CardSettings;
import com.bytedance.android.livesdk.model.message.battle.BattleUserArmies;
import com.bytedance.android.livesdk.model.message.battle.BattleUserArmy;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamUser;
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleTeamUserArmies;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.b0;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Its only state is a single target reference, which every static handler below casts and operates
 * on.
 */
public class AwS546S0100000_12_I1 extends LambdaBase implements Function1 {
    /**
     * The value must match the type the called handler casts it to, or that cast throws
     * ClassCastException.
     */
    public Object target;

    /**
     * Records the new phase on the view model and gives MatchTimeTracker the current battle id,
     * using 0 when no BattleInfo is available. MATCH_START clears pending items and version
     * tracking. SETTLE_START and MATCH_END end the match and do the same reset. Any other phase
     * only records the phase and the battle id.
     */
    public static final Object handleMatchState(AwS546S0100000_12_I1 it, Object state_t) {
        BattleState m = (BattleState) state_t;
        Logger13.info("MatchItemViewModel", StringBuilderUtils.release(StringBuilderUtils.obtain().append("current State = ").append(m)));
        ((MatchItemViewModel) it.target).matchPhase = m;
        BattleInfo battleInfo = ServiceLocator18.get().getBattleInfo(false);
        MatchTimeTracker.INSTANCE.setBattleId(battleInfo != null ? battleInfo.getBattleId() : 0L);
        // Clears the pending item map, both last-applied version counters, both version maps and
        // battleActive2, so nothing from a previous match carries into this one.
        if (m == BattleState.MATCH_START) {
            ((LinkedHashMap) ((MatchItemViewModel) it.target).pendingItems).clear();
            MatchItemViewModel matchItemViewModel = (MatchItemViewModel) it.target;
            matchItemViewModel.lastAppliedSelfVersion = 0L;
            matchItemViewModel.lastAppliedOppositeVersion = 0L;
            ((LinkedHashMap) matchItemViewModel.selfTeamVersions).clear();
            ((LinkedHashMap) matchItemViewModel.otherTypedQueueVersions).clear();
            matchItemViewModel.battleActive2 = false;
        }
        if (m == BattleState.SETTLE_START || m == BattleState.MATCH_END) {
            // SETTLE_START maps to MATCH_SETTLED and MATCH_END to MATCH_ENDED. The boolean passed
            // to endMatch is true only for MATCH_END.
            BattleCloseReason reason = m == BattleState.SETTLE_START ? BattleCloseReason.MATCH_SETTLED : BattleCloseReason.MATCH_ENDED;
            ((MatchItemViewModel) it.target).endMatch(m == BattleState.MATCH_END, reason);
            MatchItemViewModel matchItemViewModel2 = (MatchItemViewModel) it.target;
            // Unlike the MATCH_START branch, this one sets active to true before repeating the
            // version reset.
            matchItemViewModel2.active = true;
            matchItemViewModel2.lastAppliedSelfVersion = 0L;
            matchItemViewModel2.lastAppliedOppositeVersion = 0L;
            ((LinkedHashMap) matchItemViewModel2.selfTeamVersions).clear();
            ((LinkedHashMap) matchItemViewModel2.otherTypedQueueVersions).clear();
            matchItemViewModel2.battleActive2 = false;
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes the battle info received on room entry straight to syncWhenEnterRoom, where all the
     * syncing happens.
     */
    public static final Object handleEnterRoom(AwS546S0100000_12_I1 it, Object info_t) {
        BattleInfoResponse info = (BattleInfoResponse) info_t;
        Logger13.info("MatchItemViewModel", "Get Event from enter room ");
        MatchItemViewModel matchItemViewModel = (MatchItemViewModel) it.target;
        matchItemViewModel.syncWhenEnterRoom(info);
        return Unit.INSTANCE;
    }

    /**
     * Plays the anchor win effect only when the view model's battleActive flag is set and the
     * payload is true; otherwise it does nothing. The timing object is obtained and prepared
     * before playEffect receives it.
     */
    public static final Object handleAnchorWin(AwS546S0100000_12_I1 it, Object isSelf_t) {
        boolean isSelf = (Boolean) isSelf_t;
        if (((MatchItemViewModel) it.target).battleActive && isSelf) {
            AnimationTiming timing = CardEffectUtils.obtainTiming();
            CardEffectUtils.prepareTiming(timing);
            CardEffectUtils.playEffect(AnimationEvent.ANCHOR, "anchor_wins_match", timing);
        }
        return Unit.INSTANCE;
    }

    /**
     * Looks up the item by id and does nothing if it is absent. With debug logging on and the
     * battle state at or past MATCH_START, it logs the event and skips the anchor check. Otherwise
     * the event is ignored unless sendToAnchorId equals anchorId as a string; for example,
     * anchorId 42 matches only "42". The item is then removed unless keepItem is set, and
     * onItemClosed fires with ITEM_TIME_EXPIRED only if removeItem reports success.
     */
    public static final Object handleDebuffIcon(AwS546S0100000_12_I1 it, Object params_t) {
        DebuffIconParams params = (DebuffIconParams) params_t;
        MatchItemViewModel matchItemViewModel = (MatchItemViewModel) it.target;
        BuffIconItem buffIconItem = matchItemViewModel.findMatchItem(params.itemInfo.itemId);
        if (buffIconItem != null) {
            // compareTo on an enum follows declaration order, so this holds for MATCH_START and
            // every state declared after it.
            if (BattleFeatureHelper.isDebugLogEnabled() && ServiceLocator18.get().getBattleState(false).compareTo(BattleState.MATCH_START) >= 0) {
                Logger13.debug("MatchItemViewModel", StringBuilderUtils.release(StringBuilderUtils.obtain().append("onDebuffIcon nocification event ,").append(params)));
            } else if (!Intrinsics.areEqual(params.itemInfo.sendToAnchorId, String.valueOf(params.anchorId))) {
                return Unit.INSTANCE;
            }
            if (!params.keepItem && matchItemViewModel.removeItem(params.itemInfo.itemId, false)) {
                CardEffectUtils.onItemClosed(buffIconItem, params.expiryTime, BattleCloseReason.ITEM_TIME_EXPIRED);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the item id and its extra duration in seconds to scheduleCardRefresh.
     */
    public static final Object handleItemDuration(AwS546S0100000_12_I1 it, Object itemInfo_t) {
        ItemInfo4FE itemInfo = (ItemInfo4FE) itemInfo_t;
        ((MatchItemViewModel) it.target).scheduleCardRefresh(itemInfo.itemId, itemInfo.extraDurationSec);
        return Unit.INSTANCE;
    }

    /**
     * Returns a copy of the event's state with target, which must be a BattleItem4FEModel, in the
     * first model slot. Slots 2 through 14 are carried over from the event, and
     * ResetAction2.INSTANCE is passed as the last argument.
     */
    public static final Object handleItemState(AwS546S0100000_12_I1 it, Object itemStateEvent_t) {
        MatchItemState itemStateEvent = (MatchItemState) itemStateEvent_t;
        ResetAction2 it2 = ResetAction2.INSTANCE;
        BattleItem4FEModel battleItem4FEModel = (BattleItem4FEModel) it.target;
        BattleItem4FEModel battleItem4FEModel2 = itemStateEvent.itemModel2;
        BattleItem4FEModel battleItem4FEModel3 = itemStateEvent.itemModel3;
        BattleItem4FEModel battleItem4FEModel4 = itemStateEvent.itemModel4;
        BattleItem4FEModel battleItem4FEModel5 = itemStateEvent.itemModel5;
        BattleItem4FEModel battleItem4FEModel6 = itemStateEvent.itemModel6;
        BattleItem4FEModel battleItem4FEModel7 = itemStateEvent.itemModel7;
        BattleItem4FEModel battleItem4FEModel8 = itemStateEvent.itemModel8;
        BattleItem4FEModel battleItem4FEModel9 = itemStateEvent.itemModel9;
        BattleItem4FEModel battleItem4FEModel10 = itemStateEvent.itemModel10;
        BattleItem4FEModel battleItem4FEModel11 = itemStateEvent.itemModel11;
        BattleItem4FEModel battleItem4FEModel12 = itemStateEvent.itemModel12;
        BattleItem4FEModel battleItem4FEModel13 = itemStateEvent.itemModel13;
        BattleItem4FEModel battleItem4FEModel14 = itemStateEvent.itemModel14;
        return MatchItemState.copy(battleItem4FEModel, battleItem4FEModel2, battleItem4FEModel3, battleItem4FEModel4, battleItem4FEModel5, battleItem4FEModel6, battleItem4FEModel7, battleItem4FEModel8, battleItem4FEModel9, battleItem4FEModel10, battleItem4FEModel11, battleItem4FEModel12, battleItem4FEModel13, battleItem4FEModel14, it2);
    }

    /**
     * Builds the same copy as handleItemState, but target replaces the eighth model slot; slots 1
     * to 7 and 9 to 14 come from the event.
     */
    public static final Object handleItemStateReversed(AwS546S0100000_12_I1 it, Object itemStateEvent_t) {
        MatchItemState itemStateEvent = (MatchItemState) itemStateEvent_t;
        ResetAction2 it2 = ResetAction2.INSTANCE;
        BattleItem4FEModel battleItem4FEModel = itemStateEvent.itemModel1;
        BattleItem4FEModel battleItem4FEModel2 = itemStateEvent.itemModel2;
        BattleItem4FEModel battleItem4FEModel3 = itemStateEvent.itemModel3;
        BattleItem4FEModel battleItem4FEModel4 = itemStateEvent.itemModel4;
        BattleItem4FEModel battleItem4FEModel5 = itemStateEvent.itemModel5;
        BattleItem4FEModel battleItem4FEModel6 = itemStateEvent.itemModel6;
        BattleItem4FEModel battleItem4FEModel7 = itemStateEvent.itemModel7;
        BattleItem4FEModel battleItem4FEModel8 = (BattleItem4FEModel) it.target;
        BattleItem4FEModel battleItem4FEModel9 = itemStateEvent.itemModel9;
        BattleItem4FEModel battleItem4FEModel10 = itemStateEvent.itemModel10;
        BattleItem4FEModel battleItem4FEModel11 = itemStateEvent.itemModel11;
        BattleItem4FEModel battleItem4FEModel12 = itemStateEvent.itemModel12;
        BattleItem4FEModel battleItem4FEModel13 = itemStateEvent.itemModel13;
        BattleItem4FEModel battleItem4FEModel14 = itemStateEvent.itemModel14;
        return MatchItemState.copy(battleItem4FEModel, battleItem4FEModel2, battleItem4FEModel3, battleItem4FEModel4, battleItem4FEModel5, battleItem4FEModel6, battleItem4FEModel7, battleItem4FEModel8, battleItem4FEModel9, battleItem4FEModel10, battleItem4FEModel11, battleItem4FEModel12, battleItem4FEModel13, battleItem4FEModel14, it2);
    }

    /**
     * Shows the send guide only when the match is not multi, isResumed is false,
     * BattleResponseChecker accepts the false flag and the card's cached state is MATCH_START.
     * isResumed is set only when updateInnerContent returns true, so a rejected update leaves a
     * later event free to try again.
     */
    public static final Object handleSendGuide(AwS546S0100000_12_I1 it, Object unit_t) {
        MatchBottomNoticeCard matchBottomNoticeCard = (MatchBottomNoticeCard) it.target;
        boolean isMultiMatch = matchBottomNoticeCard.isMultiMatch;
        if (!isMultiMatch && !matchBottomNoticeCard.isResumed && BattleResponseChecker.check(isMultiMatch) && matchBottomNoticeCard.currentBattleState == BattleState.MATCH_START) {
            matchBottomNoticeCard.isMatchStarted = BattleFeatureHelper.isEnabled();
            // The same localized string fills both the card model and the spannable message text.
            String string = ResourceUtils.getString(2131855814);
            MatchCardModel linkedMatchRecord = new MatchCardModel(string, 110000L, null, null, null, "music_item_effect_send_guide", null, null, null, 476);
            BottomMessageModel openListPanel = new BottomMessageModel(new EnvelopeState(110000L), new SpannableString(string), matchBottomNoticeCard.isMultiLayout(), null, linkedMatchRecord, "music_item_effect_send_guide", 80);
            if (matchBottomNoticeCard.updateInnerContent(openListPanel, new AwS408S0200000_12_I1(matchBottomNoticeCard, linkedMatchRecord, 24))) {
                matchBottomNoticeCard.isResumed = true;
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * When the feature flag is on, replaces the card content with a compact-type message and no
     * completion callback; otherwise nothing changes.
     */
    public static final Object handleHideTicket(AwS546S0100000_12_I1 it, Object unit_t) {
        if (BattleFeatureHelper.isEnabled()) {
            ((MatchBottomNoticeCard) it.target).updateInnerContent(new BottomMessageModel(BottomTypeCompact.INSTANCE, null, false, null, null, null, 254), null);
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows the cross-room claim tip. When b0.LJJJJIZL returns true for the entry text, only a
     * warning with the envelope tag and anchor id is logged. Otherwise it stores the content tag
     * and shows a VirtualTicketGuideState message through showContentWithRetry.
     * handleEnvelopeTimeout later compares that state's envelope id against the timed-out id.
     */
    public static final Object handleClaimTip(AwS546S0100000_12_I1 it, Object envelopeEntry_t) {
        EnvelopeEntry envelopeEntry = (EnvelopeEntry) envelopeEntry_t;
        MatchBottomNoticeCard matchBottomNoticeCard = (MatchBottomNoticeCard) it.target;
        if (b0.LJJJJIZL(envelopeEntry.text)) {
            Logger13.warn("MatchBottomNoticeCard", StringBuilderUtils.release(StringBuilderUtils.obtain().append("BattleShowVirtualTicketCrossRoomClaimTipChannel: displayContent blank, envelopeId=").append(envelopeEntry.envelopeTag).append(" anchorId=").append(envelopeEntry.anchorId)));
        } else {
            matchBottomNoticeCard.isMatchStarted = BattleFeatureHelper.isEnabled();
            matchBottomNoticeCard.contentTag = envelopeEntry.contentTag;
            BottomMessageModel model = new BottomMessageModel(new VirtualTicketGuideState(envelopeEntry.envelopeId, envelopeEntry.envelopeTag), new SpannableString(envelopeEntry.text), matchBottomNoticeCard.isMultiLayout(), null, null, null, 240);
            matchBottomNoticeCard.showContentWithRetry(model, 16);
        }
        return Unit.INSTANCE;
    }

    /**
     * Dismisses the avatar fragment held in target; the payload is ignored.
     */
    public static final Object handleDismissAvatar(AwS546S0100000_12_I1 it, Object unit_t) {
        ((MultiGuestAbstractAvatarFragment) it.target).dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Runs the onboarding only if b0.LJJJJIZL returns false for the content text and both the
     * card's cached state and the service's battle state are MATCH_START. Each skipped case logs
     * its reason.
     */
    public static final Object handleOnboarding(AwS546S0100000_12_I1 it, Object entry_t) {
        OnboardingEntry entry = (OnboardingEntry) entry_t;
        MatchBottomNoticeCard matchBottomNoticeCard = (MatchBottomNoticeCard) it.target;
        if (b0.LJJJJIZL(entry.contentText)) {
            Logger13.warn("MatchBottomNoticeCard", "BattleShowVirtualTicketOnboardingChannel: contentText blank (resource key missing or values-*.xml stripped) \u2014 skipping");
        } else if (matchBottomNoticeCard.currentBattleState != BattleState.MATCH_START) {
            Logger13.log("MatchBottomNoticeCard", StringBuilderUtils.release(StringBuilderUtils.obtain().append("skip virtual ticket onboarding, currentBattleState = ").append(matchBottomNoticeCard.currentBattleState)));
        } else {
            if (ServiceLocator18.get().getBattleState(false) != BattleState.MATCH_START) {
                Logger13.log("MatchBottomNoticeCard", "skip virtual ticket onboarding, match status is not MATCH_START");
            } else {
                matchBottomNoticeCard.isMatchStarted = BattleFeatureHelper.isEnabled();
                // The exit callback is stored, then cancelPendingHide is called before
                // pendingHideTask is overwritten with the new task, which is posted on the bottom
                // notice layout.
                matchBottomNoticeCard.onExitCallback = entry.onExit;
                matchBottomNoticeCard.cancelPendingHide();
                PairTaskRunnable pendingHideTask = new PairTaskRunnable(matchBottomNoticeCard, entry, 18);
                matchBottomNoticeCard.pendingHideTask = pendingHideTask;
                ConstraintLayout bottomNoticeLayout = matchBottomNoticeCard.bottomNoticeLayout;
                HandlerHook.viewPost(bottomNoticeLayout == null ? null : bottomNoticeLayout, pendingHideTask);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Handles a timed-out claim tip. Ids of zero or below are ignored. For any positive id,
     * pending show work is cancelled, but content is cleared only when the current state is a
     * VirtualTicketGuideState with the same envelope id. For example, a timeout for 7 clears a tip
     * showing envelope 7 and leaves envelope 8 in place.
     */
    public static final Object handleEnvelopeTimeout(AwS546S0100000_12_I1 it, Object id_t) {
        long longValue = ((Number) id_t).longValue();
        MatchBottomNoticeCard matchBottomNoticeCard = (MatchBottomNoticeCard) it.target;
        if (longValue <= 0L) {
            return Unit.INSTANCE;
        }
        matchBottomNoticeCard.cancelPendingShow();
        TicketStateBase ticketStateBase = matchBottomNoticeCard.getViewModel4().currentState;
        if (ticketStateBase instanceof VirtualTicketGuideState) {
            long j = ((VirtualTicketGuideState) ticketStateBase).envelopeId;
            if (j != longValue) {
                return Unit.INSTANCE;
            }
            // Clears the container, sets visibility to 8 and drops both the content tag and the
            // view model state, so the next tip starts from an empty card.
            FrameLayout contentContainer = matchBottomNoticeCard.contentContainer;
            ViewUtils.clearContent(contentContainer == null ? null : contentContainer);
            matchBottomNoticeCard.visibilityHelper.setVisibility(8);
            matchBottomNoticeCard.contentTag = null;
            matchBottomNoticeCard.getViewModel4().currentState = null;
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Caches the state before calling onBattleStateChanged. handleSendGuide and handleOnboarding
     * compare this cached currentBattleState against MATCH_START.
     */
    public static final Object handleBattleStateChange(AwS546S0100000_12_I1 it, Object battleState_t) {
        BattleState state = (BattleState) battleState_t;
        MatchBottomNoticeCard matchBottomNoticeCard = (MatchBottomNoticeCard) it.target;
        matchBottomNoticeCard.currentBattleState = state;
        matchBottomNoticeCard.onBattleStateChanged(state);
        return Unit.INSTANCE;
    }

    /**
     * Sets the match-started flag. It then schedules the card's dismissTask, wrapped in a
     * TaskRunnable, after a 3000 delay, unless the card uses the multi layout and its data channel
     * reports BattleBonusTaskShowChannel as TRUE. A null data channel does not count as TRUE, so
     * dismissal is still scheduled.
     */
    public static final Object handleBonusTask(AwS546S0100000_12_I1 it, Object unit_t) {
        ((MatchBottomNoticeCard) it.target).isMatchStarted = BattleFeatureHelper.isEnabled();
        DataChannel dataChannel;
        if (!((MatchBottomNoticeCard) it.target).isMultiLayout() || (dataChannel = ((MatchBottomNoticeCard) it.target).dataChannel) == null || !Intrinsics.areEqual(dataChannel.get(BattleBonusTaskShowChannel.class), Boolean.TRUE)) {
            MatchBottomNoticeCard matchBottomNoticeCard = (MatchBottomNoticeCard) it.target;
            ConstraintLayout bottomNoticeLayout = matchBottomNoticeCard.bottomNoticeLayout;
            ConstraintLayout postTarget = bottomNoticeLayout == null ? null : bottomNoticeLayout;
            AwS515S0100000_12_I1 dismissTask = matchBottomNoticeCard.dismissTask;
            HandlerHook.viewPostDelay(postTarget, new TaskRunnable(dismissTask, 20), 3000L);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    /**
     * Shows a powerup guide built from the card model, using an empty string for a null title,
     * then reports the guide through MultiMatchApi. The room id is 0 when there is no data channel
     * or no room, and a null subtitle is sent as an empty string. The response passes through
     * ResponseMapper, and its results go to SuccessHandler or ErrorHandler.
     */
    public static final Object handlePowerupGuide(AwS546S0100000_12_I1 it, Object cardModel_t) {
        MatchCardModel cardModel = (MatchCardModel) cardModel_t;
        ((MatchBottomNoticeCard) it.target).isMatchStarted = BattleFeatureHelper.isEnabled();
        String title = cardModel.title;
        BottomMessageModel msg = new BottomMessageModel(new EnvelopeState(cardModel.envelopeId), new SpannableString(title == null ? "" : title), ((MatchBottomNoticeCard) it.target).isMultiLayout(), cardModel.icon, cardModel, null, 192);
        ((MatchBottomNoticeCard) it.target).updateInnerContent(msg, new AwS408S0200000_12_I1((MatchBottomNoticeCard) it.target, cardModel, 7));
        DataChannel dataChannel = ((MatchBottomNoticeCard) it.target).dataChannel;
        Room room;
        long roomId;
        if (dataChannel != null && (room = ViewUtils4.getRoom(dataChannel)) != null) {
            roomId = room.getId();
        } else {
            roomId = 0L;
        }
        long linkedMatchId = cardModel.envelopeId;
        String amount = cardModel.subtitle;
        ((MultiMatchApi) ServiceLocator9.getService(MultiMatchApi.class))
                .reportPowerupGuide(roomId, "match_card_powerups_guide", 1, linkedMatchId, amount != null ? amount : "")
                .compose(new ResponseMapper<>())
                .subscribe(SuccessHandler.INSTANCE, ErrorHandler.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * Does nothing unless LiveMatchTop2Top3CardSettings is on. Otherwise it shows the card's
     * title, icon and model under EmptyState3 with no completion callback.
     */
    public static final Object handleTop2Top3Card(AwS546S0100000_12_I1 it, Object cardModel_t) {
        MatchCardModel cardModel = (MatchCardModel) cardModel_t;
        if (!LiveMatchTop2Top3CardSettings.INSTANCE.getValue()) {
            return Unit.INSTANCE;
        }
        ((MatchBottomNoticeCard) it.target).isMatchStarted = BattleFeatureHelper.isEnabled();
        MatchBottomNoticeCard matchBottomNoticeCard = (MatchBottomNoticeCard) it.target;
        String title = cardModel.title;
        SpannableString text = new SpannableString(title == null ? "" : title);
        boolean multiLayout = ((MatchBottomNoticeCard) it.target).isMultiLayout();
        ImageModel icon = cardModel.icon;
        String titleAgain = cardModel.title;
        new SpannableString(titleAgain != null ? titleAgain : "");
        BottomMessageModel bottomMessageModel = new BottomMessageModel(EmptyState3.INSTANCE, text, multiLayout, icon, cardModel, null, 128);
        matchBottomNoticeCard.updateInnerContent(bottomMessageModel, null);
        return Unit.INSTANCE;
    }

    /**
     * When the setting is on and the data channel's battle state is MATCH_START, sends a
     * TOP3_CONTRIBUTORS_UPDATED event. The payload lists only this anchor's id in team_anchor_ids.
     * It holds one avatar object per army in list order, each with an mvp_rank and the thumbnail
     * URL list. A missing channel or state counts as NONE, so nothing is sent.
     */
    public static final Object handleTop3Armies(AwS546S0100000_12_I1 it, Object data_t) {
        Object state;
        try {
            BattleUserArmies data = (BattleUserArmies) data_t;
            if (!LiveMatchTop2Top3CardSettings.INSTANCE.getValue()) {
                return Unit.INSTANCE;
            }
            DataChannel dataChannel = ((MatchBottomNoticeCard) it.target).dataChannel;
            if (dataChannel == null || (state = dataChannel.get(BattleStateChannel.class)) == null) {
                state = BattleState.NONE;
            }
            if (state == BattleState.MATCH_START) {
                JSONObject eventPayload = new JSONObject();
                JSONArray teamAnchorIds = new JSONArray();
                teamAnchorIds.put(data.anchorIdStr);
                eventPayload.put("team_anchor_ids", teamAnchorIds);
                JSONArray avatars = new JSONArray();
                List<BattleUserArmy> userArmies = data.userArmies;
                if (userArmies != null) {
                    int i = 0;
                    // i counts from zero and index is i + 1, so the first army gets mvp_rank 1 and
                    // the second gets 2. The negative check throws once the int counter overflows.
                    for (Object element : userArmies) {
                        int index = i + 1;
                        if (i < 0) {
                            ListUtils.throwIndexOverflow();
                            throw null;
                        }
                        BattleUserArmy military = (BattleUserArmy) element;
                        JSONObject avatar = new JSONObject();
                        avatar.put("mvp_rank", index);
                        ImageModel imageModel = military.avatarThumb;
                        List urlList = imageModel == null ? null : imageModel.getUrls();
                        avatar.put("url_list", new JSONArray(urlList));
                        avatars.put(avatar);
                        i = index;
                    }
                }
                eventPayload.put("avatars", avatars);
                EventReporter11.send("TOP3_CONTRIBUTORS_UPDATED", eventPayload, System.currentTimeMillis(), false);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Sends the same event as handleTop3Armies, but team_anchor_ids lists every team user's id
     * string and avatars come from the nested userArmies list. A null team list or null armies
     * gives empty arrays.
     */
    public static final Object handleTop3TeamArmies(AwS546S0100000_12_I1 it, Object data_t) {
        Object state;
        try {
            BattleTeamUserArmies data = (BattleTeamUserArmies) data_t;
            if (!LiveMatchTop2Top3CardSettings.INSTANCE.getValue()) {
                return Unit.INSTANCE;
            }
            DataChannel dataChannel = ((MatchBottomNoticeCard) it.target).dataChannel;
            if (dataChannel == null || (state = dataChannel.get(BattleStateChannel.class)) == null) {
                state = BattleState.NONE;
            }
            if (state == BattleState.MATCH_START) {
                JSONObject eventPayload = new JSONObject();
                JSONArray teamAnchorIds = new JSONArray();
                List<BattleTeamUser> list = data.teamUsers;
                if (list != null) {
                    for (BattleTeamUser entry : list) {
                        teamAnchorIds.put(entry.userIdStr);
                    }
                }
                eventPayload.put("team_anchor_ids", teamAnchorIds);
                JSONArray avatars = new JSONArray();
                BattleUserArmies userArmies = data.userArmies;
                if (userArmies != null) {
                    List<BattleUserArmy> userArmiesList = userArmies.userArmies;
                    if (userArmiesList != null) {
                        int i = 0;
                        // Ranks are again one-based in list order, as in handleTop3Armies.
                        for (Object element : userArmiesList) {
                            int index = i + 1;
                            if (i < 0) {
                                ListUtils.throwIndexOverflow();
                                throw null;
                            }
                            BattleUserArmy military = (BattleUserArmy) element;
                            JSONObject avatar = new JSONObject();
                            avatar.put("mvp_rank", index);
                            ImageModel imageModel = military.avatarThumb;
                            List urlList = imageModel == null ? null : imageModel.getUrls();
                            avatar.put("url_list", new JSONArray(urlList));
                            avatars.put(avatar);
                            i = index;
                        }
                    }
                }
                eventPayload.put("avatars", avatars);
                EventReporter11.send("TOP3_CONTRIBUTORS_UPDATED", eventPayload, System.currentTimeMillis(), false);
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Shows the MVP tip only when the service says it should show. The tip is a blank-type message
     * with a localized string and no completion callback.
     */
    public static final Object handleMvpCard(AwS546S0100000_12_I1 it, Object unit_t) {
        if (ServiceLocator18.get().shouldShowMvpTip()) {
            ((MatchBottomNoticeCard) it.target).isMatchStarted = BattleFeatureHelper.isEnabled();
            ((MatchBottomNoticeCard) it.target).updateInnerContent(new BottomMessageModel(BottomTypeBlank.INSTANCE, new SpannableString(ResourceUtils.getString(2131854869)), ((MatchBottomNoticeCard) it.target).isMultiLayout(), null, null, null, 240), null);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
