/*
 * Holds the suspended state of the static AbsTask.mobTaskResult$suspendImpl, with fields for a
 * success flag and an AbsTask kept across its suspension. On each resume it stores the value and
 * calls that method with the captured task.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask",
   f = "AbsTask.kt",
   l = 501,
   m = "mobTaskResult$suspendImpl"
)
public final class MobTaskResultContinuation<IN extends TaskRequest, OUT extends AbsTaskOutput> extends ContinuationImpl {

  public Object result;
  public int label;
  public final AbsTask<IN, OUT> task;
  public boolean success;
  public AbsTask owner;

  public MobTaskResultContinuation(AbsTask<? super IN, ? extends OUT> task, Continuation<? super MobTaskResultContinuation> completion) {
    super((Continuation) completion);
    this.task = (AbsTask<IN, OUT>) (AbsTask) task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AbsTask@769c.mobTaskResult$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    // The boolean argument is always false on this path; the success field is where a flag can
    // survive the suspension.
    Object outcome = AbsTask.mobTaskResult$suspendImpl(task, false, this);
    TraceLogger.endSection("AbsTask@769c.mobTaskResult$1");
    return outcome;
  }
}
