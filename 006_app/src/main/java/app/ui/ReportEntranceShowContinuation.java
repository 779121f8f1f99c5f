/*
 * Carries the suspended state of
 * AIRemixEntranceMobServiceImpl.reportAICreationEntranceShowInternal. When resumed, invokeSuspend
 * stores the value, sets the top bit of resultFlags and calls that method on the captured service
 * with itself, inside a named TraceLogger section.
 */
package app.ui;

import com.ss.android.ugc.airemix.impl.service.AIRemixEntranceMobServiceImpl;

@DebugMetadata(c = "com.ss.android.ugc.airemix.impl.service.AIRemixEntranceMobServiceImpl", f = "AIRemixEntranceMobServiceImpl.kt", l = 164, m = "reportAICreationEntranceShowInternal")
public final class ReportEntranceShowContinuation extends ContinuationImpl {
    /**
     * data and info are never set in this class.
     */
    public Object data;
    public EventParams3 info;
    public Object result;
    public int resultFlags;
    public final AIRemixEntranceMobServiceImpl service;

    public ReportEntranceShowContinuation(AIRemixEntranceMobServiceImpl impl, Continuation<? super ReportEntranceShowContinuation> continuation) {
        super((Continuation) continuation);
        service = impl;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AIRemixEntranceMobServiceImpl@7551.reportAICreationEntranceShowInternal$1");
        result = value;
        resultFlags |= 0x80000000;
        // Eight arguments, all null except the third, which is false, then this object.
        Object outcome = service.reportAICreationEntranceShowInternal(null, null, false, null, null, null, null, null, this);
        TraceLogger.end("AIRemixEntranceMobServiceImpl@7551.reportAICreationEntranceShowInternal$1");
        return outcome;
    }
}
