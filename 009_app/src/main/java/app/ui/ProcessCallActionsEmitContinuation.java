/*
 * Resumes the emit method of CallkitActionCollector, the collector behind the session's action
 * processing, with itself, inside a trace section.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.callroom.callkit.CallkitSession$processCallActions$2", f = "CallkitSession.kt", l = {153, 157, 161, 174, 176, 188, 190}, m = "emit")
public final class ProcessCallActionsEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    // Points to the collector instance so that resumption runs emit on the same object.
    public final CallkitActionCollector this$0;

    public ProcessCallActionsEmitContinuation(CallkitActionCollector callkitActionCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = callkitActionCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("CallkitSession@a4bb.processCallActions$2$emit$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The outcome, suspended or not, is returned unchanged, with no Result boxing.
        Object outcome = this.this$0.emit(null, this);
        TraceLogger.endSection("CallkitSession@a4bb.processCallActions$2$emit$1");
        return outcome;
    }
}
