/*
 * Holds the suspended state of AILiveI2VTask.stepDownload, keeping a request and another local in
 * fields across suspensions. On each resume it saves the incoming value and calls stepDownload
 * with this object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AILiveI2VTask",
   f = "AILiveI2VTask.kt",
   l = {381, 388, 408, 415, 418, 420},
   m = "stepDownload"
)
public final class StepDownloadContinuation2 extends ContinuationImpl {

  public Object result;
  public int label;
  public final AILiveI2VTask task;
  public TaskRequest input;
  public Object savedState;

  public StepDownloadContinuation2(AILiveI2VTask task, Continuation<? super StepDownloadContinuation2> completion) {
    super((Continuation) completion);
    this.task = task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AILiveI2VTask@dffe.stepDownload$1");
    this.result = value;
    // A set sign bit means the call is a resumption, so stepDownload continues from the step
    // stored in the other bits of label.
    this.label |= Integer.MIN_VALUE;
    Object outcome = task.stepDownload(this);
    TraceLogger.endSection("AILiveI2VTask@dffe.stepDownload$1");
    return outcome;
  }
}
