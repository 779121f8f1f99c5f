/*
 * Task that runs a PopDestroyOperation at once. execute sends the pop through the manager's serial
 * path with the caller's callback, closes the operation trace and then tells the manager the
 * operation is done. run wraps this in a trace section and drops only the throwables that
 * ExceptionFilter reports as handled.
 */
package app.ui;

public final class ExecuteDirectlyOperation extends NavigationTask {
    public final PopDestroyOperation popDestroyOperation;
    public final NavigationCoordinator coordinator;
    public final Runnable callback;

    public ExecuteDirectlyOperation(NavigationCoordinator navigationCoordinator, PopDestroyOperation popDestroyOperation, Runnable runnable) {
        this.coordinator = navigationCoordinator;
        this.popDestroyOperation = popDestroyOperation;
        this.callback = runnable;
    }

    public final void execute() {
        String beginOperationTrace = this.coordinator.manager.beginOperationTrace("NavigationManager execute operation directly");

        this.coordinator.manager.serial(this.popDestroyOperation, this.callback);
        this.coordinator.manager.endOperationTrace(beginOperationTrace);
        this.coordinator.manager.notifyOperationDone();
    }

    @Override
    public final void run() {
        TraceLogger.begin("CoordinatePopCountOperation@e739.execute$2");
        try {
            execute();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("CoordinatePopCountOperation@e739.execute$2");
    }
}
