/*
 * Coroutine continuation for GeneralI2VTask.stepPostProcessing. It keeps the post-processing
 * output across suspension points, so the value is still there when the method resumes. Each
 * resume records the result, marks the label and calls stepPostProcessing with itself, inside
 * TraceLogger begin/end.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.GeneralI2VPostProcessingTaskOutput;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VTask", f = "GeneralI2VTask.kt", l = {361, 389, 390, 394}, m = "stepPostProcessing")
public final class StepPostProcessingContinuation extends ContinuationImpl {
  // The post-processing output that stepPostProcessing needs again after a later suspension.
  public GeneralI2VPostProcessingTaskOutput postProcessingOutput;
  
  public int label;
  
  public Object result;
  
  public final GeneralI2VTask task;
  
  public StepPostProcessingContinuation(GeneralI2VTask task, Continuation<? super StepPostProcessingContinuation> completion) {
    super((Continuation) completion);
    this.task = task;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("GeneralI2VTask@5977.stepPostProcessing$1");
    this.result = result;
    // The sign bit on label tells stepPostProcessing to reuse this continuation.
    this.label |= Integer.MIN_VALUE;
    result = this.task.stepPostProcessing(this);
    TraceLogger.end("GeneralI2VTask@5977.stepPostProcessing$1");
    return result;
  }
}
