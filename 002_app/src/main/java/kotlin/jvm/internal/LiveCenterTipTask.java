/*
 * Packs six one-argument callbacks into one Function1 class. Constructors store a captured object
 * in target and a string in tag, and invoke uses lambdaId to pick a handler. Four handlers act as
 * state reducers: each casts the argument to a state type and returns that type's copy with a few
 * slots filled from target and tag. The other two act through side effects: one reports a tip
 * click and dismisses the tip, the other forwards a fetch failure and logs a trigger message. Each
 * handler's casts must match both the constructor used and the argument type the caller supplies.
 */
package kotlin.jvm.internal;

import app.CountdownTrigger;
import app.ui.CountdownUiModel;
import app.EmptyList;
import app.ui.EventBuilder3;
import app.ui.EventFactory;
import app.FailureCallback;
import app.ui.FanHammerEvent;
import app.ui.FanHammerPlayAction;
import app.ui.FeedSource;
import app.ui.FeedState2;
import app.LambdaBase;
import app.LazyValue;
import app.ui.ListState3;
import app.ui.LiveCenterLayout;
import app.ui.LiveCenterReporter;
import app.LiveCenterTipPresenter;
import app.ui.MatchCountDownState;
import app.ui.MatchHammerState;
import app.ui.MatchPrepareFetchService;
import app.ui.ServiceLocator7;
import app.StringBuilderUtils;
import app.ui.ValueHolder5;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.android.livesdk.dataChannel.LiveCenterDismissEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.api.anchor_data.RealtimeLiveCenterDetailData;

import webcast.data.RealtimeLiveCenterTips;

public class LiveCenterTipTask extends LambdaBase implements Function1 {
    public final int lambdaId;
    public Object target;
    public String tag;

    public LiveCenterTipTask(FeedSource feedSource, String str, int i) {
        super(1);
        this.lambdaId = i;
        this.target = feedSource;
        this.tag = str;
    }

    /**
     * Convenience form that fixes tag to "switch_tab" instead of taking it from the caller.
     */
    public LiveCenterTipTask(FeedSource feedSource, int i) {
        super(1);
        this.lambdaId = i;
        this.target = feedSource;
        this.tag = "switch_tab";
    }

    public LiveCenterTipTask(FanHammerEvent fanHammerEvent, String str, int i) {
        super(1);
        this.lambdaId = i;
        this.tag = str;
        this.target = fanHammerEvent;
    }

    public LiveCenterTipTask(FailureCallback failureCallback, String str, int i) {
        super(1);
        this.lambdaId = i;
        this.target = failureCallback;
        this.tag = str;
    }

    public LiveCenterTipTask(LiveCenterTipPresenter liveCenterTipPresenter, String str, int i) {
        super(1);
        this.lambdaId = i;
        this.target = liveCenterTipPresenter;
        this.tag = str;
    }

    public LiveCenterTipTask(CountdownUiModel countdownUiModel, String str, int i) {
        super(1);
        this.lambdaId = i;
        this.target = countdownUiModel;
        this.tag = str;
    }

    /**
     * Builds a FanHammerPlayAction from the event in target and the tag, wraps it in a
     * ValueHolder5, and returns the state that MatchHammerState.copy produces with that holder as
     * its third argument.
     */
    public static final Object playFanHammer(LiveCenterTipTask self, Object p) {
        MatchHammerState state = (MatchHammerState) p;
        final String str = self.tag;
        FanHammerEvent event = (FanHammerEvent) self.target;
        FanHammerPlayAction action = new FanHammerPlayAction(event, str);
        ValueHolder5<FanHammerPlayAction> holder = new ValueHolder5<>(action);
        MatchHammerState newState = MatchHammerState.copy(state, null, null, holder, null, null, null, null, null, null, null, 1019);
        return newState;
    }

    public static final Object switchSource(LiveCenterTipTask self, Object p) {
        FeedState2 state2 = (FeedState2) p;
        FeedSource source = (FeedSource) self.target;
        // Passes the captured source and tag into the copy with a null first argument.
        // switchSourceAndClear passes a rebuilt list state in that position instead.
        FeedState2 newState2 = FeedState2.copy(state2, null, source, self.tag, false, null, 57);
        return newState2;
    }

    public static final Object switchSourceAndClear(LiveCenterTipTask self, Object p) {
        FeedState2 state3 = (FeedState2) p;
        ListState3 listState = state3.listState;
        FeedSource source2 = (FeedSource) self.target;
        // The list state is rebuilt with EmptyList.INSTANCE as its fourth argument before the
        // source and tag are swapped in. Apart from the final int, this is the only difference
        // from switchSource.
        ListState3 newListState = ListState3.copy(listState, null, null, null, EmptyList.INSTANCE, 7);
        FeedState2 newState3 = FeedState2.copy(state3, newListState, source2, self.tag, false, null, 56);
        return newState3;
    }

    public static final Object startCountdown(LiveCenterTipTask self, Object p) {
        CountdownUiModel model = (CountdownUiModel) self.target;
        // The trigger gets a null first argument and the tag second. The countdown model from
        // target goes into the state's model slot.
        CountdownTrigger trigger = new CountdownTrigger(null, self.tag);
        MatchCountDownState newState4 = MatchCountDownState.copy((MatchCountDownState) p, model, false, trigger, 0L, false, null, 40);
        return newState4;
    }

    /**
     * Ignores p and runs its side effects in a fixed order: it reports the module click, sends the
     * tip-click event, dispatches LiveCenterDismissEvent, passes the tag to the action handler
     * service, and finally hides the presenter.
     */
    public static final Object onTipClick(LiveCenterTipTask self, Object p) {
        LiveCenterReporter reporter = LiveCenterReporter.INSTANCE;
        DataChannel dataChannel = ((LiveCenterTipPresenter) self.target).getDataChannel();
        String reportName = LiveCenterLayout.TIPS.getReportName();
        RealtimeLiveCenterDetailData detailData = ((LiveCenterTipPresenter) self.target).getDetailData();
        // Walks detailData, then tipsInfo, then buttonEventTrack. A null at any step leaves the
        // empty string, so the report is still sent.
        String eventTrack = "";
        if (detailData != null) {
            RealtimeLiveCenterTips tipsInfo = detailData.tipsInfo;
            if (tipsInfo != null) {
                String btnTrack = tipsInfo.buttonEventTrack;
                if (btnTrack != null) {
                    eventTrack = btnTrack;
                }
            }
        }
        LiveCenterReporter.reportRealtimeLiveCenterModule(reporter, dataChannel, reportName, "click", null, 0, eventTrack, null, 88);
        // The data channel and detail data are read from the presenter again here. tipItem is null
        // when there is no detail data.
        DataChannel tipDataChannel = ((LiveCenterTipPresenter) self.target).getDataChannel();
        RealtimeLiveCenterDetailData tipDetail = ((LiveCenterTipPresenter) self.target).getDetailData();
        RealtimeLiveCenterTips tipItem;
        if (tipDetail != null) {
            tipItem = tipDetail.tipsInfo;
        } else {
            tipItem = null;
        }
        EventBuilder3 ev = EventFactory.create("livesdk_realtime_live_center_tip_click");
        ev.addDataChannel(tipDataChannel);
        EventBuilder3 ev2 = ev;
        String id = "";
        if (tipItem != null) {
            String id2 = tipItem.tipsStarlingKey;
            if (id2 != null) {
                id = id2;
            }
        }
        // putParam takes the value first and the key second. For example, tip_id receives
        // tipsStarlingKey, or "" when the tip or its key is missing.
        ev2.putParam(id, "tip_id");
        String typeNew = "";
        if (tipItem != null) {
            String ty2 = tipItem.typeEventTrack;
            if (ty2 != null) {
                typeNew = ty2;
            }
        }
        ev2.putParam(typeNew, "tip_type_new");
        String btnTrack2 = "";
        if (tipItem != null) {
            String b = tipItem.buttonEventTrack;
            if (b != null) {
                btnTrack2 = b;
            }
        }
        ev2.putParam(btnTrack2, "action_type");
        ev2.send();
        DataChannel ch = ((LiveCenterTipPresenter) self.target).getDataChannel();
        // Dismissal is skipped when the presenter has no data channel. The action handling and
        // hiding below still run either way.
        if (ch != null) {
            ch.dispatchEvent(LiveCenterDismissEvent.class);
        }
        IActionHandlerService handler = ServiceLocator7.getService(IActionHandlerService.class);
        handler.handle(((LiveCenterTipPresenter) self.target).getContext(), self.tag);
        ((LiveCenterTipPresenter) self.target).setVisible(false);
        return Unit.INSTANCE;
    }

    /**
     * The Throwable argument goes to the captured callback when one exists. A trigger message is
     * then reported in every case; for example, tag "feed" yields
     * "trigger_by_once_fail_source_feed".
     */
    public static final Object onFetchFailure(LiveCenterTipTask self, Object p) {
        Throwable p2 = (Throwable) p;
        FailureCallback callback = (FailureCallback) self.target;
        if (callback != null) {
            callback.onFailure(p2);
        }
        LazyValue lazyValue = MatchPrepareFetchService.lazyDisposableManager;
        MatchPrepareFetchService.reportTrigger(
            StringBuilderUtils.toLogMessage(StringBuilderUtils.newBuilder().append("trigger_by_once_fail_source_").append(self.tag))
        );
        return Unit.INSTANCE;
    }

    @Override  // kotlin.jvm.functions.Function1
    public final Object invoke(Object p) {
        // Selectors 0 to 5 map to the six handlers; any other value returns null without touching
        // the argument.
        switch (this.lambdaId) {
        case 0:
            return playFanHammer(this, p);
        case 1:
            return switchSource(this, p);
        case 2:
            return switchSourceAndClear(this, p);
        case 3:
            return startCountdown(this, p);
        case 4:
            return onTipClick(this, p);
        case 5:
            return onFetchFailure(this, p);
        default:
            return null;
        }
    }
}
