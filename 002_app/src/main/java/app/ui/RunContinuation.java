/*
 * Coroutine continuation for GeneralI2VTask.run. It keeps the task request between suspension
 * points. On resume it stores the result, marks the label and calls run again with itself, traced
 * by TraceLogger.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VTask", f = "GeneralI2VTask.kt", l = {70, 71, 78, 79, 80, 81, 82, 83, 84}, m = "run")
public final class RunContinuation extends ContinuationImpl {
  public int label;
  
  public Object result;
  
  // The request that run still needs after it resumes.
  public TaskRequest input;
  
  public final GeneralI2VTask task;
  
  public RunContinuation(GeneralI2VTask task, Continuation<? super RunContinuation> completion) {
    super((Continuation) completion);
    this.task = task;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("GeneralI2VTask@5977.run$1");
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // The null first argument is passed because, on a resume, the state is carried by this
    // continuation.
    result = this.task.run(null, this);
    TraceLogger.end("GeneralI2VTask@5977.run$1");
    return result;
  }
}
