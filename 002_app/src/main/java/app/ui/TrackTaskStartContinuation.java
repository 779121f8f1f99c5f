/*
 * Suspension state for AIGCWorkflowBaseTracker.trackTaskStart, keeping only a workflow config and
 * a payload between calls. invokeSuspend re-enters the method with three null arguments and this
 * object.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.global.AIGCWorkflowConfig;

@_0ACI(
  c = "com.ss.android.ugc.aweme.plugin.AIGCWorkflowBaseTracker", f = "AIGCWorkflowBaseTracker.kt", l = 183, m = "trackTaskStart"
)
public final class TrackTaskStartContinuation extends _03X5 {
  public int continuationFlags;

  public Object result;

  /**
   * Typed AIGCWorkflowConfig rather than Object, so reading it needs no cast.
   */
  public AIGCWorkflowConfig savedConfig;

  public Object savedPayload;

  public final AIGCWorkflowBaseTracker outerTracker;

  public TrackTaskStartContinuation(AIGCWorkflowBaseTracker this$0, _03X3<? super TrackTaskStartContinuation> input) {
    super((_03X3) input);
    outerTracker = this$0;
  }

  @Override
  public final Object invokeSuspend(Object input) {
    TraceLogger.begin("AIGCWorkflowBaseTracker@ac32.trackTaskStart$1");
    result = input;
    // Flag the call as a resumption of this continuation.
    continuationFlags |= Integer.MIN_VALUE;
    // This local result shadows the field set above, and the method's return value goes straight
    // back to the caller.
    Object result = outerTracker.trackTaskStart(null, null, null, this);
    TraceLogger.end("AIGCWorkflowBaseTracker@ac32.trackTaskStart$1");
    return result;
  }
}
