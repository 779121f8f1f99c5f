/*
 * Runs a cancel-invite task on the controller's cancel handler inside a trace section. It swallows
 * exceptions that ExceptionFilter accepts and rethrows all others.
 */
package app.ui;

public final class QuickBattleCancelInviteRunnable implements Runnable {
    public final QuickBattleController interceptor;
    public final CancelInviteTask task;

    public QuickBattleCancelInviteRunnable(QuickBattleController quickBattleController, CancelInviteTask cancelInviteTask) {
        this.interceptor = quickBattleController;
        this.task = cancelInviteTask;
    }

    @Override
    public final void run() {
        TraceLogger.begin("QuickBattleCancelInviteJoinGroupInterceptor@a336.intercept$1");
        try {
            this.interceptor.cancelHandler.cancel(this.task);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                // When an exception is rethrown here, the trace end below is not reached.
                throw e;
            }
        }
        TraceLogger.end("QuickBattleCancelInviteJoinGroupInterceptor@a336.intercept$1");
    }
}
