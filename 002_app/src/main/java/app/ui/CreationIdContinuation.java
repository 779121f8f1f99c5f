/*
 * Continuation frame for the suspend function creationId. When resumed, it stores the incoming
 * value, flags itself as resumed and re-enters CreationIdResolver.resolve. A trace enter call and
 * a trace exit call with the same tag bracket that re-entry.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.graph.creation.AIGCWorkflowImplCreationCompatKt", f = "AIGCWorkflowImplCreationCompat.kt", l = {29}, m = "creationId")
public final class CreationIdContinuation extends ContinuationImpl {
    public int label;
    public Object result;

    public CreationIdContinuation(Continuation<? super CreationIdContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AIGCWorkflowImplCreationCompatKt@6ea9.creationId$1");
        this.result = obj;
        // Setting the sign bit marks a resume, so under Kotlin's coroutine convention the callee
        // reuses this frame rather than building a new one.
        this.label |= Integer.MIN_VALUE;
        Object output = CreationIdResolver.resolve(null, this);
        TraceLogger.exit("AIGCWorkflowImplCreationCompatKt@6ea9.creationId$1");
        return output;
    }
}
