/*
 * Holds many small callbacks that all use one capture object with two slots: each invoke$N casts
 * l0 and l1 to the types that callback needs, reads its input from arg, and returns Unit or a
 * computed value. They cover settlement countdown ticks, invitee dismissal, playbook event
 * forwarding, take-stage seat actions with click tracking, cohost layout refresh, notification
 * click records, results of the linkmic status fetch, invite countdown updates, choosing a user
 * list source, gradient backgrounds and scheduling playbook entries. The callbacks share no state
 * with each other; each one reads and writes only through the objects captured in its own
 * instance. Whoever builds an instance must store the pair that the chosen body expects, because
 * each cast is checked only when the body runs.
 */
package kotlin.jvm.internal;
import app.ui.ActionButton2;
import app.ui.AutoPostGuideManager;
import app.ui.BattleAction;
import app.ui.BattleInfo;
import app.ui.BattleMatchCoordinator;
import app.ui.BattleTracker;
import app.ui.BooleanRef;
import app.ui.CatchBeansSettlementCoordinatorAnchor;
import app.ui.ChainController;
import app.ui.ChannelEventParams;
import app.ui.ChannelHelper2;
import app.ui.ChannelInfoHolder;
import app.ui.ClickTimer2;
import app.ui.CoHostInviteeViewModel;
import app.ui.CohostLayoutEvent;
import app.ui.CohostLayoutHolder;
import app.ui.CohostState;
import app.ui.CompetitionModeItem;
import app.ui.ConfigValue;
import app.ui.CountDownSource;
import app.ui.CountdownEvent2;
import app.ui.CurrentUserProvider2;
import app.ui.EventBuilderBase;
import app.ui.EventTracker13;
import app.ui.FeatureFlags10;
import app.ui.FypLiveContext;
import app.ui.GiftSelectionView;
import app.ui.GsonHolder3;
import app.ui.InviteeView;
import app.ui.InviterSource;
import app.ui.ItemListener5;
import app.ui.LambdaBase;
import app.ui.Logger13;
import app.ui.MatchEffectPreviewInlineView;
import app.ui.MonitorReporter5;
import app.ui.MultiCoHostCountDownEvent;
import app.ui.MultiCoHostPresenter3;
import app.ui.PerformanceState;
import app.ui.PerformanceSwitchHolder;
import app.ui.PerformerInfo;
import app.ui.PlaybookEntityBase;
import app.ui.PlaybookReporter;
import app.ui.PlaybookTask;
import app.ui.PlaybookViewModel;
import app.ui.Preference;
import app.ui.RecommendUserType;
import app.ui.ResourceUtils;
import app.ui.RoomStateController;
import app.ui.SeatItem;
import app.ui.ServiceLocator18;
import app.ui.ServiceLocator7;
import app.ui.StateCountdownEvent;
import app.ui.StringBuilderUtils;
import app.ui.SwitchPanelAdapterHolder;
import app.ui.TakeStageAction;
import app.ui.TakeStageSwitchTracker;
import app.ui.TakeStageTracker;
import app.ui.UserListSource;
import android.graphics.drawable.GradientDrawable;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.live.liveinteract.cohost.playentity.CohostEntity;
import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftConfig;
import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftV2Entity;
import com.bytedance.android.live.liveinteract.cohost.playentity.MatchEffectPreviewEntity;
import com.bytedance.android.live.liveinteract.competition.game.event.GameSettlementEnd;
import com.bytedance.android.live.liveinteract.competition.states.event.CompetitionStateTransitCountdownEvent;
import com.bytedance.android.live.liveinteract.multihost.biz.link.contract.MultiCoHostBeInvitedContract$AbsView;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.interact.model.MGetUserLinkmicStatusResponse;
import com.bytedance.android.livesdk.livesetting.linkmic.cohost.LiveCoHostTakeTheStageSettlementClockDurationSetting;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchBeansSettings;
import com.bytedance.android.livesdk.model.PreviewEffect;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.common.utility.Logger;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.replaylistv2.LiveReplayListV2Fragment;
import com.ss.android.ugc.aweme.tako.otherpage.waiting.TakoWaitingVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import alrelin.api.anchor.replay.NotificationBarInfo;
import webcast.data.multi_guest_play.ActivePlaybook;
import webcast.data.multi_guest_play.Playbook;
import webcast.data.multi_guest_play.PlaybookContent;

public class AwS393S0200000_28_I1 extends LambdaBase implements Function1 {
    /**
     * First captured value. Its runtime type depends on which invoke$N body uses the instance, and
     * a mismatch throws ClassCastException at the first cast.
     */
    public Object l0;
    /**
     * Second captured value, cast the same way as l0. Several bodies use it as a mutable holder or
     * a callback rather than as plain data.
     */
    public Object l1;

    /**
     * Runs on each settlement countdown tick. l0 is the coordinator, and l1 is a BooleanRef that
     * acts as a one-shot latch for posting the settlement end.
     */
    public static final Object invoke$128(AwS393S0200000_28_I1 lambda, Object arg) {
        CountdownEvent2 countdown = (CountdownEvent2) arg;
        Logger13.d("CatchBeansSettlementCoordinatorAnchor",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("count down duration = ").append(countdown.duration)));
        long duration = countdown.duration;
        long clockDuration = ((CatchBeansSettlementCoordinatorAnchor) lambda.l0).getMatchConfig().settlementConfig.clockDuration;
        // The total is the settlement clock plus the longest wait allowed for final scores. A
        // clock of zero or less falls back to the global setting. Example: clock 10 and wait 5
        // give a total of 15.
        long totalDuration = (clockDuration <= 0L ? LiveCoHostTakeTheStageSettlementClockDurationSetting.INSTANCE.getValue() : clockDuration)
                + LiveMatchBeansSettings.INSTANCE.getWaitingFinalScoreMaxDurationInSecs();
        long currentClockDuration = ((CatchBeansSettlementCoordinatorAnchor) lambda.l0).getMatchConfig().settlementConfig.clockDuration;
        // Post the settlement end once, when the countdown has passed the settlement clock
        if (duration <= totalDuration - (currentClockDuration <= 0L ? LiveCoHostTakeTheStageSettlementClockDurationSetting.INSTANCE.getValue() : currentClockDuration)
                && !((BooleanRef) lambda.l1).element) {
            Logger13.d("CatchBeansSettlementCoordinatorAnchor", "post settlement end");
            DataChannel channel = ((CatchBeansSettlementCoordinatorAnchor) lambda.l0).dataChannel;
            if (channel != null) {
                channel.put(GameSettlementEnd.class, Boolean.TRUE);
            }
            ((BooleanRef) lambda.l1).element = true;
        }
        CatchBeansSettlementCoordinatorAnchor coordinator = (CatchBeansSettlementCoordinatorAnchor) lambda.l0;
        // This check does not depend on the latch. It runs on every tick after both scores arrive,
        // so the state-transit countdown event can be posted on several ticks.
        if (coordinator.selfScoreReceived && coordinator.rivalScoreReceived) {
            RoomStateController.update(CurrentUserProvider2.get());
            DataChannel channel = ((CatchBeansSettlementCoordinatorAnchor) lambda.l0).dataChannel;
            if (channel != null) {
                channel.post(CompetitionStateTransitCountdownEvent.class,
                        new StateCountdownEvent("CatchBeansSettlementCoordinatorAnchor_doIfNeedOnStateDidEnter", 0L));
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Reacts to channel event parameters for a team match invitee. l0 is the match coordinator and
     * l1 is a callback that takes a BattleAction.
     */
    public static final Object invoke$129(AwS393S0200000_28_I1 lambda, Object arg) {
        ChannelEventParams params = (ChannelEventParams) arg;
        Logger13.d("TeamMatchInviteeCoordinator",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("BattleIsInTeamPairing = ").append(params.battleIsInTeamPairing).append(", transitToNone = ")
                .append(params.transitToNone).append(", matchService.status() ").append(ServiceLocator18.matchService().status(((BattleMatchCoordinator) lambda.l0).matchType))));
        // The invitee view is dismissed only when the battle is not in team pairing and the match
        // service reports no active matching. A missing view is skipped.
        if (!params.battleIsInTeamPairing && !ServiceLocator18.matchService().isMatching()) {
            InviteeView inviteeView = ((BattleMatchCoordinator) lambda.l0).inviteeView;
            if (inviteeView != null) {
                inviteeView.dismiss();
            }
        }
        // This check is separate from the dismissal, so one event can both dismiss the view and
        // report a timeout.
        if (params.transitToNone) {
            ((Function1) lambda.l1).invoke(BattleAction.TIME_OUT);
        }
        return Unit.INSTANCE;
    }

    /**
     * Serializes arg to JSON and sends it under the captured task's key. Nothing is serialized and
     * nothing is sent when the listener is null.
     */
    public static final Object invoke$13(AwS393S0200000_28_I1 lambda, Object arg) {
        ItemListener5 listener = (ItemListener5) lambda.l0;
        if (listener != null) {
            String json = GsonProtectorUtils.toJson(GsonHolder3.gson, arg);
            listener.sendEvent(((PlaybookTask) lambda.l1).key, json, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards a send-gift action for the captured seat. The argument is ignored.
     */
    public static final Object invoke$130(AwS393S0200000_28_I1 lambda, Object arg) {
        ((TakeStageTracker) lambda.l0).listener.onAction(TakeStageAction.SEND_GIFT, (SeatItem) lambda.l1);
        return Unit.INSTANCE;
    }

    /**
     * Forwards a watch-live action for the captured seat, then logs a panel click event that
     * describes the target and the current battle.
     */
    public static final Object invoke$131(AwS393S0200000_28_I1 lambda, Object arg) {
        ((TakeStageTracker) lambda.l0).listener.onAction(TakeStageAction.WATCH_LIVE, (SeatItem) lambda.l1);
        SeatItem seat = (SeatItem) lambda.l1;
        long toAnchorId = seat.anchorId;
        long toRoomId = seat.roomId;
        // The map is a LinkedHashMap, so the tracking parameters keep the order in which they are
        // put.
        HashMap clickParams = new LinkedHashMap<>();
        BattleInfo battleInfo = ServiceLocator18.battleService().getBattleInfo(false);
        PerformerInfo performerInfo;
        long performerId;
        // The performer id defaults to 0 when there is no battle info or no performer info.
        if (battleInfo != null && (performerInfo = battleInfo.performerInfo) != null) {
            performerId = performerInfo.performerId;
        } else {
            performerId = 0L;
        }
        BattleInfo currentBattleInfo = ServiceLocator18.battleService().getBattleInfo(false);
        String clickPeriod = "";
        String pkId;
        // pk_id becomes an empty string when no battle is active. Otherwise it is the decimal
        // battle id.
        if (currentBattleInfo == null || (pkId = Long.valueOf(currentBattleInfo.battleId).toString()) == null) {
            pkId = "";
        }
        clickParams.put("pk_id", pkId);
        clickParams.put("to_anchor_id", String.valueOf(toAnchorId));
        clickParams.put("to_room_id", String.valueOf(toRoomId));
        clickParams.put("performer_id", String.valueOf(performerId));
        PerformanceState state = PerformanceSwitchHolder.getState();
        // The value is "1" only in performance mode and only when the performer is the target
        // anchor. Example: performer 42 and target 42 give "1", and target 7 gives "0". With no
        // state the value is always "0".
        if (state != null ? state.isPerformance() : false) {
            clickParams.put("is_to_current_performer", String.valueOf(performerId == toAnchorId ? 1 : 0));
        } else {
            clickParams.put("is_to_current_performer", "0");
        }
        // The click period stays empty when there is no performance state or its value is null.
        if (state != null) {
            String value = state.getValue();
            if (value != null) {
                clickPeriod = value;
            }
        }
        clickParams.put("click_period", clickPeriod);
        // The leading 12 and the trailing false are passed to the tracker's defaults helper
        // unchanged.
        BattleTracker.logEventWithDefaults(12, BattleTracker.INSTANCE, "livesdk_take_stage_panel_switch_click", clickParams, false);
        return Unit.INSTANCE;
    }

    /**
     * Forwards a switch-turn action for the captured seat. The argument is ignored.
     */
    public static final Object invoke$132(AwS393S0200000_28_I1 lambda, Object arg) {
        ((TakeStageSwitchTracker) lambda.l0).listener.onAction(TakeStageAction.SWITCH_TURN, (SeatItem) lambda.l1);
        return Unit.INSTANCE;
    }

    /**
     * Compares a snapshot of the current cohost list with the holder's stored layout, and
     * refreshes when they differ.
     */
    public static final Object invoke$133(AwS393S0200000_28_I1 lambda, Object arg) {
        CohostLayoutEvent layoutEvent = (CohostLayoutEvent) arg;
        List currentCohosts = ChainController.get().getCohostList();
        // The copy keeps later changes to the controller's list from affecting this comparison or
        // the stored list.
        ArrayList cohosts = new ArrayList<>(currentCohosts);
        boolean layoutChanged = ((CohostLayoutHolder) lambda.l0).isLayoutChanged(cohosts);
        int changed = 1;
        // The refresh is skipped only when the layout is unchanged and either the list is
        // non-empty or at most one link is reported. Example: an unchanged, empty list with
        // linkedCount 3 still refreshes; the same list with linkedCount 1 does not.
        if (!layoutChanged && (!cohosts.isEmpty() || layoutEvent.linkedCount <= 1)) {
            changed = 0;
        } else {
            ((ArrayList) ((CohostLayoutHolder) lambda.l0).cohostList).clear();
            ((ArrayList) ((CohostLayoutHolder) lambda.l0).cohostList).addAll(cohosts);
            ((Function0) lambda.l1).invoke();
        }
        Logger.i("multi_layout",
                StringBuilderUtils.release(StringBuilderUtils.acquire().append("===current cohost layout information ").append(changed != 0 ? "[C]" : "")));
        return Unit.INSTANCE;
    }

    /**
     * Handles a notification bar click. It records the notification type as clicked in a
     * persistent map, opens the schema if there is one, and then updates the view model state.
     */
    public static final Object invoke$134(AwS393S0200000_28_I1 lambda, Object arg) {
        String schema = (String) arg;
        ((LiveReplayListV2Fragment) lambda.l0).getViewModel();
        int notificationType = ((NotificationBarInfo) lambda.l1).notificationType;
        Preference<Map<Integer, Integer>> clickRecords = AutoPostGuideManager.notificationClickRecords;
        // The preference may hold no map yet, and then a new ordered map is started. Each type is
        // stored with the value 1.
        Map records = (Map) clickRecords.get();
        if (records == null) {
            records = new LinkedHashMap<>();
        }
        records.put(notificationType, 1);
        clickRecords.set(records);
        // An empty schema skips action handling, but the click record has already been saved.
        if (schema.length() > 0) {
            ServiceLocator7.getService(IActionHandlerService.class).handle(((LiveReplayListV2Fragment) lambda.l0).getContext(), schema);
        }
        AssemViewModel model = ((LiveReplayListV2Fragment) lambda.l0).getViewModel();
        int notificationType1 = ((NotificationBarInfo) lambda.l1).notificationType;
        Map records1 = (Map) clickRecords.get();
        if (records1 == null) {
            records1 = new LinkedHashMap<>();
        }
        records1.put(notificationType1, 1);
        clickRecords.set(records1);
        // Pushes a fixed state object taken from a shared table onto the fragment's view model.
        model.setState(AFwS200S0000000_28_I1.get$arr$(336));
        return Unit.INSTANCE;
    }

    /**
     * Success callback for the user linkmic status fetch. l0 is the tracking event builder and l1
     * is the status holder.
     */
    public static final Object invoke$135(AwS393S0200000_28_I1 lambda, Object arg) {
        BaseResponse response = (BaseResponse) arg;
        EventBuilderBase event = (ConfigValue) lambda.l0;
        String logId = response.logId;
        // A missing log id is sent as an empty string.
        String logIdValue = logId == null ? "" : logId;
        EventBuilderBase.putParam(event.params, "log_id", logIdValue, true);
        // Timing ends before the event is sent, so the recorded duration covers the whole request.
        event.endTiming();
        event.send("fetch_user_linkmic_status_succeed");
        ClickTimer2 holder = (ClickTimer2) lambda.l1;
        // A success clears the failure count that the failure callback increments, and marks the
        // data as loaded.
        holder.failCount = 0;
        holder.loaded = true;
        // The response data is stored on the holder and passed to the channel info holder in the
        // same step.
        ChannelInfoHolder.update(holder.responseData = (MGetUserLinkmicStatusResponse.ResponseData) response.data);
        ((ClickTimer2) lambda.l1).notifyDataChanged();
        ((ClickTimer2) lambda.l1).refresh(false);
        return Unit.INSTANCE;
    }

    /**
     * Failure callback for the same fetch. It ends timing, sends a failure event with the error,
     * counts the failure and reports it to monitoring.
     */
    public static final Object invoke$136(AwS393S0200000_28_I1 lambda, Object arg) {
        Throwable error = (Throwable) arg;
        EventBuilderBase event = (ConfigValue) lambda.l0;
        event.endTiming();
        event.setError(error);
        event.send("fetch_user_linkmic_status_failed");
        ((ClickTimer2) lambda.l1).failCount++;
        MonitorReporter5.INSTANCE.reportError(114, "on refresh multi_cohost status list failed", error, null);
        ResourceUtils.ensureLoaded();
        boolean enabled;
        // Any exception while reading the flag is treated as the flag being off.
        try {
            enabled = FeatureFlags10.INSTANCE.isEnabled();
        } catch (Exception e) {
            enabled = false;
        }
        // When the flag is on, the fetch is retried right away through refresh(false) and the
        // refreshing flag is left as it is. Otherwise refreshing is cleared so a later refresh can
        // start.
        if (enabled) {
            ((ClickTimer2) lambda.l1).refresh(false);
            return Unit.INSTANCE;
        }
        ((ClickTimer2) lambda.l1).refreshing = false;
        return Unit.INSTANCE;
    }

    /**
     * Applies an invite countdown to the invited view. Events from any source other than an invite
     * or apply message are only logged.
     */
    public static final Object invoke$137(AwS393S0200000_28_I1 lambda, Object arg) {
        MultiCoHostCountDownEvent data = (MultiCoHostCountDownEvent) arg;
        CountDownSource source = data.source;
        if (source != CountDownSource.MESSAGE_INVITE && source != CountDownSource.MESSAGE_APPLY) {
            Logger13.i("MultiCoHostBeInvitedPresenter",
                    StringBuilderUtils.release(StringBuilderUtils.acquire().append("MultiCoHostCountDownEvent, return, data.countdown = ")
                    .append(data.countdown).append(", data.source=").append(data.source)));
        } else {
            Long channelId = ((MultiCoHostPresenter3) lambda.l0).currentChannelId;
            // A null current channel id matches no event. The boxed id is unboxed before it is
            // compared with the event's channel id.
            if (channelId != null && data.channelId == channelId.longValue()) {
                Logger13.i("MultiCoHostBeInvitedPresenter",
                        StringBuilderUtils.release(StringBuilderUtils.acquire().append("MultiCoHostCountDownEvent, data.countdown = ").append(data.countdown)));
                MultiCoHostBeInvitedContract$AbsView view = (MultiCoHostBeInvitedContract$AbsView) lambda.l1;
                if (view != null) {
                    view.updateCountdown(data.countdown);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Maps the captured recommendation type to a user list source. The default-source flag on the
     * view model overrides the type, and a null or unknown type gives OTHER.
     */
    public static final Object invoke$138(AwS393S0200000_28_I1 lambda, Object arg) {
        if (((CoHostInviteeViewModel) lambda.l0).useDefaultSource) {
            return UserListSource.DEFAULT;
        }
        RecommendUserType userType = (RecommendUserType) lambda.l1;
        if (userType == RecommendUserType.TYPE_FRIEND_USER) {
            return UserListSource.FRIEND;
        }
        if (userType == RecommendUserType.TYPE_RECOMMEND_USER) {
            return UserListSource.RECOMMEND;
        }
        if (userType == RecommendUserType.TYPE_MAY_KNOW_USER) {
            return UserListSource.MAY_KNOW;
        }
        if (userType == RecommendUserType.TYPE_VIEWER_SUGGESTION_USER) {
            return UserListSource.VIEWER_SUGGESTION;
        }
        return UserListSource.OTHER;
    }

    /**
     * Gives the captured button a new gradient background built from the captured color array,
     * running from bottom-left to top-right. Each call creates a fresh drawable.
     */
    public static final Object invoke$139(AwS393S0200000_28_I1 lambda, Object arg) {
        ActionButton2 button = (ActionButton2) lambda.l0;
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColors((int[]) lambda.l1);
        drawable.setOrientation(GradientDrawable.Orientation.BL_TR);
        button.setBackground(drawable);
        return Unit.INSTANCE;
    }

    public static final Object invoke$14(AwS393S0200000_28_I1 lambda, Object arg) {
        ItemListener5 listener = (ItemListener5) lambda.l0;
        if (listener != null) {
            String json = GsonProtectorUtils.toJson(GsonHolder3.gson, arg);
            listener.sendEvent(((PlaybookTask) lambda.l1).key, json, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * Passes true to the captured callback if any readiness flag is set. The loop stops at the
     * first true flag, and an empty array gives false.
     */
    public static final Object invoke$140(AwS393S0200000_28_I1 lambda, Object arg) {
        Function1 onResult = (Function1) lambda.l0;
        boolean[] flags = ((TakoWaitingVM) lambda.l1).readyFlags;
        int length = flags.length;
        boolean anySet = false;
        for (int index = 0; index < length; index++) {
            if (flags[index]) {
                anySet = true;
                break;
            }
        }
        onResult.invoke(anySet);
        return Unit.INSTANCE;
    }

    /**
     * Resets the channel, logs a "back" playbook event with the active playbook (or null when none
     * is active), and then requests the live context again with room id 0.
     */
    public static final Object invoke$141(AwS393S0200000_28_I1 lambda, Object arg) {
        ChannelHelper2.reset((DataChannel) lambda.l0);
        DataChannel dataChannel = (DataChannel) lambda.l0;
        ActivePlaybook playbook = ServiceLocator18.playbookService().getPlaybookManager().getActivePlaybook();
        EventTracker13.logPlaybookEvent(dataChannel, "back", playbook != null ? playbook.playbook : null, true, null, 0, 0L, 112);
        ChannelHelper2.requestFypLiveContext((DataChannel) lambda.l0, (InviterSource) lambda.l1, 0L, false);
        return Unit.INSTANCE;
    }

    /**
     * Resets the channel and requests the live context for the room id given in arg. Unlike
     * invoke$141 it logs no event, and it returns true instead of Unit.
     */
    public static final Object invoke$142(AwS393S0200000_28_I1 lambda, Object arg) {
        long roomId = ((Number) arg).longValue();
        ChannelHelper2.reset((DataChannel) lambda.l0);
        ChannelHelper2.requestFypLiveContext((DataChannel) lambda.l0, (InviterSource) lambda.l1, roomId, false);
        return Boolean.TRUE;
    }

    /**
     * Handles the playbook detail dialog being shown. It stamps the show time, then reports enter
     * timings if a reporter is attached.
     */
    public static final Object invoke$143(AwS393S0200000_28_I1 lambda, Object arg) {
        long roomId = ((Number) arg).longValue();
        ((PlaybookViewModel) lambda.l0).dialogShowTime = System.currentTimeMillis();
        PlaybookReporter reporter = ((PlaybookViewModel) lambda.l0).liveStateListener;
        if (reporter != null) {
            String roomIdText = String.valueOf(roomId);
            Playbook playbook = ((FypLiveContext) lambda.l1).playbook;
            PlaybookContent content;
            boolean needAsyncUpdate;
            // The async-update flag defaults to false when the context has no playbook or no
            // content.
            if (playbook != null && (content = playbook.content) != null) {
                needAsyncUpdate = content.needAsyncUpdate;
            } else {
                needAsyncUpdate = false;
            }
            PlaybookViewModel viewModel = (PlaybookViewModel) lambda.l0;
            long requestStartTime = viewModel.requestStartTime;
            // Four intervals are reported: click to request start, request duration, and both the
            // dialog create delay and the show delay measured from the request end. Example: click
            // 1000, start 1100, end 1400, create 1450, show 1500 give 100, 300, 50 and 100.
            long clickToRequest = requestStartTime - viewModel.clickTime;
            long requestEndTime = viewModel.requestEndTime;
            reporter.reportEnter(clickToRequest, requestEndTime - requestStartTime, viewModel.dialogCreateTime - requestEndTime,
                    viewModel.dialogShowTime - requestEndTime, viewModel.enterFrom, roomIdText, "recommend", needAsyncUpdate);
        }
        Logger13.d("PlayBookViewModel", "createPlaybookDetailDialogShowListener");
        return Unit.INSTANCE;
    }

    /**
     * Opens the playbook view for the captured data channel. The argument is ignored.
     */
    public static final Object invoke$144(AwS393S0200000_28_I1 lambda, Object arg) {
        ((PlaybookViewModel) lambda.l0).viewPlaybooks((DataChannel) lambda.l1);
        return Unit.INSTANCE;
    }

    /**
     * Applies a new duration to the captured competition mode item and redraws that row.
     */
    public static final Object invoke$145(AwS393S0200000_28_I1 lambda, Object arg) {
        long duration = ((Number) arg).longValue();
        CompetitionModeItem item = (CompetitionModeItem) lambda.l0;
        if (item != null) {
            item.durationMillis = duration;
            // The display text is reformatted only for items marked as having unlimited duration.
            // Other items keep their current text.
            if (item.unlimitedDuration) {
                item.durationText = SwitchPanelAdapterHolder.formatDuration(duration);
            }
        }
        SwitchPanelAdapterHolder holder = (SwitchPanelAdapterHolder) lambda.l1;
        // The row to redraw is found by looking up the item's position in the holder's list.
        holder.adapter.notifyItemChanged(holder.items.indexOf((CompetitionModeItem) lambda.l0));
        return Unit.INSTANCE;
    }

    /**
     * Builds an entry from the captured cohost state with the reason "stateChange" and schedules
     * it at the priority set in the entity's config.
     */
    public static final Object invoke$15(AwS393S0200000_28_I1 lambda, Object arg) {
        PlaybookEntityBase entity = (CohostEntity) lambda.l0;
        entity.scheduleEntry(entity.buildEntry((CohostState) lambda.l1, "stateChange"), ((CohostEntity) lambda.l0).entityConfig.priority);
        return Unit.INSTANCE;
    }

    /**
     * Stores the chosen gift config on the entity before binding it to the selection view, so both
     * hold the same config.
     */
    public static final Object invoke$16(AwS393S0200000_28_I1 lambda, Object arg) {
        DesignatedGiftConfig config = (DesignatedGiftConfig) arg;
        ((DesignatedGiftV2Entity) lambda.l0).giftConfig = config;
        ((GiftSelectionView) lambda.l1).bind(config);
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds the entity config from the chosen effect on every call. The inline view is
     * refreshed only when the effect's resource id differs from the selected one, and the
     * comparison also handles null ids.
     */
    public static final Object invoke$17(AwS393S0200000_28_I1 lambda, Object arg) {
        PreviewEffect effect = (PreviewEffect) arg;
        MatchEffectPreviewEntity entity = (MatchEffectPreviewEntity) lambda.l0;
        entity.config = entity.buildConfigFromEffect(effect);
        MatchEffectPreviewInlineView inline = (MatchEffectPreviewInlineView) lambda.l1;
        if (!Intrinsics.areEqual(inline.selectedId, effect.resourceId)) {
            inline.selectedId = effect.resourceId;
            inline.refreshSelection();
        }
        return Unit.INSTANCE;
    }

    /**
     * Does the same as invoke$15, but reaches the priority through the base type's config getter.
     */
    public static final Object invoke$18(AwS393S0200000_28_I1 lambda, Object arg) {
        PlaybookEntityBase entity = (PlaybookEntityBase) lambda.l0;
        entity.scheduleEntry(entity.buildEntry((CohostState) lambda.l1, "stateChange"), ((PlaybookEntityBase) lambda.l0).getEntityConfig().priority);
        return Unit.INSTANCE;
    }
}
