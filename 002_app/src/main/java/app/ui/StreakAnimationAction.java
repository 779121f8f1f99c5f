/*
 * Alpha player action for one streak animation, bound to a StreakPlayController. On start it
 * cancels the controller's animation timer and counts the start; on every second start it sends an
 * on_streak_anim_played event, and for stories it notifies the animation callback. On end it
 * cancels the timer and picks a finish path: non-milestones run onFinish, milestone stories call
 * onEndAnimation, and other milestones call finishPlay.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.alphaplayer.listener.AlphaPlayerAction;
import com.ss.android.ugc.aweme.live.alphaplayer.model.DataSource;

import kotlin.Pair;

public final class StreakAnimationAction implements AlphaPlayerAction {
    public final StreakPlayController owner;
    public final int streakLevel;
    public final boolean isStory;
    public final boolean isMilestone;
    public final int streakCount;

    public StreakAnimationAction(StreakPlayController owner, int streakLevel, boolean isStory, boolean isMilestone,
            int streakCount) {
        this.owner = owner;
        this.streakLevel = streakLevel;
        this.isStory = isStory;
        this.isMilestone = isMilestone;
        this.streakCount = streakCount;
    }

    @Override
    public final void endAction() {
        // The timer is cancelled before any finish path runs, so every branch sees it stopped.
        this.owner.animationTimer.cancel();
        if (!this.isMilestone) {
            this.owner.onFinish.invoke();
            return;
        }
        // A milestone story with no animation callback ends without running onFinish or
        // finishPlay.
        if (this.isStory) {
            StreakAnimationCallback callback = this.owner.animationCallback;
            if (callback != null) {
                callback.onEndAnimation();
                return;
            }
            return;
        }

        // Reached only for milestones that are not stories.
        this.owner.finishPlay();
    }

    @Override
    public final void onVideoSizeChange(int i, int i2, DataSource.ScaleType scaleType) {
    }

    @Override
    public final void startAction() {
        StreakPlayController controller = this.owner;
        // The timer is cancelled here too, before the start is counted.
        controller.animationTimer.cancel();
        // The played event is only reported on every second start.
        if (controller.playCount.incrementAndGet() % 2 == 0) {
            // playCount lives on the controller and is shared by every action with the same owner.
            // If it starts at 0, increments yield 1, 2, 3, 4, and only the 2nd and 4th starts
            // reach here.
            String conversationId = this.owner.sessionInfo.getConversationId();
            String fromUserId = this.owner.sessionInfo.getSingleChatFromUserId();
            // A missing peer id is reported as an empty string.
            if (fromUserId == null) {
                fromUserId = "";
            }
            int i = this.streakLevel;
            boolean story = this.isStory;
            boolean milestone = this.isMilestone;
            int count = this.streakCount;
            EventSender sendEvent = AnalyticsParams.getSender();
            Pair[] pairArr = new Pair[6];
            pairArr[0] = new Pair<>("conversation_id", conversationId);
            pairArr[1] = new Pair<>("from_user_id", fromUserId);
            // All values are sent as strings, with booleans as 1 or 0. For example, a milestone
            // story at level 3 with 10 streaks sends streak_level 3, is_story 1, streak_cnt 10 and
            // is_milestone_res 1.
            StringBuilder sb = new StringBuilder();
            sb.append(i);
            pairArr[2] = new Pair<>("streak_level", sb.toString());
            StringBuilder sb2 = new StringBuilder();
            sb2.append(story ? 1 : 0);
            pairArr[3] = new Pair<>("is_story", sb2.toString());
            StringBuilder sb3 = new StringBuilder();
            sb3.append(count);
            pairArr[4] = new Pair<>("streak_cnt", sb3.toString());
            StringBuilder sb4 = new StringBuilder();
            sb4.append(milestone ? 1 : 0);
            pairArr[5] = new Pair<>("is_milestone_res", sb4.toString());
            sendEvent.sendEvent("on_streak_anim_played", MapUtils2.mapOf(
                pairArr
            ));
        }
        // Runs on every start, whether or not the event was sent.
        if (this.isStory) {
            StreakAnimationCallback callback = this.owner.animationCallback;
            if (callback != null) {
                callback.onStartAnimation();
            }
        }
    }
}
