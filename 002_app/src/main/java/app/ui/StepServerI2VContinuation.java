/*
 * Coroutine continuation for GeneralI2VTask.stepServerI2V. It keeps an untyped input and the image
 * upload output across suspension points. On resume it records the result, marks the label and
 * calls stepServerI2V with two nulls and itself, traced by TraceLogger.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskOutput;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VTask", f = "GeneralI2VTask.kt", l = {187, 201, 227, 233, 240}, m = "stepServerI2V")
public final class StepServerI2VContinuation extends ContinuationImpl {
  public int label;
  
  public Object result;
  
  public Object input;
  
  // The upload step's output, kept so stepServerI2V can still read it after resuming.
  public ImageUploadTaskOutput uploadOutput;
  
  public final GeneralI2VTask task;
  
  public StepServerI2VContinuation(GeneralI2VTask task, Continuation<? super StepServerI2VContinuation> completion) {
    super((Continuation) completion);
    this.task = task;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("GeneralI2VTask@5977.stepServerI2V$1");
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    // The null arguments go with a resume; the state comes from this object's fields.
    result = this.task.stepServerI2V(null, null, this);
    TraceLogger.end("GeneralI2VTask@5977.stepServerI2V$1");
    return result;
  }
}
