/*
 * Continues recording on the shared RecordArgs when a download succeeds; a failed download is
 * ignored.
 */
package app.ui;

public final class DownloadFinishCallback implements ActionTask2 {

    public final RecordArgs taskState;

    public DownloadFinishCallback(RecordArgs taskState) {
        this.taskState = taskState;
    }

    @Override
    public final void onDownloadSuccess() {
        taskState.continueRecording();
    }

    @Override
    public final void onDownloadFailed() {
    }
}
