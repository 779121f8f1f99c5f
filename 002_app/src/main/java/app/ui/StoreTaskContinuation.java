/*
 * Holds the suspended state of the static AbsTask.store$suspendImpl, keeping a task, another local
 * and a CreationAsyncTaskEntity in fields across suspensions. On each resume it stores the value
 * and calls the method again with the captured task.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask",
   f = "AbsTask.kt",
   l = {201, 203, 206, 209},
   m = "store$suspendImpl"
)
public final class StoreTaskContinuation<IN extends TaskRequest, OUT extends AbsTaskOutput> extends ContinuationImpl {

  public Object result;
  public int label;
  public final AbsTask<IN, OUT> task;
  public AbsTask owner;
  public Object savedState;
  public CreationAsyncTaskEntity entity;

  public StoreTaskContinuation(AbsTask<? super IN, ? extends OUT> task, Continuation<? super StoreTaskContinuation> completion) {
    super((Continuation) completion);
    this.task = (AbsTask<IN, OUT>) (AbsTask) task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AbsTask@769c.store$1");
    this.result = value;
    // The sign bit marks a resumption, so store$suspendImpl reuses this object and continues at
    // the step held in label.
    this.label |= Integer.MIN_VALUE;
    Object outcome = AbsTask.store$suspendImpl(task, this);
    TraceLogger.endSection("AbsTask@769c.store$1");
    return outcome;
  }
}
