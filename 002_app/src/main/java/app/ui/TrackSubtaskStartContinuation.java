/*
 * Suspension state for AIGCWorkflowBaseTracker.trackSubtaskStart, holding a workflow config, a
 * subtask and a payload between calls. invokeSuspend re-enters the method with four null arguments
 * and this object.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.global.AIGCWorkflowConfig;

@_0ACI(
  c = "com.ss.android.ugc.aweme.plugin.AIGCWorkflowBaseTracker", f = "AIGCWorkflowBaseTracker.kt", l = 238, m = "trackSubtaskStart"
)
public final class TrackSubtaskStartContinuation extends _03X5 {
  public int continuationFlags;

  public Object result;

  public AIGCWorkflowConfig savedConfig;

  /**
   * Typed AIGCSubtask, matching the field type in the subtask end and cancel continuations.
   */
  public AIGCSubtask savedSubtask;

  public Object savedPayload;

  public final AIGCWorkflowBaseTracker outerTracker;

  public TrackSubtaskStartContinuation(AIGCWorkflowBaseTracker this$0, _03X3<? super TrackSubtaskStartContinuation> input) {
    super((_03X3) input);
    outerTracker = this$0;
  }

  @Override
  public final Object invokeSuspend(Object input) {
    TraceLogger.begin("AIGCWorkflowBaseTracker@ac32.trackSubtaskStart$1");
    // Assigned before the flag bit is set, so both the value and the flag are in place before
    // re-entry.
    result = input;
    // Flag the call as a resumption of this continuation.
    continuationFlags |= Integer.MIN_VALUE;
    Object result = outerTracker.trackSubtaskStart(null, null, null, null, this);
    TraceLogger.end("AIGCWorkflowBaseTracker@ac32.trackSubtaskStart$1");
    return result;
  }
}
