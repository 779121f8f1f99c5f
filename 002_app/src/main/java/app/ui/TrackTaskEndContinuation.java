/*
 * Suspension state for AIGCWorkflowBaseTracker.trackTaskEnd. Task id, task state, params, track
 * data, payload, two int counters and a start time live in fields between calls, and invokeSuspend
 * re-enters the method.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
  c = "com.ss.android.ugc.aweme.plugin.AIGCWorkflowBaseTracker", f = "AIGCWorkflowBaseTracker.kt", l = {194, 195, 196}, m = "trackTaskEnd"
)
public final class TrackTaskEndContinuation extends _03X5 {
  public int continuationFlags;

  public Object result;

  public long savedStartTime;

  public Object savedTaskId;

  public Object savedTaskState;

  public Object savedParams;

  public Object savedTrackData;

  public Object savedPayload;

  // Primitive ints that are zero on a new instance.
  public int savedRetryCount;

  public int savedIndex;

  public final AIGCWorkflowBaseTracker outerTracker;

  public TrackTaskEndContinuation(AIGCWorkflowBaseTracker this$0, _03X3<? super TrackTaskEndContinuation> input) {
    super((_03X3) input);
    outerTracker = this$0;
  }

  @Override
  public final Object invokeSuspend(Object input) {
    TraceLogger.begin("AIGCWorkflowBaseTracker@ac32.trackTaskEnd$1");
    result = input;
    // Flag the call as a resumption of this continuation.
    continuationFlags |= Integer.MIN_VALUE;
    // Eight null or zero arguments precede this object, one fewer than trackSubtaskEnd, which also
    // takes a subtask.
    Object result = outerTracker.trackTaskEnd(null, 0, 0, null, null, 0L, null, null, this);
    TraceLogger.end("AIGCWorkflowBaseTracker@ac32.trackTaskEnd$1");
    return result;
  }
}
