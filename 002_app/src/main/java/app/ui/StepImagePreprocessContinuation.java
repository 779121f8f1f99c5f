/*
 * Holds the suspended state of AILiveI2VTask.stepImagePreprocess, with savedState keeping a local
 * across its suspensions. On each resume it records the value and calls the method with this
 * object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AILiveI2VTask",
   f = "AILiveI2VTask.kt",
   l = {251, 260},
   m = "stepImagePreprocess"
)
public final class StepImagePreprocessContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public final AILiveI2VTask task;
  public Object savedState;

  public StepImagePreprocessContinuation(AILiveI2VTask task, Continuation<? super StepImagePreprocessContinuation> completion) {
    super((Continuation) completion);
    this.task = task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AILiveI2VTask@dffe.stepImagePreprocess$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    // The request argument is null on this path, so savedState and result are what this object
    // passes in.
    Object outcome = task.stepImagePreprocess((TaskRequest)null, this);
    TraceLogger.endSection("AILiveI2VTask@dffe.stepImagePreprocess$1");
    return outcome;
  }
}
