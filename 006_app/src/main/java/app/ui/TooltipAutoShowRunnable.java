/*
 * Runs tryShowTooltip between trace markers, swallowing only throwables that ExceptionFilter marks
 * ignorable.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Runnable that auto-shows the video remix tooltip, retrying on a later animation frame
 * while the attempt count is below 2.
 */
public final class TooltipAutoShowRunnable implements Runnable {
    public final StageTrendCard owner;
    public final int attempt;

    public TooltipAutoShowRunnable(StageTrendCard owner, int attempt) {
        this.owner = owner;
        this.attempt = attempt;
    }

    @Override
    public void run() {
        TraceLogger.begin("StageTrendCard@5673.scheduleVideoRemixTooltipAutoShow$runnable$1");
        try {
            tryShowTooltip();
        } catch (Throwable e) {
            if (!ExceptionFilter.isIgnorable(e)) throw e;
        }
        TraceLogger.end("StageTrendCard@5673.scheduleVideoRemixTooltipAutoShow$runnable$1");
    }

    public final void tryShowTooltip() {
        // Cleared first, so the owner holds no pending runnable unless this run schedules a retry
        // below.
        owner.pendingTooltip = null;
        if (!owner.canShowTooltip()) return;
        if (!owner.isAnchorReady()) {
            // If the anchor is not ready, a retry is stored on the owner and posted for the next
            // animation frame. Starting from attempt 0, the runs happen at attempts 0, 1 and 2 at
            // most.
            if (attempt < 2) {
                TooltipAutoShowRunnable next = new TooltipAutoShowRunnable(owner, attempt + 1);
                owner.pendingTooltip = next;
                owner.cardView.postOnAnimation(next);
            }
            return;
        }
        Function0<Boolean> condition = owner.tooltipCondition;
        // Once the anchor is ready, onContentClick runs only when tooltipCondition exists and
        // returns true.
        if (condition != null && condition.invoke()) {
            owner.onContentClick();
        }
    }
}
