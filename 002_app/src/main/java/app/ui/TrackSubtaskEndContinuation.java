/*
 * Suspension state for AIGCWorkflowBaseTracker.trackSubtaskEnd. Task and subtask ids, track data,
 * two counters, params, payload and a start time live in fields between calls.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
  c = "com.ss.android.ugc.aweme.plugin.AIGCWorkflowBaseTracker", f = "AIGCWorkflowBaseTracker.kt", l = {250, 251, 252}, m = "trackSubtaskEnd"
)
public final class TrackSubtaskEndContinuation extends _03X5 {
  public int continuationFlags;

  public Object result;

  public long savedStartTime;

  public Object savedTaskId;

  public AIGCSubtask savedSubtask;

  public Object savedSubtaskId;

  public Object savedTrackData;

  // The two int fields are kept as primitives next to the Object fields, and they are 0 on a new
  // instance.
  public int savedIndex;

  public int savedRetryCount;

  public Object savedParams;

  public Object savedPayload;

  public final AIGCWorkflowBaseTracker outerTracker;

  public TrackSubtaskEndContinuation(AIGCWorkflowBaseTracker this$0, _03X3<? super TrackSubtaskEndContinuation> input) {
    super((_03X3) input);
    outerTracker = this$0;
  }

  @Override
  public final Object invokeSuspend(Object input) {
    TraceLogger.begin("AIGCWorkflowBaseTracker@ac32.trackSubtaskEnd$1");
    result = input;
    // Flag the call as a resumption of this continuation.
    continuationFlags |= Integer.MIN_VALUE;
    // All nine leading arguments are null or zero on re-entry, and this object is the tenth.
    Object result = outerTracker.trackSubtaskEnd(null, null, 0, 0, null, null, 0L, null, null, this);
    TraceLogger.end("AIGCWorkflowBaseTracker@ac32.trackSubtaskEnd$1");
    return result;
  }
}
