/*
 * Task that runs a push root operation at once through the manager's serial path with
 * DEFAULT_CALLBACK, bracketed by an operation trace and a trace section. Throwables that
 * ExceptionFilter reports as handled are dropped. Others are rethrown and skip the closing trace
 * calls.
 */
package app.ui;

public final class PushRootOperationImmediately extends NavigationTask {
    public final NavigationManager manager;
    public final NavigationOperation operation;

    public PushRootOperationImmediately(NavigationManager navigationManager, PushRootOperation pushRootOperation) {
        this.manager = navigationManager;
        this.operation = pushRootOperation;
    }

    @Override
    public final void run() {
        TraceLogger.begin("NavigationSceneManager@df89.executePushRootOperationImmediately$1");
        try {
            String serial = this.manager.beginOperationTrace("NavigationManager execute push root operation immediately");
            this.manager.serial(this.operation, NavigationManager.DEFAULT_CALLBACK);
            this.manager.endOperationTrace(serial);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("NavigationSceneManager@df89.executePushRootOperationImmediately$1");
    }
}
