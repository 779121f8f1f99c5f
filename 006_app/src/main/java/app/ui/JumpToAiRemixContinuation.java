/*
 * Carries the suspended state of AIRemixFcpDetailPageEntranceInteractorImpl.jumpToAiRemix. On
 * resume, invokeSuspend saves the value, flags the object and calls jumpToAiRemix on the captured
 * service with itself as continuation, inside a named TraceLogger section.
 */
package app.ui;

import com.ss.android.ugc.airemix.impl.service.AIRemixFcpDetailPageEntranceInteractorImpl;
import com.ss.android.ugc.airemix.model.mob.datasource.AIRemixCommonEntranceInfo;

@DebugMetadata(c = "com.ss.android.ugc.airemix.impl.service.AIRemixFcpDetailPageEntranceInteractorImpl", f = "AIRemixFcpDetailPageEntranceInteractorImpl.kt", l = {111, 118}, m = "jumpToAiRemix")
public final class JumpToAiRemixContinuation extends ContinuationImpl {
    // context through uri, including entranceInfo, jumpTarget and sourceInfo, are not written in
    // this class; only result and resultFlags change here.
    public Object context;
    public AIRemixCommonEntranceInfo entranceInfo;
    public Object extra;
    public AnimationHost jumpTarget;
    public Object result;
    public int resultFlags;
    public Object sourceInfo;
    public final AIRemixFcpDetailPageEntranceInteractorImpl service;
    public Object state;
    public Object uri;

    public JumpToAiRemixContinuation(AIRemixFcpDetailPageEntranceInteractorImpl impl, Continuation<? super JumpToAiRemixContinuation> continuation) {
        super((Continuation) continuation);
        service = impl;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("AIRemixFcpDetailPageEntranceInteractorImpl@d091.jumpToAiRemix$1");
        result = value;
        // Top bit marks this object as being resumed.
        resultFlags |= 0x80000000;
        // Three null arguments, then this object.
        Object outcome = service.jumpToAiRemix(null, null, null, this);
        TraceLogger.end("AIRemixFcpDetailPageEntranceInteractorImpl@d091.jumpToAiRemix$1");
        return outcome;
    }
}
