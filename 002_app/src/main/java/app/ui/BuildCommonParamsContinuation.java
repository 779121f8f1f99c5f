/*
 * Suspension state for AIGCWorkflowBaseTracker.buildCommonParams. The saved fields keep its
 * working values between calls, and invokeSuspend re-enters that method with this object as the
 * last argument.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;
import kotlin.Pair;

@_0ACI(
  c = "com.ss.android.ugc.aweme.plugin.AIGCWorkflowBaseTracker", f = "AIGCWorkflowBaseTracker.kt", l = {419, 325, 326, 423, 334}, m = "buildCommonParams$aigc_arch_impl_release"
)
public final class BuildCommonParamsContinuation extends _03X5 {
  // invokeSuspend sets only bit 31 and leaves the lower 31 bits as they were, so 3 becomes
  // 0x80000003.
  public int continuationFlags;

  public Pair[] savedPairsB;

  public Pair[] savedPairsA;

  public Object result;

  public int savedIndex;

  public Object savedConfig;

  public Object savedParams;

  public Object savedTrackData;

  public Object savedCommonMap;

  public Object savedSubtask;

  public Object savedTaskId;

  public Object savedPayload;

  public final AIGCWorkflowBaseTracker outerTracker;

  public BuildCommonParamsContinuation(AIGCWorkflowBaseTracker this$0,
      _03X3<? super BuildCommonParamsContinuation> input) {
    super((_03X3) input);
    outerTracker = this$0;
  }

  @Override
  public final Object invokeSuspend(Object input) {
    TraceLogger.begin("AIGCWorkflowBaseTracker@ac32.buildCommonParams$1");
    // The field keeps the resumed value before re-entry. The local declared below shadows it and
    // holds the method's return value.
    result = input;
    // Flag the call as a resumption of this continuation.
    continuationFlags |= Integer.MIN_VALUE;
    Object result = outerTracker.buildCommonParams(null, null, null, this);
    TraceLogger.end("AIGCWorkflowBaseTracker@ac32.buildCommonParams$1");
    return result;
  }
}
