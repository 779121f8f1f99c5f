/*
 * Carries two captured values, receiver and argument, and implements many unrelated Function1
 * callbacks as static methods that each cast those values to the types they need. The callbacks
 * cover match-invite dialogs and panels, battle ids and countdowns, countdown-sticker timers,
 * playbook undo and auto-run, list clicks, effect catalogs and catch-beans scoring. Some handlers
 * build new instances of this class and pass them on as nested callbacks. Those instances carry
 * the same objects, so state is shared between them: a BooleanRef links the invite dialog's option
 * clicks to its dismiss handler, and an IntRef keeps the running score total across score events.
 */
package kotlin.jvm.internal;

import app.ui.ViewUtils;
import app.ui.StateHolder;
import app.ui.StringBuilderUtils;
import app.ui.LambdaBase;
import app.ui.IntRef;
import app.ui.ListUtils3;
import app.ui.Dialog2;
import app.ui.StyledTextView;
import app.ui.ResourceUtils;
import app.ui.BooleanRef;
import app.ui.GsonHolder3;
import app.ui.Logger13;
import app.ui.MainHandler2;
import app.ui.ServiceLocator18;
import app.ui.BattleState;
import app.ui.BattleInviteGuard;
import app.ui.MatchEventReporter;
import app.ui.PlaybookHelper;
import app.ui.EventTracker13;
import app.ui.ActionButton3;
import app.ui.DialogBuilder4;
import app.ui.PlaybookStateValue;
import app.ui.FlagEvent;
import app.ui.ScoreChangeReason;
import app.ui.ToastUtils;
import app.ui.ItemListener5;
import app.ui.RouteContext;
import app.ui.LayoutCoordinator;
import app.ui.InteractiveModeManager;
import app.ui.AtomicCapabilityListener;
import app.ui.MessageEvent;
import app.ui.MatchItemComponent;
import app.ui.CountdownPresenter;
import app.ui.EventTracker31;
import app.ui.InviterViewHolder;
import app.ui.TwoMatchInviterBinder;
import app.ui.CoHostViewModel;
import app.ui.MatchInviterViewModelHandler;
import app.ui.TwoMatchInviterCoordinator;
import app.ui.InviteModeChecker;
import app.ui.InviteMode;
import app.ui.InviteTarget;
import app.ui.PlaybookEventData;
import app.ui.PlaybookHeaderViewHolder;
import app.ui.PlaybookStatusViewHolder;
import app.ui.PlaybookStatus;
import app.ui.AbstractPlaybookViewHolder;
import app.ui.PlaybookItemModel;
import app.ui.PlaybookFlow;
import app.ui.PlaybookController2;
import app.ui.PlaybookStepListener3;
import app.ui.ChannelItem;
import app.ui.PlaybookTask;
import app.ui.PlaybookStep;
import app.ui.PlaybookEntityBase;
import app.ui.MatchEffectScene;
import app.ui.RequestStatus;
import app.ui.MediaItem4;
import app.ui.MatchDecisionEvent;
import app.ui.CountDownTimeCalculator;
import app.ui.CountDownTimeParts;
import app.ui.CountDownView3;
import adapters.CapturingRunnable4;
import android.os.Message;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.bytedance.android.live.liveinteract.competition.game.playing.CatchBeansPlayingCoordinatorAnchor;
import com.bytedance.android.live.liveinteract.competition.model.BeansUpdateScoreParams;
import com.bytedance.android.live.liveinteract.match.business.event.BattleReMatchStateChannel;
import com.bytedance.android.live.liveinteract.matchv2.connection.combinedmatch.view.CombinedMatchInviterFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.PlaybookAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.BasePlaybookService;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.PlaybookUtilKt;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.MatchHammerViewModel;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchAudienceWidgetV2;
import com.bytedance.android.livesdk.condition.PlayCondition;
import com.bytedance.android.livesdk.entity.PlayRule;
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchCountDownInviteeFixEnableSetting;
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;
import com.bytedance.assem.arch.core.Assembler;
import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.tools.sticker.core.live.LiveCountDownStickerModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import webcast.data.multi_guest_play.Playbook;

/**
 * Each instance holds two untyped captured values. The static handlers cast them without checks,
 * so if an instance carries values of other types than its handler expects, the call fails with
 * ClassCastException.
 */
public class AwS393S0200000_28_I1 extends LambdaBase implements Function1 {
    /**
     * Its role depends on the handler. For example, it is the StateHolder in onEndTimeTick but the
     * CountDownView3 in onLeftTimeTick.
     */
    public Object receiver;
    /**
     * Its type also depends on the handler. In several handlers it holds a second callback or the
     * owning object that the receiver's result is passed to.
     */
    public Object argument;

    /**
     * Setting the shared BooleanRef tells onInviteDialogDismiss that an option was picked, so that
     * handler skips its dismiss or close report. The action is reported even when the view model
     * is null and the panel is not updated.
     */
    public static final Object onOneVsOneClicked(AwS393S0200000_28_I1 lambda, Object obj) {
        CombinedMatchInviterFragment fragment = (CombinedMatchInviterFragment) lambda.argument;
        ((BooleanRef) lambda.receiver).element = true;
        CoHostViewModel coHostViewModel = fragment.coHostViewModel;
        if (coHostViewModel != null) {
            coHostViewModel.updateInvitePanel(true, InviteTarget.TEAM_PAIR_ONE_V_ONE_BATTLE_BUTTON_CLICKED);
        }
        EventTracker31.INSTANCE.reportAction(EventTracker31.ACTION_ONE_V_ONE);
        return Unit.INSTANCE;
    }

    /**
     * Follows the same steps as the one-versus-one option, but opens the panel with the stop
     * target and reports the stop action.
     */
    public static final Object onStopClicked(AwS393S0200000_28_I1 lambda, Object obj) {
        CombinedMatchInviterFragment fragment = (CombinedMatchInviterFragment) lambda.argument;
        ((BooleanRef) lambda.receiver).element = true;
        CoHostViewModel coHostViewModel = fragment.coHostViewModel;
        if (coHostViewModel != null) {
            coHostViewModel.updateInvitePanel(true, InviteTarget.TEAM_PAIR_STOP_BUTTON_CLICKED);
        }
        EventTracker31.INSTANCE.reportAction(EventTracker31.ACTION_STOP);
        return Unit.INSTANCE;
    }

    /**
     * Both options are new instances that carry the same flag and fragment. Whichever option is
     * chosen therefore sets the flag that the dismiss handler later reads.
     */
    public static final Object onBuildInviteDialog(AwS393S0200000_28_I1 lambda, Object obj) {
        CombinedMatchInviterFragment fragment = (CombinedMatchInviterFragment) lambda.argument;
        BooleanRef flag = (BooleanRef) lambda.receiver;
        DialogBuilder4 builder = (DialogBuilder4) obj;
        builder.optionsMode = true;
        builder.addOption(0, ResourceUtils.getString(2131858962), new AwS393S0200000_28_I1(flag, fragment, 106));
        builder.addOption(1, ResourceUtils.getString(2131858963), new AwS393S0200000_28_I1(flag, fragment, 107));
        // The first option is enabled only when exactly two online guests are returned. For
        // example, with three online guests it is disabled. This relies on the option added at
        // index 0 being stored at position 0 of builder.options.
        ListProtector.get(builder.options, 0).setEnabled(ServiceLocator18.linkMicService().getOnlineGuests(true).size() == 2);
        return Unit.INSTANCE;
    }

    /**
     * When no option was chosen, the flag is still false and one action is reported: the
     * close-button action if closeSource equals "button_close", otherwise the dismiss action. The
     * panel is closed with the UNKNOWN target in every case, including after an option click.
     */
    public static final Object onInviteDialogDismiss(AwS393S0200000_28_I1 lambda, Object obj) {
        Dialog2 dialog = (Dialog2) obj;
        if (!((BooleanRef) lambda.receiver).element) {
            EventTracker31 tracker = EventTracker31.INSTANCE;
            String dismissAction = EventTracker31.ACTION_DISMISS;
            tracker.reportAction(Intrinsics.areEqual(dialog.closeSource, "button_close") ? EventTracker31.ACTION_CLOSE_BUTTON : dismissAction);
        }
        CoHostViewModel coHostViewModel = ((CombinedMatchInviterFragment) lambda.argument).coHostViewModel;
        if (coHostViewModel != null) {
            coHostViewModel.updateInvitePanel(false, InviteTarget.UNKNOWN);
        }
        return Unit.INSTANCE;
    }

    /**
     * Serializes the incoming object to JSON with the shared Gson instance and sends it under the
     * task's id. When the panel reference is null, nothing is serialized or sent.
     */
    public static final Object onPanelPayload(AwS393S0200000_28_I1 lambda, Object obj) {
        ItemListener5 panel = (ItemListener5) lambda.receiver;
        if (panel != null) {
            String json = GsonProtectorUtils.toJson(GsonHolder3.gson, obj);
            panel.sendPayload(((PlaybookTask) lambda.argument).id, json, true);
        }
        return Unit.INSTANCE;
    }

    /**
     * The captured callback receives the new id before the view model stores it. Any code that
     * callback triggers may therefore still see the old battleId on the handler.
     */
    public static final Object onBattleIdChanged(AwS393S0200000_28_I1 lambda, Object obj) {
        long battleId = ((Number) obj).longValue();
        ((Function1) lambda.receiver).invoke(battleId);
        TwoMatchInviterCoordinator coordinator = (TwoMatchInviterCoordinator) lambda.argument;
        MatchInviterViewModelHandler viewModel = coordinator.viewModelHandler;
        if (viewModel != null) {
            viewModel.battleId = battleId;
            Logger13.logInfo("TwoMatchInviterViewModel",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("updateBattleId, _battleId =  ").append(viewModel.battleId)));
        }
        // The handler field is read again here, so refresh runs whenever a handler is present at
        // this point, whether or not the id was stored above.
        MatchInviterViewModelHandler reportViewModel = coordinator.viewModelHandler;
        if (reportViewModel != null) {
            reportViewModel.refresh();
        }
        return Unit.INSTANCE;
    }

    /**
     * A left time of zero or less shows all zeros with the final flag set to true. Otherwise the
     * parts are computed from the left time and the sticker's last edit time, with the flag set to
     * false.
     */
    public static final Object onLeftTimeTick(AwS393S0200000_28_I1 lambda, Object obj) {
        long leftTime = ((Number) obj).longValue();
        if (leftTime <= 0L) {
            ((CountDownView3) lambda.receiver).setTime("0", "0", "0", "0", true);
        } else {
            CountDownTimeParts parts = CountDownTimeCalculator.calculate(leftTime, ((LiveCountDownStickerModel) ((StateHolder) lambda.argument).value).getLastEditTime());
            ((CountDownView3) lambda.receiver).setTime(parts.days, parts.hours, parts.minutes, parts.seconds, false);
        }
        return Unit.INSTANCE;
    }

    /**
     * The tick value is passed as the second argument, after the sticker's end time. The receiver
     * and argument roles are the reverse of onLeftTimeTick.
     */
    public static final Object onEndTimeTick(AwS393S0200000_28_I1 lambda, Object obj) {
        long endTime = ((Number) obj).longValue();
        CountDownTimeParts parts = CountDownTimeCalculator.calculate(((LiveCountDownStickerModel) ((StateHolder) lambda.receiver).value).getEndTime(), endTime);
        ((CountDownView3) lambda.argument).setTime(parts.days, parts.hours, parts.minutes, parts.seconds, false);
        return Unit.INSTANCE;
    }

    /**
     * Outside MANUAL mode, every guest must be online before an invite is sent. For example, two
     * online guests out of three shows a toast and sends nothing. In MANUAL mode the count is not
     * checked.
     */
    public static final Object onInviteConfirm(AwS393S0200000_28_I1 lambda, Object obj) {
        InviterViewHolder holder = (InviterViewHolder) lambda.receiver;
        if (!InviteModeChecker.isMode(InviteMode.MANUAL)
                && ServiceLocator18.linkMicService().getOnlineGuests(true).size() != ServiceLocator18.linkMicService().getAllGuests().size()) {
            ToastUtils.show(2131853440);
        } else {
            // The button shows its loading state before sendInvite runs. The callback that is
            // passed along carries the holder, so the button can be reached again when the result
            // arrives.
            ActionButton3 button = holder.inviteButton;
            if (button != null) {
                button.showLoading();
            }
            ((TwoMatchInviterBinder) lambda.argument).sendInvite(new AwS531S0100000_28_I1(holder, 1325));
        }
        return Unit.INSTANCE;
    }

    /**
     * Binds state, content and slots to the owner fragment, in that order. The state reducer
     * carries the match item component.
     */
    public static final Object onAssemblerReady(AwS393S0200000_28_I1 lambda, Object obj) {
        MatchItemComponent component = (MatchItemComponent) lambda.argument;
        Fragment owner = (Fragment) lambda.receiver;
        Assembler assembler = (Assembler) obj;
        assembler.bindState(owner, new AwS562S0100000_28_I1(component, 700));
        assembler.bindContent(owner, AFwS182S0000000_18_I1.instanceAt(344));
        assembler.bindSlots(owner, AFwS187S0000000_21_I1.instanceAt(492));
        return Unit.INSTANCE;
    }

    /**
     * Accepted decisions go to the receiver callback and all other decisions go to the argument
     * callback. A null callback drops the event without any error.
     */
    public static final Object onDecisionEvent(AwS393S0200000_28_I1 lambda, Object obj) {
        Function1 callback;
        MatchDecisionEvent decision = (MatchDecisionEvent) obj;
        if (decision.accepted) {
            callback = (Function1) lambda.receiver;
            if (callback != null) {
                callback.invoke(decision);
            }
        } else {
            callback = (Function1) lambda.argument;
            if (callback != null) {
                callback.invoke(decision);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The message payload is handled first under the "open_message" action. Only after that does
     * the interactive mode manager see the battle message.
     */
    public static final Object onMessageShown(AwS393S0200000_28_I1 lambda, Object obj) {
        MessageEvent it = (MessageEvent) obj;
        MatchAudienceWidgetV2 widget = (MatchAudienceWidgetV2) lambda.receiver;
        widget.handleAction(it.payload, "open_message");
        InteractiveModeManager interactiveModeManager = widget.interactiveModeManager;
        if (interactiveModeManager != null) {
            LinkMicBattleMessage message = (LinkMicBattleMessage) lambda.argument;
            AtomicCapabilityListener capabilityListener = interactiveModeManager.capabilityListener;
            if (capabilityListener != null) {
                capabilityListener.onBattleMessage(message);
            }
            // The layout coordinator is passed the state as it stands after reset, not the state
            // from before it.
            if (interactiveModeManager.isActive()) {
                interactiveModeManager.reset();
                LayoutCoordinator layoutCoordinator = interactiveModeManager.layoutCoordinator;
                if (layoutCoordinator != null) {
                    layoutCoordinator.onStateChanged(interactiveModeManager.state);
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Logs the effect and then pushes a state update whose reducer carries the item's UUID.
     */
    public static final Object onHammerStarApplied(AwS393S0200000_28_I1 lambda, Object obj) {
        AssemViewModel viewModel = (MatchHammerViewModel) lambda.receiver;
        UUID itemId = (UUID) lambda.argument;
        Logger13.logInfo("MatchItemHammerVM", "Hammer star effect applied");
        viewModel.setState(new AwS562S0100000_28_I1(itemId, 719));
        return Unit.INSTANCE;
    }

    /**
     * When the condition is met, every condition in the map is released before autoRun starts. The
     * map is not emptied, so its entries remain in it after release. When the condition is not
     * met, only a warning is logged.
     */
    public static final Object onConditionMet(AwS393S0200000_28_I1 lambda, Object obj) {
        if ((Boolean) obj) {
            Map handledConditions = (Map) lambda.receiver;
            Iterator it = handledConditions.values().iterator();
            while (it.hasNext()) {
                ((PlayCondition) it.next()).release();
            }
            ((PlaybookEntityBase) lambda.argument).autoRun();
        } else {
            Logger13.logWarn("playbook_auto_run", "condition not met");
        }
        return Unit.INSTANCE;
    }

    /**
     * The undo click is reported before any lookup. Every later step is skipped silently if
     * something in the chain is null: the service, view model, channel item, state, flow, steps or
     * first step.
     */
    public static final Object onUndoPlaybookClick(AwS393S0200000_28_I1 lambda, Object obj) {
        EventTracker13.reportPlaybookAction(((Playbook) lambda.receiver).playbookId, "click", "undo");
        PlaybookStatusViewHolder holder = (PlaybookStatusViewHolder) lambda.argument;
        BasePlaybookService playbookService = PlaybookHelper.getPlaybookService(holder.owner);
        if (playbookService != null) {
            Playbook playbook = (Playbook) lambda.receiver;
            PlaybookAnchorViewModel viewModel = (PlaybookAnchorViewModel) playbookService.viewModel;
            if (viewModel != null) {
                ChannelItem channelItem = viewModel.channelManager.channelItems.get(PlaybookUtilKt.getPlaybookKey(playbook));
                if (channelItem != null) {
                    Logger13.logDebug("PlaybookDetailHandlerV2", "undoDecorationStep");
                    PlaybookController2 controller = channelItem.controller;
                    // Undo applies only in decoration state and only to the first step of the
                    // flow.
                    if (PlaybookUtilKt.isDecorationState(controller.state)) {
                        PlaybookStateValue playbookState = controller.state;
                        if (playbookState != null) {
                            PlaybookFlow flow = playbookState.flow;
                            if (flow != null) {
                                List<PlaybookStep> steps = flow.steps;
                                if (steps != null) {
                                    PlaybookStep step = (PlaybookStep) ListUtils3.getOrNull(0, steps);
                                    if (step != null) {
                                        PlaybookStatus currentStatus = step.status;
                                        PlaybookStatus undoing = PlaybookStatus.UNDOING;
                                        // Checking for UNDOING and then setting it before any task
                                        // runs prevents a repeated click from starting a second
                                        // undo of the same step.
                                        if (currentStatus != undoing) {
                                            PlaybookStepListener3 stepListener = controller.stepListener;
                                            if (stepListener != null) {
                                                stepListener.onStepUndo(step);
                                            }
                                            PlaybookStepListener3 uiStepListener = controller.uiStepListener;
                                            if (uiStepListener != null) {
                                                uiStepListener.onStepUndo(step);
                                            }
                                            step.status = undoing;
                                            List<PlaybookTask> tasks = step.tasks;
                                            // Task types that isUnsupportedType flags are dropped
                                            // first. The remaining tasks are then split into
                                            // "layout" tasks, which are passed to completeUndo,
                                            // and all other tasks, which need to be reverted.
                                            ArrayList validTasks = new ArrayList();
                                            for (Object next : tasks) {
                                                if (!PlayEntityUtilKt.isUnsupportedType(((PlaybookTask) next).type)) {
                                                    validTasks.add(next);
                                                }
                                            }
                                            ArrayList layoutTasks = new ArrayList();
                                            for (Object next2 : validTasks) {
                                                if (Intrinsics.areEqual(((PlaybookTask) next2).type, "layout")) {
                                                    layoutTasks.add(next2);
                                                }
                                            }
                                            ArrayList decoTasks = new ArrayList();
                                            for (Object next3 : validTasks) {
                                                if (!Intrinsics.areEqual(((PlaybookTask) next3).type, "layout")) {
                                                    decoTasks.add(next3);
                                                }
                                            }
                                            // When there are no tasks to revert, the undo
                                            // completes at once and no timeout is scheduled.
                                            if (decoTasks.isEmpty()) {
                                                controller.completeUndo(step, layoutTasks);
                                            } else {
                                                // The counter starts at the number of tasks to
                                                // revert. For example, with three tasks where one
                                                // has no play rule, the loop brings the counter to
                                                // 2, and the two pending reverts must finish before
                                                // it reaches 0.
                                                AtomicInteger atomicInteger = new AtomicInteger(decoTasks.size());
                                                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                                                // Fallback after 3 s; the flag lets the undo complete only once.
                                                CapturingRunnable4 timeoutRunnable = new CapturingRunnable4(atomicBoolean, controller, layoutTasks, step, 1);
                                                MainHandler2.postDelayed(timeoutRunnable, 3000L);
                                                Iterator it2 = decoTasks.iterator();
                                                while (it2.hasNext()) {
                                                    PlaybookTask task = (PlaybookTask) it2.next();
                                                    PlayRule playRule = task.playRule;
                                                    if (playRule != null) {
                                                        // Each revert callback receives the same counter,
                                                        // flag, timeout runnable, controller, layout tasks
                                                        // and step that the direct path below uses.
                                                        AwS30S0600000_28_I1 revertCallback = new AwS30S0600000_28_I1(atomicInteger, atomicBoolean, timeoutRunnable, controller, layoutTasks, step, 0);
                                                        playRule.revert(revertCallback);
                                                    } else {
                                                        // A task without a play rule counts as reverted at
                                                        // once. The decrement that brings the counter to 0,
                                                        // together with a successful compareAndSet, cancels
                                                        // the timeout and completes the undo. If no task has
                                                        // a play rule, this happens during the loop.
                                                        if (atomicInteger.decrementAndGet() == 0 && atomicBoolean.compareAndSet(false, true)) {
                                                            MainHandler2.removeCallbacks(timeoutRunnable);
                                                            controller.completeUndo(step, layoutTasks);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * The log shows the scene, the total count and at most the first five entries. The callback
     * always receives the full list.
     */
    public static final Object onCatalogResolved(AwS393S0200000_28_I1 lambda, Object obj) {
        List resolved = (List) obj;
        MatchEffectScene scene = (MatchEffectScene) lambda.receiver;
        Logger13.logInfo("MatchEffectPreviewEntity",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append("[resolveGoofyCatalog] resolved scene=").append(scene)
                        .append(", size=").append(resolved.size()).append(", first=").append(ListUtils3.take(resolved, 5))));
        ((Function1) lambda.argument).invoke(resolved);
        return Unit.INSTANCE;
    }

    /**
     * The confirm action is a new instance that carries the same playbook and status holder,
     * matching the casts in onUndoPlaybookClick. The cancel action is a shared instance from
     * AFwS200S0000000_28_I1.
     */
    public static final Object buildUndoDialog(AwS393S0200000_28_I1 lambda, Object obj) {
        DialogBuilder4 builder = (DialogBuilder4) obj;
        builder.setConfirmAction(2131856790,
                new AwS393S0200000_28_I1((Playbook) lambda.receiver, (PlaybookStatusViewHolder) lambda.argument, 119));
        builder.setCancelAction(2131856789, AFwS200S0000000_28_I1.instanceAt(303));
        return Unit.INSTANCE;
    }

    /**
     * Forwards only the event's data to the holder's listener.
     */
    public static final Object onRowSelected(AwS393S0200000_28_I1 lambda, Object obj) {
        PlaybookHeaderViewHolder holder = (PlaybookHeaderViewHolder) lambda.receiver;
        PlaybookEventData event = (PlaybookEventData) lambda.argument;
        holder.listener.onEvent(event.data);
        return Unit.INSTANCE;
    }

    /**
     * Passes the captured item to onItemClicked.
     */
    public static final Object onProfileClicked(AwS393S0200000_28_I1 lambda, Object obj) {
        AbstractPlaybookViewHolder holder = (AbstractPlaybookViewHolder) lambda.receiver;
        PlaybookItemModel item = (PlaybookItemModel) lambda.argument;
        holder.onItemClicked(item);
        return Unit.INSTANCE;
    }

    /**
     * Follows the same path as onProfileClicked.
     */
    public static final Object onProfileNameClicked(AwS393S0200000_28_I1 lambda, Object obj) {
        AbstractPlaybookViewHolder holder = (AbstractPlaybookViewHolder) lambda.receiver;
        PlaybookItemModel item = (PlaybookItemModel) lambda.argument;
        holder.onItemClicked(item);
        return Unit.INSTANCE;
    }

    /**
     * Follows the same path as onProfileClicked.
     */
    public static final Object onProfileBadgeClicked(AwS393S0200000_28_I1 lambda, Object obj) {
        AbstractPlaybookViewHolder holder = (AbstractPlaybookViewHolder) lambda.receiver;
        PlaybookItemModel item = (PlaybookItemModel) lambda.argument;
        holder.onItemClicked(item);
        return Unit.INSTANCE;
    }

    /**
     * Events with a score of -10000 or lower skip all bookkeeping, but onFlagEvent still receives
     * them at the end.
     */
    public static final Object onScoreChanged(AwS393S0200000_28_I1 lambda, Object obj) {
        FlagEvent flagEvent = (FlagEvent) obj;
        CatchBeansPlayingCoordinatorAnchor anchor = (CatchBeansPlayingCoordinatorAnchor) lambda.argument;
        if (flagEvent.score > -10000) {
            BeansUpdateScoreParams.DropCaught dropCaught = new BeansUpdateScoreParams.DropCaught();
            IntRef totalGain = (IntRef) lambda.receiver;
            int i = totalGain.element;
            int i2 = flagEvent.score;
            // The gain is the new score minus the last score, with negative values clamped to 0.
            // For example, with a last score of 30, a new score of 45 and a total of 10, the total
            // becomes 25. A new score of 20 adds nothing, but lastScore still drops to 20.
            int scoreChange = i2 - anchor.lastScore;
            if (scoreChange < 0) {
                scoreChange = 0;
            }
            dropCaught.totalScoreGain = totalGain.element = i + scoreChange;
            ScoreChangeReason scoreChangeReason = flagEvent.reason;
            // When the event carries no reason, the drop type and source default to 0.
            dropCaught.dropType = scoreChangeReason != null ? scoreChangeReason.dropType : 0;
            dropCaught.source = scoreChangeReason != null ? scoreChangeReason.source : 0;
            dropCaught.score = i2;
            anchor.lastScore = i2;
            ((ArrayList) anchor.caughtDrops).add(dropCaught);
            CatchBeansPlayingCoordinatorAnchor anchor2 = (CatchBeansPlayingCoordinatorAnchor) lambda.argument;
            // Message 4736 is sent while no score time has been recorded yet.
            if (anchor2.lastScoreTime < 0L) {
                Message m = Message.obtain();
                m.what = 4736;
                ViewUtils.sendMessage(anchor2.handler, m);
            }
            // lastScoreTime is set only after the check above. This means the message goes out for
            // the first recorded score only, because every later event finds a non-negative time.
            CatchBeansPlayingCoordinatorAnchor anchor22 = (CatchBeansPlayingCoordinatorAnchor) lambda.argument;
            anchor22.lastGameState = flagEvent.gameState;
            anchor22.lastScoreTime = System.currentTimeMillis();
        }
        ((CatchBeansPlayingCoordinatorAnchor) lambda.argument).onFlagEvent(flagEvent);
        return Unit.INSTANCE;
    }

    /**
     * Passes the owner, the callback's own params and the status to request. The result is
     * returned directly rather than Unit.
     */
    public static final Object onStatusRequested(AwS393S0200000_28_I1 lambda, Object obj) {
        MediaItem4 callback = (MediaItem4) obj;
        RouteContext owner = (RouteContext) lambda.receiver;
        RequestStatus type = (RequestStatus) lambda.argument;
        return callback.request(owner, callback.params, type);
    }

    /**
     * Nothing happens while a match is running and its state is MATCH_START.
     */
    public static Object onCountdownTick(AwS393S0200000_28_I1 lambda, Object obj) {
        long ts = ((Number) obj).longValue();
        if (!ServiceLocator18.battleService().isInMatch()
                || ServiceLocator18.battleService().getMatchState(false) != BattleState.MATCH_START) {
            CountdownPresenter presenter = (CountdownPresenter) lambda.receiver;
            DataChannel dataChannel = (DataChannel) lambda.argument;
            // Leaving this block early shows the countdown; running to its end hides it.
            showCountdown:
            {
                // Inside a match, the countdown is shown for the inviter. It is shown for the
                // invitee only when the invitee setting is enabled.
                if (ServiceLocator18.battleService().isInMatch()) {
                    if (ServiceLocator18.battleService().isInviter()
                            || LiveMatchCountDownInviteeFixEnableSetting.INSTANCE.isEnable() && ServiceLocator18.battleService().isInvitee()) {
                        break showCountdown;
                    }
                } else {
                    // Outside a match, the countdown is shown if either the reported battle state
                    // or the rematch channel's value is INVITED. The channel value is compared by
                    // reference.
                    BattleState stat = MatchEventReporter.getBattleState(dataChannel);
                    Object live = dataChannel.get(BattleReMatchStateChannel.class);
                    BattleState battleState = BattleState.INVITED;
                    if (stat == battleState || live == battleState) {
                        break showCountdown;
                    }
                }
                // Hiding happens only when the play mode is neither take-the-stage nor catch-bean.
                // In those two modes the countdown is left unchanged.
                if (!ServiceLocator18.roomService().getPlayMode().isTakeTheStage()
                        && !ServiceLocator18.roomService().getPlayMode().isCatchBean()) {
                    presenter.cancelCountdown();
                    // A non-positive time skips the refresh while BattleInviteGuard reports the
                    // invite as locked. A positive time always refreshes. In both cases the view
                    // is set to View.GONE.
                    if (ts <= 0L) {
                        if (!BattleInviteGuard.isInviteLocked()) {
                            presenter.refresh("observe::BattleInvitingTimeLeftChannel");
                        }
                    } else {
                        presenter.refresh("observe::BattleInvitingTimeLeftChannel");
                    }
                    StyledTextView styledTextView = presenter.countdownView;
                    if (styledTextView != null) {
                        ViewUtils.setVisibility(styledTextView, 8);
                    }
                }
                // Returning here makes sure the hide path never falls through to the show path
                // below.
                return Unit.INSTANCE;
            }
            // The same play-mode check applies when showing. The view is made visible with
            // View.VISIBLE and displays the raw tick value, so a value of 12 shows "12".
            if (!ServiceLocator18.roomService().getPlayMode().isTakeTheStage()
                    && !ServiceLocator18.roomService().getPlayMode().isCatchBean()) {
                CountdownPresenter presenter2 = (CountdownPresenter) lambda.receiver;
                presenter2.cancelCountdown();
                presenter2.refresh("handleCountdownState");
                StyledTextView styledTextView = presenter2.countdownView;
                if (styledTextView != null) {
                    ViewUtils.setVisibility(styledTextView, 0);
                }
                TextView textView = presenter2.countdownView;
                if (textView != null) {
                    textView.setText(String.valueOf(ts));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
