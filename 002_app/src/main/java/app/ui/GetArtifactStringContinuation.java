/*
 * Suspension state for AIGCWorkflowBaseTracker.getArtifactString. Apart from the flags word it
 * keeps only the resumed value, and invokeSuspend re-enters getArtifactString with both parameters
 * null and this object last.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
  c = "com.ss.android.ugc.aweme.plugin.AIGCWorkflowBaseTracker", f = "AIGCWorkflowBaseTracker.kt", l = 419, m = "getArtifactString"
)
public final class GetArtifactStringContinuation extends _03X5 {
  /**
   * invokeSuspend sets only bit 31 here and keeps the lower bits, so 1 becomes 0x80000001.
   */
  public int continuationFlags;

  public Object result;

  public final AIGCWorkflowBaseTracker outerTracker;

  public GetArtifactStringContinuation(AIGCWorkflowBaseTracker this$0, _03X3<? super GetArtifactStringContinuation> input) {
    super((_03X3) input);
    outerTracker = this$0;
  }

  @Override
  public final Object invokeSuspend(Object input) {
    TraceLogger.begin("AIGCWorkflowBaseTracker@ac32.getArtifactString$1");
    result = input;
    // Flag the call as a resumption of this continuation.
    continuationFlags |= Integer.MIN_VALUE;
    Object result = outerTracker.getArtifactString(null, null, this);
    TraceLogger.end("AIGCWorkflowBaseTracker@ac32.getArtifactString$1");
    return result;
  }
}
