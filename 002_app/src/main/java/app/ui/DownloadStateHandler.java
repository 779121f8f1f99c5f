/*
 * Reports a finished task's outcome to its callback, then passes the task down the handler chain.
 */
package app.ui;

public final class DownloadStateHandler extends ResultHandler {
    public DownloadStateHandler(ResultHandler resultHandler) {
        super(resultHandler);
    }

    @Override
    public final void handle(DownloadTask6 downloadTask) {
        DownloadCallback9 callback = downloadTask.callback;
        if (callback != null) {
            if (downloadTask.success) {
                callback.onSuccess(downloadTask.id, downloadTask.result);
            } else {
                // Status ERROR is tested before the timeout flag, so an errored task that also
                // timed out reports its own error. A status that is neither ERROR nor CANCEL, and
                // not timed out, notifies nothing.
                TaskStatus6 taskStatus = downloadTask.status;
                if (taskStatus == TaskStatus6.ERROR) {
                    callback.onFailed(downloadTask.error);
                } else if (downloadTask.timedOut) {
                    callback.onFailed(new Throwable("The request was timeout"));
                } else if (taskStatus == TaskStatus6.CANCEL) {
                    callback.onCancel(downloadTask.id, downloadTask.cancelReason != null ? downloadTask.cancelReason : "unknown");
                }
            }
        }
        // Forwarding happens even when there is no callback.
        ResultHandler next = this.next;
        if (next != null) {
            next.handle(downloadTask);
        }
    }
}
