/*
 * Packs many different two-value closures into one Function1 class. Each constructor records a
 * selector int in kind and stores its two captured references in first and second, both typed as
 * Object. Most constructors store their arguments in parameter order. A few always reverse them,
 * and three reverse them only for particular kind values. So the field layout is set by the
 * constructor together with kind, and anything reading first or second must cast them by kind, not
 * by the static types it passed in. Instances share no state: each owns only its own two captures
 * and its selector.
 */
package kotlin.jvm.internal;
import app.EventSource;
import app.EventSink;
import app.LambdaBase;
import app.IntHolder;
import app.ObjectHolder;
import app.BooleanHolder;
import app.LongHolder;
import app.ArrayConsumer;
import app.TaskScheduler;
import app.ResultHandler;
import app.ResultPayload;
import app.PairConsumer;
import app.GoodyBagController;
import app.ReplyOverlayHost;
import app.ItemBinder;
import app.BoundItem;
import app.ui.BaseMessage2;
import app.ui.BattleData;
import app.ui.CoHostUser;
import app.ui.ItemListener5;
import app.ui.LiveMatchBasicScoreComponent;
import app.ui.ContributorListComponent;
import app.ui.MvpAnimationPresenter;
import app.AnimationCallbackHolder;
import app.ui.BottomSheetBase;
import app.ui.MatchItemComponent;
import app.ui.CountdownPresenter;
import kotlin.jvm.internal.LynxStreamData;
import app.ui.LinkMicSession;
import app.ui.InviterController;
import app.ui.InviterSource;
import app.CompetitionHolder;
import app.ui.CompetitionState;
import app.ui.CatchBeansSettlementCoordinatorAnchor;
import app.ui.CompetitionInfoFetcher;
import app.ui.SwitchPanelAdapterHolder;
import app.ui.CompetitionModeItem;
import app.ui.TakeStageTracker;
import app.ui.SeatItem;
import app.ui.TakeStageSwitchTracker;
import app.ui.InviterViewHolder;
import app.ui.TwoMatchInviterBinder;
import app.MatchCallbackHolder;
import app.ui.BattleMatchCoordinator;
import app.ui.HostContext;
import app.ui.RematchGuideButton;
import app.ui.MatchStartAnimationComponent;
import app.ui.MatchAvatarOverride;
import app.MatchCountDownHolder;
import app.MatchPanelHolder;
import app.MatchPanelItem;
import app.ui.ConfigValue;
import app.ui.MultiCoHostPresenter3;
import app.ui.ImpressionController;
import app.ui.ClickTimer2;
import app.ui.ModeController;
import app.ui.ModeParams;
import app.ui.RecommendUserType;
import app.ui.CoHostInviteListLynxViewHolder;
import app.CoHostInviteAdapter;
import app.ui.FypLiveContext;
import app.ui.PlaybookViewModel;
import app.ui.PlaybookEventData;
import app.ui.PlaybookHeaderViewHolder;
import app.ui.AbstractPlaybookViewHolder;
import app.ui.PlaybookItemModel;
import app.ui.PlaybookTask;
import app.ui.PlaybookEntityBase;
import app.ui.PlaybookEditorItem;
import app.PlaybookTaskInfo;
import app.ui.PlaybookTaskViewHolder;
import app.PlaybookTaskAdapter;
import app.PlaybookSection;
import app.PlaybookCell;
import app.PlaybookCellModel;
import app.PlaybookCellInfo;
import app.PlaybookRowData;
import app.PlaybookRowView;
import app.ui.GiftSelectionView;
import app.ui.MatchSpecificGiftInlineConfig;
import app.ui.MatchEffectPreviewInlineView;
import app.ui.EffectState11;
import app.ui.MatchEffectScene;
import app.ui.CarrierMessage;
import app.ui.ReplayProgressPresenter;
import app.ui.ProgressHandleView;
import app.ui.PlaybackState5;
import app.ui.ReplayScrollController;
import app.ui.CohostLayoutHolder;
import app.ui.BridgeHost;
import app.ui.BitmapProvider;
import app.ui.DataChannelHolder6;
import app.ui.PanelController4;
import app.ui.ErrorInfo11;
import app.ui.FeedSource;
import app.ui.TextSetter;
import app.ui.CohostState;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.bytedance.android.live.effect.karaoke.fragments.KaraokeSongListFragment;
import com.bytedance.android.live.liveinteract.cohost.playentity.CohostEntity;
import com.bytedance.android.live.liveinteract.cohost.playentity.DesignatedGiftV2Entity;
import com.bytedance.android.live.liveinteract.cohost.playentity.MatchEffectPreviewEntity;
import com.bytedance.android.live.liveinteract.cohost.playentity.MatchToggleEntity;
import com.bytedance.android.live.liveinteract.competition.game.playing.CatchBeansPlayingCoordinatorAnchor;
import com.bytedance.android.live.liveinteract.competition.widget.CompetitionAudienceWidget;
import com.bytedance.android.live.liveinteract.matchv2.connection.combinedmatch.view.CombinedMatchInviterFragment;
import com.bytedance.android.live.liveinteract.matchv2.connection.teampair.view.inviter.TeamPairInviterFragment;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.BasePlaybookEditorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playcondition.HeaderFinishSettingCondition;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.RoomTitleEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TextHeaderConfig;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TextHeaderEntity;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.TopicEntity;
import com.bytedance.android.live.liveinteract.multihost.biz.link.MultiCoHostWidget;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiCoHostBeInvitedFragment;
import com.bytedance.android.live.liveinteract.multihost.biz.link.fragment.MultiHostInviteListFragmentV2;
import com.bytedance.android.live.liveinteract.multihost.biz.lynx.InteractionLynxContainerLayout;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.MatchHammerAssem;
import com.bytedance.android.live.liveinteract.multimatch.matchitem.component.effectcard.MatchHammerViewModel;
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchCountDownViewModel;
import com.bytedance.android.live.liveinteract.multimatch.widget.MatchBaseWidget;
import com.bytedance.android.livesdk.impl.revenue.goodybag.widget.GoodyBagWidget;
import com.bytedance.android.livesdk.model.message.LinkMicBattleMessage;
import com.bytedance.android.livesdkapi.host.IHostSubscription;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock;
import com.ss.android.ugc.aweme.social.thought.ui.aggregated.longpress.ThoughtLongPressReplyOverlay;
import java.util.UUID;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Every constructor passes the constant 1 to LambdaBase, which matches the single parameter that
 * Function1 declares. Function1 is used here without type arguments, so its argument and result
 * are plain Object, and type checks can only happen through casts.
 */
public class CaptureLambda4 extends LambdaBase implements Function1 {
    /**
     * First captured reference, usually the constructor's first argument, but not for the
     * reversing constructors below. It is public and not final, so unlike kind it can be
     * reassigned after construction.
     */
    public Object first;
    /**
     * Second captured reference. It is typed Object, like first, so that one field pair can carry
     * every type combination the constructors accept, and readers must cast it back to whatever
     * type their kind implies.
     */
    public Object second;
    // Selects which captured body this instance runs.
    public final int kind;

    /**
     * Captures nothing: both fields are set to null, which is also their default value, so reading
     * first or second on an instance built this way always yields null until something assigns
     * them.
     */
    public CaptureLambda4(int i) {
        super(1);
        kind = i;
        first = null;
        second = null;
    }

    /**
     * Stores the pair in parameter order except when kind is 111; then the sink goes into first
     * and the source into second. The test 111 - i != 0 means the same as i != 111, because a
     * wrapped int difference is zero only when the two values are equal. For example, i = 110
     * gives 1 and keeps the normal order, while i = 111 gives 0 and swaps.
     */
    public CaptureLambda4(EventSource eventSource, EventSink eventSink, int i) {
        super(1);
        kind = i;
        if (111 - i != 0) {
            first = eventSource;
            second = eventSink;
        } else {
            first = eventSink;
            second = eventSource;
        }
    }

    /**
     * Two IntHolder captures, kept in parameter order. The next overload also takes an IntHolder
     * first, so a call that passes a bare null as the second argument is ambiguous and will not
     * compile without a cast.
     */
    public CaptureLambda4(IntHolder intHolder, IntHolder intHolder2, int i) {
        super(1);
        kind = i;
        first = intHolder;
        second = intHolder2;
    }

    /**
     * Pairs an IntHolder with the playing coordinator, holder in first. This is the same first
     * parameter type as the overload above, so only the static type of the second argument decides
     * which constructor runs.
     */
    public CaptureLambda4(IntHolder intHolder, CatchBeansPlayingCoordinatorAnchor catchBeansPlayingCoordinatorAnchor, int i) {
        super(1);
        kind = i;
        first = intHolder;
        second = catchBeansPlayingCoordinatorAnchor;
    }

    /**
     * BooleanHolder in first and the inviter fragment in second, in parameter order, unlike the
     * TeamPairInviterFragment overload further down, which normally puts the fragment first.
     */
    public CaptureLambda4(BooleanHolder booleanHolder, CombinedMatchInviterFragment combinedMatchInviterFragment, int i) {
        super(1);
        kind = i;
        first = booleanHolder;
        second = combinedMatchInviterFragment;
    }

    /**
     * Keeps the int array reference itself in second. Plain assignment does not copy the array, so
     * element writes made through the caller's reference are visible through this object, and the
     * reverse is also true.
     */
    public CaptureLambda4(ArrayConsumer arrayConsumer, int[] values, int i) {
        super(1);
        kind = i;
        first = arrayConsumer;
        second = values;
    }

    /**
     * Captures a scheduler and a Runnable exactly as given. No argument is checked here, so a null
     * for either is stored as is.
     */
    public CaptureLambda4(TaskScheduler taskScheduler, Runnable runnable, int i) {
        super(1);
        kind = i;
        first = taskScheduler;
        second = runnable;
    }

    /**
     * Result handler in first and its payload in second, kept in parameter order.
     */
    public CaptureLambda4(ResultHandler resultHandler, ResultPayload resultPayload, int i) {
        super(1);
        kind = i;
        first = resultHandler;
        second = resultPayload;
    }

    /**
     * Stores a kotlin.Pair as a single capture, so the two values inside it travel together in
     * second rather than taking both fields.
     */
    public CaptureLambda4(PairConsumer pairConsumer, Pair pair, int i) {
        super(1);
        kind = i;
        first = pairConsumer;
        second = pair;
    }

    /**
     * Controller in first and widget in second. Nothing links their lifetimes here: this object
     * simply keeps both reachable for as long as it lives.
     */
    public CaptureLambda4(GoodyBagController goodyBagController, GoodyBagWidget goodyBagWidget, int i) {
        super(1);
        kind = i;
        first = goodyBagController;
        second = goodyBagWidget;
    }

    /**
     * Listener in first and room title entity in second. The following TopicEntity overload has
     * the same first parameter, so a null second argument needs a cast to pick between them.
     */
    public CaptureLambda4(ItemListener5 itemListener5, RoomTitleEntity roomTitleEntity, int i) {
        super(1);
        kind = i;
        first = itemListener5;
        second = roomTitleEntity;
    }

    /**
     * Same layout as the room title overload: the listener in first and the topic entity in
     * second.
     */
    public CaptureLambda4(ItemListener5 itemListener5, TopicEntity topicEntity, int i) {
        super(1);
        kind = i;
        first = itemListener5;
        second = topicEntity;
    }

    /**
     * Host in first and overlay in second, in parameter order.
     */
    public CaptureLambda4(ReplyOverlayHost replyOverlayHost, ThoughtLongPressReplyOverlay thoughtLongPressReplyOverlay, int i) {
        super(1);
        kind = i;
        first = replyOverlayHost;
        second = thoughtLongPressReplyOverlay;
    }

    /**
     * Binder in first and bound item in second.
     */
    public CaptureLambda4(ItemBinder itemBinder, BoundItem boundItem, int i) {
        super(1);
        kind = i;
        first = itemBinder;
        second = boundItem;
    }

    /**
     * Score component in first and DataChannel in second. Several other overloads also place a
     * DataChannel in second, paired with a different first type.
     */
    public CaptureLambda4(LiveMatchBasicScoreComponent liveMatchBasicScoreComponent, DataChannel dataChannel, int i) {
        super(1);
        kind = i;
        first = liveMatchBasicScoreComponent;
        second = dataChannel;
    }

    /**
     * Contributor list component in first and match widget in second. A Fragment overload near the
     * end also stores a MatchBaseWidget in second.
     */
    public CaptureLambda4(ContributorListComponent contributorListComponent, MatchBaseWidget matchBaseWidget, int i) {
        super(1);
        kind = i;
        first = contributorListComponent;
        second = matchBaseWidget;
    }

    /**
     * Reverses parameter order: the LongHolder goes into first and the presenter into second, even
     * though the presenter is the first argument.
     */
    public CaptureLambda4(MvpAnimationPresenter mvpAnimationPresenter, LongHolder longHolder, int i) {
        super(1);
        kind = i;
        first = longHolder;
        second = mvpAnimationPresenter;
    }

    /**
     * Takes the same first parameter type as the LongHolder overload above but keeps parameter
     * order, so here the presenter sits in first. The two layouts differ for the same presenter
     * type, which is why kind, not the argument types, determines how the fields must be read.
     */
    public CaptureLambda4(MvpAnimationPresenter mvpAnimationPresenter, View view, int i) {
        super(1);
        kind = i;
        first = mvpAnimationPresenter;
        second = view;
    }

    /**
     * Callback holder in first and ObjectHolder in second.
     */
    public CaptureLambda4(AnimationCallbackHolder animationCallbackHolder, ObjectHolder objectHolder, int i) {
        super(1);
        kind = i;
        first = animationCallbackHolder;
        second = objectHolder;
    }

    /**
     * Keeps a nested Function1 in second. This class is itself a Function1, so one instance can be
     * passed into another to build a chain of captures.
     */
    public CaptureLambda4(BottomSheetBase bottomSheetBase, Function1 function1, int i) {
        super(1);
        kind = i;
        first = bottomSheetBase;
        second = function1;
    }

    /**
     * Presenter in first and DataChannel in second, the same slot used by the other DataChannel
     * overloads.
     */
    public CaptureLambda4(CountdownPresenter countdownPresenter, DataChannel dataChannel, int i) {
        super(1);
        kind = i;
        first = countdownPresenter;
        second = dataChannel;
    }

    /**
     * Session in first and battle message in second.
     */
    public CaptureLambda4(LinkMicSession linkMicSession, LinkMicBattleMessage linkMicBattleMessage, int i) {
        super(1);
        kind = i;
        first = linkMicSession;
        second = linkMicBattleMessage;
    }

    /**
     * Controller in first and message in second.
     */
    public CaptureLambda4(InviterController inviterController, BaseMessage2 baseMessage, int i) {
        super(1);
        kind = i;
        first = inviterController;
        second = baseMessage;
    }

    /**
     * Holder in first and inviter source in second.
     */
    public CaptureLambda4(CompetitionHolder competitionHolder, InviterSource inviterSource, int i) {
        super(1);
        kind = i;
        first = competitionHolder;
        second = inviterSource;
    }

    /**
     * Keeps a Function0 in second. Storing it does not call it; it is only held alongside the
     * state object.
     */
    public CaptureLambda4(CompetitionState competitionState, Function0 function0, int i) {
        super(1);
        kind = i;
        first = competitionState;
        second = function0;
    }

    /**
     * Settlement coordinator in first and BooleanHolder in second, the reverse of the earlier
     * BooleanHolder overload, where the holder sits in first.
     */
    public CaptureLambda4(CatchBeansSettlementCoordinatorAnchor catchBeansSettlementCoordinatorAnchor, BooleanHolder booleanHolder, int i) {
        super(1);
        kind = i;
        first = catchBeansSettlementCoordinatorAnchor;
        second = booleanHolder;
    }

    /**
     * Keeps a two-argument Function2 in second next to the fetcher; storing it does not call it.
     */
    public CaptureLambda4(CompetitionInfoFetcher competitionInfoFetcher, Function2 function2, int i) {
        super(1);
        kind = i;
        first = competitionInfoFetcher;
        second = function2;
    }

    /**
     * Mode item in first and adapter holder in second.
     */
    public CaptureLambda4(CompetitionModeItem competitionModeItem, SwitchPanelAdapterHolder switchPanelAdapterHolder, int i) {
        super(1);
        kind = i;
        first = competitionModeItem;
        second = switchPanelAdapterHolder;
    }

    /**
     * Tracker in first and seat in second. The next overload also takes a SeatItem second but a
     * different tracker type first.
     */
    public CaptureLambda4(TakeStageTracker takeStageTracker, SeatItem seatItem, int i) {
        super(1);
        kind = i;
        first = takeStageTracker;
        second = seatItem;
    }

    /**
     * Same layout as the tracker overload above: the switch tracker in first and the seat in
     * second.
     */
    public CaptureLambda4(TakeStageSwitchTracker takeStageSwitchTracker, SeatItem seatItem, int i) {
        super(1);
        kind = i;
        first = takeStageSwitchTracker;
        second = seatItem;
    }

    /**
     * View holder in first and binder in second.
     */
    public CaptureLambda4(InviterViewHolder inviterViewHolder, TwoMatchInviterBinder twoMatchInviterBinder, int i) {
        super(1);
        kind = i;
        first = inviterViewHolder;
        second = twoMatchInviterBinder;
    }

    /**
     * Holder in first and dismiss callback in second. The ProgressHandleView overload below also
     * keeps a DismissCallback in second.
     */
    public CaptureLambda4(MatchCallbackHolder matchCallbackHolder, DismissCallback dismissCallback, int i) {
        super(1);
        kind = i;
        first = matchCallbackHolder;
        second = dismissCallback;
    }

    /**
     * Coordinator in first and a CapturingLambda4 in second. The following HostContext overload
     * stores the same second type behind a different first type.
     */
    public CaptureLambda4(BattleMatchCoordinator battleMatchCoordinator, CapturingLambda4 capturingLambda4, int i) {
        super(1);
        kind = i;
        first = battleMatchCoordinator;
        second = capturingLambda4;
    }

    public CaptureLambda4(HostContext hostContext, CapturingLambda4 capturingLambda4, int i) {
        super(1);
        kind = i;
        first = hostContext;
        second = capturingLambda4;
    }

    /**
     * Button in first and a Function0 in second, in the same shape as the other Function0
     * captures.
     */
    public CaptureLambda4(RematchGuideButton rematchGuideButton, Function0 function0, int i) {
        super(1);
        kind = i;
        first = rematchGuideButton;
        second = function0;
    }

    /**
     * Animation component in first and avatar override in second.
     */
    public CaptureLambda4(MatchStartAnimationComponent matchStartAnimationComponent, MatchAvatarOverride matchAvatarOverride, int i) {
        super(1);
        kind = i;
        first = matchStartAnimationComponent;
        second = matchAvatarOverride;
    }

    /**
     * Holder in first and countdown view model in second.
     */
    public CaptureLambda4(MatchCountDownHolder matchCountDownHolder, MatchCountDownViewModel matchCountDownViewModel, int i) {
        super(1);
        kind = i;
        first = matchCountDownHolder;
        second = matchCountDownViewModel;
    }

    /**
     * Panel holder in first and panel item in second.
     */
    public CaptureLambda4(MatchPanelHolder matchPanelHolder, MatchPanelItem matchPanelItem, int i) {
        super(1);
        kind = i;
        first = matchPanelHolder;
        second = matchPanelItem;
    }

    /**
     * Config value in first and click timer in second.
     */
    public CaptureLambda4(ConfigValue configValue, ClickTimer2 clickTimer, int i) {
        super(1);
        kind = i;
        first = configValue;
        second = clickTimer;
    }

    /**
     * Presenter in first and invited fragment in second.
     */
    public CaptureLambda4(MultiCoHostPresenter3 multiCoHostPresenter, MultiCoHostBeInvitedFragment multiCoHostBeInvitedFragment, int i) {
        super(1);
        kind = i;
        first = multiCoHostPresenter;
        second = multiCoHostBeInvitedFragment;
    }

    /**
     * Controller in first and user type in second.
     */
    public CaptureLambda4(ImpressionController impressionController, RecommendUserType recommendUserType, int i) {
        super(1);
        kind = i;
        first = impressionController;
        second = recommendUserType;
    }

    /**
     * Mode controller in first and parameters in second.
     */
    public CaptureLambda4(ModeController modeController, ModeParams modeParams, int i) {
        super(1);
        kind = i;
        first = modeController;
        second = modeParams;
    }

    /**
     * View holder in first and adapter in second.
     */
    public CaptureLambda4(CoHostInviteListLynxViewHolder coHostInviteListLynxViewHolder, CoHostInviteAdapter coHostInviteAdapter, int i) {
        super(1);
        kind = i;
        first = coHostInviteListLynxViewHolder;
        second = coHostInviteAdapter;
    }

    /**
     * View model in first and context in second. The next overload takes the same view model type
     * with a DataChannel instead, so a null second argument is ambiguous between the two.
     */
    public CaptureLambda4(PlaybookViewModel playbookViewModel, FypLiveContext fypLiveContext, int i) {
        super(1);
        kind = i;
        first = playbookViewModel;
        second = fypLiveContext;
    }

    /**
     * View model in first and DataChannel in second.
     */
    public CaptureLambda4(PlaybookViewModel playbookViewModel, DataChannel dataChannel, int i) {
        super(1);
        kind = i;
        first = playbookViewModel;
        second = dataChannel;
    }

    /**
     * Header view holder in first and event data in second.
     */
    public CaptureLambda4(PlaybookHeaderViewHolder playbookHeaderViewHolder, PlaybookEventData eventData, int i) {
        super(1);
        kind = i;
        first = playbookHeaderViewHolder;
        second = eventData;
    }

    /**
     * View holder in first and item model in second.
     */
    public CaptureLambda4(AbstractPlaybookViewHolder abstractPlaybookViewHolder, PlaybookItemModel playbookItemModel, int i) {
        super(1);
        kind = i;
        first = abstractPlaybookViewHolder;
        second = playbookItemModel;
    }

    /**
     * Reverses parameter order: the listener lands in first and the task in second. This gives the
     * same layout as the two ItemListener5 overloads above, with the listener in first.
     */
    public CaptureLambda4(PlaybookTask playbookTask, ItemListener5 itemListener5, int i) {
        super(1);
        kind = i;
        first = itemListener5;
        second = playbookTask;
    }

    /**
     * Entity in first and task in second. The next overload shares the PlaybookEntityBase first
     * parameter, so a null second argument needs a cast.
     */
    public CaptureLambda4(PlaybookEntityBase playbookEntityBase, PlaybookTask playbookTask, int i) {
        super(1);
        kind = i;
        first = playbookEntityBase;
        second = playbookTask;
    }

    /**
     * Entity in first and cohost state in second. The CohostEntity overload further down uses the
     * same CohostState slot.
     */
    public CaptureLambda4(PlaybookEntityBase playbookEntityBase, CohostState cohostState, int i) {
        super(1);
        kind = i;
        first = playbookEntityBase;
        second = cohostState;
    }

    /**
     * View holder in first and editor item in second.
     */
    public CaptureLambda4(PlaybookTaskViewHolder playbookTaskViewHolder, PlaybookEditorItem playbookEditorItem, int i) {
        super(1);
        kind = i;
        first = playbookTaskViewHolder;
        second = playbookEditorItem;
    }

    /**
     * Adapter in first and task info in second.
     */
    public CaptureLambda4(PlaybookTaskAdapter playbookTaskAdapter, PlaybookTaskInfo playbookTaskInfo, int i) {
        super(1);
        kind = i;
        first = playbookTaskAdapter;
        second = playbookTaskInfo;
    }

    /**
     * Section in first and cell model in second.
     */
    public CaptureLambda4(PlaybookSection playbookSection, PlaybookCellModel playbookCellModel, int i) {
        super(1);
        kind = i;
        first = playbookSection;
        second = playbookCellModel;
    }

    /**
     * Cell in first and cell info in second.
     */
    public CaptureLambda4(PlaybookCell playbookCell, PlaybookCellInfo playbookCellInfo, int i) {
        super(1);
        kind = i;
        first = playbookCell;
        second = playbookCellInfo;
    }

    /**
     * Reverses parameter order: the row view goes into first and the row data into second.
     */
    public CaptureLambda4(PlaybookRowData playbookRowData, PlaybookRowView playbookRowView, int i) {
        super(1);
        kind = i;
        first = playbookRowView;
        second = playbookRowData;
    }

    /**
     * Selection view in first and gift config in second. The DesignatedGiftV2Entity overload below
     * stores the same view type, but in second.
     */
    public CaptureLambda4(GiftSelectionView giftSelectionView, MatchSpecificGiftInlineConfig matchSpecificGiftInlineConfig, int i) {
        super(1);
        kind = i;
        first = giftSelectionView;
        second = matchSpecificGiftInlineConfig;
    }

    /**
     * Swaps only when kind is 98, using the same subtract-and-compare test as the EventSource
     * overload. For example, kind 98 puts the inline view in first, while kind 97 or 99 puts the
     * state in first. The MatchEffectPreviewEntity overload further down always stores the inline
     * view in second.
     */
    public CaptureLambda4(EffectState11 effectState11, MatchEffectPreviewInlineView matchEffectPreviewInlineView, int i) {
        super(1);
        kind = i;
        if (98 - i != 0) {
            first = effectState11;
            second = matchEffectPreviewInlineView;
        } else {
            first = matchEffectPreviewInlineView;
            second = effectState11;
        }
    }

    /**
     * Scene in first and a Function1 in second; storing the function does not call it.
     */
    public CaptureLambda4(MatchEffectScene matchEffectScene, Function1 function1, int i) {
        super(1);
        kind = i;
        first = matchEffectScene;
        second = function1;
    }

    /**
     * Presenter in first and callback in second. Two later overloads place the same presenter type
     * in second instead, so its slot depends on which constructor was used.
     */
    public CaptureLambda4(ReplayProgressPresenter replayProgressPresenter, ComposeActionCallback composeActionCallback, int i) {
        super(1);
        kind = i;
        first = replayProgressPresenter;
        second = composeActionCallback;
    }

    /**
     * View in first and dismiss callback in second.
     */
    public CaptureLambda4(ProgressHandleView progressHandleView, DismissCallback dismissCallback, int i) {
        super(1);
        kind = i;
        first = progressHandleView;
        second = dismissCallback;
    }

    /**
     * Playback state in first and presenter in second.
     */
    public CaptureLambda4(PlaybackState5 playbackState, ReplayProgressPresenter replayProgressPresenter, int i) {
        super(1);
        kind = i;
        first = playbackState;
        second = replayProgressPresenter;
    }

    /**
     * Scroll controller in first and presenter in second, the same slot as in the playback state
     * overload.
     */
    public CaptureLambda4(ReplayScrollController replayScrollController, ReplayProgressPresenter replayProgressPresenter, int i) {
        super(1);
        kind = i;
        first = replayScrollController;
        second = replayProgressPresenter;
    }

    /**
     * Layout holder in first and a CaptureLambda5 in second.
     */
    public CaptureLambda4(CohostLayoutHolder cohostLayoutHolder, CaptureLambda5 captureLambda5, int i) {
        super(1);
        kind = i;
        first = cohostLayoutHolder;
        second = captureLambda5;
    }

    /**
     * Bridge host in first and completion block in second.
     */
    public CaptureLambda4(BridgeHost bridgeHost, CompletionBlock completionBlock, int i) {
        super(1);
        kind = i;
        first = bridgeHost;
        second = completionBlock;
    }

    /**
     * Provider in first and the nested SpriteImage type in second.
     */
    public CaptureLambda4(BitmapProvider bitmapProvider, IHostSubscription.SpriteImage spriteImage, int i) {
        super(1);
        kind = i;
        first = bitmapProvider;
        second = spriteImage;
    }

    /**
     * Channel holder in first and panel controller in second.
     */
    public CaptureLambda4(DataChannelHolder6 dataChannelHolder, PanelController4 panelController, int i) {
        super(1);
        kind = i;
        first = dataChannelHolder;
        second = panelController;
    }

    /**
     * Feed source in first and error info in second.
     */
    public CaptureLambda4(FeedSource feedSource, ErrorInfo11 errorInfo, int i) {
        super(1);
        kind = i;
        first = feedSource;
        second = errorInfo;
    }

    /**
     * Keeps a TextView.BufferType, an Android enum constant, in second next to the setter, so each
     * instance carries a fixed buffer type.
     */
    public CaptureLambda4(TextSetter textSetter, TextView.BufferType bufferType, int i) {
        super(1);
        kind = i;
        first = textSetter;
        second = bufferType;
    }

    /**
     * Holds a Context in first, which keeps that Context reachable for as long as this instance
     * is.
     */
    public CaptureLambda4(Context context, EnterRoomConfig enterRoomConfig, int i) {
        super(1);
        kind = i;
        first = context;
        second = enterRoomConfig;
    }

    /**
     * One of three overloads that take a Fragment first and differ only in the second type. The
     * compile-time type of the second argument picks the overload, so a bare null there does not
     * compile without a cast.
     */
    public CaptureLambda4(Fragment fragment, MatchItemComponent matchItemComponent, int i) {
        super(1);
        kind = i;
        first = fragment;
        second = matchItemComponent;
    }

    /**
     * Fragment in first and multi-cohost widget in second.
     */
    public CaptureLambda4(Fragment fragment, MultiCoHostWidget multiCoHostWidget, int i) {
        super(1);
        kind = i;
        first = fragment;
        second = multiCoHostWidget;
    }

    /**
     * Fragment in first and match widget in second.
     */
    public CaptureLambda4(Fragment fragment, MatchBaseWidget matchBaseWidget, int i) {
        super(1);
        kind = i;
        first = fragment;
        second = matchBaseWidget;
    }

    /**
     * Song list fragment in first and carrier message in second.
     */
    public CaptureLambda4(KaraokeSongListFragment karaokeSongListFragment, CarrierMessage carrierMessage, int i) {
        super(1);
        kind = i;
        first = karaokeSongListFragment;
        second = carrierMessage;
    }

    /**
     * Entity in first and state in second.
     */
    public CaptureLambda4(CohostEntity cohostEntity, CohostState cohostState, int i) {
        super(1);
        kind = i;
        first = cohostEntity;
        second = cohostState;
    }

    /**
     * Gift entity in first and selection view in second.
     */
    public CaptureLambda4(DesignatedGiftV2Entity designatedGiftV2Entity, GiftSelectionView giftSelectionView, int i) {
        super(1);
        kind = i;
        first = designatedGiftV2Entity;
        second = giftSelectionView;
    }

    /**
     * Preview entity in first and inline view in second, always in this order, unlike the
     * EffectState11 overload, which can swap.
     */
    public CaptureLambda4(MatchEffectPreviewEntity matchEffectPreviewEntity, MatchEffectPreviewInlineView matchEffectPreviewInlineView, int i) {
        super(1);
        kind = i;
        first = matchEffectPreviewEntity;
        second = matchEffectPreviewInlineView;
    }

    /**
     * Toggle entity in first and task in second.
     */
    public CaptureLambda4(MatchToggleEntity matchToggleEntity, PlaybookTask playbookTask, int i) {
        super(1);
        kind = i;
        first = matchToggleEntity;
        second = playbookTask;
    }

    /**
     * Audience widget in first and battle data in second.
     */
    public CaptureLambda4(CompetitionAudienceWidget competitionAudienceWidget, BattleData battleData, int i) {
        super(1);
        kind = i;
        first = competitionAudienceWidget;
        second = battleData;
    }

    /**
     * Kinds 78, 79 and 81 put the BooleanHolder in first and the fragment in second. Every other
     * kind, including 80, which lies between them and falls to the default branch, keeps parameter
     * order with the fragment in first.
     */
    public CaptureLambda4(TeamPairInviterFragment teamPairInviterFragment, BooleanHolder booleanHolder, int i) {
        super(1);
        kind = i;
        switch (i) {
            case 78:
            case 79:
            case 81:
                first = booleanHolder;
                second = teamPairInviterFragment;
                break;
            default:
                first = teamPairInviterFragment;
                second = booleanHolder;
                break;
        }
    }

    /**
     * Editor view model in first and a Function0 in second.
     */
    public CaptureLambda4(BasePlaybookEditorViewModel basePlaybookEditorViewModel, Function0 function0, int i) {
        super(1);
        kind = i;
        first = basePlaybookEditorViewModel;
        second = function0;
    }

    /**
     * Header config in first and finish condition in second. The next overload shares the
     * TextHeaderConfig first parameter, so a null second argument needs a cast.
     */
    public CaptureLambda4(TextHeaderConfig textHeaderConfig, HeaderFinishSettingCondition headerFinishSettingCondition, int i) {
        super(1);
        kind = i;
        first = textHeaderConfig;
        second = headerFinishSettingCondition;
    }

    /**
     * Header config in first and header entity in second.
     */
    public CaptureLambda4(TextHeaderConfig textHeaderConfig, TextHeaderEntity textHeaderEntity, int i) {
        super(1);
        kind = i;
        first = textHeaderConfig;
        second = textHeaderEntity;
    }

    /**
     * Invite list fragment in first and user in second.
     */
    public CaptureLambda4(MultiHostInviteListFragmentV2 multiHostInviteListFragmentV2, CoHostUser coHostUser, int i) {
        super(1);
        kind = i;
        first = multiHostInviteListFragmentV2;
        second = coHostUser;
    }

    /**
     * Container layout in first and stream data in second.
     */
    public CaptureLambda4(InteractionLynxContainerLayout interactionLynxContainerLayout, LynxStreamData lynxStreamData, int i) {
        super(1);
        kind = i;
        first = interactionLynxContainerLayout;
        second = lynxStreamData;
    }

    /**
     * Assem in first and an Android View in second, the same slot the second MvpAnimationPresenter
     * overload uses for its View.
     */
    public CaptureLambda4(MatchHammerAssem matchHammerAssem, View view, int i) {
        super(1);
        kind = i;
        first = matchHammerAssem;
        second = view;
    }

    /**
     * Keeps a java.util.UUID, an immutable value, in second next to the view model, so each
     * instance carries one fixed identifier.
     */
    public CaptureLambda4(MatchHammerViewModel matchHammerViewModel, UUID uuid, int i) {
        super(1);
        kind = i;
        first = matchHammerViewModel;
        second = uuid;
    }
}
