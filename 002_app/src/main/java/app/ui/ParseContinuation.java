/*
 * Continuation for MaterialParseCoordinator.collect. When resumed, it records the incoming result,
 * sets the sign bit of label, and calls collect again with itself as the last argument, returning
 * whatever collect returns.
 */
package app.ui;

/** Continuation used by [collect] to resume after coroutine suspension. */
@DebugMetadata(c = "com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.mob.materialmetadata.AlbumMediaParseCoordinator", f = "AlbumMediaParseCoordinator.kt", l = 37, m = "collect")
public final class ParseContinuation extends ContinuationImpl {
    public ParseContinuation(MaterialParseCoordinator coordinator, Continuation<? super ParseContinuation> completion) {
        super((Continuation) completion);
        this.coordinator = coordinator;
    }
    
    public Object result;
    public int label;
    public final MaterialParseCoordinator coordinator;
    
    @Override
    public final Object invokeSuspend(Object result) {
        // The begin and end calls bracket the re-entry, so collect's value is held in out until
        // the trace section closes.
        TraceLogger.begin("AlbumMediaParseCoordinator@9ef1.collect$1");
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        var out = coordinator.collect(null, null, 0L, this);
        TraceLogger.end("AlbumMediaParseCoordinator@9ef1.collect$1");
        return out;
    }
}
