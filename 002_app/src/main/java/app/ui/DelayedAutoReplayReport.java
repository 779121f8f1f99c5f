/*
 * Runnable that logs a "video_auto_replay" event with a captured parameter map between trace
 * calls, then clears the replay tag and info on the shared player helper.
 */
package app.ui;

import java.util.Map;

public final class DelayedAutoReplayReport implements Runnable {
    public final Map<String, String> params;
    public final VideoPlayerHelper playerHelper;

    public DelayedAutoReplayReport(Map<String, String> map, VideoPlayerHelper videoPlayerHelper) {
        this.params = map;
        this.playerHelper = videoPlayerHelper;
    }

    /**
     * A failure to log is caught and written to the error log with its message, so the two helper
     * fields below are cleared whether or not the event was sent.
     */
    public final void reportAutoReplay() {
        try {
            EventLogger.logEvent("video_auto_replay", this.params);
        } catch (Exception e) {
            ErrorLogger.logError(StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("AutoReplayMobComponent Exception: ").append(e.getMessage())));
        }
        this.playerHelper.replayTag = null;
        this.playerHelper.replayInfo = null;
    }

    @Override
    public final void run() {
        TraceLogger.begin("VideoAutoReplayMobComponent@92a8.delayReportVideoAutoReplay$2");
        try {
            // Ignorable throwables from the report are swallowed here; others are rethrown.
            reportAutoReplay();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("VideoAutoReplayMobComponent@92a8.delayReportVideoAutoReplay$2");
    }
}
