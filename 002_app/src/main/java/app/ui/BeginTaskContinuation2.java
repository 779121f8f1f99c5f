/*
 * Stores the suspended state of AbstractParentTask.beginTask so a coroutine can resume it. On each
 * resume it saves the incoming value, flags the label and calls beginTask again with this object
 * as its continuation.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.newframework.infra.AbstractParentTask",
   f = "AbstractParentTask.kt",
   l = {399, 410},
   m = "beginTask"
)
public final class BeginTaskContinuation2 extends ContinuationImpl {

  public Object result;
  public int label;
  public final AbstractParentTask task;

  public BeginTaskContinuation2(AbstractParentTask task, Continuation completion) {
    super(completion);
    this.task = task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AbstractParentTask@ae12.beginTask$1");
    this.result = value;
    // The sign bit tells beginTask that this object is being resumed, so beginTask reuses it
    // instead of wrapping it again.
    this.label |= Integer.MIN_VALUE;
    Object outcome = task.beginTask(this);
    TraceLogger.endSection("AbstractParentTask@ae12.beginTask$1");
    return outcome;
  }
}
