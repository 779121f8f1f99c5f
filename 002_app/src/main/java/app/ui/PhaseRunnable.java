/*
 * One step of a BatchWidgetLoader's phased load. It runs the phase at index, then either marks the
 * loader finished or schedules the next phase after a delay picked by this phase's priority. The
 * loader's scheduledRunnable, cancelled, phaseIndex and finished fields are shared state read and
 * written here. Each step schedules the next through schedulePhase, so phases run one at a time in
 * list order.
 */
package app.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhaseRunnable implements Runnable {
    public final BatchWidgetLoader executor;
    public final LoadPhase phase;
    public final int index;
    public final List<LoadPhase> phases;

    public PhaseRunnable(BatchWidgetLoader batchWidgetLoader, LoadPhase loadPhase, int index, List<LoadPhase> phases) {
        this.executor = batchWidgetLoader;
        this.phase = loadPhase;
        this.index = index;
        this.phases = phases;
    }

    public final void runPhase() {
        // The pending-runnable reference is cleared first because this runnable is now the one
        // executing.
        this.executor.scheduledRunnable = null;
        if (this.executor.cancelled) {
            return;
        }
        try {
            // A failing action is logged with its priority and index, and the load continues with
            // later phases.
            this.phase.action.invoke();
        } catch (Throwable th) {
            LoadPhase loadPhase = this.phase;
            int i = this.index;
            Logger13.logError("VideoModeContainer", "preview_load_phase_action failed priority=" + loadPhase.priority + " index=" + i, th);
        }
        this.executor.phaseIndex = this.index + 1;
        if (this.executor.phaseIndex >= this.phases.size()) {
            // The finished flag makes onFinished fire at most once even if the last phase is
            // reached again.
            if (!this.executor.finished) {
                this.executor.finished = true;
                Function0<Unit> function0 = this.executor.onFinished;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            }
            return;
        }
        // Cancellation is rechecked because it may have been set while the action ran.
        if (this.executor.cancelled) {
            return;
        }
        BatchWidgetLoader batchWidgetLoader2 = this.executor;
        List<LoadPhase> list = this.phases;
        int i2 = this.index + 1;
        long delay;
        // The delay comes from the phase just run, not the next one; a priority other than P0, P1
        // or P2 throws.
        switch (this.phase.priority) {
            case P0:
                delay = batchWidgetLoader2.config.p0Delay;
                break;
            case P1:
                delay = batchWidgetLoader2.config.p1Delay;
                break;
            case P2:
                delay = batchWidgetLoader2.config.p2Delay;
                break;
            default:
                throw new UnknownStateException();
        }
        // Negative delays are clamped to 0, so a p1Delay of -50 schedules the next phase with no
        // wait.
        batchWidgetLoader2.schedulePhase(i2, delay < 0L ? 0L : delay, list);
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("PreviewLoadWidgetExecutor@8a55.schedulePhase$runnable$1");
        try {
            runPhase();
        } catch (Throwable th) {
            // Throwables the filter suppresses are dropped here; all others propagate out of run.
            if (!ExceptionFilter.shouldSuppress(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("PreviewLoadWidgetExecutor@8a55.schedulePhase$runnable$1");
    }
}
