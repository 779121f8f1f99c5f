/*
 * Runs the end-of-music-download step for the add-yours record flow inside a trace span, and
 * swallows any throwable that ExceptionFilter reports as ignorable. The step closes the listener's
 * dialog. Only when isMusicSuccess is set does it also show the shared RecordArgs dialog and log
 * the record with its elapsed time and music id. Every input comes from the constructor into final
 * fields, so each task carries one fixed outcome.
 */
package app.ui;

import com.ss.android.ugc.aweme.addyours.model.AddYourRecordParam;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

/**
 * Listener body run when the music download dialog ends.
 */
public final class AddYoursMusicDownloadTask implements Runnable {

    public final AddYoursMusicCallback listener;
    public final boolean showSuccessDialog;
    public final boolean isMusicSuccess;
    public final RecordArgs taskState;

    public AddYoursMusicDownloadTask(
            AddYoursMusicCallback listener,
            boolean showSuccessDialog,
            boolean isMusicSuccess,
            RecordArgs taskState) {
        this.listener = listener;
        this.showSuccessDialog = showSuccessDialog;
        this.isMusicSuccess = isMusicSuccess;
        this.taskState = taskState;
    }

    @Override
    public final void run() {
        // Begin and end use the same tag so the span pairs up; if the throwable is rethrown,
        // control leaves before the end call.
        TraceLogger.begin("AddYoursRecordHelper@d921.listener$1$onEndMusicDownloadDialog$1");
        try {
            runWithMusic();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.canIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("AddYoursRecordHelper@d921.listener$1$onEndMusicDownloadDialog$1");
    }

    /**
     * Called when the music download dialog ends.
     */
    public final void runWithMusic() {
        listener.dismissDialog(showSuccessDialog);
        if (isMusicSuccess) {
            taskState.showDialog(null, null);
            AddYourRecordParam param = taskState.addYoursParam;
            // Elapsed time since the flow's recorded start, e.g. a start of 1000 and a current
            // time of 1750 give 750 ms.
            long costTime = System.currentTimeMillis() - taskState.startTime;
            MusicModel music = taskState.music;
            // A missing music model or a null id leaves the logged id as the empty string rather
            // than null.
            String musicId = "";
            if (music != null) {
                String mid = music.getMusicId();
                if (mid != null) {
                    musicId = mid;
                }
            }
            RecordTracker.logRecord(
                    param,
                    false,
                    costTime,
                    musicId,
                    taskState.extra);
        }
    }
}
