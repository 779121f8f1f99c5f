/*
 * Resumption frame for ProductCache2.awaitResult: invokeSuspend stores the resume value and
 * re-enters awaitResult with itself as continuation, passing back the suspension marker or a
 * Result-boxed value.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.network.UcpApiCache", f = "UcpApiCache.kt", l = {122,
        124}, m = "awaitResult-BWLJW6A")
public final class AwaitResultContinuation2<T> extends ContinuationImpl {
    public final ProductCache2 cache;
    public Object savedValue;
    public int label;
    public Object result;

    public AwaitResultContinuation2(ProductCache2 productCache, Continuation<? super AwaitResultContinuation2> continuation) {
        super((Continuation) continuation);
        this.cache = productCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("UcpApiCache@c9da.awaitResult$1");
        this.result = result;
        // The sign bit on label marks this frame as resumed, so awaitResult continues from where
        // it suspended instead of building a new frame.
        this.label |= Integer.MIN_VALUE;
        Object awaited = this.cache.awaitResult(0L, null, this, null);
        if (awaited == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.exit("UcpApiCache@c9da.awaitResult$1");
            return awaited;
        }
        Result boxed = Result.box_impl(awaited);
        TraceLogger.exit("UcpApiCache@c9da.awaitResult$1");
        return boxed;
    }
}
