/*
 * Timeout runnable for the DECIDING phase: while still deciding, it cancels the pending
 * timeoutRunnable, clears the bottom and window flags, reports code 2 with -1, and returns the
 * manager to IDLE.
 */
package app.ui;

public final class DecisionTimeoutTask implements Runnable {
    public final InnerFlowRaceManager manager;

    public DecisionTimeoutTask(InnerFlowRaceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        TraceLogger.begin("InnerFlowBottomHotRaceManager@671.decisionTimeoutRunnable$1");
        try {
            InnerFlowRaceManager mgr = manager;
            // A late run after the state has moved on changes nothing.
            if (mgr.state == RaceState.DECIDING) {
                mgr.handler.removeCallbacks(mgr.timeoutRunnable);
                mgr.bottomReached = false;
                mgr.windowExpired = false;
                mgr.reportRaceState(2, -1);
                mgr.state = RaceState.IDLE;
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("InnerFlowBottomHotRaceManager@671.decisionTimeoutRunnable$1");
    }
}
