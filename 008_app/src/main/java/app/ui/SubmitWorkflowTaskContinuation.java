/*
 * Continuation for TikTokAIGCServiceImpl.submitWorkflowTask. Each resumption records the incoming
 * result, sets the high bit of label, re-enters submitWorkflowTask with null and this
 * continuation, and returns that call's value between begin and end trace markers.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.ss.android.ugc.aweme.effectcreator.services.TikTokAIGCServiceImpl", f = "TikTokAIGCServiceImpl.kt", l = 26, m = "submitWorkflowTask")
public final class SubmitWorkflowTaskContinuation extends _03X5 {
    public Object result;
    public int label;
    public final TikTokAIGCServiceImpl outer;

    /**
     * outer is the service whose submitWorkflowTask is re-entered; completion goes to the
     * superclass.
     */
    public SubmitWorkflowTaskContinuation(TikTokAIGCServiceImpl outer, _03X3<? super SubmitWorkflowTaskContinuation> completion) {
        super((_03X3) completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.beginTrace("TikTokAIGCServiceImpl@ca7b.submitWorkflowTask$1");
        this.result = result;
        // flags the call as a resumption of this continuation
        label |= 0x80000000;
        Object suspended = outer.submitWorkflowTask(null, this);
        TraceLogger.endTrace("TikTokAIGCServiceImpl@ca7b.submitWorkflowTask$1");
        return suspended;
    }
}
