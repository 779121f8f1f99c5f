/*
 * Coroutine continuation for GeneralI2VTask.stepDownload. Between suspension points it keeps a
 * task request and a separate untyped input object. Each resume records the result, marks the
 * label and re-enters stepDownload with itself, inside a TraceLogger begin/end pair.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VTask", f = "GeneralI2VTask.kt", l = {256, 264, 272, 293, 301, 309, 312, 313}, m = "stepDownload")
public final class StepDownloadContinuation extends ContinuationImpl {
  public int label;
  
  public Object result;
  
  // The request kept across suspension for use after stepDownload resumes.
  public TaskRequest request;
  
  public Object input;
  
  public final GeneralI2VTask task;
  
  public StepDownloadContinuation(GeneralI2VTask task, Continuation<? super StepDownloadContinuation> completion) {
    super((Continuation) completion);
    this.task = task;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("GeneralI2VTask@5977.stepDownload$1");
    this.result = result;
    // The sign bit on label marks this as a resume of an existing call.
    this.label |= Integer.MIN_VALUE;
    result = this.task.stepDownload(this);
    TraceLogger.end("GeneralI2VTask@5977.stepDownload$1");
    return result;
  }
}
