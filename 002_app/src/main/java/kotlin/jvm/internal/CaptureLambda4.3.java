/*
 * Static callback bodies for UI and live-interaction events, each run against a CaptureLambda4
 * that captured two objects (receiver and argument) plus the call's parameter p1. Each handler
 * casts the captured fields to the types it expects, so whoever creates an instance must pair a
 * handler with matching objects. Most return Unit, while createCountdownState returns a new state
 * object. Some handlers build more lambdas and so chain callbacks: configureTeamPairDialog wires
 * button handlers that set a shared BooleanRef, and onTeamPairDialogDismissed later reads it to
 * choose which dismiss event to log. Other shared state includes BitmapProvider's pending counter
 * and ProgressHandleView's rectangles.
 */
package kotlin.jvm.internal;

import app.ui.AnchorRoomHelper;
import app.ui.AnimatedTarget;
import app.BattleTimeUpdater;
import app.ui.BitmapProvider;
import app.BooleanRef;
import app.CatchBeansInviterCoordinator;
import app.ui.CoHostInviteListLynxViewHolder;
import app.CoHostInviteParams;
import app.ui.CoHostViewModel;
import app.ui.CompetitionInfoFetcher;
import app.ui.CompetitionState;
import app.ui.CompetitionStateHelper;
import app.CompetitionStateInviter;
import app.ui.CompetitionStatus;
import app.ui.CompetitionType;
import app.CoroutineLauncher;
import app.ui.CountdownUiModel;
import app.ui.Dialog2;
import app.ui.DialogBuilder4;
import app.ui.EventTracker31;
import app.ui.InviteAction3;
import app.ui.InviteTarget;
import app.ui.InviterCallbacks;
import app.ui.InviterSource;
import app.ui.Job;
import app.LambdaBase;
import app.ui.ListenerHost;
import app.ui.LoadingState2;
import app.ui.Logger13;
import app.MatchChannelHost;
import app.MatchContext;
import app.MatchContextHolder;
import app.MatchCountDownParams;
import app.ui.MatchCountDownState;
import app.ui.MatchIconType;
import app.MatchRoomInfo;
import app.ui.MusicEvent;
import app.MusicGoodyBagListener;
import app.ui.PlaybackState5;
import app.ui.PlaybookEditorActions;
import app.ui.PlaybookEditorItem;
import app.ui.PlaybookEditorUtils;
import app.PlaybookStepViewHolder;
import app.ui.PlaybookTaskViewHolder;
import app.ui.ProgressHandleView;
import app.ui.ReplayProgressPresenter;
import app.ui.ReplayScrollController;
import app.ResourceUtils;
import app.RuleCheckEvent;
import app.RuleCheckHolder;
import app.RuleCheckListener;
import app.RuleCheckboxHost;
import app.RuleDisplayEvent;
import app.RuleDisplayHost;
import app.RuleToggleEvent;
import app.ScoreOverride;
import app.ui.ScoreSourceType;
import app.SelectionConfirmed;
import app.StringBuilderUtils;
import app.ui.TakeStageInviterCoordinator;
import app.ui.TimeEvent;
import app.TopLiveLoadCoroutine;
import app.ui.TopLiveLoadResult;
import android.view.View;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.bytedance.android.live.liveinteract.competition.model.CompetitionInfo;
import com.bytedance.android.live.liveinteract.match.business.event.BattleTimeLeftChannel;
import com.bytedance.android.live.liveinteract.matchv2.connection.teampair.view.inviter.TeamPairInviterFragment;
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownViewModel;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.feed.adapter.viewholder.GoLiveViewHolder;
import com.bytedance.android.livesdk.impl.revenue.goodybag.widget.GoodyBagWidget;
import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.toplive.vm.ToplivePageListViewModel;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

// Static handlers for UI and competition callbacks; each reads the captured receiver and argument.
public class CaptureLambda4 extends LambdaBase implements Function1 {
    /**
     * First captured object; its type depends on the handler, for example a view holder, a
     * competition state, a BooleanRef or a ProgressHandleView.
     */
    public Object receiver;
    /**
     * Second captured object, cast by each handler to its own expected type; onCompetitionCutShort
     * and onBattleTimeLeftChanged accept null here and check for it.
     */
    public Object argument;

    /**
     * Tells the captured function whether the dismissal came with a SelectionConfirmed result,
     * then resets the holder: the dismissal time goes into lastShowTime, and the dialog, shown
     * flag and dismiss callback are cleared so the guidance can be shown again.
     */
    public static final Object onGuidanceDismissed(CaptureLambda4 captureLambda4, Object p1) {
        ((Function1) captureLambda4.receiver).invoke(p1 instanceof SelectionConfirmed);
        GoLiveViewHolder holder = (GoLiveViewHolder) captureLambda4.argument;
        holder.lastShowTime = System.currentTimeMillis();
        holder.guidanceDialog = null;
        holder.hasShown = false;
        holder.dismissCallback = null;
        return Unit.INSTANCE;
    }

    public static final Object onRuleSwitchToggled(CaptureLambda4 captureLambda4, Object p1) {
        PlaybookTaskViewHolder holder = (PlaybookTaskViewHolder) captureLambda4.receiver;
        // The switch is flipped by hand, and the listener below reads isChecked after the flip, so
        // it always gets the new state; a null listener still leaves the switch toggled.
        holder.switchView.setChecked(!holder.switchView.isChecked());
        PlaybookTaskViewHolder holder2 = (PlaybookTaskViewHolder) captureLambda4.receiver;
        PlaybookEditorActions listener = holder2.taskListener;
        if (listener != null) {
            listener.onTaskChecked(((PlaybookEditorItem) captureLambda4.argument).taskId, holder2.switchView.isChecked());
        }
        return Unit.INSTANCE;
    }

    /**
     * Clears focus through the parent RecyclerView before removing the step; if the item view is
     * detached or sits in another parent, clearFocus receives null.
     */
    public static final Object onPlaybookStepRemoved(CaptureLambda4 captureLambda4, Object p1) {
        PlaybookStepViewHolder holder = (PlaybookStepViewHolder) captureLambda4.receiver;
        View view = holder.itemView;
        ViewParent parent = view.getParent();
        View recyclerView = parent instanceof RecyclerView ? (View) parent : null;
        PlaybookEditorUtils.clearFocus(recyclerView);
        holder.stepListener.removeStep();
        return Unit.INSTANCE;
    }

    /**
     * Same focus clearing as step removal, then the task listener gets the item's taskId; with no
     * listener only the focus is cleared.
     */
    public static final Object onPlaybookTaskRemoved(CaptureLambda4 captureLambda4, Object p1) {
        PlaybookTaskViewHolder holder = (PlaybookTaskViewHolder) captureLambda4.receiver;
        View view = holder.itemView;
        ViewParent parent = view.getParent();
        View recyclerView = parent instanceof RecyclerView ? (View) parent : null;
        PlaybookEditorUtils.clearFocus(recyclerView);
        PlaybookEditorActions listener = holder.taskListener;
        if (listener != null) {
            listener.onTaskRemoved(((PlaybookEditorItem) captureLambda4.argument).taskId);
        }
        return Unit.INSTANCE;
    }

    /**
     * The score override is set before the end check, so an ending triggered here already sees
     * POSITIVE_OVER.
     */
    public static final Object onCompetitionCutShort(CaptureLambda4 captureLambda4, Object p1) {
        CompetitionState captureReceiver = (CompetitionState) captureLambda4.receiver;
        captureReceiver.getStateData().scoreInfo.scoreOverride = ScoreOverride.POSITIVE_OVER;
        // The competition is ended only from PUNISH or DRAW; in other states only the override and
        // the callback take effect.
        if (captureReceiver.controller.getStatus() == CompetitionStatus.PUNISH ||
                captureReceiver.controller.getStatus() == CompetitionStatus.DRAW) {
            CompetitionStateHelper.endCompetition(captureReceiver, "cut_short_request", null, false, 14);
        }
        // The optional callback runs whatever the status, after any ending.
        Function0<Unit> callback = (Function0<Unit>) captureLambda4.argument;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the captured toggle event to the host; p1 is ignored.
     */
    public static final Object onRuleCheckboxChanged(CaptureLambda4 captureLambda4, Object p1) {
        RuleCheckboxHost host = (RuleCheckboxHost) captureLambda4.receiver;
        host.onRuleToggled((RuleToggleEvent) captureLambda4.argument);
        return Unit.INSTANCE;
    }

    /**
     * Registers three callbacks on the host, all built around the same AnimatedTarget and
     * differing only in their selector values. It then sets a pooled default handler and a
     * completion handler that pairs the target with the captured Runnable.
     */
    public static final Object registerInviteListeners(CaptureLambda4 captureLambda4, Object p1) {
        ListenerHost host = (ListenerHost) p1;
        host.addCallback(new CapturingLambda4((AnimatedTarget) captureLambda4.receiver, 49));
        host.addCallback(new CapturingLambda4((AnimatedTarget) captureLambda4.receiver, 50));
        host.addCallback(new CapturingLambda4((AnimatedTarget) captureLambda4.receiver, 51));
        host.defaultHandler = StatelessLambdaPool.getInstance(3);
        host.completionHandler = new ComposeActionCallback((AnimatedTarget) captureLambda4.receiver,
                (Runnable) captureLambda4.argument, 5);
        return Unit.INSTANCE;
    }

    public static final Object onRuleCheckedChanged(CaptureLambda4 captureLambda4, Object p1) {
        RuleCheckHolder holder = (RuleCheckHolder) captureLambda4.receiver;
        // Checking is one-way here: a box that is already checked is left alone and the listener
        // is not called, so it fires at most once for each move from unchecked to checked.
        if (!holder.checkBox.isChecked()) {
            holder.checkBox.setChecked(true);
            RuleCheckListener listener = holder.checkListener;
            if (listener != null) {
                listener.onRuleChecked(((RuleCheckEvent) captureLambda4.argument).ruleId);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards the captured display event to the host; p1 is ignored.
     */
    public static final Object onRuleDisplayChanged(CaptureLambda4 captureLambda4, Object p1) {
        RuleDisplayHost host = (RuleDisplayHost) captureLambda4.receiver;
        host.onRuleDisplayed((RuleDisplayEvent) captureLambda4.argument);
        return Unit.INSTANCE;
    }

    public static final Object onSparkContextReady(CaptureLambda4 captureLambda4, Object p1) {
        SparkContext sparkContext = (SparkContext) p1;
        CoHostInviteListLynxViewHolder holder = (CoHostInviteListLynxViewHolder) captureLambda4.receiver;
        // The holder keeps the context before the props are set, so it can reach the context
        // later.
        holder.sparkContext = sparkContext;
        // Builds the initial props. Owner info and enter-from are replaced by "" when null, so
        // those keys always hold strings, while initialData is passed through as it is.
        LinkedHashMap glop = new LinkedHashMap();
        glop.put("initial_data", ((CoHostInviteParams) captureLambda4.argument).initialData);
        String ownerInfo = ((CoHostInviteParams) captureLambda4.argument).currentRoomOwnerInfo;
        if (ownerInfo == null) {
            ownerInfo = "";
        }
        glop.put("current_room_owner_info", ownerInfo);
        String enterFrom = ((CoHostInviteParams) captureLambda4.argument).enterFrom;
        glop.put("enter_from", enterFrom != null ? enterFrom : "");
        sparkContext.setInitialProps(glop);
        // The holder's own listener is added last, after the props are in place.
        sparkContext.addListener(((CoHostInviteListLynxViewHolder) captureLambda4.receiver).listener);
        return Unit.INSTANCE;
    }

    /**
     * Returns a new countdown state built from the base state in p1, the captured params and the
     * view model, choosing a close-click action by priority.
     */
    public static final Object createCountdownState(CaptureLambda4 captureLambda4, Object p1) {
        MatchCountDownState baseState = (MatchCountDownState) p1;
        // receiver is MatchCountDownParams, argument is MatchCountDownViewModel
        MatchCountDownParams params = (MatchCountDownParams) captureLambda4.receiver;
        CountdownUiModel captureUiModel = params.uiModel;
        boolean countdownEnabled = params.countdownEnabled;
        Long countdownOverride = params.countdownOverrideMs;
        // A non-null override wins: with an override of 5000 and a base of 3000 the state gets
        // 5000, and with no override it keeps 3000.
        long countdownMs = countdownOverride != null ? countdownOverride.longValue() : baseState.countdownMs;

        MatchCountDownParams params2 = (MatchCountDownParams) captureLambda4.receiver;
        MatchRoomInfo roomInfo = params2.roomInfo;
        boolean userAllowSwitch = params2.userAllowSwitch;
        CountdownUiModel fallbackUi = params2.fallbackUi;

        MatchCountDownViewModel viewModel = (MatchCountDownViewModel) captureLambda4.argument;
        boolean closeCountdownEnabled = params2.closeCountdownEnabled;

        // Stays null when no source applies, and the resulting state then has no click action.
        Function0<Unit> onCloseClick = null;
        // When close-countdown is on, only the schema is considered, with selector 5; a missing
        // schema leaves no action and is logged as such.
        if (closeCountdownEnabled) {
            String schema = params2.schema;
            // The schema counts only when it is non-null and b0.LJJJJIZL returns false for it.
            if (schema != null && !b0.LJJJJIZL(schema)) {
                onCloseClick = new CountdownActionLambda(viewModel, schema, 5);
            }
            Logger13.d("MatchCountDownViewModel", "createClickListener source="
                    + (onCloseClick == null ? "goofy_schema_missing" : "goofy_schema"));
        } else {
            // Otherwise the schema takes priority with selector 4, and the icon target is the
            // fallback.
            String schema = params2.schema;
            if (schema != null && !b0.LJJJJIZL(schema)) {
                Logger13.d("MatchCountDownViewModel", "createClickListener source=schema");
                onCloseClick = new CountdownActionLambda(viewModel, schema, 4);
            } else {
                // For example: close-countdown off, schema null and target set gives a
                // ComposeActionCallback bound to the view model and target.
                MatchIconType target = params2.target;
                if (target != null) {
                    Logger13.d("MatchCountDownViewModel", "createClickListener source=target target=" + target);
                    onCloseClick = new ComposeActionCallback(viewModel, target, 59);
                }
            }
        }

        // Every field except the countdown and the click action is copied from the params, so the
        // base state only provides the fallback countdown.
        return new MatchCountDownState(
                captureUiModel, countdownEnabled, roomInfo, countdownMs, userAllowSwitch, fallbackUi, onCloseClick);
    }

    public static final Object onInviteActionSelected(CaptureLambda4 captureLambda4, Object p1) {
        InviteAction3 action = (InviteAction3) p1;
        CompetitionStateInviter inviter = (CompetitionStateInviter) captureLambda4.receiver;
        // Read before cancelInvite runs, so the panel-opening check below uses the state from
        // before the cancel.
        boolean isInviting = inviter.controller.isInviting();

        // Logs only when an invite is in progress and the score source is not DRAW; nothing else
        // depends on this check.
        if (isInviting && inviter.getStateData().scoreSource != ScoreSourceType.DRAW) {
            Logger13.i(
                    "CompetitionStateInviter",
                    "openInvitationPanel" + ", cancel invite and update rematch button");
        }

        // Maps the action to a cancel source: TIME_OUT gives INVITER_TIMEOUT, and CANCEL_BUTTON
        // and every other action give CANCEL_AFTER_INVITE.
        boolean isCancelButton = action == InviteAction3.CANCEL_BUTTON;
        InviterSource inviterSource;
        switch (action) {
            case CANCEL_BUTTON:
                inviterSource = InviterSource.CANCEL_AFTER_INVITE;
                break;
            case TIME_OUT:
                inviterSource = InviterSource.INVITER_TIMEOUT;
                break;
            default:
                inviterSource = InviterSource.CANCEL_AFTER_INVITE;
                break;
        }

        // Only the cancel button notifies the coordinator, and it does so before the invite is
        // cancelled.
        if (isCancelButton) {
            InviterCallbacks inviterCallbacks = inviter.getCoordinator();
            if (inviterCallbacks != null) {
                inviterCallbacks.onInviteCanceled();
            }
        }

        // The invite is cancelled for every action, whatever the earlier state.
        CompetitionStateHelper.cancelInvite(
                inviter,
                inviterSource,
                null,
                6);

        // Opens the invite panel only when no invite was running and the captured source is not
        // the guide capsule click; for example, a timeout after a capsule click only cancels.
        if ((InviterSource) captureLambda4.argument != InviterSource.GUIDE_CAPSULE_CLICK && !isInviting) {
            AnchorRoomHelper coordinator = inviter.getCoordinator();
            CompetitionType type;
            // A catch-beans coordinator selects CATCH_BEANS; any other coordinator, including
            // null, falls back to TAKE_THE_STAGE.
            if (coordinator instanceof CatchBeansInviterCoordinator) {
                type = CompetitionType.CATCH_BEANS;
            } else if (coordinator instanceof TakeStageInviterCoordinator) {
                type = CompetitionType.TAKE_THE_STAGE;
            } else {
                type = CompetitionType.TAKE_THE_STAGE;
            }
            inviter.controller.openInvitePanel(
                    type,
                    inviterSource.getSource());
        }

        return Unit.INSTANCE;
    }

    public static final Object onTopLiveLoaded(CaptureLambda4 captureLambda4, Object p1) {
        TopLiveLoadResult result = (TopLiveLoadResult) p1;
        // Results that are still in LoadingState2 are ignored, so the coroutine is launched only
        // once loading has settled.
        if (result.getListState().loadState instanceof LoadingState2) {
            return Unit.INSTANCE;
        }
        // Runs the follow-up load in the view model's scope, so it is tied to that model's
        // lifetime, and hands it the captured list.
        CoroutineLauncher.launch(((ToplivePageListViewModel) captureLambda4.receiver).getAssemVMScope(), null, null,
                new TopLiveLoadCoroutine((ToplivePageListViewModel) captureLambda4.receiver,
                        (List) captureLambda4.argument, null), 3);
        return Unit.INSTANCE;
    }

    public static final Object onAssemblerReady(CaptureLambda4 captureLambda4, Object p1) {
        Assembler assembler = (Assembler) p1;
        // Assembles the fragment with a lambda bound to the widget, then attaches it, in that
        // order.
        assembler.assemble((Fragment) captureLambda4.receiver,
                new CapturingLambda4((MatchBaseWidget) captureLambda4.argument, 539));
        assembler.attach((Fragment) captureLambda4.receiver, CachedLambdaDispatcher.getInstance(203));
        return Unit.INSTANCE;
    }

    public static final Object registerGoodyBagListener(CaptureLambda4 captureLambda4, Object p1) {
        SparkContext captureArgument = (SparkContext) p1;
        // Adds a single listener that combines the captured music event with the goody bag widget.
        captureArgument.addListener(new MusicGoodyBagListener(
                (MusicEvent) captureLambda4.receiver,
                (GoodyBagWidget) captureLambda4.argument));
        return Unit.INSTANCE;
    }

    public static final Object onTeamPairBattleClicked(CaptureLambda4 captureLambda4, Object p1) {
        ((BooleanRef) captureLambda4.receiver).element = true;
        TeamPairInviterFragment self = (TeamPairInviterFragment) captureLambda4.argument;
        CoHostViewModel coHostViewModel = self.coHostViewModel;
        // With a view model the panel-close flow handles it; without one the invite is confirmed
        // directly and the fragment's dismiss action is run.
        if (coHostViewModel != null) {
            coHostViewModel.onPanelClosed(true, InviteTarget.TEAM_PAIR_ONE_V_ONE_BATTLE_BUTTON_CLICKED);
        } else {
            self.confirmInvite(InviteTarget.TEAM_PAIR_ONE_V_ONE_BATTLE_BUTTON_CLICKED);
            ((TeamPairInviterFragment) captureLambda4.argument).dismissAction.invoke();
        }
        // The click is logged on both paths.
        EventTracker31.INSTANCE.logClick(EventTracker31.CLICK_BATTLE);
        return Unit.INSTANCE;
    }

    public static final Object onTeamPairStopClicked(CaptureLambda4 captureLambda4, Object p1) {
        ((BooleanRef) captureLambda4.receiver).element = true;
        TeamPairInviterFragment self = (TeamPairInviterFragment) captureLambda4.argument;
        CoHostViewModel coHostViewModel = self.coHostViewModel;
        // Unlike the battle button, the path without a view model confirms the invite but does not
        // run dismissAction.
        if (coHostViewModel != null) {
            coHostViewModel.onPanelClosed(true, InviteTarget.TEAM_PAIR_STOP_BUTTON_CLICKED);
        } else {
            self.confirmInvite(InviteTarget.TEAM_PAIR_STOP_BUTTON_CLICKED);
        }
        EventTracker31.INSTANCE.logClick(EventTracker31.CLICK_STOP);
        return Unit.INSTANCE;
    }

    /**
     * Gives the host a new CaptureLambda4 that reuses both captured objects with selector 7.
     */
    public static final Object registerCallbacks(CaptureLambda4 captureLambda4, Object p1) {
        ListenerHost listenerHost = (ListenerHost) p1;
        listenerHost.configure(new CaptureLambda4((AnimatedTarget) captureLambda4.receiver,
                (Runnable) captureLambda4.argument, 7));
        return Unit.INSTANCE;
    }

    public static final Object configureTeamPairDialog(CaptureLambda4 captureLambda4, Object p1) {
        DialogBuilder4 builder = (DialogBuilder4) p1;
        DialogBuilder4 captureArgument = builder;
        // The dialog can be cancelled, so it can close without a button, leaving the shared flag
        // false.
        captureArgument.cancelable = true;
        String battleLabel = ResourceUtils.getString(2131858962);
        BooleanRef ref = (BooleanRef) captureLambda4.argument;
        // Both buttons share the same BooleanRef, the one the dismiss handler reads.
        captureArgument.addButton(0, battleLabel,
                new CaptureLambda4((TeamPairInviterFragment) captureLambda4.receiver, ref, 78));
        String stopLabel = ResourceUtils.getString(2131858963);
        BooleanRef ref2 = (BooleanRef) captureLambda4.argument;
        captureArgument.addButton(1, stopLabel,
                new CaptureLambda4((TeamPairInviterFragment) captureLambda4.receiver, ref2, 79));
        // Index 0 is the battle button added first; it is disabled while the fragment has a self
        // team.
        ListProtector.get(captureArgument.buttons, 0).setEnabled(
                !((TeamPairInviterFragment) captureLambda4.receiver).hasSelfTeam);
        return Unit.INSTANCE;
    }

    public static final Object onTeamPairDialogDismissed(CaptureLambda4 captureLambda4, Object p1) {
        Dialog2 captureParam = (Dialog2) p1;
        BooleanRef ref = (BooleanRef) captureLambda4.receiver;
        // Logs a dismiss only when no button set the flag: a close reason of "button_close" logs
        // the close-button event, and anything else logs the other-dismiss event.
        if (!ref.element) {
            EventTracker31 event = EventTracker31.INSTANCE;
            String otherDismiss = EventTracker31.DISMISS_OTHER;
            event.logClick(Intrinsics.areEqual(captureParam.closeReason, "button_close")
                    ? EventTracker31.DISMISS_CLOSE_BUTTON : otherDismiss);
        }
        // The view model, if present, is always told the panel closed without confirmation, even
        // after a button click.
        CoHostViewModel coHostViewModel = ((TeamPairInviterFragment) captureLambda4.argument).coHostViewModel;
        if (coHostViewModel != null) {
            coHostViewModel.onPanelClosed(false, InviteTarget.UNKNOWN);
        }
        return Unit.INSTANCE;
    }

    public static final Object onProgressLeftChanged(CaptureLambda4 captureLambda4, Object p1) {
        // p1 is the new left handle position, and the handle rectangle sits to its left.
        float leftPosition = ((Number) p1).floatValue();
        ProgressHandleView view = (ProgressHandleView) captureLambda4.receiver;
        // With leftPosition 120 and a width of 20 the handle spans 100 to 120, the selection and
        // its border start at 120, and the left mask ends at 100.
        view.leftHandleRect.left = leftPosition - view.getRectWidth();
        view.leftHandleRect.right = leftPosition;
        view.selectionRect.left = leftPosition;
        view.selectionBorderRect.left = leftPosition;
        view.leftMaskRect.right = view.leftHandleRect.left;
        // The time span is recomputed from the new left and the current right position, and only
        // then is the captured function notified.
        view.timeSpan.update(view
                .getCalculateSelectedTimeSpan()
                .invoke(leftPosition, view.getRightPosition().value));
        ((Function0) captureLambda4.argument).invoke();
        // Redraw after all rectangles are updated so the frame is consistent.
        view.invalidate();
        return Unit.INSTANCE;
    }

    public static final Object onProgressRightChanged(CaptureLambda4 captureLambda4, Object p1) {
        // p1 is the new right handle position, and the handle rectangle sits to its right.
        float rightPosition = ((Number) p1).floatValue();
        ProgressHandleView view = (ProgressHandleView) captureLambda4.receiver;
        view.rightHandleRect.left = rightPosition;
        // With rightPosition 300 and a width of 20 the handle spans 300 to 320, the selection ends
        // at 300, and the right mask starts at 320.
        view.rightHandleRect.right = view.getRectWidth() + rightPosition;
        view.selectionRect.right = rightPosition;
        view.selectionBorderRect.right = rightPosition;
        view.rightMaskRect.left = view.rightHandleRect.right;
        // The span is computed from the current left position and the new right one.
        view.timeSpan.update(view
                .getCalculateSelectedTimeSpan()
                .invoke(view.getLeftPosition().value, rightPosition));
        ((Function0) captureLambda4.argument).invoke();
        view.invalidate();
        return Unit.INSTANCE;
    }

    /**
     * Stores the loaded bitmap under the sprite's url, replacing any entry already held for that
     * url.
     */
    public static final Object onSpriteLoaded(CaptureLambda4 captureLambda4, Object p1) {
        BitmapProvider provider = (BitmapProvider) captureLambda4.receiver;
        ((Map) provider.bitmaps).put(
                ((IHostSubscription.SpriteImage) captureLambda4.argument).url, p1);
        // Each callback counts down once; with three sprites, onFinished runs after the third,
        // whether each one loaded or was removed.
        if (provider.pendingCount.decrementAndGet() == 0) {
            provider.onFinished.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    /**
     * Drops the sprite's entry but still counts it down, so onFinished can run even when some
     * sprites are absent, and it still reports TRUE.
     */
    public static final Object onSpriteRemoved(CaptureLambda4 captureLambda4, Object p1) {
        BitmapProvider provider = (BitmapProvider) captureLambda4.receiver;
        provider.bitmaps.remove(
                ((IHostSubscription.SpriteImage) captureLambda4.argument).url);
        if (provider.pendingCount.decrementAndGet() == 0) {
            provider.onFinished.invoke(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }

    /**
     * p1 is read but not used; the empty flag comes only from the presenter's selected index and
     * is true when it is zero or negative.
     */
    public static final Object onTimelineEmptyChanged(CaptureLambda4 captureLambda4, Object p1) {
        ((Number) p1).intValue();
        ((ReplayScrollController) captureLambda4.receiver).setEmpty(
                ((Number) ((ReplayProgressPresenter) captureLambda4.argument).selectedIndex.value).intValue() <= 0);
        return Unit.INSTANCE;
    }

    public static final Object onLoadingFinished(CaptureLambda4 captureLambda4, Object p1) {
        // Acts only on false: it cancels the presenter's job if one exists, then runs the captured
        // function; true does nothing.
        if (!(Boolean) p1) {
            Job presenterJob = ((ReplayProgressPresenter) captureLambda4.receiver).presenterJob;
            if (presenterJob != null) {
                presenterJob.cancel(null);
            }
            ((Function0) captureLambda4.argument).invoke();
        }
        return Unit.INSTANCE;
    }

    public static final Object onTimeChanged(CaptureLambda4 captureLambda4, Object p1) {
        int timeMs = ((Number) p1).intValue();
        // Sprite requests are made only while playback is running.
        if (((PlaybackState5) captureLambda4.receiver).playing.value.booleanValue()) {
            ReplayProgressPresenter presenter = (ReplayProgressPresenter) captureLambda4.argument;
            ProgressHandleView handleView = presenter.handleView;
            (handleView == null ? null : handleView).getPlayHeadCenterX().getValue();
            // The positive check avoids dividing by zero when the index is 0.
            if (((Number) presenter.selectedIndex.value).intValue() > 0) {
                // The ratio is clamped to 0..1: 1500 over 3000 gives 0.5, and 4000 over 3000 gives
                // 1.0.
                float value = (float) timeMs / ((Number) presenter.selectedIndex.value).intValue();
                if (value > 1.0f) {
                    value = 1.0f;
                } else if (value < 0.0f) {
                    value = 0.0f;
                }
                presenter.onSpriteRequest.invoke(value);
            }
        }
        return Unit.INSTANCE;
    }

    public static final Object onBattleTimeLeftChanged(CaptureLambda4 captureLambda4, Object p1) {
        // p1 is the countdown end time, passed to the updater along with the current time.
        long countdownEndMs = ((Number) p1).longValue();

        long currentTimeMs = BattleTimeUpdater.currentTimeMs();

        MatchContextHolder captureArg = (MatchContextHolder) captureLambda4.argument;
        // Stays 0 when the holder, context, channel host, data channel or time event is missing at
        // any step.
        long channelTimeLeftMs = 0L;

        if (captureArg != null) {
            MatchContext matchContext = captureArg.getMatchContext();
            if (matchContext != null) {
                MatchChannelHost channelHost = matchContext.getChannelHost();
                if (channelHost != null) {
                    DataChannel dataChannel = channelHost.getDataChannel();
                    if (dataChannel != null) {
                        TimeEvent timeEvent = (TimeEvent) dataChannel.get(BattleTimeLeftChannel.class);
                        if (timeEvent != null) {
                            channelTimeLeftMs = timeEvent.timeLeftMs;
                        }
                    }
                }
            }
        }

        ((BattleTimeUpdater) captureLambda4.receiver).updateTimeLeft(
                currentTimeMs, countdownEndMs, channelTimeLeftMs);
        return Unit.INSTANCE;
    }

    /**
     * Reads the response data as competition info and checks it with the fetcher.
     */
    public static final Object onCompetitionInfoRetry(CaptureLambda4 captureLambda4, Object response) {
        CompetitionInfo info = (CompetitionInfo) ((BaseResponse) response).data;
        if (CompetitionInfoFetcher.identify(info).success) {
            Logger13.i(
                    "CompetitionInfoIdentifier",
                    StringBuilderUtils.release(StringBuilderUtils.obtain()
                            .append("requestCompetitionInfo")
                            .append(": Retry competition info identify success")));
            Function2<? super CompetitionInfo, ? super Integer, Unit> callback =
                    (Function2<? super CompetitionInfo, ? super Integer, Unit>) captureLambda4.argument;
            // On success the callback gets the info and 0; on failure the result is only logged
            // and the callback is never called.
            callback.invoke(info, 0);
        } else {
            Logger13.e(
                    "CompetitionInfoIdentifier",
                    StringBuilderUtils.release(StringBuilderUtils.obtain()
                            .append("requestCompetitionInfo")
                            .append(": Retry competition info identify failed")));
        }
        return Unit.INSTANCE;
    }
}
