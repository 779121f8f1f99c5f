/*
 * Holds the suspended state of AILiveI2VTask.finishTask, including a saved _03YV value that has to
 * survive a suspension. On each resume it stores the incoming value and calls finishTask with this
 * object.
 */
package app.ui;

import X._03YV;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AILiveI2VTask",
   f = "AILiveI2VTask.kt",
   l = {589, 455, 456},
   m = "finishTask"
)
public final class FinishI2VTaskContinuation extends ContinuationImpl {

  public Object result;
  public int label;
  public final AILiveI2VTask task;
  public _03YV savedState;

  public FinishI2VTaskContinuation(AILiveI2VTask task, Continuation<? super FinishI2VTaskContinuation> completion) {
    super((Continuation) completion);
    this.task = task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AILiveI2VTask@dffe.finishTask$1");
    this.result = value;
    // The sign bit signals a resumption rather than a fresh call, so finishTask picks up at the
    // step held in label.
    this.label |= Integer.MIN_VALUE;
    Object outcome = task.finishTask(this);
    TraceLogger.endSection("AILiveI2VTask@dffe.finishTask$1");
    return outcome;
  }
}
