/*
 * Callback contract for canvas task lifecycle events (creation, start, progress, finish and
 * failure), plus mute toggling and a query for the current task id.
 */
package app.ui;

public interface CanvasEventSink {
    String getCurrentTaskId();

    void onTaskCreated(int i, String str, String str2);

    void onTaskFailed(int i, int i2, String str, String str2);

    void onTaskFinished(int i, int i2, String str, String str2, String str3, boolean z);

    void onTaskProgress(int i, int i2, String str, String str2, String str3, boolean z);

    void onTaskStarted(int i, String str, boolean z);

    void setMuted(int i, boolean z);
}
