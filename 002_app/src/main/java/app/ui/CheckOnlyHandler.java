/*
 * Terminal handler that ignores the task and only reports a check_only event with null and zero
 * values.
 */
package app.ui;

public final class CheckOnlyHandler extends ResultHandler {
    public CheckOnlyHandler() {
        super(null);
    }

    @Override
    public final void handle(DownloadTask6 downloadTask) {
        ResourceReporter.report(null, null, 0L, "check_only");
    }
}
