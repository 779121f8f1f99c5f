/*
 * Holds the suspended state of the static AbsTask.mobTaskStart$suspendImpl. On each resume it
 * saves the incoming value in result, flags the label and calls that method again with the
 * captured task and this object.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask",
   f = "AbsTask.kt",
   l = 329,
   m = "mobTaskStart$suspendImpl"
)
public final class MobTaskStartContinuation<IN extends TaskRequest, OUT extends AbsTaskOutput> extends ContinuationImpl {

  public Object result;
  public int label;
  public final AbsTask<IN, OUT> task;
  public AbsTask owner;

  public MobTaskStartContinuation(AbsTask<? super IN, ? extends OUT> task, Continuation<? super MobTaskStartContinuation> completion) {
    super((Continuation) completion);
    this.task = (AbsTask<IN, OUT>) (AbsTask) task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AbsTask@769c.mobTaskStart$1");
    this.result = value;
    // The sign bit marks this call as a resumption, so the method reuses this continuation instead
    // of wrapping a new one.
    this.label |= Integer.MIN_VALUE;
    Object outcome = AbsTask.mobTaskStart$suspendImpl(task, this);
    TraceLogger.endSection("AbsTask@769c.mobTaskStart$1");
    return outcome;
  }
}
