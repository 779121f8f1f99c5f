/*
 * Finishing step of a DurationSceneAnimExecutor pop. It restores the two views, runs the caller's
 * end action and records timing with the performance recorder. run wraps this in trace markers and
 * swallows throwables that ExceptionFilter marks ignorable.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PopAnimEndRunnable implements Runnable {
    /**
     * startTime is an elapsedRealtime value in milliseconds. duration is the longest planned
     * holder length.
     */
    public final long startTime;
    public final View fromView;
    public final View toView;
    public final DurationSceneAnimExecutor executor;
    public final Runnable endAction;
    public final long duration;
    public final BooleanRef cancelFlag;
    public final AtomicBoolean finishedFlag;

    public PopAnimEndRunnable(long startTime, View fromView, View toView, DurationSceneAnimExecutor executor,
                              Runnable endAction, long duration, BooleanRef cancelFlag, AtomicBoolean finishedFlag) {
        this.startTime = startTime;
        this.fromView = fromView;
        this.toView = toView;
        this.executor = executor;
        this.endAction = endAction;
        this.duration = duration;
        this.cancelFlag = cancelFlag;
        this.finishedFlag = finishedFlag;
    }

    /**
     * total is actual time since the start: starting at 1000 and ending at 1320 gives 320, which
     * is recorded beside a planned duration such as 300.
     */
    public final void runEndAction() {
        long total = SystemClock.elapsedRealtime() - startTime;

        ViewDetacher.detach(fromView);
        ViewDetacher.detach(toView);

        // When the executor is not in place, fromView was added to the host overlay at the start
        // and is removed here. When it is in place, the view is hidden and its view animation
        // cleared.
        if (!executor.inPlace) {
            executor.host.getOverlay().remove(fromView);
        } else {
            ViewUtils.setVisibility(View.INVISIBLE, fromView);
            fromView.clearAnimation();
        }

        // endAction runs before the record, so a throw from it skips the record.
        endAction.run();

        PerfRecorder2.record(
                "tool_performance_record_saa_anim",
                "pop",
                duration,
                total,
                cancelFlag.element,
                finishedFlag
        );
    }

    @Override
    public final void run() {
        // TraceLogger.end is reached only when runEndAction returns or its throwable is ignorable.
        // Other throwables propagate past it.
        TraceLogger.begin("SAANavigationAnimExecutor@1d16.executePopChangeCancelable$animationEndAction$1");
        try {
            runEndAction();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("SAANavigationAnimExecutor@1d16.executePopChangeCancelable$animationEndAction$1");
    }
}
