/*
 * Holds the suspended state of AILiveI2VTask.handleInput, with savedState keeping a local across
 * suspensions. On each resume it records the value and calls handleInput again with this object.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AILiveI2VTask",
   f = "AILiveI2VTask.kt",
   l = {109, 128, 133, 152, 166, 181},
   m = "handleInput"
)
public final class HandleI2VInputContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public final AILiveI2VTask task;
  public Object savedState;

  public HandleI2VInputContinuation(AILiveI2VTask task, Continuation<? super HandleI2VInputContinuation> completion) {
    super((Continuation) completion);
    this.task = task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AILiveI2VTask@dffe.handleInput$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    // The request argument is null here, so only the fields of this object carry state into the
    // resumed call.
    Object outcome = task.handleInput((TaskRequest)null, this);
    TraceLogger.endSection("AILiveI2VTask@dffe.handleInput$1");
    return outcome;
  }
}
