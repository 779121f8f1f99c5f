/*
 * Holds the suspended state of AILiveI2VTask.stepImageUpload, saving an ImagePreprocessTaskOutput
 * and another local in fields across suspensions. On each resume it stores the value, marks the
 * label and calls the method again.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.aicreation.models.ImagePreprocessTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AILiveI2VTask",
   f = "AILiveI2VTask.kt",
   l = {272, 286, 302, 305, 308},
   m = "stepImageUpload"
)
public final class StepImageUploadContinuation2 extends ContinuationImpl {

  public Object result;
  public int label;
  public final AILiveI2VTask task;
  public ImagePreprocessTaskOutput preprocessOutput;
  public Object savedState;

  public StepImageUploadContinuation2(AILiveI2VTask task, Continuation<? super StepImageUploadContinuation2> completion) {
    super((Continuation) completion);
    this.task = task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AILiveI2VTask@dffe.stepImageUpload$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    // Both arguments are null on this path; the preprocessOutput field is where this object keeps
    // an ImagePreprocessTaskOutput for the resumed call.
    Object outcome = task.stepImageUpload(null, null, this);
    TraceLogger.endSection("AILiveI2VTask@dffe.stepImageUpload$1");
    return outcome;
  }
}
