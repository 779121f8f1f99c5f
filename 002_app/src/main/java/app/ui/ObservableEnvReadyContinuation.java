/*
 * Holds resume state for a suspending call with a single suspension point. On resume it stores the
 * incoming value and flags the label. It then re-enters TaskCoroutines.observableEnvReady with
 * itself, so that call can read result and label from this object.
 */
package app.ui;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.tars.core.TarsEngineNode$DefaultImpls", f = "TarsEngineNode.kt", l = {38}, m = "observableEnvReady")
public final class ObservableEnvReadyContinuation extends ContinuationImpl {
    // Value the suspended call resumes with; it is stored before re-entry so the call can read it.
    public Object result;
    public int label;

    public ObservableEnvReadyContinuation(Continuation<? super ObservableEnvReadyContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("TarsEngineNode@1d4e.observableEnvReady$1");
        result = obj;
        // sign bit marks the call as a resumption
        label |= Integer.MIN_VALUE;
        Object outcome = TaskCoroutines.observableEnvReady(null, this);
        TraceLogger.end("TarsEngineNode@1d4e.observableEnvReady$1");
        return outcome;
    }
}
