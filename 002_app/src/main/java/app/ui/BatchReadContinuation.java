/*
 * Resume hook for SkylightLiveStoreServiceImpl.batchRead. On each resume it stores the delivered
 * value in result, flags resultState, and calls batchRead again with itself, all inside a trace
 * section.
 */
package app.ui;

@CoroutineMetadata(l = {143}, m = "batchRead", c = "com.ss.android.ugc.aweme.base.service.SkylightLiveStoreServiceImpl", f = "SkylightLiveStoreServiceImpl.kt")
public final class BatchReadContinuation extends ContinuationImpl {
    public Object cacheKey;
    public final SkylightLiveStoreServiceImpl service;
    public Object result;
    public int resultState;

    public BatchReadContinuation(SkylightLiveStoreServiceImpl skylightLiveStoreServiceImpl, Continuation<? super BatchReadContinuation> continuation) {
        super(continuation);
        this.service = skylightLiveStoreServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SkylightLiveStoreServiceImpl@14e4.batchRead$1");
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the sign bit as the resume flag and leaves the
        // lower state bits as they were.
        this.resultState |= Integer.MIN_VALUE;
        // batchRead receives this continuation, and its return value is handed back unchanged.
        Object ret = this.service.batchRead(null, this);
        TraceLogger.end("SkylightLiveStoreServiceImpl@14e4.batchRead$1");
        return ret;
    }
}
