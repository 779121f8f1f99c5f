/*
 * Holds the minimal saved state for AILiveWorkflowMobTracker.isRetryFlag: the resumed value, a
 * label and the tracker, with no extra slots. invokeSuspend stores the value and sets the label's
 * sign bit. It then calls isRetryFlag with a null argument and this frame.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(
        f = "AILiveWorkflowMobTracker.kt",
        l = {413},
        m = "isRetryFlag",
        c = "com.ss.android.ugc.aweme.aigc.ailive.workflow.trace.AILiveWorkflowMobTracker"
)
public final class AILiveIsRetryFlagContinuation extends _03X5 {
    public Object result;
    public int label;
    public final AILiveWorkflowMobTracker tracker;

    public AILiveIsRetryFlagContinuation(AILiveWorkflowMobTracker tracker, _03X3<? super AILiveIsRetryFlagContinuation> continuation) {
        super((_03X3) continuation);
        this.tracker = tracker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("AILiveWorkflowMobTracker@5945.isRetryFlag$1");
        this.result = result;
        // Only the top bit changes, so a label of 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // The return value is handed back unwrapped, whatever its type.
        final Object isRetryFlag = this.tracker.isRetryFlag(null, this);
        TraceLogger.exit("AILiveWorkflowMobTracker@5945.isRetryFlag$1");
        return isRetryFlag;
    }
}
