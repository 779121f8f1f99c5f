/*
 * Suspension state for AIGCWorkflowBaseTracker.handleWorkflowEvent. Fields keep an event, a
 * workflow config and a payload between calls, and invokeSuspend re-enters the method with three
 * nulls and this object.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.global.AIGCWorkflowConfig;

@_0ACI(
  c = "com.ss.android.ugc.aweme.plugin.AIGCWorkflowBaseTracker", f = "AIGCWorkflowBaseTracker.kt", l = {419, 106, 109, 110, 114}, m = "handleWorkflowEvent"
)
public final class HandleWorkflowEventContinuation extends _03X5 {
  public int continuationFlags;

  public Object result;

  public Object savedPayload;

  // This field and the next are typed as WorkflowEvent and AIGCWorkflowConfig rather than Object,
  // unlike the payload, so reading them needs no cast.
  public WorkflowEvent savedEvent;

  public AIGCWorkflowConfig savedConfig;

  public final AIGCWorkflowBaseTracker outerTracker;

  public HandleWorkflowEventContinuation(AIGCWorkflowBaseTracker this$0,
      _03X3<? super HandleWorkflowEventContinuation> input) {
    super((_03X3) input);
    outerTracker = this$0;
  }

  @Override
  public final Object invokeSuspend(Object input) {
    TraceLogger.begin("AIGCWorkflowBaseTracker@ac32.handleWorkflowEvent$1");
    // Stored before the flag change and before re-entry, so the resumed value is in place when
    // handleWorkflowEvent runs.
    result = input;
    // Flag the call as a resumption of this continuation.
    continuationFlags |= Integer.MIN_VALUE;
    Object result = outerTracker.handleWorkflowEvent(null, null, null, this);
    TraceLogger.end("AIGCWorkflowBaseTracker@ac32.handleWorkflowEvent$1");
    return result;
  }
}
