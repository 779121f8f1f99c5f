/*
 * Holds the suspended state of AbstractParentTask.runBackgroundTask, keeping a BackgroundTaskInfo,
 * a task request and a PublicTaskInput in fields across its suspensions. On each resume it stores
 * the value and calls the method again.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.newframework.infra.AbstractParentTask",
   f = "AbstractParentTask.kt",
   l = {465, 471, 479},
   m = "runBackgroundTask"
)
public final class RunBackgroundTaskContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public final AbstractParentTask task;
  public BackgroundTaskInfo taskInfo;
  public TaskRequest taskInput;
  public PublicTaskInput publicInput;

  public RunBackgroundTaskContinuation(AbstractParentTask task, Continuation completion) {
    super(completion);
    this.task = task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AbstractParentTask@ae12.runBackgroundTask$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    // Both arguments are null on this path, so the three saved fields are the only task data this
    // object passes into the call.
    Object outcome = task.runBackgroundTask(null, null, this);
    TraceLogger.endSection("AbstractParentTask@ae12.runBackgroundTask$1");
    return outcome;
  }
}
