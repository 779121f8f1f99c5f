/*
 * Keeps the suspended state of TokenGenerator.getAuthContext. Each resume stores the value in
 * result and calls tokenCache.getOrFetchToken again with itself as the continuation, inside a
 * named trace.
 */
package app.ui;

/**
 * Continuation for TokenGenerator.getAuthContext.
 */
@DebugMetadata(c = "com.ss.android.ugc.aweme.commercialize.ucp.impl.data.network.TokenGenerator", f = "TokenGenerator.kt", l = {183, 52}, m = "getAuthContext")
public final class GetAuthContextContinuation extends ContinuationImpl {
    public final UcpTokenCache tokenCache;
    // mutex and resultHolder are never assigned within this class.
    public Mutex2 mutex;
    public Object resultHolder;
    public Object result;
    public int label;

    public GetAuthContextContinuation(UcpTokenCache tokenCache, Continuation<? super GetAuthContextContinuation> cont) {
        super((Continuation) cont);
        this.tokenCache = tokenCache;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        TraceLogger.beginTrace("TokenGenerator@937f.getAuthContext$1");
        result = resumeValue;
        // 置位最高位，标记为恢复调用
        label |= Integer.MIN_VALUE;
        Object result2 = tokenCache.getOrFetchToken(null, this);
        TraceLogger.endTrace("TokenGenerator@937f.getAuthContext$1");
        return result2;
    }
}
