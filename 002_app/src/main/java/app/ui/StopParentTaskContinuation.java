/*
 * Holds the suspended state of the static AbstractParentTask.stop$suspendImpl. On each resume it
 * stores the incoming value, flags the label and calls that method with the captured task and
 * itself.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.newframework.infra.AbstractParentTask",
   f = "AbstractParentTask.kt",
   l = 507,
   m = "stop$suspendImpl"
)
public final class StopParentTaskContinuation<IN extends TaskRequest, OUT extends AbsTaskOutput> extends ContinuationImpl {

  public Object result;
  public int label;
  public final AbstractParentTask<IN, OUT> task;
  /**
   * The resumed method can fill this slot to keep a task across its suspension; nothing in this
   * class writes it.
   */
  public AbstractParentTask savedTask;

  public StopParentTaskContinuation(AbstractParentTask<? super IN, ? extends OUT> task, Continuation<? super StopParentTaskContinuation> completion) {
    super((Continuation) completion);
    // Casts without a check from the wildcard type to exact IN and OUT; because of erasure no
    // check happens at runtime.
    this.task = (AbstractParentTask<IN, OUT>) (AbstractParentTask) task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AbstractParentTask@ae12.stop$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    Object outcome = AbstractParentTask.stop$suspendImpl(this.task, this);
    TraceLogger.endSection("AbstractParentTask@ae12.stop$1");
    return outcome;
  }
}
