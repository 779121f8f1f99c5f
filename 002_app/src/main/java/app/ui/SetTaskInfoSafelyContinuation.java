/*
 * Holds the suspended state of the static AbsTask.setTaskInfoSafely$suspendImpl. A value, a _03YW
 * and a TaskState2 are kept in fields across suspensions. On each resume it stores the incoming
 * value and calls the method again with the captured task.
 */
package app.ui;

import X._03YW;
import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask",
   f = "AbsTask.kt",
   l = {546, 70},
   m = "setTaskInfoSafely$suspendImpl"
)
public final class SetTaskInfoSafelyContinuation<IN extends TaskRequest, OUT extends AbsTaskOutput> extends ContinuationImpl {

  public Object result;
  public int label;
  public final AbsTask<IN, OUT> task;
  public Object value;
  public _03YW store;
  public TaskState2 taskState;

  public SetTaskInfoSafelyContinuation(AbsTask<? super IN, ? extends OUT> task, Continuation<? super SetTaskInfoSafelyContinuation> completion) {
    super((Continuation) completion);
    this.task = (AbsTask<IN, OUT>) (AbsTask) task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AbsTask@769c.setTaskInfoSafely$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    // The output argument is null on this path, which leaves the saved fields as the only state
    // passed in.
    Object outcome = AbsTask.setTaskInfoSafely$suspendImpl(task, (AbsTaskOutput)null, this);
    TraceLogger.endSection("AbsTask@769c.setTaskInfoSafely$1");
    return outcome;
  }
}
