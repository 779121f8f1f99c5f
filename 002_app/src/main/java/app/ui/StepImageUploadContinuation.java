/*
 * Coroutine continuation for GeneralI2VTask.stepImageUpload. It keeps an untyped input object
 * across suspension points. On resume it records the result, marks the label and calls
 * stepImageUpload with null and itself, traced by TraceLogger.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VTask", f = "GeneralI2VTask.kt", l = {140, 171, 172, 175}, m = "stepImageUpload")
public final class StepImageUploadContinuation extends ContinuationImpl {
  public int label;
  
  public Object result;
  
  public Object input;
  
  public final GeneralI2VTask task;
  
  public StepImageUploadContinuation(GeneralI2VTask task, Continuation<? super StepImageUploadContinuation> completion) {
    super((Continuation) completion);
    this.task = task;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("GeneralI2VTask@5977.stepImageUpload$1");
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // The null argument goes with a resume; the saved state lives in this continuation.
    result = this.task.stepImageUpload(null, this);
    TraceLogger.end("GeneralI2VTask@5977.stepImageUpload$1");
    return result;
  }
}
