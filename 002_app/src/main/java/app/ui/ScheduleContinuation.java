/*
 * Holds the saved label and result for a suspended TaskGraphRunner.schedule call. invokeSuspend
 * stores the resumed value, flags label, then re-enters schedule with null for its first four
 * arguments and this object last. It returns whatever schedule returns, with trace markers around
 * the call.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.creative.tangram.workflow.ParseModelTask", f = "ParseModelTask.kt", l = {142}, m = "schedule")
public final class ScheduleContinuation extends _03X5 {
  public Object result;
  public int label;

  public final TaskGraphRunner task;

  public ScheduleContinuation(TaskGraphRunner task, _03X3<? super ScheduleContinuation> continuation) {
    super((_03X3) continuation);
    this.task = task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.begin("ParseModelTask@a58a.schedule$1");
    this.result = value;
    // High bit marks the call as a resumption.
    this.label |= 0x80000000;
    Object outcome = this.task.schedule(null, null, null, null, this);
    TraceLogger.end("ParseModelTask@a58a.schedule$1");
    return outcome;
  }
}
