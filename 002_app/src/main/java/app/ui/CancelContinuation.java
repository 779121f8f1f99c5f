/*
 * Coroutine continuation for GeneralI2VTask.cancel. Each resume stores the incoming result, marks
 * the label and calls cancel again with this object, so the suspended call continues where it left
 * off. TraceLogger brackets the call.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.GeneralI2VTask", f = "GeneralI2VTask.kt", l = {421, 423}, m = "cancel")
public final class CancelContinuation extends ContinuationImpl {
  public int label;
  
  public Object result;
  
  public final GeneralI2VTask task;
  
  public CancelContinuation(GeneralI2VTask task, Continuation<? super CancelContinuation> completion) {
    super((Continuation) completion);
    this.task = task;
  }
  
  @Override
  public final Object invokeSuspend(Object result) {
    TraceLogger.begin("GeneralI2VTask@5977.cancel$1");
    this.result = result;
    // The sign bit on label marks a resume, so cancel reuses this object instead of creating a new
    // continuation.
    this.label |= Integer.MIN_VALUE;
    result = this.task.cancel(this);
    TraceLogger.end("GeneralI2VTask@5977.cancel$1");
    return result;
  }
}
