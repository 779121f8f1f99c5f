/*
 * Suspension state for AIGCWorkflowBaseTracker.trackSubtaskCancel, keeping a start time, payload,
 * workflow config and subtask between calls. invokeSuspend re-enters the method with this object
 * last.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.global.AIGCWorkflowConfig;

@_0ACI(
  c = "com.ss.android.ugc.aweme.plugin.AIGCWorkflowBaseTracker", f = "AIGCWorkflowBaseTracker.kt", l = 296, m = "trackSubtaskCancel"
)
public final class TrackSubtaskCancelContinuation extends _03X5 {
  public int continuationFlags;

  public Object result;

  /**
   * A primitive long, so it holds its value without boxing. Re-entry still passes 0L as the long
   * argument.
   */
  public long savedStartTime;

  public Object savedPayload;

  public AIGCWorkflowConfig savedConfig;

  public AIGCSubtask savedSubtask;

  public final AIGCWorkflowBaseTracker outerTracker;

  public TrackSubtaskCancelContinuation(AIGCWorkflowBaseTracker this$0, _03X3<? super TrackSubtaskCancelContinuation> input) {
    super((_03X3) input);
    outerTracker = this$0;
  }

  @Override
  public final Object invokeSuspend(Object input) {
    TraceLogger.begin("AIGCWorkflowBaseTracker@ac32.trackSubtaskCancel$1");
    result = input;
    // Flag the call as a resumption of this continuation.
    continuationFlags |= Integer.MIN_VALUE;
    // Whatever trackSubtaskCancel returns is passed back to the caller unchanged after the trace
    // section closes.
    Object result = outerTracker.trackSubtaskCancel(null, null, 0L, null, null, this);
    TraceLogger.end("AIGCWorkflowBaseTracker@ac32.trackSubtaskCancel$1");
    return result;
  }
}
