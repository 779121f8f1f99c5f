/*
 * Finishing step of a DurationSceneAnimExecutor push. It undoes the view changes made before the
 * animation, runs the caller's end action and records planned and actual duration with the cancel
 * and finished flags. run adds trace markers and rethrows only throwables that ExceptionFilter
 * does not ignore.
 */
package app.ui;

import android.os.SystemClock;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PushAnimEndRunnable implements Runnable {
    public final long startTime;
    public final TransitionRecord2 toRecord;
    public final View fromView;
    /**
     * fromAlpha is the outgoing view's alpha before it was set to 0. A value of 0 means it was
     * never changed.
     */
    public final float fromAlpha;
    public final View toView;
    public final DurationSceneAnimExecutor executor;
    public final TransitionRecord2 fromRecord;
    public final Runnable endAction;
    public final long duration;
    public final BooleanRef cancelFlag;
    public final AtomicBoolean finishedFlag;

    public PushAnimEndRunnable(long startTime, TransitionRecord2 toRecord, View fromView, float fromAlpha, View toView,
                               DurationSceneAnimExecutor executor, TransitionRecord2 fromRecord, Runnable endAction, long duration,
                               BooleanRef cancelFlag, AtomicBoolean finishedFlag) {
        this.startTime = startTime;
        this.toRecord = toRecord;
        this.fromView = fromView;
        this.fromAlpha = fromAlpha;
        this.toView = toView;
        this.executor = executor;
        this.fromRecord = fromRecord;
        this.endAction = endAction;
        this.duration = duration;
        this.cancelFlag = cancelFlag;
        this.finishedFlag = finishedFlag;
    }

    public final void runEndAction() {
        long total = SystemClock.elapsedRealtime() - startTime;

        // The outgoing view ends up GONE unless the target record is in place.
        if (!toRecord.inPlace) {
            ViewUtils.setVisibility(View.GONE, fromView);
        }

        // Restores the alpha that executePushChange zeroed. The same positive check keeps both
        // ends in step.
        if (fromAlpha > 0) {
            ViewInsetsHelper.setAlpha(fromView, fromAlpha);
        }

        // Clean up view state
        ViewDetacher.detach(fromView);
        ViewDetacher.detach(toView);

        // Same condition as the overlay add in executePushChange, with the lifecycle read again at
        // end time.
        if (!executor.inPlace && fromRecord.lifecycle.value < LifecycleState.VIEW_CREATED.value) {
            executor.host.getOverlay().remove(fromView);
        }

        // endAction runs before the performance record, so the caller's continuation is not
        // delayed by recording.
        endAction.run();

        PerfRecorder2.record(
                "tool_performance_record_saa_anim",
                "push",
                duration,
                total,
                cancelFlag.element,
                finishedFlag
        );
    }

    @Override
    public final void run() {
        // TraceLogger.end is reached only when runEndAction returns or its throwable is ignorable.
        TraceLogger.begin("SAANavigationAnimExecutor@1d16.executePushChangeCancelable$animationEndAction$1");
        try {
            runEndAction();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("SAANavigationAnimExecutor@1d16.executePushChangeCancelable$animationEndAction$1");
    }
}
