/*
 * Suspension state for AIGCWorkflowBaseTracker.trackTaskCancel. A start time, payload and workflow
 * config survive between calls, and invokeSuspend re-enters the method with this object last.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.global.AIGCWorkflowConfig;

@_0ACI(
  c = "com.ss.android.ugc.aweme.plugin.AIGCWorkflowBaseTracker", f = "AIGCWorkflowBaseTracker.kt", l = 211, m = "trackTaskCancel"
)
public final class TrackTaskCancelContinuation extends _03X5 {
  public int continuationFlags;

  public Object result;

  /**
   * Kept as a primitive long, so a new instance starts at 0.
   */
  public long savedStartTime;

  public Object savedPayload;

  public AIGCWorkflowConfig savedConfig;

  public final AIGCWorkflowBaseTracker outerTracker;

  public TrackTaskCancelContinuation(AIGCWorkflowBaseTracker this$0, _03X3<? super TrackTaskCancelContinuation> input) {
    super((_03X3) input);
    outerTracker = this$0;
  }

  @Override
  public final Object invokeSuspend(Object input) {
    TraceLogger.begin("AIGCWorkflowBaseTracker@ac32.trackTaskCancel$1");
    result = input;
    // Flag the call as a resumption of this continuation.
    continuationFlags |= Integer.MIN_VALUE;
    // Re-entry passes null, 0L, null, null: one parameter fewer than trackSubtaskCancel, and this
    // class has no AIGCSubtask field.
    Object result = outerTracker.trackTaskCancel(null, 0L, null, null, this);
    TraceLogger.end("AIGCWorkflowBaseTracker@ac32.trackTaskCancel$1");
    return result;
  }
}
