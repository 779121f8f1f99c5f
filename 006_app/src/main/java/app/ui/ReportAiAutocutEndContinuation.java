/*
 * Keeps the suspended state of AIChatEditorTaskMobServiceImpl.reportAiAutocutEnd, with four object
 * slots and two long slots that hold values across its suspension. invokeSuspend stores the
 * resumed value, flags the label and re-enters the method with itself as continuation.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.mob.AIChatEditorTaskMobServiceImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.tools.aichateditor.mob.AIChatEditorTaskMobServiceImpl", f = "AIChatEditorTaskMobServiceImpl.kt", l = 50, m = "reportAiAutocutEnd")
public final class ReportAiAutocutEndContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public long J$0;
    public long J$1;
    public int label;
    public Object result;
    public final AIChatEditorTaskMobServiceImpl service;

    public ReportAiAutocutEndContinuation(AIChatEditorTaskMobServiceImpl service, Continuation<? super ReportAiAutocutEndContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AIChatEditorTaskMobServiceImpl@70d5.reportAiAutocutEnd$1");
        this.result = $result;
        // The sign bit tells the suspend method that it is resuming from this continuation.
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for all four object parameters and 0L for both longs. The method
        // resumes from this state, and its return value or the suspension marker is handed back.
        Object reportResult = this.service.reportAiAutocutEnd(null, null, null, 0L, 0L, null, this);
        TraceLogger.end("AIChatEditorTaskMobServiceImpl@70d5.reportAiAutocutEnd$1");
        return reportResult;
    }
}
