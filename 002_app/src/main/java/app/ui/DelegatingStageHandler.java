/*
 * Resumes a stage chain from a handler: when invoked, it passes the stored handler and task to the
 * stage after the executor's own, ignoring the task it receives.
 */
package app.ui;

public final class DelegatingStageHandler extends ResultHandler {
    public final RedLineRecoveryProducer executor;
    public final ResultHandler nextHandler;
    public final DownloadTask6 task;

    public DelegatingStageHandler(RedLineRecoveryProducer redLineRecoveryProducer, ResultHandler resultHandler, DownloadTask6 downloadTask) {
        super(null);
        this.executor = redLineRecoveryProducer;
        this.nextHandler = resultHandler;
        this.task = downloadTask;
    }

    @Override
    public final void handle(DownloadTask6 downloadTask) {
        // If there is no stage after the executor, nothing runs; this handler has no next handler
        // of its own.
        ForwardingStage fwdStage = this.executor.next;
        if (fwdStage != null) {
            fwdStage.handle(this.nextHandler, this.task);
        }
    }
}
