/*
 * Coroutine continuation for GeneralI2VTask.stop. It has no saved values besides the label and the
 * result. On resume it marks the label and calls stop again with itself, inside a TraceLogger
 * begin/end pair.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VTask", f = "GeneralI2VTask.kt", l = 416, m = "stop")
public final class StopContinuation extends ContinuationImpl {
  public int label;
  
  public Object result;
  
  public final GeneralI2VTask task;
  
  public StopContinuation(GeneralI2VTask task, Continuation<? super StopContinuation> completion) {
    super((Continuation) completion);
    this.task = task;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("GeneralI2VTask@5977.stop$1");
    this.result = result;
    // The sign bit on label marks a resume, so stop continues with this object.
    this.label |= Integer.MIN_VALUE;
    result = this.task.stop(this);
    TraceLogger.end("GeneralI2VTask@5977.stop$1");
    return result;
  }
}
