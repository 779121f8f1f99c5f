/*
 * Holds the suspended state of the static AbsTask.runChildTask$suspendImpl. Its fields keep an
 * output, an AsyncTask3, another reference and the request across suspensions. On each resume it
 * stores the value and calls the method again with the captured task.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.AbsTaskOutput;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.ss.android.ugc.aweme.aigc.asynctask.tasks.AbsTask",
   f = "AbsTask.kt",
   l = {139, 141, 142},
   m = "runChildTask$suspendImpl"
)
public final class RunChildTaskContinuation<IN extends TaskRequest, OUT extends AbsTaskOutput> extends ContinuationImpl {

  public Object result;
  public int label;
  public final AbsTask<IN, OUT> task;
  public Object taskOutput;
  public AsyncTask3 savedState;
  public Object savedRef;
  public TaskRequest input;

  public RunChildTaskContinuation(AbsTask<? super IN, ? extends OUT> task, Continuation<? super RunChildTaskContinuation> completion) {
    super((Continuation) completion);
    this.task = (AbsTask<IN, OUT>) (AbsTask) task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.beginSection("AbsTask@769c.runChildTask$1");
    this.result = value;
    this.label |= Integer.MIN_VALUE;
    // The TaskRequest and AbsTask arguments are null on this path, so only the saved fields carry
    // state into the resumed call.
    Object outcome = AbsTask.runChildTask$suspendImpl(task, (TaskRequest)null, (AbsTask)null, this);
    TraceLogger.endSection("AbsTask@769c.runChildTask$1");
    return outcome;
  }
}
