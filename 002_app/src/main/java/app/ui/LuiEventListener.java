package app.ui;

/**
 * Callbacks for a task starting, per-tick elapsed time, finishing with a local path, errors and
 * results.
 */
public interface LuiEventListener {
    void onError(String errorMsg);

    void onTaskFinished(TaskCardItem item, String localPath);

    void onTaskTick(long elapsedMs, String taskId);

    void onTaskStarted(TaskCardItem item);

    void onResult(String result);
}
