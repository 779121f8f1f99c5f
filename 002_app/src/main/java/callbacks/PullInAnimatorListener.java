/*
 * Two selectable animation callbacks, dispatched on a selector in the same way as the other
 * listener in this package. On start, selector 0 posts the function in secondArg on a target view
 * after a fixed delay. On end or cancel, selector 1 hides the notice view of the
 * MatchBottomNoticeCard in firstArg and refreshes its match state when the battle state has
 * reached MATCH_START. Then, if the card is still shown and the measured height of the view in
 * secondArg is positive, it either leaves the height to the MVP container or publishes the height
 * and room id on the card's data channel. Every other callback is empty, and unknown selectors do
 * nothing.
 */
package callbacks;

import app.ui.BattleMvpContainer;
import app.ui.BattleState;
import app.ui.DelayedPostTarget;
import app.ui.IntLongPair;
import common.InteractUtils;
import common.Logger;
import common.ServiceLocator;
import common.StringBuilderUtils;

import android.animation.Animator;
import android.view.View;

import com.bytedance.android.live.liveinteract.api.BattleBottomLayoutShowChannel;
import com.bytedance.android.live.liveinteract.multimatch.ui.MatchBottomNoticeCard;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.jvm.functions.Function0;

public class PullInAnimatorListener implements Animator.AnimatorListener {
    // Chooses which of the numbered handlers below this instance runs.
    public final int selector;

    public Object firstArg;

    public Object secondArg;

    /**
     * The selector comes last. For selector 0, firstArg must be a DelayedPostTarget and secondArg
     * a Function0; for selector 1, firstArg must be a MatchBottomNoticeCard and secondArg a View.
     */
    public PullInAnimatorListener(Object firstArg, Object secondArg, int i) {
        this.selector = i;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.selector) {
            case 0:
                onAnimationCancel$0(this, animator);
                return;
            case 1:
                onAnimationCancel$1(this, animator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationCancel$0(PullInAnimatorListener pullInAnimatorListener, Animator animator) {
    }

    public static final void onAnimationCancel$1(PullInAnimatorListener pullInAnimatorListener, Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.selector) {
            case 0:
                onAnimationEnd$0(this, animator);
                return;
            case 1:
                onAnimationEnd$1(this, animator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationEnd$0(PullInAnimatorListener pullInAnimatorListener, Animator animator) {
    }

    public static final void onAnimationEnd$1(PullInAnimatorListener pullInAnimatorListener, Animator animator) {
        // Runs on a normal finish and on cancel alike, since an animator reports end after cancel.
        MatchBottomNoticeCard card = (MatchBottomNoticeCard) pullInAnimatorListener.firstArg;
        card.noticeView.setVisibility(8);
        BattleState battleState = card.battleState;
        // A null battle state counts as NONE, and compareTo follows the enum's declaration order,
        // so the card refreshes only for MATCH_START or any constant declared after it.
        if ((battleState == null ? BattleState.NONE : battleState).compareTo(BattleState.MATCH_START) >= 0) {
            card.refreshMatchState(true);
        }
        // Once the card is dismissed, nothing after hiding the notice and refreshing happens.
        if (!card.isDismissed()) {
            View childView = (View) pullInAnimatorListener.secondArg;
            Logger.d("MatchBottomNoticeCard",
                    StringBuilderUtils.release(StringBuilderUtils.obtain().append("childView.measuredHeight = ")
                    .append(childView.getMeasuredHeight())));
            // A measured height of zero or less is logged as an error, and nothing is published on
            // the channel.
            if (childView.getMeasuredHeight() <= 0) {
                Logger.e("MatchRedesign", "pull in ---- measureHeight = 0");
                return;
            }
            BattleMvpContainer battleMvpContainer = card.battleMvpContainer;
            // If the MVP container is showing, has a positive adjusted height and is not detached,
            // only a log line is written and the channel is not updated.
            if (battleMvpContainer != null && InteractUtils.isShowing(battleMvpContainer)
                    && battleMvpContainer.adjustedHeight > 0 && !battleMvpContainer.isDetached) {
                Logger.i("MatchBottomNoticeCard",
                        "layoutPullInAnimation: battleMvpContainer right seats power up has adjusted the height");
            } else if (ServiceLocator.get().isBattleLayoutSyncEnabled()) {
                DataChannel channel = card.dataChannel;
                if (channel != null) {
                    int measuredHeight = childView.getMeasuredHeight();
                    DataChannel roomChannel = card.dataChannel;
                    Room room;
                    Long roomId;
                    // roomId stays null when there is no channel or no room, so anything reading
                    // the pair must accept a missing id.
                    if (roomChannel != null && (room = InteractUtils.getRoom(roomChannel)) != null) {
                        roomId = room.getId();
                    } else {
                        roomId = null;
                    }
                    // Tell the channel how tall the bottom layout is now shown.
                    channel.put(BattleBottomLayoutShowChannel.class, new IntLongPair(measuredHeight, roomId));
                    return;
                }
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.selector) {
            case 0:
                onAnimationRepeat$0(this, animator);
                return;
            case 1:
                onAnimationRepeat$1(this, animator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationRepeat$0(PullInAnimatorListener pullInAnimatorListener, Animator animator) {
    }

    public static final void onAnimationRepeat$1(PullInAnimatorListener pullInAnimatorListener, Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.selector) {
            case 0:
                onAnimationStart$0(this, animator);
                return;
            case 1:
                onAnimationStart$1(this, animator);
                return;
            default:
                return;
        }
    }

    public static final void onAnimationStart$0(PullInAnimatorListener pullInAnimatorListener, Animator animator) {
        // Posts the function in secondArg, wrapped in a FunctionRunnable, on the target with a
        // delay of 184 as the animation starts. Nothing in this class removes the posted runnable,
        // so it still runs if the animation is cancelled.
        HandlerHook.viewPostDelay((DelayedPostTarget) pullInAnimatorListener.firstArg,
                new FunctionRunnable((Function0) pullInAnimatorListener.secondArg, 4), 184L);
    }

    public static final void onAnimationStart$1(PullInAnimatorListener pullInAnimatorListener, Animator animator) {
    }
}
