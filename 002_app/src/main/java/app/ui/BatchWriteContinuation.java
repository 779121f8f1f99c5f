/*
 * Resume hook for SkylightLiveStoreServiceImpl.batchWrite, with the same shape as the batchRead
 * hook. It stores the resumed value, flags resultState, and calls batchWrite again with itself
 * inside a trace section.
 */
package app.ui;

@CoroutineMetadata(l = {116}, m = "batchWrite", c = "com.ss.android.ugc.aweme.base.service.SkylightLiveStoreServiceImpl", f = "SkylightLiveStoreServiceImpl.kt")
public final class BatchWriteContinuation extends ContinuationImpl {
    public Object cacheKey;
    public BatchWriteStats fingerprints;
    public Object records;
    public final SkylightLiveStoreServiceImpl service;
    public Object result;
    public int resultState;
    public Object showTrendingSearchBoxOnHome;

    public BatchWriteContinuation(SkylightLiveStoreServiceImpl skylightLiveStoreServiceImpl, Continuation<? super BatchWriteContinuation> continuation) {
        super(continuation);
        this.service = skylightLiveStoreServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SkylightLiveStoreServiceImpl@14e4.batchWrite$1");
        this.result = obj;
        // Only the sign bit is added, so the other bits of resultState survive the resume.
        this.resultState |= Integer.MIN_VALUE;
        // The call's return value is passed straight back, so a further suspension inside
        // batchWrite propagates to the caller.
        Object ret = this.service.batchWrite(null, this);
        TraceLogger.end("SkylightLiveStoreServiceImpl@14e4.batchWrite$1");
        return ret;
    }
}
