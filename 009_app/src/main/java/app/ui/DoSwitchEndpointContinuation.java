/*
 * Resumes CallkitSession.doSwitchEndpoint with itself so the switch goes on from where it
 * suspended, with each resumption wrapped in a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.callroom.callkit.CallkitSession", f = "CallkitSession.kt", l = 210, m = "doSwitchEndpoint")
public final class DoSwitchEndpointContinuation extends ContinuationImpl {
    /**
     * Keeps the EndpointSwitchState across the suspension so doSwitchEndpoint can read it when it
     * resumes.
     */
    public EndpointSwitchState L$0;
    public int label;
    public Object result;
    public final CallkitSession this$0;

    public DoSwitchEndpointContinuation(CallkitSession callkitSession, Continuation<? super DoSwitchEndpointContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = callkitSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("CallkitSession@a4bb.doSwitchEndpoint$1");
        this.result = obj;
        // Under the Kotlin continuation convention, the top bit marks a resumption.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.doSwitchEndpoint(null, null, this);
        TraceLogger.endSection("CallkitSession@a4bb.doSwitchEndpoint$1");
        return outcome;
    }
}
