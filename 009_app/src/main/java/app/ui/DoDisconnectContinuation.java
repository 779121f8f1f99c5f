/*
 * Resumes CallkitSession.doDisconnect with itself as the continuation and brackets each resumption
 * in a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.callroom.callkit.CallkitSession", f = "CallkitSession.kt", l = {226, 228}, m = "doDisconnect")
public final class DoDisconnectContinuation extends ContinuationImpl {
    // L$0 keeps a local value of doDisconnect across its suspension points.
    public Object L$0;
    public int label;
    public Object result;
    public final CallkitSession this$0;

    public DoDisconnectContinuation(CallkitSession callkitSession, Continuation<? super DoDisconnectContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = callkitSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("CallkitSession@a4bb.doDisconnect$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The outcome, including the suspension marker, goes back to the caller as it is, unlike
        // the signaling adapter continuations, which box completed results.
        Object outcome = this.this$0.doDisconnect(null, null, this);
        TraceLogger.endSection("CallkitSession@a4bb.doDisconnect$1");
        return outcome;
    }
}
