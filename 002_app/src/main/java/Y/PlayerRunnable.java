/*
 * Runs one of two small follow-ups chosen by taskId. Task 0 reads NewCutPlayerActivity's page id
 * and emits only a trace begin/end pair. Task 1 cancels the shared FeedSearchBottomBarEffectUtils
 * animator if it is running.
 */
package Y;

import android.animation.AnimatorSet;

import X.ExceptionFilter;
import X.FeedSearchBottomBarEffectUtils;
import X.TraceLogger;

import com.ss.android.ugc.cut_ui_impl.newplayer.NewCutPlayerActivity;

public class PlayerRunnable implements Runnable {
    /**
     * Ids other than 0 and 1 make run() do nothing.
     */
    public final int taskId;

    public PlayerRunnable(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                onPlayerPrepareOk(this);
                return;
            case 1:
                cancelSearchAnimation(this);
                return;
        }
    }

    public static final void onPlayerPrepareOk(PlayerRunnable runnable) {
        String pageId = NewCutPlayerActivity._pnsPageId;
        TraceLogger.begin("NewCutPlayerActivity@18cb.onPlayerPrepareOk$1L");
        TraceLogger.end("NewCutPlayerActivity@18cb.onPlayerPrepareOk$1L");
    }

    public static final void cancelSearchAnimation(PlayerRunnable runnable) {
        TraceLogger.begin("FeedSearchBottomBarEffectUtils@575b.onHide$$inlined$postOnUIThread$1");
        try {
            AnimatorSet animatorSet = FeedSearchBottomBarEffectUtils.animator;
            // A null or idle animator is left alone; cancel is only called on a running set.
            if (animatorSet != null && animatorSet.isRunning()) {
                // The static field is read again and null-checked before cancel, so a null stored
                // between the two reads is tolerated.
                AnimatorSet animatorSet2 = FeedSearchBottomBarEffectUtils.animator;
                if (animatorSet2 != null) {
                    animatorSet2.cancel();
                }
            }
        } catch (Throwable th) {
            // An ignorable throwable is swallowed and the trace end still runs; any other one
            // propagates.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FeedSearchBottomBarEffectUtils@575b.onHide$$inlined$postOnUIThread$1");
    }

    @Override
    public String toString() {
        return this.taskId + "_" + super.toString();
    }
}
