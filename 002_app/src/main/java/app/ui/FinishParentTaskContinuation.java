/*
 * Holds the suspended state of AbstractParentTask.finishTask and keeps a _03YV value across
 * suspensions. On each resume it saves the incoming value and calls finishTask again with this
 * object as its continuation.
 */
package app.ui;

import X._03YV;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.newframework.infra.AbstractParentTask",
   f = "AbstractParentTask.kt",
   l = {606, 424, 430},
   m = "finishTask"
)
public final class FinishParentTaskContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public final AbstractParentTask task;
  public _03YV savedState;

  public FinishParentTaskContinuation(AbstractParentTask task, Continuation completion) {
    super(completion);
    this.task = task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AbstractParentTask@ae12.finishTask$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    // Returns whatever finishTask returns, which is the coroutine suspension marker if it suspends
    // again.
    Object outcome = task.finishTask(this);
    TraceLogger.endSection("AbstractParentTask@ae12.finishTask$1");
    return outcome;
  }
}
