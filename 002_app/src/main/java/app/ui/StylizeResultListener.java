/*
 * Queue listener that reacts only to stylization messages and ignores avatar and style-selected
 * ones. A message is handled only when the task is not in mock mode and the message's taskId
 * equals the task's currentTaskId. In that case it reports 100 progress, then success or failure,
 * to the task's listener, logs a stylized-picture event and releases the task.
 */
package app.ui;

import webcast.data.multi_guest_social_data.Avatar;

public final class StylizeResultListener implements TaskMessageListener {
    public final StylizeTask task;
    public StylizeResultListener(StylizeTask stylizeTask) {
        this.task = stylizeTask;
    }

    @Override
    public void onAvatarMessage(Avatar avatar) {
    }

    @Override
    public void onStyleSelectedMessage(StyleSelectedEvent styleSelectedEvent) {
    }

    @Override
    public void onStylizeMessage(StylizeResult stylizeResult) {
        if (!this.task.mockAvatarStyle) {
            LogHelper.debug("ImageStyleTask", StringBuilderUtils.release(StringBuilderUtils.obtain().append("ignore style message currentTask=").append(this.task.currentTaskId).append(", resultTask=").append(stylizeResult.taskId)));
            if (this.task.currentTaskId == stylizeResult.taskId) {
                this.task.listener.onStylizeProgress(100);
                // Elapsed whole seconds since startTime; for example, 2500 ms gives 2.
                long currentTimeMillis = (System.currentTimeMillis() - this.task.startTime) / 1000;
                // Error code 1 is the only success value. Any other code goes to onStylizeFailed,
                // and that code and its message are reported.
                if (stylizeResult.errorCode == 1) {
                    this.task.listener.onStylizeSuccess(stylizeResult);
                    StylizeTask stylizeTask = this.task;
                    MultiGuestAvatarReporter.reportStylizedPicture((int) currentTimeMillis, true, stylizeTask.styleId, stylizeTask.taskKey, 0, "", false, false);
                } else {
                    this.task.listener.onStylizeFailed();
                    StylizeTask stylizeTask2 = this.task;
                    MultiGuestAvatarReporter.reportStylizedPicture((int) currentTimeMillis, false, stylizeTask2.styleId, stylizeTask2.taskKey, stylizeResult.errorCode, stylizeResult.errorMsg, false, false);
                }
                // Release runs after either outcome and removes this listener from the queue's
                // listeners.
                this.task.release();
            }
        }
    }
}
