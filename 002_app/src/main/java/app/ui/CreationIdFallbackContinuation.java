/*
 * Resumption frame for the fallback path of creationId. It records the resumed value in result,
 * marks the frame as resumed and calls CreationIdResolver.resolveFallback with null in place of
 * real arguments. Matching trace calls surround that call.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.graph.creation.AIGCWorkflowImplCreationCompatKt", f = "AIGCWorkflowImplCreationCompat.kt", l = {28}, m = "creationId")
public final class CreationIdFallbackContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public CreationIdFallbackContinuation(Continuation<? super CreationIdFallbackContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AIGCWorkflowImplCreationCompatKt@6ea9.creationId$2");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The return is either the final value or the suspension marker if resolveFallback
        // suspends again.
        Object output = CreationIdResolver.resolveFallback(null, this);
        TraceLogger.exit("AIGCWorkflowImplCreationCompatKt@6ea9.creationId$2");
        return output;
    }
}
