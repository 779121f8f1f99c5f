/*
 * Task that performs a pop without animation. It runs the pop operation and then the resume
 * operation through the manager's serial path, reports the operation as done and closes its trace.
 * run adds a trace section and filters throwables.
 */
package app.ui;

public final class NoAnimationPopOperation extends NavigationTask {
    public final Runnable callback;
    public final PopOperation popOperation;
    public final NavigationCoordinator coordinator;
    public final ResumeOperation resumeOperation;

    public NoAnimationPopOperation(NavigationCoordinator navigationCoordinator, PopOperation popOperation, ResumeOperation resumeOperation, Runnable runnable) {
        this.coordinator = navigationCoordinator;
        this.popOperation = popOperation;
        this.resumeOperation = resumeOperation;
        this.callback = runnable;
    }

    public final void execute() {
        String beginOperationTrace = this.coordinator.manager.beginOperationTrace("NavigationManager SkipPopAnimation execute popResumeOperation directly");

        // The pop gets an empty completion, and only the resume operation receives the caller's
        // callback.
        this.coordinator.manager.serial(this.popOperation, () -> {
        });
        this.coordinator.manager.serial(this.resumeOperation, this.callback);
        // Here the done notice comes before the trace is closed.
        this.coordinator.manager.notifyOperationDone();
        this.coordinator.manager.endOperationTrace(beginOperationTrace);
    }

    @Override
    public final void run() {
        TraceLogger.begin("CoordinatePopCountOperation@e739.executeNoAnimationOperation$1");
        try {
            execute();
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("CoordinatePopCountOperation@e739.executeNoAnimationOperation$1");
    }
}
