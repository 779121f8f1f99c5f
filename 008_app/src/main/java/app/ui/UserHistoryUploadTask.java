/*
 * Task entry named user_history_upload_task: createInstance supplies a
 * UserHistoryUploadStatusFetchTask, and launchTask launches
 * AMEUserHistoryUploadStatusWaveTaskRunCoroutine on this task with the model list and response
 * sink.
 */
package app.ui;

public final class UserHistoryUploadTask extends LazyInstanceHolder {

    @Override
    public final TaskBase createInstance() {
        return new UserHistoryUploadStatusFetchTask();
    }

    public final void launchTask(EditModelContainerList editModelContainerList, ResponseSink responseSink) {
        CoroutineLauncher.launch$default(this, null, null, new AMEUserHistoryUploadStatusWaveTaskRunCoroutine(editModelContainerList, this, responseSink, null), 3);
    }

    @Override
    public final String getTaskName() {
        return "user_history_upload_task";
    }
}
