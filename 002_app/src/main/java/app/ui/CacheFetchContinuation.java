/*
 * Frame for a suspended TwoStageInvoker.runStages call, which its debug metadata lists with two
 * suspension points. On each resume, invokeSuspend keeps the incoming value in result, flags the
 * resume in stateFlags and re-enters runStages with itself as the continuation, returning that
 * call's result.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.feed.ghouse.CacheFetcher$compose$1", f = "CacheFetcher.kt", l = {22, 23}, m = "fetchCache")
public final class CacheFetchContinuation extends ContinuationImpl {
    public Object firstResult;
    public Object result;
    public int stateFlags;
    public final TwoStageInvoker composer;

    public CacheFetchContinuation(TwoStageInvoker composer, Continuation<? super CacheFetchContinuation> continuation) {
        this.composer = composer;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CacheFetcher@7b6e.compose$1$fetchCache$1");
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        Object runStages = this.composer.runStages(null, this);
        TraceLogger.end("CacheFetcher@7b6e.compose$1$fetchCache$1");
        return runStages;
    }
}
