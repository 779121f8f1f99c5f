/*
 * Timeout runnable for the bottom race: it always marks the window expired and commits the race
 * only while the manager is still in WAIT; exceptions are rethrown unless the filter swallows
 * them.
 */
package app.ui;

public final class ConsumeTimeoutTask implements Runnable {
    public final InnerFlowRaceManager manager;

    public ConsumeTimeoutTask(InnerFlowRaceManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        TraceLogger.begin("InnerFlowBottomHotRaceManager@671.consumeTimeoutRunnable$1");
        try {
            InnerFlowRaceManager mgr = manager;
            mgr.windowExpired = true;
            if (mgr.state == RaceState.WAIT) {
                mgr.commitRace();
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.end("InnerFlowBottomHotRaceManager@671.consumeTimeoutRunnable$1");
    }
}
