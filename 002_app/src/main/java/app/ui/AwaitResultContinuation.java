/*
 * Continuation for MetadataCollectionHandle.awaitResult. On resumption it stores the value it was
 * given, sets the sign bit of label, and re-enters awaitResult with itself, passing awaitResult's
 * return value straight through.
 */
package app.ui;

/** Continuation used by [awaitResult] to resume after coroutine suspension. */
@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.mob.materialmetadata.AlbumMediaMetadataCollectionHandle", f = "AlbumMediaMetadataCollectionHandle.kt", l = 32, m = "awaitResult")
public final class AwaitResultContinuation extends ContinuationImpl {
    public AwaitResultContinuation(MetadataCollectionHandle handle, Continuation<? super AwaitResultContinuation> completion) {
        super((Continuation) completion);
        this.handle = handle;
    }
    
    public Object result;
    public int label;
    public final MetadataCollectionHandle handle;
    
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("AlbumMediaMetadataCollectionHandle@180.awaitResult$1");
        this.result = result;
        // label is OR-ed with Integer.MIN_VALUE rather than assigned, so its lower bits stay as
        // they were and only the sign bit is forced on.
        this.label |= Integer.MIN_VALUE;
        var out = handle.awaitResult(this);
        TraceLogger.end("AlbumMediaMetadataCollectionHandle@180.awaitResult$1");
        return out;
    }
}
