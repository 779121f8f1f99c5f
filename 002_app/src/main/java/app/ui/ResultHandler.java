/*
 * Base of a handler chain; each handler holds an optional next handler, null at the end.
 */
package app.ui;

public abstract class ResultHandler {
    public final ResultHandler next;

    public abstract void handle(DownloadTask6 downloadTask);

    public ResultHandler(ResultHandler resultHandler) {
        this.next = resultHandler;
    }
}
