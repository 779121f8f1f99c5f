/*
 * Coroutine continuation for GeneralI2VTask.beginTask. On resume it stores the result, flags the
 * label and calls beginTask again with itself, so the method carries on from its saved state. Each
 * resume is wrapped in a TraceLogger begin/end pair.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VTask", f = "GeneralI2VTask.kt", l = 134, m = "beginTask")
public final class BeginTaskContinuation extends ContinuationImpl {
  public int label;
  
  public Object result;
  
  public final GeneralI2VTask task;
  
  public BeginTaskContinuation(GeneralI2VTask task, Continuation<? super BeginTaskContinuation> completion) {
    super((Continuation) completion);
    this.task = task;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("GeneralI2VTask@5977.beginTask$1");
    this.result = result;
    // Setting the sign bit tells beginTask that it is being re-entered with this existing
    // continuation rather than called fresh.
    this.label |= Integer.MIN_VALUE;
    result = this.task.beginTask(this);
    TraceLogger.end("GeneralI2VTask@5977.beginTask$1");
    return result;
  }
}
