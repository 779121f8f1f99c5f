/*
 * Runnable that passes a stored exception to the owning task's lynxContext.handleException on
 * whatever thread runs it, inside trace markers. Throwables raised by the handler are rethrown
 * unless ExceptionFilter reports them as handled.
 */
package app.ui;

public final class ExceptionHandlerTask implements Runnable {
    public final CreateViewAsyncTask owner;
    public final Exception exception;

    @Override
    public final void run() {
        TraceLogger.begin("LynxUIOwner@2474.createViewAsync$1L$2");
        try {
            this.owner.lynxContext.handleException(this.exception);
        } catch (Throwable th) {
            if (!ExceptionFilter.isHandled(th)) {
                throw th;
            }
        }
        TraceLogger.end("LynxUIOwner@2474.createViewAsync$1L$2");
    }

    public ExceptionHandlerTask(CreateViewAsyncTask createViewAsyncTask, Exception exc) {
        this.owner = createViewAsyncTask;
        this.exception = exc;
    }
}
