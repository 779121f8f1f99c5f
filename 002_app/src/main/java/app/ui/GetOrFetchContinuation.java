/*
 * Resumption frame for ProductCache2.getOrFetch: invokeSuspend saves the resume value, flags
 * label, and re-enters getOrFetch with itself as continuation, returning the suspension marker
 * unchanged or a Result-boxed value.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.network.UcpApiCache", f = "UcpApiCache.kt", l = 44, m = "getOrFetch-yxL6bBk")
public final class GetOrFetchContinuation<T> extends ContinuationImpl {
    public final ProductCache2 cache;
    public Object result;
    public int label;

    public GetOrFetchContinuation(ProductCache2 productCache, Continuation<? super GetOrFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.cache = productCache;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.enter("UcpApiCache@c9da.getOrFetch$1");
        this.result = result;
        // The sign bit on label marks the frame as resumed, so getOrFetch continues from its saved
        // state.
        this.label |= Integer.MIN_VALUE;
        Object fetched = this.cache.getOrFetch(null, null, 0L, null, this);
        if (fetched == CoroutineIntrinsics.getCoroutineSuspended()) {
            TraceLogger.exit("UcpApiCache@c9da.getOrFetch$1");
            return fetched;
        }
        Result boxed = Result.box_impl(fetched);
        TraceLogger.exit("UcpApiCache@c9da.getOrFetch$1");
        return boxed;
    }
}
