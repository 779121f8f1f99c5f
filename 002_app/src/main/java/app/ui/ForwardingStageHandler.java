/*
 * Wraps the incoming handler in DownloadStateHandler so the task callback is notified before it,
 * then passes the wrapper to the next stage; without a next stage, nothing happens.
 */
package app.ui;

public final class ForwardingStageHandler extends ForwardingStage {
    public ForwardingStageHandler(MainThreadDownloader nextStage) {
        super(nextStage);
    }

    @Override
    public final void handle(ResultHandler resultHandler, DownloadTask6 downloadTask) {
        ForwardingStage fwdStage = this.next;
        if (fwdStage != null) {
            fwdStage.handle(new DownloadStateHandler(resultHandler), downloadTask);
        }
    }
}
