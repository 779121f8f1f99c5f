/*
 * Holds the suspended state of AILiveI2VTask.stop. On each resume it saves the incoming value in
 * result, sets the resumption bit in label and calls stop with this object inside a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AILiveI2VTask",
   f = "AILiveI2VTask.kt",
   l = 466,
   m = "stop"
)
public final class StopI2VTaskContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public final AILiveI2VTask task;

  public StopI2VTaskContinuation(AILiveI2VTask task, Continuation<? super StopI2VTaskContinuation> completion) {
    super((Continuation) completion);
    this.task = task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AILiveI2VTask@dffe.stop$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    // Returns the result of stop, or the suspension marker if stop suspends again.
    Object outcome = task.stop(this);
    TraceLogger.endSection("AILiveI2VTask@dffe.stop$1");
    return outcome;
  }
}
