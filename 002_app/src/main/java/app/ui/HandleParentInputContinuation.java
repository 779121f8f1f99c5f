/*
 * Holds the suspended state of AbstractParentTask.handleInput, and the input field can keep a
 * request across suspensions. On each resume it records the value, marks the label and calls
 * handleInput with this object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.newframework.infra.AbstractParentTask",
   f = "AbstractParentTask.kt",
   l = {295, 306, 311, 318, 321, 329, 346},
   m = "handleInput"
)
public final class HandleParentInputContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public final AbstractParentTask task;
  public TaskRequest input;

  public HandleParentInputContinuation(AbstractParentTask task, Continuation completion) {
    super(completion);
    this.task = task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AbstractParentTask@ae12.handleInput$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    // The request argument is null on this path, so the input field is the only place in this
    // object that can hold a request.
    Object outcome = task.handleInput((TaskRequest)null, this);
    TraceLogger.endSection("AbstractParentTask@ae12.handleInput$1");
    return outcome;
  }
}
