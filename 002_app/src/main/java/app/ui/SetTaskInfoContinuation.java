/*
 * Holds the suspended state of the static AbsTask.setTaskInfo$suspendImpl. On each resume it
 * records the incoming value, marks the label and calls the method with the captured task and this
 * object; owner can keep a task across the suspension.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask",
   f = "AbsTask.kt",
   l = 79,
   m = "setTaskInfo$suspendImpl"
)
public final class SetTaskInfoContinuation<IN extends TaskRequest, OUT extends AbsTaskOutput> extends ContinuationImpl {

  public Object result;
  public int label;
  public final AbsTask<IN, OUT> task;
  public AbsTask owner;

  public SetTaskInfoContinuation(AbsTask<? super IN, ? extends OUT> task, Continuation<? super SetTaskInfoContinuation> completion) {
    super((Continuation) completion);
    this.task = (AbsTask<IN, OUT>) (AbsTask) task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AbsTask@769c.setTaskInfo$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    // The output argument is null here, so this continuation is what the resumed call works from.
    Object outcome = AbsTask.setTaskInfo$suspendImpl(task, (AbsTaskOutput)null, this);
    TraceLogger.endSection("AbsTask@769c.setTaskInfo$1");
    return outcome;
  }
}
