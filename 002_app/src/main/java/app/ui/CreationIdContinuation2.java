/*
 * Resume state for the suspending CreationArtifacts.creationId call: on resumption it stores the
 * incoming result and re-enters creationId with itself as continuation, inside a trace section.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.aigc.adaptation.creation.model.CreationArtifactsKt", f = "CreationArtifacts.kt", l = 38, m = "creationId")
public final class CreationIdContinuation2 extends ContinuationImpl {

    public Object result;
    public int label;

    public CreationIdContinuation2(Continuation<? super CreationIdContinuation2> continuation) {
        super((Continuation<Object>)continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("CreationArtifactsKt@9f60.creationId$1");
        this.result = obj;
        // Setting label's sign bit follows the Kotlin coroutine convention that marks this object
        // as a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object creationId = CreationArtifacts.creationId(null, this);
        TraceLogger.endSection("CreationArtifactsKt@9f60.creationId$1");
        return creationId;
    }
}
