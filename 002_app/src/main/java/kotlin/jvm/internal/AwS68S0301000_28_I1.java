/*
 * Groups seven no-argument actions into one Function0 class; invoke() switches on typeId and runs
 * one static body with this instance. Each instance holds a host, an item, an int index and an
 * extra object, filled by one of five constructors whose parameter order differs. Every body casts
 * these fields back to the types it expects. The bodies record a playbook session and notify its
 * queue listener, lay out one view around another, run a join flow for a recommended room, send an
 * auto-match request and finish a seat animation. Type 3 wraps the same values in a new type-4
 * instance and runs that through HangoutMicGuard.runGuarded.
 */
package kotlin.jvm.internal;

import app.ui.AnimatedImageView;
import app.ui.AutoMatchRequest;
import app.ui.AvatarImageView;
import app.ui.DisposableBag;
import app.ui.Disposable2;
import app.ui.ErrorHandler7;
import app.ui.EventReporter34;
import app.ui.HangoutMicGuard;
import app.ui.ImageLoader2;
import app.ui.LambdaBase;
import app.ui.LiveCenterMainView;
import app.ui.Logger13;
import app.ui.MatchSeatView;
import app.ui.MatchViewModel;
import app.ui.PageTracker;
import app.ui.PlaybookController2;
import app.ui.PlaybookFlow;
import app.ui.PlaybookStep;
import app.ui.PlaybookTask;
import app.ui.QueueListener;
import app.ui.QuickCoHostController;
import app.ui.ResponseMapper;
import app.ui.StringBuilderUtils;
import app.ui.TopLiveCallback;
import app.ui.ViewUtils;
import app.ui.ViewUtils4;

import lambdas.DispatchRunnable;
import lambdas.InteractCallback;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bytedance.android.live.liveinteract.multilive.social.model.RecommendItem;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.hangout.component.distribute.view.MultiTopLiveDistributeAssem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS68S0301000_28_I1 extends LambdaBase implements Function0 {
    /**
     * Must match the constructor used, since the bodies cast host, item and extra to that
     * constructor's types.
     */
    public final int typeId;
    public Object host;
    public Object item;
    public int index;
    public Object extra;

    public static final Object notifyQueueListener(AwS68S0301000_28_I1 i) {
        PlaybookController2 controller = (PlaybookController2) i.host;
        // The task's session id is stored on the controller before the listener check, so
        // currentSessionId is updated even when no listener is set.
        long sessionId = controller.currentSessionId = ((PlaybookTask) i.item).sessionId;
        QueueListener queueListener = controller.queueListener;
        if (queueListener != null) {
            List<PlaybookStep> list = ((PlaybookFlow) i.extra).steps;
            // The listener gets the index, the new session id and the flow's steps.
            queueListener.onQueueUpdated(i.index, sessionId, list);
        }
        return Unit.INSTANCE;
    }

    /**
     * Type 1 has the same body as type 0.
     */
    public static final Object notifyQueueListenerAgain(AwS68S0301000_28_I1 i) {
        PlaybookController2 controller = (PlaybookController2) i.host;
        long sessionId = controller.currentSessionId = ((PlaybookTask) i.item).sessionId;
        QueueListener queueListener = controller.queueListener;
        if (queueListener != null) {
            List<PlaybookStep> list = ((PlaybookFlow) i.extra).steps;
            queueListener.onQueueUpdated(i.index, sessionId, list);
        }
        return Unit.INSTANCE;
    }

    public static final Object layoutBelow(AwS68S0301000_28_I1 i) {
        // The rect starts as host's own bounds at the origin and is converted into
        // LiveCenterMainView coordinates; host must be a descendant of that view, or Android
        // throws IllegalArgumentException.
        Rect rect = new Rect(0, 0, ((View) i.host).getWidth(), ((View) i.host).getHeight());
        ((LiveCenterMainView) i.item).offsetDescendantRectToMyCoords((View) i.host, rect);
        // index acts as a margin above and below: with host at top 200, height 100 and index 10,
        // extra gets top 190 and bottom 310, across the item's full width.
        int top = rect.top - i.index;
        int height = ((View) i.host).getHeight() + i.index * 2;
        ((View) i.extra).layout(0, top, ((LiveCenterMainView) i.item).getWidth(), height + top);
        return Unit.INSTANCE;
    }

    public static final Object onJoinClick(AwS68S0301000_28_I1 i) {
        Logger13.log("MultiTopLiveDistributeAssem", "onJoinClick");
        Context context = ((MultiTopLiveDistributeAssem) i.host).getContext_2();
        MultiTopLiveDistributeAssem assem = (MultiTopLiveDistributeAssem) i.host;
        RecommendItem item = (RecommendItem) i.item;
        // That constructor takes index, item, host, extra in that order; the new type-4 instance
        // runs acceptApply with the same values and is passed with the context to runGuarded.
        HangoutMicGuard.runGuarded(context, new AwS68S0301000_28_I1(i.index, item, assem, (TopLiveCallback) i.extra, 4));
        return Unit.INSTANCE;
    }

    public static final Object acceptApply(AwS68S0301000_28_I1 i) {
        // Nothing happens unless applyToJoin accepts the item at this index. On success the bar
        // color is applied, the callback dismissed and the banner hidden, and then the event is
        // reported.
        if (((MultiTopLiveDistributeAssem) i.host).getVm35().applyToJoin((RecommendItem) i.item, i.index, "hangout_banner", null)) {
            ((MultiTopLiveDistributeAssem) i.host).applyImmersionBarColor();
            ViewUtils4.dismiss((TopLiveCallback) i.extra);
            ((MultiTopLiveDistributeAssem) i.host).hideBanner();
            Room room = ((RecommendItem) i.item).room;
            // An item without a room is reported with id 0L.
            EventReporter34.report(room != null ? room.getId() : 0L, "toplive_cover_mg_apply_accepted", "click");
        }
        return Unit.INSTANCE;
    }

    public static final Object allowAndSend(AwS68S0301000_28_I1 i) {
        ((QuickCoHostController) i.host).trackErrorPopupClick((Integer) i.item, i.index, "allow_and_send", "non_friend_disabled", "allow_and_send");
        MatchViewModel viewModel = (QuickCoHostController) i.host;
        AutoMatchRequest request = (AutoMatchRequest) i.extra;
        // Null check on the view model before the request is built.
        viewModel.getClass();
        // The mapped response goes with the request to InteractCallback; errors go to
        // ErrorHandler7.DEFAULT.
        Disposable2 disposable = PageTracker.fetch(15, true).compose(new ResponseMapper<>()).subscribe(new InteractCallback(viewModel, request, 22), ErrorHandler7.DEFAULT);
        ((DisposableBag) viewModel.disposableBag.getValue()).add(disposable);
        return Unit.INSTANCE;
    }

    public static final Object onSeatEnd(AwS68S0301000_28_I1 i) {
        // debugScoreView is the value logged as isPoweringUp, and it gates the power-up and badge
        // work below.
        Logger13.log("MatchMvpSeatView",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append(((MatchSeatView) i.host).getNameTag()).append(' ').append(((MatchSeatView) i.host).creationVmLazy)
                .append(" onEnd isPoweringUp = ").append(((MatchSeatView) i.host).debugScoreView)));
        MatchSeatView seat = (MatchSeatView) i.host;
        if (seat.debugScoreView) {
            FrameLayout layout = (FrameLayout) i.item;
            // A null layout skips the power-up view; the seat animation step further down still
            // runs.
            if (layout != null) {
                // Keeps the layout on the seat as powerUpContainer and sets powerUpAnimationAdded
                // once the view has been added to it.
                seat.powerUpContainer = layout;
                seat.powerUpAnimationView = new AnimatedImageView(layout.getContext());
                AnimatedImageView imageView = seat.powerUpAnimationView;
                if (imageView != null) {
                    ViewUtils.setLayoutParams(imageView, seat.createPowerUpLayoutParams(layout));
                }
                layout.addView(seat.powerUpAnimationView);
                seat.powerUpAnimationAdded = true;
                ImageLoader2.loadAnimation(seat.powerUpAnimationView, "tiktok_live_interaction_demand_16", "seat_top2_animation.webp",
                        ImageView.ScaleType.CENTER_INSIDE);
            }
            MatchSeatView seatB = (MatchSeatView) i.host;
            FrameLayout layoutB = (FrameLayout) i.item;
            int index = i.index;
            seatB.getClass();
            // The rank badge goes into the same layout, with its image taken from
            // getRankBadgeResource for this index and the seat's badge style.
            if (layoutB != null) {
                seatB.rankBadgeView = new AnimatedImageView(layoutB.getContext());
                AnimatedImageView imageView = seatB.rankBadgeView;
                if (imageView != null) {
                    ViewUtils.setLayoutParams(imageView, seatB.createRankBadgeLayoutParams(layoutB));
                }
                layoutB.addView(seatB.rankBadgeView);
                AvatarImageView avatar = seatB.rankBadgeView;
                if (avatar instanceof AnimatedImageView && avatar != null) {
                    avatar.setActualImageResource(seatB.getRankBadgeResource(index, seatB.badgeStyle));
                }
            }
            MatchSeatView seatC = (MatchSeatView) i.host;
            // A detached seat posts nothing; otherwise DispatchRunnable is posted on the seat
            // animation view after 10 ms.
            if (!seatC.isDetached) {
                AnimatedImageView imageView = seatC.seatAnimationView;
                if (imageView != null) {
                    HandlerHook.viewPostDelay(imageView, new DispatchRunnable(seatC, 287), 10L);
                }
            }
        }
        MatchSeatView seatD = (MatchSeatView) i.host;
        // Without the power-up flag the seat animation view is hidden instead, again only while
        // the seat is attached.
        if (!seatD.debugScoreView && !seatD.isDetached) {
            AnimatedImageView imageView = seatD.seatAnimationView;
            if (imageView != null) {
                ViewUtils4.hide(imageView);
            }
        }
        // extra is an optional callback, run after the view work and before the queue state is
        // reset.
        Function0 callback = (Function0) i.extra;
        if (callback != null) {
            callback.invoke();
        }
        Logger13.log("MatchMvpSeatView",
                StringBuilderUtils.release(StringBuilderUtils.obtain().append(((MatchSeatView) i.host).getNameTag()).append(' ').append(((MatchSeatView) i.host).creationVmLazy)
                .append(" onEnd false isInProcessQueue = ").append(((MatchSeatView) i.host).debugMatchByView)));
        MatchSeatView seatE = (MatchSeatView) i.host;
        // Both fields are cleared before processQueue() runs, so that call sees them reset;
        // debugMatchByView is the value logged as isInProcessQueue.
        seatE.debugMatchByView = false;
        seatE.creationVmLazy = 0;
        seatE.processQueue();
        return Unit.INSTANCE;
    }

    public AwS68S0301000_28_I1(int index, RecommendItem item, MultiTopLiveDistributeAssem host, TopLiveCallback extra, int typeId) {
        super(0);
        this.typeId = typeId;
        this.host = host;
        this.item = item;
        this.index = index;
        this.extra = extra;
    }

    public AwS68S0301000_28_I1(MatchSeatView host, FrameLayout item, int index, Function0 extra, int typeId) {
        super(0);
        this.typeId = typeId;
        this.host = host;
        this.item = item;
        this.index = index;
        this.extra = extra;
    }

    public AwS68S0301000_28_I1(QuickCoHostController host, Integer item, int index, AutoMatchRequest extra, int typeId) {
        super(0);
        this.typeId = typeId;
        this.host = host;
        this.item = item;
        this.index = index;
        this.extra = extra;
    }

    public AwS68S0301000_28_I1(PlaybookController2 host, PlaybookTask item, PlaybookFlow extra, int index, int typeId) {
        super(0);
        this.typeId = typeId;
        this.host = host;
        this.item = item;
        this.extra = extra;
        this.index = index;
    }

    public AwS68S0301000_28_I1(View host, LiveCenterMainView item, int index, View extra, int typeId) {
        super(0);
        this.typeId = typeId;
        this.host = host;
        this.item = item;
        this.index = index;
        this.extra = extra;
    }

    // Runs the body selected by typeId.
    @Override
    public final Object invoke() {
        // An unknown typeId returns null.
        switch (typeId) {
            case 0:
                return notifyQueueListener(this);
            case 1:
                return notifyQueueListenerAgain(this);
            case 2:
                return layoutBelow(this);
            case 3:
                return onJoinClick(this);
            case 4:
                return acceptApply(this);
            case 5:
                return allowAndSend(this);
            case 6:
                return onSeatEnd(this);
            default:
                return null;
        }
    }
}
