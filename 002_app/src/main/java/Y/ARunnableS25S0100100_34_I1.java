/*
 * Wraps a long time value, one target object and a fixed kind in a Runnable, and run() sends it to
 * one of six tasks. Kind 0 is a countdown that reposts itself, kinds 1 to 3 show the pin guide
 * with the time, kind 4 records a list as expired preloads, and kind 5 reports how long the guide
 * ran. The meaning of time depends on the kind: an elapsedRealtime deadline for kind 0 and a
 * currentTimeMillis start for kind 5. Each task runs inside TraceLogger markers and rethrows only
 * throwables that ExceptionFilter does not class as ignorable.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.ViewUtils;
import app.ui.ExceptionFilter;
import app.ui.SpanHostView;
import app.ui.ExploreWasteReason;

import android.os.SystemClock;

import com.bytedance.bpea.transmit.hook.HandlerHook;
import com.ss.android.ugc.aweme.explore.assem.ExploreViewPagerComponent;
import com.ss.android.ugc.aweme.explore.data.ExploreWasteDataCache;
import com.ss.android.ugc.aweme.feed.adapter.widget.guide.LivePreviewGuideEnterVM;

import java.util.Arrays;
import java.util.List;

public class ARunnableS25S0100100_34_I1 implements Runnable {
    public final int kind;
    /**
     * Mutable, and updateCountdown reads it on every tick, so changing it moves the deadline of a
     * running countdown.
     */
    public long time;
    public Object target;

    public ARunnableS25S0100100_34_I1(long time, Object target, int kind) {
        this.kind = kind;
        this.time = time;
        this.target = target;
    }

    /**
     * Kind 0. Each repost passes through here again, so each tick gets its own trace section.
     */
    public static final void runCountdown(ARunnableS25S0100100_34_I1 task) {
        TraceLogger.begin("ECommerceAnchorAnimationBaseView@6c89.startCountdown$runnable$1");
        try {
            task.updateCountdown();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("ECommerceAnchorAnimationBaseView@6c89.startCountdown$runnable$1");
    }

    /**
     * Kinds 1 to 3 make the same showUgPinFirstGuide call with time and differ only in trace
     * label.
     */
    public static final void runPinFirstGuide(ARunnableS25S0100100_34_I1 task) {
        TraceLogger.begin("ExploreViewPagerComponent@6933.scheduleUgPinFirstGuide$2");
        try {
            ((ExploreViewPagerComponent) task.target).showUgPinFirstGuide(task.time);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("ExploreViewPagerComponent@6933.scheduleUgPinFirstGuide$2");
    }

    public static final void runPinFirstGuideDeferred(ARunnableS25S0100100_34_I1 task) {
        TraceLogger.begin("ExploreViewPagerComponent@6933.scheduleUgPinFirstGuide$3$1");
        try {
            ((ExploreViewPagerComponent) task.target).showUgPinFirstGuide(task.time);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("ExploreViewPagerComponent@6933.scheduleUgPinFirstGuide$3$1");
    }

    public static final void runPinFirstGuideOnScrollIdle(ARunnableS25S0100100_34_I1 task) {
        TraceLogger.begin("ExploreViewPagerComponent@6933.scheduleUgPinFirstGuide$3$2$onPageScrollStateChanged$1");
        try {
            ((ExploreViewPagerComponent) task.target).showUgPinFirstGuide(task.time);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("ExploreViewPagerComponent@6933.scheduleUgPinFirstGuide$3$2$onPageScrollStateChanged$1");
    }

    /**
     * Kind 4. target must be a List; flush is called right after each append.
     */
    public static final void runAppendPreloadExpired(ARunnableS25S0100100_34_I1 task) {
        TraceLogger.begin("ExploreWasteDataCache@4440.appendPreloadExpired$1");
        try {
            ExploreWasteDataCache cache = ExploreWasteDataCache.INSTANCE;
            cache.append((List) task.target, ExploreWasteReason.PRELOAD_EXPIRED, task.time);
            cache.flush();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("ExploreWasteDataCache@4440.appendPreloadExpired$1");
    }

    /**
     * Kind 5. time must be a currentTimeMillis value: a start of 1000000 with a current time of
     * 1004500 reports 4500.
     */
    public static final void runGuideTimeFail(ARunnableS25S0100100_34_I1 task) {
        TraceLogger.begin("LivePreviewGuideEnterVM@a57e.startSmartCountDownGuideTime$1$onFail$1");
        try {
            long currentTimeMillis = System.currentTimeMillis();
            ((LivePreviewGuideEnterVM) task.target).reportGuideDuration(currentTimeMillis - task.time);
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) {
                throw e;
            }
        }
        TraceLogger.end("LivePreviewGuideEnterVM@a57e.startSmartCountDownGuideTime$1$onFail$1");
    }

    // Shows the remaining time as HH:mm:ss and reposts itself every second until it reaches zero.
    public final void updateCountdown() {
        long deadline = this.time;
        long remaining = deadline - SystemClock.elapsedRealtime();
        // Clamps a deadline that has already passed to zero, so the view shows zeros and no repost
        // happens.
        if (remaining < 0L) {
            remaining = 0L;
        }
        SpanHostView view = (SpanHostView) this.target;
        String text;
        if (remaining <= 0L) {
            text = "00:00:00";
        } else {
            // Example: 3725400 ms remaining gives 3725 s, so 1 hour, 125 s left over, 2 minutes
            // and 3725 % 60 = 5 seconds, which prints "01:02:05". Hours are not capped, so 100
            // hours or more prints three digits.
            long seconds = remaining / 1000;
            long secondsPerHour = 3600;
            int hours = (int) (seconds / secondsPerHour);
            long rest = seconds % secondsPerHour;
            long secondsPerMinute = 60;
            int minutes = (int) (rest / secondsPerMinute);
            int secs = (int) (seconds % secondsPerMinute);
            text = ViewUtils.format("%02d:%02d:%02d",
                    Arrays.copyOf(new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(secs)}, 3));
        }
        view.setCountdownText(text);
        if (remaining > 0L) {
            // Passes this same object, so the repeated call comes back through run() as kind 0 and
            // reads the same deadline again; reposting stops once remaining reaches zero.
            HandlerHook.viewPostDelay((SpanHostView) this.target, this, 1000L);
        }
    }

    @Override
    public final void run() {
        // Any kind other than 0 to 5 does nothing.
        switch (this.kind) {
            case 0:
                runCountdown(this);
                return;
            case 1:
                runPinFirstGuide(this);
                return;
            case 2:
                runPinFirstGuideDeferred(this);
                return;
            case 3:
                runPinFirstGuideOnScrollIdle(this);
                return;
            case 4:
                runAppendPreloadExpired(this);
                return;
            case 5:
                runGuideTimeFail(this);
                return;
            default:
                return;
        }
    }

    @Override
    public String toString() {
        // Prints the kind, "_" and Object.toString, so a posted runnable shows its task in logs.
        StringBuilder sb = new StringBuilder();
        sb.append(this.kind);
        sb.append("_");
        sb.append(super.toString());
        return sb.toString();
    }
}
