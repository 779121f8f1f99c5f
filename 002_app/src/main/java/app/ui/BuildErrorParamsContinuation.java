/*
 * Suspension state for AIGCWorkflowBaseTracker.buildErrorParams, keeping savedPayload and
 * savedCode between calls. invokeSuspend re-enters that method with this object as the last
 * argument.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
  c = "com.ss.android.ugc.aweme.plugin.AIGCWorkflowBaseTracker", f = "AIGCWorkflowBaseTracker.kt", l = 419, m = "buildErrorParams"
)
public final class BuildErrorParamsContinuation extends _03X5 {
  public int continuationFlags;

  public Object result;

  public Object savedPayload;

  public int savedCode;

  public final AIGCWorkflowBaseTracker outerTracker;

  public BuildErrorParamsContinuation(AIGCWorkflowBaseTracker this$0,
      _03X3<? super BuildErrorParamsContinuation> input) {
    super((_03X3) input);
    outerTracker = this$0;
  }

  @Override
  public final Object invokeSuspend(Object input) {
    TraceLogger.begin("AIGCWorkflowBaseTracker@ac32.buildErrorParams$1");
    result = input;
    // Flag the call as a resumption of this continuation.
    continuationFlags |= Integer.MIN_VALUE;
    // Re-entry passes zero and null for every other parameter, so per-call state can come only
    // from this object's fields or from outerTracker itself.
    Object result = outerTracker.buildErrorParams(0, null, null, this);
    TraceLogger.end("AIGCWorkflowBaseTracker@ac32.buildErrorParams$1");
    return result;
  }
}
