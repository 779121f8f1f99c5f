/*
 * Callback contract that reports a CameoTaskInfo task's start, progress, completion, failure and
 * cancellation to a listener.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.common.CameoTaskInfo;

/**
 * 任务转义监听接口
 */
public interface CameoTaskListener {

    void onTaskFailed(CameoTaskInfo task);

    void onTaskStarted(CameoTaskInfo task);

    void onTaskCancelled(CameoTaskInfo task);

    void onTaskFinished(CameoTaskInfo task);

    void onTaskProgress(CameoTaskInfo task, int progress);

}
