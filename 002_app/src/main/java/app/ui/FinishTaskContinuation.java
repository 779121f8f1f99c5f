/*
 * Coroutine continuation for GeneralI2VTask.finishTask. Besides the label and result, it keeps a
 * CoroutineMutex across suspension. On resume it calls finishTask with itself, inside TraceLogger
 * begin/end.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VTask", f = "GeneralI2VTask.kt", l = {506, 406}, m = "finishTask")
public final class FinishTaskContinuation extends ContinuationImpl {
  public int label;
  
  public Object result;
  
  // Holds the mutex that finishTask still needs after it resumes from a suspension.
  public CoroutineMutex stepOwner;
  
  public final GeneralI2VTask task;
  
  public FinishTaskContinuation(GeneralI2VTask task, Continuation<? super FinishTaskContinuation> completion) {
    super((Continuation) completion);
    this.task = task;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("GeneralI2VTask@5977.finishTask$1");
    this.result = result;
    // The sign bit on label tells finishTask to reuse this continuation.
    this.label |= Integer.MIN_VALUE;
    result = this.task.finishTask(this);
    TraceLogger.end("GeneralI2VTask@5977.finishTask$1");
    return result;
  }
}
