/*
 * Holds the suspended state of AILiveI2VTask.stepServerI2V, keeping an ImageUploadTaskOutput and
 * another local in fields across suspensions. On each resume it stores the value and calls the
 * method again.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AILiveI2VTask",
   f = "AILiveI2VTask.kt",
   l = {318, 330, 357, 360, 363},
   m = "stepServerI2V"
)
public final class StepServerI2VContinuation2 extends ContinuationImpl {

  public Object result;
  public int label;
  public final AILiveI2VTask task;
  public ImageUploadTaskOutput uploadOutput;
  public Object savedState;

  public StepServerI2VContinuation2(AILiveI2VTask task, Continuation<? super StepServerI2VContinuation2> completion) {
    super((Continuation) completion);
    this.task = task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AILiveI2VTask@dffe.stepServerI2V$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    // Both arguments are null here, so uploadOutput is the field that can carry an
    // ImageUploadTaskOutput into the resumed call.
    Object outcome = task.stepServerI2V(null, null, this);
    TraceLogger.endSection("AILiveI2VTask@dffe.stepServerI2V$1");
    return outcome;
  }
}
