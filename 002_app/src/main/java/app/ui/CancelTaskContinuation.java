/*
 * Keeps the suspended state of the static AbsTask.cancel$suspendImpl. On each resume it stores the
 * incoming value, marks the label and calls that method again with the captured task and this
 * object.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask",
   f = "AbsTask.kt",
   l = {193, 194},
   m = "cancel$suspendImpl"
)
public final class CancelTaskContinuation<IN extends TaskRequest, OUT extends AbsTaskOutput> extends ContinuationImpl {

  public Object result;
  public int label;
  public final AbsTask<IN, OUT> task;
  // The resumed method can fill this slot to keep an AbsTask across a suspension; nothing in this
  // class writes it.
  public AbsTask owner;

  public CancelTaskContinuation(AbsTask<? super IN, ? extends OUT> task, Continuation<? super CancelTaskContinuation> completion) {
    super((Continuation) completion);
    this.task = (AbsTask<IN, OUT>) (AbsTask) task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AbsTask@769c.cancel$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    Object outcome = AbsTask.cancel$suspendImpl(this.task, this);
    TraceLogger.endSection("AbsTask@769c.cancel$1");
    return outcome;
  }
}
