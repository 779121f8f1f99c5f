/*
 * Keeps the suspended state of AILiveI2VTask.cancel between resumptions. On each resume it records
 * the incoming value in result and calls cancel again with itself, inside a named trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AILiveI2VTask",
   f = "AILiveI2VTask.kt",
   l = {471, 472},
   m = "cancel"
)
public final class CancelI2VTaskContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public final AILiveI2VTask task;

  public CancelI2VTaskContinuation(AILiveI2VTask task, Continuation<? super CancelI2VTaskContinuation> completion) {
    super((Continuation) completion);
    this.task = task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AILiveI2VTask@dffe.cancel$1");
    this.result = value;
    // Setting the sign bit marks a resumption, and the remaining bits of label give the step that
    // cancel continues from.
    this.label |= Integer.MIN_VALUE;
    Object outcome = task.cancel(this);
    TraceLogger.endSection("AILiveI2VTask@dffe.cancel$1");
    return outcome;
  }
}
