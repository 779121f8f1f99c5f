/*
 * Posted task that, for the animation session's current generation only, works out how much of a
 * frame-time budget is left and sets up an FPS downgrade barrier in FpsDowngradeHelper's shared
 * static state. With strategy 2 it posts a main-thread barrier whose delay is a percentage of the
 * budget; with any other strategy it passes the remaining time and a ratio-derived delay to
 * activateDelayedBarrier. The resulting token is stored on the session, and when a barrier was
 * posted the session's ViewFrameRequest is re-armed with the budget deadline.
 */
package app.ui;

import android.os.Looper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class DoFrameBarrierTask implements Runnable {

    public final int generation;
    public final int budgetMs;
    public final long startNanos;
    public final AnimationSession animationSession;

    public DoFrameBarrierTask(int generation, int budgetMs, long startNanos, AnimationSession animationSession) {
        this.generation = generation;
        this.animationSession = animationSession;
        this.budgetMs = budgetMs;
        this.startNanos = startNanos;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("RTAnimationStrategyHelper$Session@e8a9.scheduleDoFrameBarrier$posted$1");
        try {
            scheduleFrameBarrier();
        } catch (Throwable e) {
            // Throwables that ExceptionFilter reports as handled are swallowed here; any other is
            // rethrown to the caller.
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("RTAnimationStrategyHelper$Session@e8a9.scheduleDoFrameBarrier$posted$1");
    }

    public final void scheduleFrameBarrier() {
        // A task from an older generation is stale once the session has moved on, so it returns
        // without touching any barrier state.
        if (generation != animationSession.currentGeneration) {
            return;
        }
        int budgetMs = this.budgetMs;
        long startNanos = this.startNanos;
        long elapsedNanos = Math.max(0L, System.nanoTime() - startNanos);
        // Rounds up to whole milliseconds; for example, a budget of 100 ms with 30.2 ms elapsed
        // gives (30200000 + 999999) / 1000000 = 31 ms, leaving remainingMs = 69.
        long elapsedMsCeiling = (elapsedNanos + 999999L) / 1000000L;
        long remainingMs = Math.max(0L, budgetMs - elapsedMsCeiling);

        int barrierToken = 0;
        int strategy = ((Number) FpsSettings.strategy.getValue()).intValue();
        if (remainingMs > 0) {
            if (strategy == 2) {
                Number budgetValue = (Number) FrameBudgetSettings.frameBudget.getValue();
                int frameBudget = budgetValue.intValue();
                if (frameBudget > 0) {
                    Number ratioValue = (Number) FrameRatioSettings.ratioPercent.getValue();
                    int frameRatio = ratioValue.intValue();
                    // For example, a 100 ms budget with a ratio of 50 gives 50; a ratio of 0 is
                    // raised to 1 ms, and the result never exceeds remainingMs.
                    long delayMs = (long) budgetMs * frameRatio / 100;
                    delayMs = Math.min(remainingMs, Math.max(1L, delayMs));
                    if (delayMs > 0) {
                        SessionIndexCallback callback = new SessionIndexCallback(animationSession);
                        // Barrier setup writes FpsDowngradeHelper's static fields and happens only
                        // on the main looper; on any other thread barrierToken stays 0.
                        if (Looper.myLooper() == Looper.getMainLooper()) {
                            AtomicInteger tokenCounter = FpsDowngradeHelper.tokenCounter;
                            // Only one barrier is tracked at a time: a positive earlier token is
                            // released before the counter hands out the next one.
                            int previousToken = tokenCounter.get();
                            if (previousToken > 0) {
                                FpsDowngradeHelper.releaseBarrier(previousToken);
                            }
                            int token = tokenCounter.incrementAndGet();
                            FpsDowngradeHelper.callback = callback;
                            FpsDowngradeHelper.activeToken = token;
                            // The helper's deadline is now plus remainingMs, so the barrier ends
                            // when the original budget would.
                            long durationNanos = TimeUnit.MILLISECONDS.toNanos(remainingMs);
                            FpsDowngradeHelper.deadlineNanos = System.nanoTime() + durationNanos;
                            FpsDowngradeHelper.frameBudget = frameBudget;
                            FpsDowngradeHelper.barrierDelayMs = Math.max(0L, delayMs);
                            // The token is recorded only when the post succeeds; a failed post
                            // leaves barrierToken at 0.
                            boolean posted = FpsDowngradeHelper.postBarrier(token, FpsDowngradeHelper.barrierDelayMs);
                            if (posted) {
                                barrierToken = token;
                            }
                        }
                    }
                }
            } else {
                Number ratioValue = (Number) FrameRatioSettings.ratioPercent.getValue();
                int frameRatio = ratioValue.intValue();
                long immediateDelayMs = (long) budgetMs * frameRatio / 100L;
                // With the numbers above, a ratio of 50 gives 50 - 31 = 19 ms, so
                // activateDelayedBarrier gets 69 and 19; if the elapsed time already passed the
                // ratio point, nothing is activated.
                long immediateRemainingMs = Math.max(0L, immediateDelayMs - elapsedMsCeiling);
                if (immediateRemainingMs > 0) {
                    barrierToken = -1;
                    FpsDowngradeHelper.activateDelayedBarrier(remainingMs, immediateRemainingMs);
                }
            }
        }

        // The -1 from the delayed path is clamped to 0 here, so only a barrier posted on the main
        // thread goes on to schedule the frame request.
        int finalTaskId = Math.max(0, barrierToken);
        animationSession.barrierToken = finalTaskId;
        if (finalTaskId > 0) {
            ViewFrameRequest request = animationSession.frameRequest;
            if (request != null) {
                // Clears any earlier scheduled frame without invalidating the view.
                request.cancel(false);
                // The deadline is measured from the task's start time, not from now.
                long deadline = startNanos + (long) budgetMs * 1000000L;
                int taskId = finalTaskId;
                if (budgetMs > 0 && request.view.isAttachedToWindow() &&
                        System.nanoTime() < deadline) {
                    // Rechecks that no newer token has been issued and that the helper still
                    // reports an active barrier before arming the request and posting its frame
                    // runnable with no delay.
                    if (taskId == FpsDowngradeHelper.tokenCounter.get() && FpsDowngradeHelper.barrierActive) {
                        request.deadlineNanos = deadline;
                        request.token = taskId;
                        request.scheduled = true;
                        request.postFrameDelayed(0L);
                    }
                }
            }
        }
    }
}
