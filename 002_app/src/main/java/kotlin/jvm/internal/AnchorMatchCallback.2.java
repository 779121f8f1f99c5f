/*
 * Small callback bodies for live-interaction screens. They cover vibe-check guest picking,
 * multi-host group replies, effect lookup and applying, competition settlement, countdown sheets
 * and draw-guess rounds. Every static function takes an AnchorMatchCallback and the lambda
 * argument, casts the shared target field to the type that function needs, and then reduces a
 * state, forwards an event or tests a predicate. The state functions never change their input and
 * return a new VibeCheckState or CompetitionState. The event functions return Unit.INSTANCE, and
 * the predicates return a boxed Boolean.
 */
package kotlin.jvm.internal;
import app.ui.AdEventParams;
import shared.MutableState;
import shared.LambdaBase;
import app.ui.ListUtils;
import shared.CollectionUtils;
import shared.Disposable;
import shared.Disposable2;
import app.ui.MathUtils2;
import shared.ObjectRef;
import app.ui.Dispatchers2;
import shared.CoroutineDispatcher;
import shared.CoroutineScope2;
import shared.CoroutineLauncher;
import app.ui.IoScheduler;
import app.ui.ServiceLocator7;
import shared.ResourceUtils;
import shared.IoDispatcher;
import app.ui.Logger13;
import app.ui.ApiResponse;
import app.ui.BooleanUtils3;
import shared.ImageLoader2;
import app.ui.AbilityController;
import shared.AbilityRegistry;
import app.ui.HeaderStatus;
import app.ui.AbilityEvent;
import app.ui.CoroutineHelper;
import shared.DialogBgLoadErrorHandler;
import shared.IntroLoadErrorHandler;
import app.ui.VibeCheckGiftConfig;
import shared.CompetitionStage;
import shared.CompetitionState;
import app.ui.ViewStateReducer;
import app.ui.VibeCheckState;
import app.ui.VibeCheckPickerState;
import app.ui.ClearSelectionIntent;
import app.ui.PickerSelectionAction;
import app.ui.GuestSlot;
import app.ui.GiftVotingIntent;
import app.ui.ChooseTimeIntent;
import app.ui.UiIntent;
import shared.GuestRefreshIntent;
import shared.RankListHeader;
import app.ui.CompetitionRankResult;
import shared.ApplyEffectTask;
import shared.PlayEventHandler;
import app.ui.ButtonPosition;
import app.ui.MetadataCollectorHost;
import shared.DisposableWrapper;
import app.ui.ScopeDisposableWrapper;
import app.ui.ImageLoadHolder;
import app.ui.CounterBinder;
import app.ui.NotifyDefaultTypeToken;
import app.ui.VibrateDefaultTypeToken;
import app.ui.EffectStateReset;
import app.ui.ToastUtils;
import app.ui.PlaybookCallbackDispatcher;
import shared.GroupActionResponse;
import Y.ActionConsumer3;
import Y.ConsumerDispatcher3;
import com.bytedance.android.live.base.model.emoji.EmoteModel;
import com.bytedance.android.live.base.model.user.BadgeStruct;
import com.bytedance.android.live.effect.api.IEffectService;
import com.bytedance.android.live.interaction.drawguess.DrawGuessIsCountingDownRoundStart;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionCommon;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfo;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionResultsTeamInfo;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionSettleEnd;
import com.bytedance.android.live.liveinteract.feed.match.itemcard.MatchFeedItemViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.ability.LinkMicAbilityManager;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.anchor.CountDownForAllV2AnchorWidget;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.BaseSheetFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.countdownforallv2.common.ui.settings.CountDownForAllV2SettingsDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common.BaseVibeCheckViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.guest.VibeCheckGuestWidget;
import com.bytedance.android.live.liveinteract.multihost.core.adapter.MultiHostCrossAdapterImpl;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessCanvasWidget;
import com.bytedance.android.livesdk.model.CountDownForAllEntryClickEvent;
import com.bytedance.android.livesdk.model.CountdownForAllConfigWrapper;
import com.bytedance.android.livesdk.model.message.CompetitionRankListMessage;
import com.bytedance.android.livesdkapi.depend.model.LiveEffect;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.JobSupport;

import alrelin.api.anchor_tool.EffectListResponse;
import webcast.data.EffectStruct;
import webcast.data.multi_guest_play.CountdownForAllConfig;

/**
 * A single captured object is shared by all the functions below, and each one casts it
 * differently. A holder therefore only works with the functions whose cast matches the object it
 * was built with; any other pairing fails with ClassCastException on the first cast.
 */
public class AnchorMatchCallback extends LambdaBase implements Function1 {
    /**
     * This is the captured value that each function reads. Depending on the function it may be an
     * intent, a widget, a view model, a map, a set, a MutableState or an Aweme.
     */
    public Object target;

    // Toggles the tapped guest; a guest is only selected while fewer than the maximum are selected.
    public static final Object toggleGuestSelection(AnchorMatchCallback callback, Object value) {
        VibeCheckState state = (VibeCheckState) value;
        PickerSelectionAction action = (PickerSelectionAction) (UiIntent) callback.target;
        GuestSlot slot = action.slot;
        VibeCheckPickerState pickerState = state.pickerState;
        // The tapped slot must be in the list, as judged by GuestSlot equality; if it is not, the
        // state comes back unchanged. The count below is the number of guests already selected
        // before the tap.
        if (pickerState.slots.contains(slot)) {
            List<GuestSlot> slots = pickerState.slots;
            int count = 0;
            // An empty list gives a count of zero without iterating. The check inside the loop
            // stops the count if it ever wraps below zero.
            if (slots instanceof Collection && slots.isEmpty()) {
                count = 0;
            } else {
                for (GuestSlot slot2 : slots) {
                    if (slot2.selected) {
                        count++;
                        if (count < 0) {
                            ListUtils.throwCountOverflow();
                            throw null;
                        }
                    }
                }
            }
            List<GuestSlot> currentSlots = pickerState.slots;
            ArrayList<GuestSlot> updated = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(currentSlots, 10));
            int index = 0;
            for (Object item : currentSlots) {
                // The index only guards against overflow; the slot's position is never used.
                int next = index + 1;
                if (index < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                }
                GuestSlot slot2 = (GuestSlot) item;
                // Slots are matched by user id, so the tapped slot is found even if its selected
                // flag is stale. Example: with maxSelected 3 and two selected, tapping an
                // unselected guest selects it because 2 is less than 3. With three selected, the
                // tap leaves it unselected. Deselecting always succeeds, whatever the count.
                if (slot2.playerInfo.mUser.getId() == slot.playerInfo.mUser.getId()) {
                    if (slot2.selected) {
                        LinkPlayerInfo info = slot2.playerInfo;
                        slot2 = new GuestSlot(info, false);
                    } else if (count < pickerState.maxSelected) {
                        LinkPlayerInfo info = slot2.playerInfo;
                        slot2 = new GuestSlot(info, true);
                    }
                }
                updated.add(slot2);
                index = next;
            }
            // Only the picker's slot list is given as a new value; the rebuilt list keeps the
            // original order.
            state = VibeCheckState.copy(state, null, ViewStateReducer.wrapPickerState(VibeCheckPickerState.copy(pickerState, null, false, updated, 7)), null, 27);
        }
        return state;
    }

    public static final Object logEnterRoomEvent(AnchorMatchCallback callback, Object value) {
        Logger13.info("MatchFeedItemViewModel", "Get Event from enter room ");
        ((MatchFeedItemViewModel) callback.target).getClass();
        return Unit.INSTANCE;
    }

    public static final Object onHeaderStatusChanged(AnchorMatchCallback callback, Object element) {
        // The ObjectRef remembers the last header status. A status equal to the stored one does
        // nothing, so repeated emissions of one status notify at most once.
        if (!Intrinsics.areEqual(element, ((ObjectRef) callback.target).element)) {
            ((ObjectRef) callback.target).element = element;
            // HIDDEN reports the end of the header ability and any other status reports its start,
            // both tagged "header".
            if (Intrinsics.areEqual(element, HeaderStatus.HIDDEN)) {
                LinkMicAbilityManager.Companion.getClass();
                AbilityController controller = AbilityRegistry.current();
                if (controller != null) {
                    controller.notifyEvent(AbilityEvent.END, "header");
                }
            } else {
                LinkMicAbilityManager.Companion.getClass();
                AbilityController controller = AbilityRegistry.current();
                if (controller != null) {
                    controller.notifyEvent(AbilityEvent.START, "header");
                }
            }
        }
        return Unit.INSTANCE;
    }

    // Converts milliseconds to whole minutes, kept between 1 and 120.
    public static final Object onDurationPicked(AnchorMatchCallback callback, Object value) {
        // Integer division truncates to whole minutes. For example, 90,000 ms becomes 1 minute and
        // 30,000 ms becomes 0, which is raised to 1. Also, 10,800,000 ms becomes 180, which is
        // lowered to 120.
        int count = MathUtils2.coerceIn((int) (((Number) value).longValue() / 1000 / 60), 1, 120);
        ((Function1) callback.target).invoke(count);
        return Unit.INSTANCE;
    }

    /**
     * Success and failure of a permit-apply-group call go through the same response handler with
     * the same tag. The tag identifies the operation, not the outcome.
     */
    public static final Object onPermitApplyGroupSuccess(AnchorMatchCallback callback, Object value) {
        GroupActionResponse response = (GroupActionResponse) value;
        MultiHostCrossAdapterImpl host = (MultiHostCrossAdapterImpl) callback.target;
        host.handleGroupResponse(response, host.groupContext, "permitApplyGroup");
        return Unit.INSTANCE;
    }

    public static final Object onPermitApplyGroupFailure(AnchorMatchCallback callback, Object value) {
        GroupActionResponse response = (GroupActionResponse) value;
        MultiHostCrossAdapterImpl host = (MultiHostCrossAdapterImpl) callback.target;
        host.handleGroupResponse(response, host.groupContext, "permitApplyGroup");
        return Unit.INSTANCE;
    }

    /**
     * Success and failure of a reply-invite-group call share the same handler and tag, just like
     * the permit-apply-group pair above.
     */
    public static final Object onReplyInviteGroupSuccess(AnchorMatchCallback callback, Object value) {
        GroupActionResponse response = (GroupActionResponse) value;
        MultiHostCrossAdapterImpl host = (MultiHostCrossAdapterImpl) callback.target;
        host.handleGroupResponse(response, host.groupContext, "replyInviteGroup");
        return Unit.INSTANCE;
    }

    public static final Object onReplyInviteGroupFailure(AnchorMatchCallback callback, Object value) {
        GroupActionResponse response = (GroupActionResponse) value;
        MultiHostCrossAdapterImpl host = (MultiHostCrossAdapterImpl) callback.target;
        host.handleGroupResponse(response, host.groupContext, "replyInviteGroup");
        return Unit.INSTANCE;
    }

    public static final Object applyLiveEffect(AnchorMatchCallback callback, Object value) {
        LiveEffect effect = (LiveEffect) value;
        MetadataCollectorHost collector = ((CounterBinder) callback.target).collectorHost;
        JobSupport support = collector.job;
        boolean active = false;
        // A null job or a job that has finished counts as idle.
        if (support != null && support.isActive()) {
            active = true;
        }
        // While an earlier apply job is still running, the new effect is dropped and a toast is
        // shown instead of launching a second job.
        if (active) {
            ToastUtils.showToast(ResourceUtils.getString(2131858769));
        } else {
            CoroutineScope2 scope = collector.scope;
            CoroutineDispatcher dispatcher = Dispatchers2.DEFAULT;
            // The launched task runs on the IO dispatcher. Its Job is stored back on the collector
            // so the next call can see that it is still active.
            collector.job = CoroutineLauncher.launch(scope, IoDispatcher.dispatcher, null, new ApplyEffectTask(effect, collector, null), 2);
        }
        // The dismiss callback runs whether the effect was launched or rejected.
        Function0<Unit> onDialogDismiss = ((CounterBinder) callback.target).getOnDialogDismiss();
        if (onDialogDismiss != null) {
            onDialogDismiss.invoke();
        }
        return Unit.INSTANCE;
    }

    // The upper 32 bits of the packed value hold the first component.
    public static final Object updateWidth(AnchorMatchCallback callback, Object value) {
        AdEventParams params = (AdEventParams) value;
        ((MutableState) callback.target).setValue((int) (params.packedValue() >> 32));
        return Unit.INSTANCE;
    }

    public static final Object collectMapValues(AnchorMatchCallback callback, Object value) {
        HashMap map = (HashMap) value;
        List host = (List) callback.target;
        // Every value must be a Collection; all of them are appended to the target list in the
        // map's iteration order, which a HashMap leaves unspecified.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            host.addAll((Collection) entry.getValue());
        }
        return Unit.INSTANCE;
    }

    // Keeps guests of the new list selected if they were selected before.
    public static final Object mergeSelectedGuests(AnchorMatchCallback callback, Object value) {
        VibeCheckState state = (VibeCheckState) value;
        ClearSelectionIntent intent = (ClearSelectionIntent) (UiIntent) callback.target;
        // The intent carries the new guest list that will replace the picker's slots.
        List<GuestSlot> list = intent.guests;
        VibeCheckPickerState pickerState = state.pickerState;
        List<GuestSlot> currentSlots = pickerState.slots;
        ArrayList updated = new ArrayList<>();
        // First pass: keep only the slots that are selected now.
        for (Object item : currentSlots) {
            Object typed;
            Object raw = typed = item;
            if (((GuestSlot) typed).selected) {
                updated.add(raw);
            }
        }
        // A set of the user ids of those selected slots, used for fast lookup in the next pass.
        HashSet<Object> set = new LinkedHashSet<>();
        for (GuestSlot guest : (ArrayList<GuestSlot>) updated) {
            set.add(guest.playerInfo.mUser.getId());
        }
        ArrayList<GuestSlot> result = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(list, 10));
        // Each new guest whose user id was selected before is forced to selected. Other guests
        // keep the flag they arrived with. A previously selected guest who is missing from the new
        // list simply disappears. For example, if old selections are {A, C} and the new list is
        // [A, B], the result is A selected and B as given.
        for (GuestSlot guest : list) {
            if (set.contains(guest.playerInfo.mUser.getId())) {
                LinkPlayerInfo info = guest.playerInfo;
                guest = new GuestSlot(info, true);
            }
            result.add(guest);
        }
        return VibeCheckState.copy(state, null, ViewStateReducer.wrapPickerState(VibeCheckPickerState.copy(pickerState, null, false, result, 7)), null, 27);
    }

    public static final Object copyMapEntries(AnchorMatchCallback callback, Object value) {
        Map map = (Map) value;
        Map host = (Map) callback.target;
        // Entries are copied one by one into the target map, so keys already present are
        // overwritten with the incoming value.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            host.put(entry.getKey(), entry.getValue());
        }
        return Unit.INSTANCE;
    }

    public static final Object refreshVibeCheck(AnchorMatchCallback callback, Object value) {
        ((Boolean) value).booleanValue();
        VibeCheckGuestWidget widget = (VibeCheckGuestWidget) callback.target;
        BaseVibeCheckViewModel model = widget.viewModel;
        if (model != null) {
            // A refresh intent is sent only if the widget currently has a view model.
            model.sendIntent(GuestRefreshIntent.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public static final Object toSettledCompetition(AnchorMatchCallback callback, Object value) {
        CompetitionState state = (CompetitionState) value;
        // The competition always moves to the RESULT stage here, whatever stage it was in.
        CompetitionStage stage = CompetitionStage.RESULT;
        CompetitionSettleEnd end = new CompetitionSettleEnd();
        CompetitionInfo data = (CompetitionInfo) ((ApiResponse) callback.target).data;
        CompetitionInfo.GroupShowInfo groupShowInfo;
        long j = 0;
        long actualEndTimestamp;
        // If the response has no data or no group show info, the finish time defaults to 0. Note
        // that the actual end timestamp is stored in the plannedFinishTime field.
        if (data != null && (groupShowInfo = data.groupShowInfo) != null) {
            actualEndTimestamp = groupShowInfo.actualEndTimestamp;
        } else {
            actualEndTimestamp = j;
        }
        end.plannedFinishTime = actualEndTimestamp;
        List<CompetitionResultsTeamInfo> teamInfos;
        // Missing team info becomes an empty list, so the settle-end object never holds a null
        // list.
        if (data == null || (teamInfos = data.teamInfos) == null) {
            teamInfos = new ArrayList<>();
        }
        end.teamInfos = teamInfos;
        CompetitionCommon bizCommon = data != null ? data.bizCommon : null;
        // The competition id passed to the copy is 0 unless the response carries a bizCommon
        // block.
        if (bizCommon != null) {
            j = bizCommon.competitionId;
        }
        return CompetitionState.copy(state, stage, null, null, end, j, 22);
    }

    public static final Object findEffectById(AnchorMatchCallback callback, Object value) {
        // This returns the first effect in the effects list whose effectId equals the argument, or
        // null if none match. The equality check is null-safe.
        for (Object item : ((EffectListResponse.Data) callback.target).effects) {
            Object typed;
            Object raw = typed = item;
            if (Intrinsics.areEqual(((EffectStruct) typed).effectId, value)) {
                return raw;
            }
        }
        return null;
    }

    public static final Object findCollectedEffectById(AnchorMatchCallback callback, Object value) {
        // This works the same way as the previous lookup, but it searches the collection list
        // instead of the effects list.
        for (Object item : ((EffectListResponse.Data) callback.target).collection) {
            Object typed;
            Object raw = typed = item;
            if (Intrinsics.areEqual(((EffectStruct) typed).effectId, value)) {
                return raw;
            }
        }
        return null;
    }

    public static final Object bindBadge(AnchorMatchCallback callback, Object value) {
        BadgeStruct struct = (BadgeStruct) value;
        ((ImageLoadHolder) callback.target).request.bindBadge(struct);
        return Unit.INSTANCE;
    }

    public static final Object isTargetAweme(AnchorMatchCallback callback, Object value) {
        String aid = ((Aweme) value).getAid();
        Aweme target = (Aweme) callback.target;
        // A null target is compared as a null aid, so the result is true only when the argument's
        // aid is also null.
        return Intrinsics.areEqual(aid, target != null ? target.getAid() : null);
    }

    public static final Object hasSameAid(AnchorMatchCallback callback, Object value) {
        // This has the same aid comparison as isTargetAweme, including the handling of a null
        // target.
        String aid = ((Aweme) value).getAid();
        Aweme target = (Aweme) callback.target;
        return Intrinsics.areEqual(aid, target != null ? target.getAid() : null);
    }

    public static final Object matchesAid(AnchorMatchCallback callback, Object value) {
        // This compares aids with the same null handling as above.
        String aid = ((Aweme) value).getAid();
        Aweme target = (Aweme) callback.target;
        return Intrinsics.areEqual(aid, target != null ? target.getAid() : null);
    }

    public static final Object onSheetDismissed(AnchorMatchCallback callback, Object value) {
        BaseSheetFragment fragment = (BaseSheetFragment) value;
        // The result code sent to the dispatcher is 1 for an ordinary dismissal. It is 2 when the
        // settings dialog was closed with OTHER selected.
        int count = 1;
        CountDownForAllV2SettingsDialog dialog;
        // Only the countdown settings dialog with the OTHER button chosen produces a custom
        // config. That config is built from the dialog's selected duration, target score and
        // resource id, and it is emitted before the result code is sent.
        if (fragment instanceof CountDownForAllV2SettingsDialog && (dialog = (CountDownForAllV2SettingsDialog) fragment).selectedPosition == ButtonPosition.OTHER) {
            CountDownForAllV2AnchorViewModel model = ((CountDownForAllV2AnchorWidget) callback.target).viewModel;
            if (model != null) {
                CountdownForAllConfig config = new CountdownForAllConfig();
                config.duration = dialog.getSelectedDuration();
                config.targetScore = dialog.targetScore;
                config.resourceId = dialog.resourceId;
                model.customConfig.emit(config);
            }
            count = 2;
        }
        // The view model is read again here because the result code must be delivered even when no
        // custom config was emitted. Every link in the chain may be null, and any null skips the
        // notification.
        CountDownForAllV2AnchorViewModel model = ((CountDownForAllV2AnchorWidget) callback.target).viewModel;
        if (model != null) {
            PlayEventHandler<CountDownForAllEntryClickEvent, CountdownForAllConfigWrapper> handler = model.entryClickHandler;
            if (handler != null) {
                PlaybookCallbackDispatcher dispatcher = handler.getDispatcher();
                if (dispatcher != null) {
                    dispatcher.notifyResult(count);
                }
            }
        }
        ((CountDownForAllV2AnchorWidget) callback.target).currentSheet = null;
        return Unit.INSTANCE;
    }

    public static final Object applyChosenTime(AnchorMatchCallback callback, Object value) {
        Object result;
        // The chosen time from the intent is applied to the state through the shared reducer
        // helper.
        result = ViewStateReducer.withTime((VibeCheckState) value, ((ChooseTimeIntent) (UiIntent) callback.target).time);
        return result;
    }

    public static final Object loadVibingDialogBackground(AnchorMatchCallback callback, Object value) {
        // The dialog background image is loaded on the IO scheduler. On success the consumer
        // writes into the captured MutableState, and failures go to the dedicated error handler.
        // The wrapper returned lets the caller dispose of the subscription.
        Disposable disposable = ImageLoader2.loadResource("tiktok_live_interaction_normal_4", "live_vibing_dialog_bg.png").subscribeOn(IoScheduler.io())
                .subscribe(new ActionConsumer3((MutableState) callback.target, 172), DialogBgLoadErrorHandler.INSTANCE);
        return new DisposableWrapper((Disposable2) disposable);
    }

    public static final Object loadVibingIntro(AnchorMatchCallback callback, Object value) {
        // The intro image is loaded the same way as the dialog background. It differs only in the
        // consumer, the error handler and the scope-based wrapper that is returned.
        Disposable disposable = ImageLoader2.loadResource("tiktok_live_interaction_normal_4", "live_vibing_intro.png").subscribeOn(IoScheduler.io())
                .subscribe(new ConsumerDispatcher3((MutableState) callback.target, 169), IntroLoadErrorHandler.INSTANCE);
        return new ScopeDisposableWrapper((Disposable2) disposable);
    }

    public static final Object notInTargetHashSet(AnchorMatchCallback callback, Object value) {
        // This is a filter predicate that returns true for values absent from the captured
        // HashSet.
        HashSet set = (HashSet) callback.target;
        boolean contains = set.contains(value);
        return !contains;
    }

    public static final Object notInTargetSet(AnchorMatchCallback callback, Object value) {
        // This is the same predicate, typed against the Set interface.
        Set set = (Set) callback.target;
        boolean contains = set.contains(value);
        return !contains;
    }

    public static final Object isSameEmote(AnchorMatchCallback callback, Object value) {
        String str = ((EmoteModel) value).emoteId;
        String target = ((EmoteModel) callback.target).emoteId;
        // Two emotes match when their emoteId strings are equal or both null.
        return Intrinsics.areEqual(str, target);
    }

    public static final Object isSameAwemeAid(AnchorMatchCallback callback, Object value) {
        String aid = ((Aweme) value).getAid();
        Aweme target = (Aweme) callback.target;
        // This has the same aid comparison as above, including the null target case.
        return Intrinsics.areEqual(aid, target != null ? target.getAid() : null);
    }

    public static final Object equalsTargetAid(AnchorMatchCallback callback, Object value) {
        String aid = ((Aweme) value).getAid();
        Aweme target = (Aweme) callback.target;
        return Intrinsics.areEqual(aid, target != null ? target.getAid() : null);
    }

    public static final Object sharesAid(AnchorMatchCallback callback, Object value) {
        String aid = ((Aweme) value).getAid();
        Aweme target = (Aweme) callback.target;
        return Intrinsics.areEqual(aid, target != null ? target.getAid() : null);
    }

    public static final Object invokeWithPair(AnchorMatchCallback callback, Object value) {
        Pair pair = (Pair) value;
        // The pair is spread into the two-argument function, and that function's result is
        // returned unchanged.
        Object first = pair.getFirst();
        Object second = pair.getSecond();
        return ((Function2) callback.target).invoke(first, second);
    }

    public static final Object toRankResult(AnchorMatchCallback callback, Object value) {
        // The argument is ignored; the result is built entirely from the captured rank list
        // message.
        CompetitionRankListMessage message = (CompetitionRankListMessage) callback.target;
        long l = message.dataVersion;
        long l2 = message.competitionId;
        String s = ResourceUtils.getString(2131854467);
        // A missing string resource becomes an empty title, so the header never holds a null
        // title.
        if (s == null) {
            s = "";
        }
        RankListHeader header = new RankListHeader(l, l2, s);
        CompetitionRankResult result = new CompetitionRankResult(header);
        return result;
    }

    public static final Object applyGiftVoting(AnchorMatchCallback callback, Object value) {
        VibeCheckState state = (VibeCheckState) value;
        boolean enabled = ((GiftVotingIntent) (UiIntent) callback.target).enabled;
        // Only the gift config's enabled flag is replaced, taken from the intent; the rest of the
        // config is copied.
        return VibeCheckState.copy(state, null, null, ViewStateReducer.wrapGiftConfig(VibeCheckGiftConfig.copy(state.giftConfig, 0, null, enabled, false, 23)), 23);
    }

    public static final Object onRoundStartChecked(AnchorMatchCallback callback, Object value) {
        // Unboxing the argument throws if it is null.
        boolean started = (Boolean) value;
        DrawGuessCanvasWidget widget = (DrawGuessCanvasWidget) callback.target;
        // The pending flag is cleared first, whichever branch runs below.
        widget.pendingRoundStart = false;
        // When this channel entry is true, the function only clears the counting-down flag. It
        // neither resets effects nor starts a round, and it does not broadcast the notify token.
        if (BooleanUtils3.isTrue((Boolean) widget.dataChannel.get(VibrateDefaultTypeToken.class))) {
            ((DrawGuessCanvasWidget) callback.target).dataChannel.put(DrawGuessIsCountingDownRoundStart.class, Boolean.FALSE);
        } else {
            // If the round did not start, the live-game effect state is reset and an error toast
            // is shown. If it did start, the round is started on the same data channel.
            if (!started) {
                CoroutineHelper helper = CoroutineHelper.INSTANCE;
                DataChannel dataChannel = ((DrawGuessCanvasWidget) callback.target).dataChannel;
                helper.getClass();
                ServiceLocator7.getService(IEffectService.class).getLiveGameEffectHelper();
                EffectStateReset.reset(dataChannel);
                ToastUtils.showToastRes(2131857067);
            } else {
                CoroutineHelper helper = CoroutineHelper.INSTANCE;
                DataChannel dataChannel = ((DrawGuessCanvasWidget) callback.target).dataChannel;
                helper.getClass();
                CoroutineHelper.startRound(dataChannel);
            }
            ((DrawGuessCanvasWidget) callback.target).dataChannel.put(DrawGuessIsCountingDownRoundStart.class, Boolean.FALSE);
            ((DrawGuessCanvasWidget) callback.target).dataChannel.broadcast(NotifyDefaultTypeToken.class, Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

}
