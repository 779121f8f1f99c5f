/*
 * Keeps the suspended state of the static AbstractParentTask.cancel$suspendImpl. On each resume it
 * saves the incoming value and calls that method with the captured task and itself, so the run
 * continues where it suspended.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.newframework.infra.AbstractParentTask",
   f = "AbstractParentTask.kt",
   l = {512, 515},
   m = "cancel$suspendImpl"
)
public final class CancelParentTaskContinuation<IN extends TaskRequest, OUT extends AbsTaskOutput> extends ContinuationImpl {

  public Object result;
  public int label;
  public final AbstractParentTask<IN, OUT> task;
  // The resumed method can fill this slot to hold a task reference across a suspension; nothing in
  // this class sets it.
  public AbstractParentTask savedTask;

  public CancelParentTaskContinuation(AbstractParentTask<? super IN, ? extends OUT> task, Continuation<? super CancelParentTaskContinuation> completion) {
    super((Continuation) completion);
    // The double cast only narrows the wildcard type to exact IN and OUT; because of erasure it
    // makes no runtime check.
    this.task = (AbstractParentTask<IN, OUT>) (AbstractParentTask) task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AbstractParentTask@ae12.cancel$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    Object outcome = AbstractParentTask.cancel$suspendImpl(this.task, this);
    TraceLogger.endSection("AbstractParentTask@ae12.cancel$1");
    return outcome;
  }
}
