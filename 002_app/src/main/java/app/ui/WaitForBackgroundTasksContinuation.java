/*
 * Holds the suspended state of AbstractParentTask.waitForBackgroundTasks. On each resume it
 * records the incoming value, sets the resumption bit and calls the method again with this object,
 * inside a named trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.newframework.infra.AbstractParentTask",
   f = "AbstractParentTask.kt",
   l = 498,
   m = "waitForBackgroundTasks"
)
public final class WaitForBackgroundTasksContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public final AbstractParentTask task;

  public WaitForBackgroundTasksContinuation(AbstractParentTask task, Continuation completion) {
    super(completion);
    this.task = task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AbstractParentTask@ae12.waitForBackgroundTasks$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    // Returns the result of the method, or the suspension marker if it has to wait again.
    Object outcome = task.waitForBackgroundTasks(this);
    TraceLogger.endSection("AbstractParentTask@ae12.waitForBackgroundTasks$1");
    return outcome;
  }
}
