/*
 * Resumption state for TaskGraphRunner.scheduleTask; besides label and result it has public node,
 * step and input fields. invokeSuspend saves the resumed value, flags label, then calls
 * scheduleTask with null for the first three arguments and this object last. It returns that
 * result between trace markers.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.creative.tangram.workflow.ParseModelTask", f = "ParseModelTask.kt", l = { 158, 160 }, m = "scheduleTask")
public final class ScheduleTaskContinuation extends _03X5 {
  public TaskNode node;

  public Object step;

  public TaskInput input;

  public Object result;
  public int label;

  public final TaskGraphRunner task;

  public ScheduleTaskContinuation(TaskGraphRunner task, _03X3<? super ScheduleTaskContinuation> continuation) {
    super((_03X3) continuation);
    this.task = task;
  }

  @Override
  public final Object invokeSuspend(Object value) {
    TraceLogger.begin("ParseModelTask@a58a.scheduleTask$1");
    this.result = value;
    // High bit marks the call as a resumption.
    this.label |= 0x80000000;
    Object outcome = this.task.scheduleTask(null, null, null, this);
    TraceLogger.end("ParseModelTask@a58a.scheduleTask$1");
    return outcome;
  }
}
